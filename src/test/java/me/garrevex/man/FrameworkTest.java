/*
 * Builds the framework's network chain from DaggerAppComponent with a fixed base URL redirected to
 * a local HttpServer, then checks service lookup, per-service hosts and error routing. serve
 * starts a server on a free loopback port, and every server is stopped after each test. component
 * wires that server in as the redirect target, with an optional NetConfig hook. Errors are checked
 * through an ErrorObserver that passes them to RecordingHandler, which records which per-kind hook
 * ran.
 */
package me.garrevex.man;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpServer;

import io.reactivex.Observable;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.garrevex.man.base.App;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.component.DaggerAppComponent;
import me.garrevex.man.integration.IntegrationManager;
import me.garrevex.man.integration.http.BaseUrl;
import me.garrevex.man.module.ApiConfig;
import me.garrevex.man.module.AppModule;
import me.garrevex.man.net.NetConfig;
import me.garrevex.man.net.error.BusinessError;
import me.garrevex.man.net.error.DefaultErrorHandler;
import me.garrevex.man.net.error.ErrorInfo;
import me.garrevex.man.net.error.ErrorObserver;
import me.garrevex.man.net.error.HttpError;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.http.GET;

/**
 * The framework's network chain as App builds it: service lookup, hosts, and how failures reach
 * an ErrorObserver.
 */
@RunWith(RobolectricTestRunner.class)
public class FrameworkTest {

    /**
     * Has no host of its own, so its requests go to the configured base URL, path included.
     */
    interface MainService {
        @GET("ping")
        Observable<Map<String, Object>> ping();
    }

    /**
     * The BaseUrl annotation gives this service its own host in place of the configured one.
     */
    @BaseUrl("https://sts.example/")
    interface OtherHostService {
        @GET("ping")
        Observable<Map<String, Object>> ping();
    }

    /**
     * Every server started by serve is kept here so the After method can stop it.
     */
    private final List<HttpServer> servers = new ArrayList<>();

    @After
    public void stopServers() {
        for (HttpServer server : servers) {
            server.stop(0);
        }
    }

    /**
     * A server that answers every request with the status given; a 200 body names the host the
     * request was meant for and its path.
     */
    private String serve(int status, String body) throws IOException {
        // Port 0 lets the system pick a free port, and the URL returned below reads the chosen
        // port back.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The ORIGINAL_HOST header carries the host a request was addressed to before the
            // redirect, so a 200 reply reports the intended host and the path as it arrived.
            String text = status != 200 ? body : "{\"host\":\"" + exchange.getRequestHeaders().getFirst(NetConfig.ORIGINAL_HOST)
                    + "\",\"path\":\"" + exchange.getRequestURI().getPath() + "\"}";
            byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        servers.add(server);
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /**
     * Requests addressed to api.app.example/v1/ or to another service's own host are sent to the
     * local server instead; a null netConfig leaves the component's default handling in place.
     */
    private AppComponent component(String server, NetConfig netConfig) {
        return DaggerAppComponent.builder()
                .appModule(new AppModule((App) RuntimeEnvironment.getApplication()))
                .apiConfig(ApiConfig.builder().baseUrl("http://api.app.example/v1/").netConfig(netConfig)
                        .redirectTo(server).build())
                .build();
    }

    /** The app's own rule: a non-200 answer fails with the status_code and message of its body. */
    private static final NetConfig FAIL_ON_NON_200 = new NetConfig() {
        @Override
        public Response onResponse(String body, Interceptor.Chain chain, Response response) {
            if (response.code() == 200) {
                return response;
            }
            // Starts from the HTTP status and a fixed message; a body holding status_code and
            // message overrides both, so a 401 with status_code 40101 becomes 40101.
            ErrorInfo info = new ErrorInfo(response.code(), "network");
            try {
                JSONObject json = new JSONObject(body);
                info.setCode(json.getInt("status_code"));
                info.setMessage(json.getString("message"));
            } catch (Exception ignored) {
                // keeps the HTTP status
            }
            throw new HttpError(info);
        }
    };

    /**
     * The per-kind hooks only record a tag, so none of DefaultErrorHandler's own handling runs for
     * them; handleApiError keeps the info and then lets the superclass choose a hook.
     */
    private static class RecordingHandler extends DefaultErrorHandler {
        final List<String> calls = new ArrayList<>();
        ErrorInfo info;

        @Override
        public void handleApiError(ErrorInfo errorInfo) {
            info = errorInfo;
            super.handleApiError(errorInfo);
        }

        @Override
        public void handlerHttp4XX(ErrorInfo errorInfo) {
            calls.add("4XX");
        }

        @Override
        public void handlerHttp5XX(ErrorInfo errorInfo) {
            calls.add("5XX");
        }

        @Override
        public void handlerNetError(ErrorInfo errorInfo) {
            calls.add("net:" + errorInfo.getMessage());
        }

        @Override
        public void handlerUnknowError(ErrorInfo errorInfo) {
            calls.add("unknown");
        }

        @Override
        public void handlerBusinessError(ErrorInfo errorInfo) {
            calls.add("business");
        }

        @Override
        public void handlerJsonError(String message) {
            calls.add("json:" + message);
        }
    }

    @Test
    public void eachServiceIsCreatedOnceOnItsOwnHostAndRedirected() throws Exception {
        String server = serve(200, null);
        IntegrationManager manager = component(server, null).provideRepository();

        // blockingFirst waits for the first parsed reply from the local server.
        Map<String, Object> main = manager.obtainService(MainService.class).ping().blockingFirst();
        Map<String, Object> other = manager.obtainService(OtherHostService.class).ping().blockingFirst();

        assertEquals("api.app.example", main.get("host"));
        // The main path keeps the base URL's /v1 prefix, while the other service's path sits at
        // the root of its own host.
        assertEquals("/v1/ping", main.get("path"));
        assertEquals("sts.example", other.get("host"));
        assertEquals("/ping", other.get("path"));
        // Both lookups return the same object, so a service is created once and then reused.
        assertSame(manager.obtainService(MainService.class), manager.obtainRetrofitService(MainService.class));
        // The redirect belongs to this config alone: the shared default still sends requests where they are addressed.
        assertEquals("api.app.example", NetConfig.DEFAULT.onHttpRequestBefore(null, new Request.Builder().url("http://api.app.example/").build()).url().host());
    }

    @Test
    public void aNonOkAnswerReachesTheObserverAsErrorInfo() throws Exception {
        String main = serve(401, "{\"status_code\":40101,\"message\":\"登录已过期\"}");
        RecordingHandler handler = new RecordingHandler();
        component(main, FAIL_ON_NON_200).provideRepository().obtainService(MainService.class).ping()
                .blockingSubscribe(new ErrorObserver<Map<String, Object>>(handler) {
                    @Override
                    public void onNext(Map<String, Object> value) {
                        throw new AssertionError("no value expected");
                    }
                });

        // The body's status_code and message reach the handler, and the HttpError thrown by the
        // config is kept as the cause.
        assertEquals(40101, handler.info.getCode());
        assertEquals("登录已过期", handler.info.getMessage());
        assertTrue(handler.info.getCause() instanceof HttpError);
        // 40101 is at least 500 and is not one of the translator's own codes.
        assertEquals(List.of("5XX"), handler.calls);
    }

    @Test
    public void failuresAreSortedByKind() {
        RecordingHandler handler = new RecordingHandler();
        ErrorObserver<Object> observer = new ErrorObserver<Object>(handler) {
            @Override
            public void onNext(Object o) {
            }
        };
        // Five failures yield six recorded calls, so one kind reaches two hooks; the list fixes
        // both the routing and the order.
        observer.onError(new HttpError(new ErrorInfo(404, "missing")));
        observer.onError(new IOException("timeout"));
        observer.onError(new JsonSyntaxException("bad json"));
        observer.onError(new IllegalStateException("boom"));
        observer.onError(new BusinessError(new ErrorInfo(1, "no such paper")));

        assertEquals(List.of("4XX", "net:网络异常,请重试", "json:bad json", "net:数据异常，请重试", "unknown",
                "business"), handler.calls);
    }
}
