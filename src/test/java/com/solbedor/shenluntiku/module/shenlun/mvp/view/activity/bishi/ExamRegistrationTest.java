/*
 * Fills in the two exam-registration forms against a shared ShenlunServer, then drives the
 * exam-card screen each form starts. The helpers chain together: pick taps a field and waits
 * through dialog() for the sheet holding the choice. pickCard builds the card screen from the
 * intent the form left, picks and confirms a card, and checks the sticky event it posts. Each test
 * ends by reading the course from the service to confirm that the picked card was stored.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.bishi;

import static com.solbedor.shenluntiku.UserSteps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.solbedor.shenluntiku.StandInServer;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.Course;

import me.garrevex.man.event.model.EventMessage;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.ShenlunServer;

/** Registration info by post codes, the older five-level form; each then picks an exam card. */
@RunWith(RobolectricTestRunner.class)
public class ExamRegistrationTest {
    private static ShenlunServer server;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop(server);
    }

    /** The dialog now showing with this text (a loading dialog may come first). */
    private static View dialog(String text) {
        // A loading dialog may be the latest one for a while, so this waits until the latest
        // dialog is showing and holds the text.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static Course course(int courseId) {
        return service().getCourseDetail(courseId, 1).blockingFirst().getData().getInfo();
    }

    /** Picks a choice on the form: taps the field, then the choice in the sheet that opens. */
    private static void pick(View screen, String field, String choice) {
        tap(screen, field);
        tap(dialog(choice), choice);
    }

    /** Picks an exam card on the card screen the form opened, and confirms it: the card is told as picked, not as left. */
    private static void pickCard(Intent next, Class<? extends Activity> type, String field, String card, String asked) {
        assertEquals(type.getName(), next.getComponent().getClassName());
        // The form only records the start intent, so the card screen is built here from that
        // intent and set up by hand.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, next).setup();
        Activity cards = controller.get();
        View screen = cards.getWindow().getDecorView();
        pick(screen, field, card);
        tap(screen, "确定");
        tap(dialog(asked), "确定");
        waitFor(cards::isFinishing);
        // The screen is destroyed before the sticky event is read; the expected code 2530 is the
        // one the test treats as a picked card rather than one left unpicked.
        controller.destroy();
        assertEquals(2530, EventBus.getDefault().getStickyEvent(EventMessage.class).getCode());
    }

    @Test
    public void postCodesFindThePostAndTheCardIsPicked() {
        logIn(server, "13800000023");
        CBaoKaoInfoActivity form = Robolectric.buildActivity(CBaoKaoInfoActivity.class,
                CBaoKaoInfoActivityAutoBundle.builder(101, 1).build(RuntimeEnvironment.getApplication())).setup().get();
        View screen = form.getWindow().getDecorView();
        pick(screen, "请选择省份", "北京");
        // The sector code stays the same and the post code 300110009 finds no post, so the error
        // dialog appears. It is dismissed so that the next dialog() call cannot match it.
        form.sectorET.setText("130110");
        form.codeET.setText("300110009");
        tap(screen, "提交");
        dialog("未能查到对应的职位信息，请检查代码输入是否有误或联系客服");
        ShadowDialog.getLatestDialog().dismiss();

        // A post code the server knows leads to a confirmation dialog naming the post, and
        // confirming it finishes the form.
        form.codeET.setText("300110001");
        tap(screen, "提交");
        tap(dialog("一级科员（一）"), "确认提交");
        waitFor(form::isFinishing);
        pickCard(shadowOf(form).getNextStartedActivity(), CExamInfoActivity.class, "请选择你的考试类型", "地市级卷",
                "你选择的考试类型是：地市级卷，确认后将无法修改。");
        // Picking the city-level paper leaves the value 2 in both the new-form exam fields of
        // course 101.
        assertEquals(2, course(101).getExamInfoForNew());
        assertEquals(2, course(101).getSelectExamForNew());
    }

    @Test
    public void theFiveLevelsAreFilledInOrderAndTheCardIsPicked() {
        logIn(server, "13800000024");
        BSBaoKaoInfoActivity form = Robolectric.buildActivity(BSBaoKaoInfoActivity.class,
                BSBaoKaoInfoActivityAutoBundle.builder(104, 1).build(RuntimeEnvironment.getApplication())).setup().get();
        View screen = form.getWindow().getDecorView();
        // The district field stays disabled until the levels above it are chosen, which is why the
        // picks below run in that order.
        assertFalse(form.districtTV.isEnabled());
        pick(screen, "请选择考试类型", "国家公务员");
        // The province-city sheet is confirmed with its OK button rather than by tapping the
        // choice itself.
        tap(screen, "请选择省市");
        tap(dialog("北京市"), "确定");
        pick(screen, "请选择区县", "海淀区");
        pick(screen, "请选择单位", "北京市海淀区税务局");
        pick(screen, "请选择职位", "一级科员（二）");
        assertTrue(shows(screen, "北京-北京市"));
        // On this form the menu item submits; a dialog naming the chosen post must be confirmed
        // before the form finishes.
        form.menuView.performClick();
        tap(dialog("一级科员（二）"), "确认提交");
        waitFor(form::isFinishing);
        // Here the field is found by its default card label, and the confirmation dialog is
        // matched by the card name alone.
        pickCard(shadowOf(form).getNextStartedActivity(), BSExamInfoActivity.class, "省级卷", "县乡卷", "县乡卷");
        assertEquals(2, course(104).getExamInfo());
        assertEquals(2, course(104).getSelectExam());
    }
}
