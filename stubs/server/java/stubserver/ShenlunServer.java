// Stand-in for the app's own HTTP server (api.app.example, api.tiku.example, api.example, sts.example),
// which we can't have: serves the endpoints the live app calls, from an in-memory store seeded by
// stubserver/seed.json, in the app's envelope {"status_code","message","data"} (+ "meta.nextPageUrl").
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShenlunServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** The login token travels as "Authorization: Bearer <accessToken>" (see util/RequestSigner). */
    static final String AUTH_HEADER = "Authorization";
    static final int OK = 200;

    final HttpServer http;
    final Store store;
    final List<Route> routes = new ArrayList<>();
    int pageSize = 5;
    /** The app's file host (an Aliyun OSS bucket under its own domain): files by object key. */
    static final String FILE_HOST = "resources.app.example";
    final Map<String, byte[]> files = new HashMap<>();

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    static class Route {
        String method;
        String[] parts;
        boolean open;
        Handler handler;
    }

    /** An answer other than success: HTTP status plus the body's status_code and message. */
    static class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int http;
        final int code;

        ApiError(int http, int code, String message) {
            super(message);
            this.http = http;
            this.code = code;
        }
    }

    static ApiError notFound(String what) {
        return new ApiError(404, 404, what + "不存在");
    }

    static ApiError bad(String message) {
        return new ApiError(400, 400, message);
    }

    /** A list page: the app reads data and meta.nextPageUrl. */
    static class Paged {
        final JsonElement data;
        final String next;

        Paged(JsonElement data, String next) {
            this.data = data;
            this.next = next;
        }
    }

    /** One request: path segments matched by "*", query and form fields, body, and the logged-in user. */
    class Req {
        String method;
        String path;
        String query;
        String body;
        List<String> seg = new ArrayList<>();
        Map<String, String> params = new LinkedHashMap<>();
        Store.User user;

        Store store() {
            return store;
        }

        String str(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        long lng(String name) {
            String v = str(name).trim();
            if (v.isEmpty()) return 0;
            try {
                return (long) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw bad("参数" + name + "有误");
            }
        }

        int num(String name) {
            return (int) lng(name);
        }

        int seg(int i) {
            try {
                return Integer.parseInt(seg.get(i));
            } catch (NumberFormatException e) {
                throw notFound("资源");
            }
        }

        JsonElement json() {
            return J.parse(body);
        }

        /** Pages a stored list by ?page=N; nextPageUrl points back here with the same query and N+1. */
        Paged page(List<? extends JsonElement> all) {
            int page = Math.max(1, num("page"));
            int from = Math.min(all.size(), (page - 1) * pageSize);
            int to = Math.min(all.size(), from + pageSize);
            String next = "";
            if (to < all.size()) {
                String q = query == null ? "" : query.replaceAll("(^|&)page=[^&]*", "").replaceAll("^&", "");
                next = baseUrl() + path + "?" + (q.isEmpty() ? "" : q + "&") + "page=" + (page + 1);
            }
            return new Paged(J.arr(all.subList(from, to)), next);
        }
    }

    ShenlunServer(int port) throws IOException {
        store = new Store();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        AccountApi.register(this);
        CourseApi.register(this);
        PracticeApi.register(this);
        InterviewApi.register(this);
        OrderApi.register(this);
        // The files the seed's links name on the file host, kept under stubserver/files/ by key.
        Matcher link = Pattern.compile("http://" + Pattern.quote(FILE_HOST) + "/([^\"]+)").matcher(store.seed.toString());
        while (link.find()) {
            try (InputStream in = ShenlunServer.class.getResourceAsStream("files/" + link.group(1))) {
                if (in != null) files.put(link.group(1), bytes(in));
            }
        }
    }

    /** Where the file host serves the file stored under this key ("" for none). */
    static String fileUrl(String key) {
        return key.isEmpty() ? "" : "http://" + FILE_HOST + "/" + key;
    }

    /** Starts on a free loopback port. */
    public static ShenlunServer start() {
        return start(0);
    }

    public static ShenlunServer start(int port) {
        try {
            ShenlunServer s = new ShenlunServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The code last sent to this phone by api/getCode (what the SMS would carry). */
    public synchronized String codeFor(String phone) {
        return store.codes.get(phone);
    }

    /** Payment stand-in: an order stays unpaid until a test calls this. */
    public synchronized void markPaid(int orderId) {
        OrderApi.markPaid(this, orderId);
    }

    /**
     * The teacher's step (on the real server a teacher corrects; here nothing corrects by itself): the teacher's
     * score and comment for the handed-in "essay" paper (ueId) or the paid-for "interview" answer (ssId) of the
     * user with this phone. The app then reads the paper or answer as corrected, with its report page.
     */
    public synchronized void correct(String phone, String kind, int id, int score, String comment) {
        Store.User u = store.byPhone.get(phone);
        if (u == null) throw new IllegalArgumentException("no user " + phone);
        if (kind.equals("essay")) PracticeApi.correct(this, u, id, score, comment);
        else if (kind.equals("interview")) InterviewApi.correct(u, id, score, comment);
        else throw new IllegalArgumentException("kind is essay or interview");
    }

    /** Feedback the user with this phone has sent (api/feedback). */
    public synchronized List<JsonObject> feedbackOf(String phone) {
        Store.User u = store.byPhone.get(phone);
        return u == null ? new ArrayList<>() : u.feedback;
    }

    /** The file the app uploaded under this key to its file host, or null. */
    public synchronized byte[] fileAt(String key) {
        return files.get(key);
    }

    /** Publishes a new app version: what api/appversion/last answers from now on. */
    public synchronized void publishVersion(String version, int versionCode) {
        store.seed.getAsJsonObject("appVersion").addProperty("version", version);
        store.seed.getAsJsonObject("appVersion").addProperty("versionCode", versionCode);
    }

    /** Page size of every paged list (default 5). */
    public synchronized void setPageSize(int size) {
        pageSize = size;
    }

    public static void main(String[] args) throws Exception {
        ShenlunServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Shenlun stand-in server at " + s.baseUrl());
        // The teacher's step, typed on the console: correct <phone> essay|interview <ueId|ssId> <score> <comment>
        java.util.Scanner in = new java.util.Scanner(System.in, "UTF-8");
        while (in.hasNextLine()) {
            String[] w = in.nextLine().trim().split("\\s+", 6);
            try {
                if (w.length < 6 || !w[0].equals("correct")) throw new IllegalArgumentException("correct <phone> essay|interview <ueId|ssId> <score> <comment>");
                s.correct(w[1], w[2], Integer.parseInt(w[3]), Integer.parseInt(w[4]), w[5]);
                System.out.println("corrected");
            } catch (RuntimeException e) {
                System.out.println(e.getMessage());
            }
        }
        Thread.currentThread().join();
    }

    void on(String method, String pattern, Handler h) {
        add(method, pattern, h, false);
    }

    /** A route that needs no login token. */
    void open(String method, String pattern, Handler h) {
        add(method, pattern, h, true);
    }

    private void add(String method, String pattern, Handler h, boolean open) {
        Route r = new Route();
        r.method = method;
        r.parts = pattern.split("/");
        r.open = open;
        r.handler = h;
        routes.add(r);
    }

    private void serve(HttpExchange ex) throws IOException {
        String host = ex.getRequestHeaders().getFirst("X-Original-Host"); // the intended host of a redirected request
        if (String.valueOf(host != null ? host : ex.getRequestHeaders().getFirst("Host")).endsWith(FILE_HOST)) {
            serveFile(ex);
            return;
        }
        if (VideoHosts.serves(host)) {
            VideoHosts.serve(this, ex, host);
            return;
        }
        int status = OK;
        JsonObject out = new JsonObject();
        String contentType = "application/json; charset=utf-8";
        byte[] bytes;
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            r.path = ex.getRequestURI().getRawPath().replaceAll("^/+", "").replaceAll("/+", "/");
            r.query = ex.getRequestURI().getRawQuery();
            parseForm(r.query, r.params);
            r.body = read(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) parseForm(r.body, r.params);
            Object data;
            synchronized (this) {
                Route route = match(r);
                if (!route.open) r.user = store.userFor(ex.getRequestHeaders().getFirst(AUTH_HEADER));
                data = route.handler.handle(r);
            }
            if (data instanceof Page) {
                contentType = "text/html; charset=utf-8";
                bytes = ((Page) data).html.getBytes(StandardCharsets.UTF_8);
                send(ex, status, contentType, bytes);
                return;
            }
            out.addProperty("status_code", OK);
            out.addProperty("message", "success");
            if (data instanceof Paged) {
                out.add("data", ((Paged) data).data);
                out.add("meta", J.obj("nextPageUrl", ((Paged) data).next));
            } else {
                out.add("data", J.tree(data));
            }
        } catch (ApiError e) {
            status = e.http;
            out.addProperty("status_code", e.code);
            out.addProperty("message", e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out.addProperty("status_code", 500);
            out.addProperty("message", "服务器错误: " + e);
        }
        send(ex, status, contentType, GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    /** The file host: PUT keeps the body under the path's key, GET gives it back. */
    private void serveFile(HttpExchange ex) throws IOException {
        String key = ex.getRequestURI().getRawPath().substring(1);
        byte[] body = ex.getRequestMethod().equals("PUT") ? bytes(ex.getRequestBody()) : null;
        synchronized (this) {
            if (body != null) files.put(key, body);
            else body = files.get(key);
        }
        if (body == null) {
            send(ex, 404, "application/xml", "<Error><Code>NoSuchKey</Code></Error>".getBytes(StandardCharsets.UTF_8));
            return;
        }
        ex.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(body)) + "\"");
        send(ex, OK, "application/octet-stream", ex.getRequestMethod().equals("PUT") ? new byte[0] : body);
    }

    /** An HTML page (report and introduction pages that the app shows in its web view). */
    static class Page {
        final String html;

        Page(String title, String body) {
            html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                    + title + "</h3>" + body + "</body></html>";
        }
    }

    private Route match(Req r) {
        String[] path = r.path.split("/");
        boolean otherMethod = false;
        for (Route route : routes) {
            if (route.parts.length != path.length) continue;
            List<String> seg = new ArrayList<>();
            boolean ok = true;
            for (int i = 0; i < path.length && ok; i++) {
                if (route.parts[i].equals("*")) seg.add(dec(path[i]));
                else ok = route.parts[i].equals(path[i]);
            }
            if (!ok) continue;
            if (!route.method.equals(r.method)) {
                otherMethod = true;
                continue;
            }
            r.seg = seg;
            return route;
        }
        throw otherMethod ? new ApiError(405, 405, "请求方式有误") : new ApiError(404, 404, "接口不存在");
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static String read(InputStream in) throws IOException {
        return new String(bytes(in), StandardCharsets.UTF_8);
    }

    private static byte[] bytes(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bo.write(buf, 0, n);
        return bo.toByteArray();
    }

    static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i < 0) into.put(dec(pair), "");
            else into.put(dec(pair.substring(0, i)), dec(pair.substring(i + 1)));
        }
    }

    private static String dec(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }
}
