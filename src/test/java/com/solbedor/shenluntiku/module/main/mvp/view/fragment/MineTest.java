/*
 * Opens MainActivity straight on tab index 2 with a logged-in account, waits until the name field
 * is shown, then exercises that page. The click helper taps a view, runs the main looper and
 * returns the started activity, which the web-shop checks read. The nickname test goes through the
 * input dialog and checks both the label and the server's stored user. The avatar test gives
 * MineFragment a picked image, runs the CropActivity it starts, passes the crop result back to
 * MainActivity, and then checks the uploaded bytes in the server's file store and the avatar
 * address in the server data and in UserInfoManager.
 */
package com.solbedor.shenluntiku.module.main.mvp.view.fragment;

import static com.solbedor.shenluntiku.UserSteps.service;
import static com.solbedor.shenluntiku.UserSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.luck.picture.lib.config.PictureConfig;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.StandInServer;
import com.solbedor.shenluntiku.UserSteps;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.UserInfo;
import com.solbedor.shenluntiku.module.common.mvp.model.data.b.UserInfoManager;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.CropActivity;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.WebViewActivity;
import com.solbedor.shenluntiku.module.main.mvp.view.activity.MainActivity;

import java.io.File;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ShenlunServer;

/** The "mine" tab: web shop pages, renaming, a new avatar. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /**
     * Shared by all tests in the class; each test logs in the same number again before it runs.
     */
    private static ShenlunServer server;

    private MainActivity main;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop(server);
    }

    @Before
    public void openMine() {
        UserSteps.logIn(server, "13800138002");
        // The "index" extra of 2 opens this tab at start, so no navigation tap is needed.
        main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("index", 2)).setup().get();
        // The name field can exist before it is visible; waiting for isShown puts the tab on
        // screen before any click.
        waitFor(() -> main.findViewById(R.id.nameET) != null && main.findViewById(R.id.nameET).isShown());
    }

    private Intent click(int id) {
        main.findViewById(id).performClick();
        // ButterKnife takes the next click only after the main looper has run.
        shadowOf(main.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void theStudyCentreAndCouponsOpenTheWebShop() {
        Intent orders = click(R.id.studyCenterView);
        assertEquals(WebViewActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals("http://study.exam-service.example/index.php/Ewap/studCenter/orderList", orders.getStringExtra("url"));
        assertEquals("http://wap.course-shop.example/shopWap/#/ticket", click(R.id.couponView).getStringExtra("url"));
    }

    @Test
    public void aNewNicknameIsShownAndStored() {
        click(R.id.nameET);
        // The nickname dialog is the latest one Robolectric recorded after the click.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.inputTV)).setText("上岸小王");
        dialog.findViewById(R.id.dialogPositiveBtn).performClick();

        // Polls the label because the rename ends asynchronously after the server call; the server
        // check then shows it was stored, not only shown.
        waitFor(() -> "上岸小王".equals(((TextView) main.findViewById(R.id.nameET)).getText().toString()));
        assertEquals("上岸小王", service().getUserInfo().blockingFirst().getData().getNickname());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPickedPictureIsCroppedAndThenUploaded() throws Exception {
        // Under native graphics mode, bitmap decoding and cropping work on real pixel data for
        // this 200x200 image.
        File picture = UserSteps.photo(200, 200);
        // Looked up by a tag equal to the class name; a null here makes the next line throw.
        MineFragment mine = (MineFragment) main.getSupportFragmentManager().findFragmentByTag(MineFragment.class.getName());
        // Calls onActivityResult directly with the picker's request code, skipping the picker
        // screen; the fragment answers by starting the crop activity read next.
        mine.onActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        Intent crop = shadowOf(main).getNextStartedActivity();
        CropActivity cropper = Robolectric.buildActivity(CropActivity.class, crop).setup().get();
        // Save is tapped only after the menu view is shown, that is once the crop screen has
        // finished its setup.
        waitFor(() -> cropper.findViewById(R.id.menuView).isShown());
        cropper.findViewById(R.id.saveBtn).performClick();
        waitFor(cropper::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());

        // The cropped picture goes to the file host (the stand-in's), then its key to the account.
        shadowOf(main).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        waitFor(() -> "头像上传成功".equals(ShadowToast.getTextOfLatestToast()));
        UserInfo account = service().getUserInfo().blockingFirst().getData();
        // Reads the first byte of the file stored under the account's relative avatar key, which
        // shows the upload reached the server's file store.
        assertEquals((byte) 0xFF, server.fileAt(account.getRelativeAvatar())[0]);
        // The image loader gets the picture's address on the file host.
        assertEquals("http://resources.app.example/" + account.getRelativeAvatar(), account.getAvatar());
        // The locally cached user must hold the same full address as the server's record.
        assertEquals(account.getAvatar(), UserInfoManager.getInstance().getUserInfo().getAvatar());
    }
}
