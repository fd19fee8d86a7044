package com.solbedor.shenluntiku.module.common.mvp.model.data.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.LoginInfo;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.PagingBean;
import com.solbedor.shenluntiku.module.common.mvp.model.data.b.TokenManager;
import com.solbedor.shenluntiku.module.common.mvp.model.error.SimpleApiErrorListener;
import com.solbedor.shenluntiku.module.login.mvp.view.activity.GetVerCodeActivity;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.InterviewExercises;
import com.solbedor.shenluntiku.util.CodeUtils;

import java.util.ArrayList;
import java.util.List;

import me.garrevex.man.base.App;
import me.garrevex.man.net.error.ErrorInfo;
import me.garrevex.man.net.error.ErrorObserver;
import me.garrevex.man.net.error.HttpError;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.solbedor.shenluntiku.StandInServer;

import stubserver.ShenlunServer;

/**
 * The app's service interface, as the component of the started app hands it out, against the
 * server stand-in that the app.server setting points it at.
 */
@RunWith(RobolectricTestRunner.class)
public class ShenlunServiceTest {

    private static final String PHONE = "13800138000";

    private static ShenlunServer server;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop(server);
    }

    @Before
    public void loggedOut() {
        TokenManager.getInstance().clearToken();
    }

    private static ShenlunService service() {
        return App.getInstance().getAppComponent().provideRepository().obtainService(ShenlunService.class);
    }

    /** Asks for a code, checks it as the code screen does, and logs in with it. */
    private static void logIn() {
        String sent = service().requestSmsCode(PHONE, "").blockingFirst().getData().getPhoneCode();
        String code = server.codeFor(PHONE);
        assertEquals(sent, CodeUtils.encode(CodeUtils.encode(code)));
        LoginInfo info = service().login(PHONE, code, "device-1", "Robolectric").blockingFirst().getData();
        TokenManager.getInstance().setToken(info.getToken());
        TokenManager.getInstance().saveToken();
    }

    @Test
    public void theCodeSentLogsInAndItsTokenOpensTheAccount() {
        logIn();

        assertTrue(TokenManager.getInstance().isLoggedIn());
        assertTrue(service().getUserInfo().blockingFirst().getData().getUserId() > 0);
    }

    @Test
    public void aWrongCodeIsRefused() {
        service().requestSmsCode(PHONE, "").blockingFirst();
        String wrong = server.codeFor(PHONE).equals("000000") ? "111111" : "000000";
        try {
            service().login(PHONE, wrong, "device-1", "Robolectric").blockingFirst();
            throw new AssertionError("logged in with a wrong code");
        } catch (HttpError e) {
            assertEquals(422, e.getErrorInfo().getCode());
        }
    }

    @Test
    public void theNicknameSentIsReadBack() {
        logIn();
        service().updateNickname("申论小将").blockingFirst();

        assertEquals("申论小将", service().getUserInfo().blockingFirst().getData().getNickname());
    }

    @Test
    public void listsArePagedThroughNextPageUrl() {
        logIn();
        server.setPageSize(1);
        List<String> names = new ArrayList<>();
        String url = "http://api.example/api/interview/papers";
        int pages = 0;
        try {
            while (url != null) {
                PagingBean<List<InterviewExercises>> page = service().loadInterviewExercisesPage(url).blockingFirst();
                for (InterviewExercises paper : page.getData()) {
                    names.add(paper.getName());
                }
                url = page.getNextUrl();
                pages++;
            }
        } finally {
            server.setPageSize(5);
        }

        assertEquals(3, pages);
        assertEquals(3, names.size());
        assertEquals(3, new java.util.HashSet<>(names).size());
    }

    @Test
    public void aCallWithoutTokenOpensTheLoginAgain() {
        service().getUserInfo().blockingSubscribe(new ErrorObserver<Object>(SimpleApiErrorListener.EMPTY) {
            @Override
            public void onNext(Object o) {
                throw new AssertionError("answered without a token");
            }
        });

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GetVerCodeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isExpiration", false));
        assertTrue(next.getBooleanExtra("relogin", false));
    }
}
