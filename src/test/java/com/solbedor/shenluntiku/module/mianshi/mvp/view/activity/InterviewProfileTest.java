/*
 * Checks that the interview tile first opens BaoKaoInfoActivity, where three dialogs take exam
 * type, position and region, and that once the profile is saved the same tile opens
 * ExercisesListActivity directly. The tile helper builds a bare Activity, passes AppNavigator a
 * CourseBase with id -40 and returns the intent that was started. nextDialog waits for a dialog
 * other than the previous one that is not a ProgressHud spinner, so the sheets are taken in the
 * order the screen shows them. After commit the saved occupation and district are read back from
 * the server.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.solbedor.shenluntiku.UserSteps;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.StandInServer;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.UserInfo;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.respond.ExercisesListActivity;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.CourseBase;
import com.solbedor.shenluntiku.util.AppNavigator;

import me.garrevex.man.widget.ProgressHud;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.ShenlunServer;

/** The interview tile first asks for exam type, position and region; once saved it opens the papers. */
@RunWith(RobolectricTestRunner.class)
public class InterviewProfileTest {

    /**
     * Started once; the single test logs in inside its own body.
     */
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

    /** Taps the interview-assessment tile of the home page: the screen it opens. */
    private static Intent tapInterviewTile() {
        // A bare Activity is enough as the starting screen; the intent it is asked to start is
        // read back through shadowOf.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        CourseBase tile = new CourseBase();
        tile.setCourseId(-40);
        tile.setTitle("面试测评");
        AppNavigator.openCourse(home, tile);
        return shadowOf(home).getNextStartedActivity();
    }

    /** The next dialog the screen shows (a loading spinner aside). */
    private static Dialog nextDialog(Dialog before) {
        // Compares with the dialog handled before, so a sheet that is still the latest does not
        // count as the next one; a loading spinner is skipped.
        UserSteps.waitFor(() -> ShadowDialog.getLatestDialog() != before && !(ShadowDialog.getLatestDialog() instanceof ProgressHud));
        return ShadowDialog.getLatestDialog();
    }

    private static void pick(Dialog sheet, int row) {
        ((ViewGroup) sheet.findViewById(R.id.contentView)).getChildAt(row).performClick();
        // Runs posted work so the pick is applied before the next view is tapped.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theProfileIsAskedForOnceThenThePapersOpen() {
        UserSteps.logIn(server, "13800138041");
        Intent ask = tapInterviewTile();
        assertEquals(BaoKaoInfoActivity.class.getName(), ask.getComponent().getClassName());
        BaoKaoInfoActivity info = UserSteps.show(BaoKaoInfoActivity.class, ask);

        // null as the earlier dialog: the exam-type sheet opens by itself when the screen starts.
        Dialog examTypes = nextDialog(null);
        pick(examTypes, 0);
        info.findViewById(R.id.postView).performClick();
        Dialog positions = nextDialog(examTypes);
        // Row 1 of the positions sheet must give 海关系统, as checked below.
        pick(positions, 1);
        info.findViewById(R.id.areaView).performClick();
        Dialog region = nextDialog(positions);
        // the picker opens on the first province, city and district, each row by its name; its 确定 button takes them
        ViewGroup picker = (ViewGroup) ((ViewGroup) region.findViewById(android.R.id.content)).getChildAt(0);
        // The picker's second child holds the lists; the list at index 2 must start with 东城区.
        assertEquals("东城区", ((ListView) ((ViewGroup) picker.getChildAt(1)).getChildAt(2)).getItemAtPosition(0).toString());
        // Child 0 takes the current first entries.
        picker.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("国考面试", ((TextView) info.findViewById(R.id.examTV)).getText().toString());
        assertEquals("海关系统", ((TextView) info.findViewById(R.id.postTV)).getText().toString());
        // The area label joins province, city and district with no separator.
        assertEquals("北京北京市东城区", ((TextView) info.findViewById(R.id.areaTV)).getText().toString());

        info.findViewById(R.id.commitBtn).performClick();
        UserSteps.waitFor(info::isFinishing);
        assertEquals(ExercisesListActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        UserInfo saved = UserSteps.service().getUserInfo().blockingFirst().getData();
        assertEquals("海关系统", saved.getOccupation().getName());
        assertEquals("东城区", saved.getDistrict().getArea().getName());
        // A second tap on the tile now goes straight to the paper list, because the account has a
        // saved profile.
        assertEquals(ExercisesListActivity.class.getName(), tapInterviewTile().getComponent().getClassName());
    }
}
