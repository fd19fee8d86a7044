/*
 * Opens a course article, types an answer under it, tears the screen down and opens the article
 * again. It then checks that the answer is restored and that the visible sign-in button finishes
 * the screen. The server is shared by the class, and every screen is closed after the test.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.solbedor.shenluntiku.UserSteps;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.StandInServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.ShenlunServer;

/** Reading a course article, writing an answer under it and signing it off. */
@RunWith(RobolectricTestRunner.class)
public class NativeAnalysisDetailActivityTest {

    private static ShenlunServer server;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop(server);
    }

    @After
    public void closeScreens() {
        UserSteps.closeAll();
    }

    /**
     * Builds the intent for course 101, item 1012, checks that it targets this activity, and
     * returns only once both tabs exist, the second being the answer tab.
     */
    private static ActivityController<NativeAnalysisDetailActivity> openArticle() {
        Intent intent = UserSteps.open(101, 1012, "申论系统精讲班");
        assertEquals(NativeAnalysisDetailActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<NativeAnalysisDetailActivity> article = UserSteps.start(NativeAnalysisDetailActivity.class, intent);
        TabLayout tabs = article.get().findViewById(R.id.tabLayout);
        UserSteps.waitFor(() -> tabs.getTabCount() == 2);
        assertEquals("作答", tabs.getTabAt(1).getText().toString());
        return article;
    }

    @Test
    public void theAnswerWrittenUnderAnArticleIsKeptAndSigningInFinishesIt() {
        UserSteps.logIn(server, "13800138281");
        ActivityController<NativeAnalysisDetailActivity> article = openArticle();
        ((EditText) article.get().findViewById(R.id.contentET)).setText("分类投放、分类收运");
        // Destroying the screen means the text seen on the second open cannot come from the old
        // view; it has to be restored from stored state.
        article.pause().stop().destroy();

        article = openArticle();
        NativeAnalysisDetailActivity screen = article.get();
        UserSteps.waitFor(() -> ((EditText) screen.findViewById(R.id.contentET)).getText().toString().equals("分类投放、分类收运"));
        Button signIn = null;
        // Each fragment page has its own sign-in button, and only the visible one is taken; if
        // several were visible, the last one found would win.
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            Button button = page.getView().findViewById(R.id.signInBtn);
            if (button.getVisibility() == View.VISIBLE) {
                signIn = button;
            }
        }
        assertEquals("学习打卡", signIn.getText().toString());
        signIn.performClick();

        // Signing in finishes the screen, shows a success toast and moves the item's status on the
        // server to 20.
        UserSteps.waitFor(screen::isFinishing);
        assertTrue(ShadowToast.showedToast("打卡成功"));
        assertEquals(20, UserSteps.status(101, 1012));
    }
}
