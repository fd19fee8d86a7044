/*
 * Drives the interview question bank screen under Robolectric against a ShenlunServer that is
 * started once for the class and stopped after it, with every opened screen closed after each
 * test. The test logs in and waits for the bank's five questions. It picks an entry from the type
 * dialog and checks that the list narrows to two questions of that type. It then follows a tapped
 * row into TKMSDetailActivity, which goes on by itself to TKMSSubjectActivity with the question
 * attached.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.respond;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solbedor.shenluntiku.UserSteps;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.StandInServer;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.InterviewSubject;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.tiku.TKMSDetailActivity;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.tiku.TKMSSubjectActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.ShenlunServer;

/** The interview question bank, narrowed by question type; a question opens as a practice of its own. */
@RunWith(RobolectricTestRunner.class)
public class QuestionBankTest {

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

    @Test
    public void aTypeNarrowsTheBankAndAQuestionOpensForPractice() {
        UserSteps.logIn(server, "13800138039");
        ExercisesBankActivity bank = UserSteps.show(ExercisesBankActivity.class);
        RecyclerView rows = bank.findViewById(R.id.listView);
        // The list loads asynchronously, so the test polls the adapter until all five unfiltered
        // questions have arrived before it touches the type filter.
        UserSteps.waitFor(() -> bank.adapter.getData().size() == 5);

        bank.findViewById(R.id.typeOptView).performClick();
        ViewGroup types = ShadowDialog.getLatestDialog().findViewById(R.id.contentView);
        // Child index 2 of the dialog's content view is the type whose label, 组织管理, the toolbar
        // then shows; the filtered list must hold exactly two questions.
        types.getChildAt(2).performClick();
        UserSteps.waitFor(() -> bank.adapter.getData().size() == 2);
        assertEquals("组织管理", ((TextView) bank.findViewById(R.id.typeOptTV)).getText().toString());
        assertEquals("领导让你组织一次税法宣传活动，你怎么做？", UserSteps.text(rows, 0, R.id.titleTV));
        // The second question is checked through the adapter's data rather than a rendered row
        // view.
        assertEquals("社区组织防诈骗宣传，你负责，怎么开展？", bank.adapter.getData().get(1).getContent());

        rows.getChildAt(0).performClick();
        Intent open = UserSteps.nextScreen(bank);
        assertEquals(TKMSDetailActivity.class.getName(), open.getComponent().getClassName());

        TKMSDetailActivity practice = UserSteps.show(TKMSDetailActivity.class, open);
        // No tap happens between showing the practice screen and reading its next intent, so the
        // practice screen starts the question screen by itself; the Serializable "subject" extra
        // must carry sId 42.
        Intent question = UserSteps.nextScreen(practice);
        assertEquals(TKMSSubjectActivity.class.getName(), question.getComponent().getClassName());
        assertEquals(42, ((InterviewSubject) question.getSerializableExtra("subject")).getsId());
    }
}
