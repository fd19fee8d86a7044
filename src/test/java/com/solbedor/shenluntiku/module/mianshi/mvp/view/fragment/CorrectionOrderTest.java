/*
 * Checks the two places where a correction of recorded interview answers is ordered. Each test
 * logs in with its own number on a server shared by the class, records answers through the API,
 * builds the screen with Robolectric.buildActivity and taps the offer. It then reads the started
 * OrderDetailActivity intent for its orderId and fetches that order to check its product title.
 * The first test goes on to mark the order paid and post event 1070 with the order id through
 * EventManager; it expects the result page to hide its offer and the paper to read payStatus 5.
 * The second checks that creating the order alone leaves the exercise at payStatus 1.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.view.fragment;

import static com.solbedor.shenluntiku.UserSteps.nextScreen;
import static com.solbedor.shenluntiku.UserSteps.service;
import static com.solbedor.shenluntiku.UserSteps.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.StandInServer;
import com.solbedor.shenluntiku.UserSteps;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.OrderDetail;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.OrderDetailActivity;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.respond.ExercisesDetailActivity;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.respond.ExercisesDetailActivityAutoBundle;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.tiku.TKMSDetailActivity;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.tiku.TKMSDetailActivityAutoBundle;

import me.garrevex.man.integration.EventManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.ShenlunServer;

/** Ordering a teacher's correction of recorded interview answers, from the answers' result page and from a bank question. */
@RunWith(RobolectricTestRunner.class)
public class CorrectionOrderTest {

    private static ShenlunServer server;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop(server);
    }

    @Test
    public void correctionIsOrderedForTheAnswersAndTheOfferGoesOncePaid() {
        UserSteps.logIn(server, "13800138008");
        // Records answer 33 of paper 2, here with an absolute audio URL, so the result page has
        // two pages to show.
        service().addInterviewPaperContent(33, 2, 2, 33, "http://resources.app.example/mp3/a.mp3", 60, 90, 120).blockingFirst();
        ExercisesDetailActivity paper = Robolectric.buildActivity(ExercisesDetailActivity.class,
                ExercisesDetailActivityAutoBundle.builder(2).createIntent(RuntimeEnvironment.getApplication())).setup().get();
        ViewPager pages = paper.findViewById(R.id.viewPager);
        // The pager's adapter is set asynchronously. Two pages are expected, and the offer is
        // waited for only after moving to the second one, which holds it.
        waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2);
        pages.setCurrentItem(1);
        View offer = paper.findViewById(R.id.optionBtn);
        waitFor(offer::isShown);

        offer.performClick();
        Intent next = nextScreen(paper);
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        // getIntExtra falls back to 0 when the intent has no orderId, so a missing id surfaces in
        // the order lookup below.
        int orderId = next.getIntExtra("orderId", 0);
        OrderDetail order = service().getOrderDetail(orderId).blockingFirst().getData();
        assertEquals("面试答题1对1批改", order.getProductList().get(0).getTitle());

        // The pay screen tells the app once the server has the order paid.
        server.markPaid(orderId);
        // Event 1070 with the order id is what the open page reacts to. The wait below passes only
        // once the offer is GONE, and the paper then reads payStatus 5.
        EventManager.getInstance().post(1070, orderId);
        waitFor(() -> offer.getVisibility() == View.GONE);
        assertEquals(5, service().getInterviewPaperDetail(2).blockingFirst().getData().getPayStatus());
    }

    @Test
    public void anAnsweredBankQuestionOrdersItsCorrectionUnpaid() {
        UserSteps.logIn(server, "13800138009");
        // Paper 41 is created before its answer to question 1041 is added to it.
        service().addInterviewPaper(41).blockingFirst();
        service().addInterviewPaperContent(41, 1041, 1041, 41, "mp3/c.mp3", 30, 60, 120).blockingFirst();
        TKMSDetailActivity practice = Robolectric.buildActivity(TKMSDetailActivity.class,
                TKMSDetailActivityAutoBundle.builder(1041).uesId(41).intent(RuntimeEnvironment.getApplication())).setup().get();
        // The offer on the practice screen is found by its visible text rather than by an id.
        UserSteps.tap(practice.getWindow().getDecorView(), "购买点评服务，享受专业解析");
        Intent next = nextScreen(practice);
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        OrderDetail order = service().getOrderDetail(next.getIntExtra("orderId", 0)).blockingFirst().getData();
        assertEquals("面试答题1对1批改", order.getProductList().get(0).getTitle());
        // Ordering does not pay: exercise 1041 of paper 41 still reads payStatus 1, against 5 for
        // the paid paper in the other test.
        assertEquals(1, service().getInterviewExercisesDetail(1041, 41).blockingFirst().getData().getPayStatus());
    }
}
