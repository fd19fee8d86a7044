/*
 * Walks an order from product choice through detail, address and payment against a server started
 * once for the class. The same user logs in before every test. Most tests create orders directly
 * through the service, then build the screens with Robolectric and idle the main looper so their
 * first loads run. What the screens show is checked together with what the server then reports for
 * the order: its products, address, payment check and cancellation.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.activity;

import static com.solbedor.shenluntiku.UserSteps.nextScreen;
import static com.solbedor.shenluntiku.UserSteps.service;
import static com.solbedor.shenluntiku.UserSteps.text;
import static com.solbedor.shenluntiku.UserSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.StandInServer;
import com.solbedor.shenluntiku.UserSteps;
import com.solbedor.shenluntiku.wxapi.WXPayEntryActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ShenlunServer;

/** Pick a product, review and confirm the order, its address, and paying for it. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    private static ShenlunServer server;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop(server);
    }

    /**
     * Runs before every test, so each test acts as this user and its orders belong to this user.
     */
    @Before
    public void logIn() {
        UserSteps.logIn(server, "13800138001");
    }

    /**
     * Creates an order for one product through the service and returns its id. For pfbId 903 the
     * body is [{"businessType":1,"pfbIds":[903]}].
     */
    private static int order(int pfbId) {
        return service().createOrder("[{\"businessType\":1,\"pfbIds\":[" + pfbId + "]}]")
                .blockingFirst().getData().getOrderId();
    }

    /**
     * setup() takes the activity through create, start and resume. Idling then runs the work it
     * posted, so views are filled before the test reads them.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(activity.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void choosingAnOptionCreatesTheOrderAndOpensIt() {
        // Two options in the form the dialog reads; row 1 is 电子讲义 at 299.00.
        String products = "[{\"businessType\":1,\"pfbId\":902,\"title\":\"纸质讲义\",\"specialPrice\":\"399.00\",\"canBuy\":1},"
                + "{\"businessType\":1,\"pfbId\":903,\"title\":\"电子讲义\",\"specialPrice\":\"299.00\",\"canBuy\":1}]";
        ProductSizeDialogActivity dialog = open(ProductSizeDialogActivity.class,
                ProductSizeDialogActivityAutoBundle.builder(products).createIntent(RuntimeEnvironment.getApplication()));
        RecyclerView list = dialog.findViewById(R.id.foodsList);
        list.getChildAt(1).performClick();
        assertEquals("已选：电子讲义", text(dialog, R.id.selectGoodsName));
        dialog.findViewById(R.id.confirm).performClick();

        Intent next = nextScreen(dialog);
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen receives the new order's id. The server's record for that id joins the
        // course title and the chosen option.
        int orderId = next.getIntExtra("orderId", 0);
        assertEquals("申论系统精讲班（电子讲义）",
                service().getOrderDetail(orderId).blockingFirst().getData().getProductList().get(0).getTitle());
    }

    @Test
    public void confirmingAnOrderOpensPaymentWithItsTotal() {
        int orderId = order(903);
        OrderDetailActivity detail = open(OrderDetailActivity.class,
                OrderDetailActivityAutoBundle.builder(orderId).createIntent(RuntimeEnvironment.getApplication()));
        // The total loads asynchronously, hence the wait before the address check.
        waitFor(() -> text(detail, R.id.orderTotalPrice).contains("299.00"));
        // The electronic option needs no address, so the address block is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.addressView).getVisibility());

        detail.findViewById(R.id.orderConfirm).performClick();
        Intent next = nextScreen(detail);
        assertEquals(OrderPayActivity.class.getName(), next.getComponent().getClassName());
        // Confirming passes the total on as a string and finishes the detail screen.
        assertEquals("299.00", next.getStringExtra("totalPrice"));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void anOrderSentByPostNeedsAnAddressFirst() {
        // Product 902 totals 409.00, which is 10.00 more than the 399.00 listed for it in the
        // first test.
        int orderId = order(902);
        OrderDetailActivity detail = open(OrderDetailActivity.class,
                OrderDetailActivityAutoBundle.builder(orderId).createIntent(RuntimeEnvironment.getApplication()));
        // The empty address line shows from the start: wait for the order's total (with postage) too.
        waitFor(() -> text(detail, R.id.orderTotalPrice).contains("409.00")
                && detail.findViewById(R.id.addressEmpty).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.orderConfirm).performClick();
        // Without an address, confirming shows this toast.
        waitFor(() -> "请填写收货地址！".equals(ShadowToast.getTextOfLatestToast()));

        detail.findViewById(R.id.addressEmpty).performClick();
        OrderAddressActivity address = open(OrderAddressActivity.class, shadowOf(detail).getNextStartedActivity());
        ((EditText) address.findViewById(R.id.contactName)).setText("张三");
        ((EditText) address.findViewById(R.id.contactProvince)).setText("北京市 海淀区");
        ((EditText) address.findViewById(R.id.contactAddressDetail)).setText("中关村大街1号");
        // The menu button saves the address and closes the screen. The detail then shows the new
        // name, and the server stores the detail line.
        address.findViewById(R.id.menuView).performClick();
        waitFor(address::isFinishing);

        assertEquals("张三", text(detail, R.id.contactName));
        assertEquals("中关村大街1号", service().getOrderDetail(orderId).blockingFirst().getData().getAddress().getAreaDetail());
        detail.findViewById(R.id.orderConfirm).performClick();
        assertEquals(OrderPayActivity.class.getName(), nextScreen(detail).getComponent().getClassName());
    }

    @Test
    public void alipayAnswersUnpaidAndTheOrderStaysOpen() {
        int orderId = order(903);
        OrderPayActivity pay = open(OrderPayActivity.class,
                OrderPayActivityAutoBundle.builder(orderId, "299.00").createIntent(RuntimeEnvironment.getApplication()));
        assertEquals("￥299.00", text(pay, R.id.orderTotalPrice));
        // The option paid with here, without choosing one, answers as cancelled by the user, and
        // the pay screen stays open.
        pay.findViewById(R.id.payConfirm).performClick();

        waitFor(() -> "用户取消".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
        // 402 is the code checkOrder gives for this unpaid order, whether it comes as a status or
        // as an error code.
        assertEquals(402, checkStatus(orderId));

        // WeChat Pay needs WeChat on the phone.
        OrderPayActivity again = open(OrderPayActivity.class,
                OrderPayActivityAutoBundle.builder(orderId, "299.00").createIntent(RuntimeEnvironment.getApplication()));
        again.findViewById(R.id.wechat).performClick();
        again.findViewById(R.id.payConfirm).performClick();
        assertEquals("请先下载安装微信，在使用微信支付功能", dialogMessage());
    }

    /**
     * Waits until a dialog is showing, then reads the text of its message view.
     */
    private static String dialogMessage() {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialogMessageTV)).getText().toString();
    }

    /**
     * The check may answer as a normal response or as an HttpError. Either way a code is returned,
     * so a test can assert a single value.
     */
    private static int checkStatus(int orderId) {
        try {
            return service().checkOrder(orderId).blockingFirst().getStatusCode();
        } catch (me.garrevex.man.net.error.HttpError e) {
            return e.getErrorInfo().getCode();
        }
    }

    @Test
    public void aPaidWeChatOrderClosesThePayScreen() {
        int orderId = order(903);
        OrderPayActivity pay = open(OrderPayActivity.class,
                OrderPayActivityAutoBundle.builder(orderId, "299.00").createIntent(RuntimeEnvironment.getApplication()));
        // The server marks the order paid before the pay result reaches the app.
        server.markPaid(orderId);
        // WeChat hands its answer to the app's pay entry screen.
        open(WXPayEntryActivity.class, new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class)
                .putExtra("_wxapi_command_type", 5).putExtra("_wxapi_baseresp_errcode", 0));

        // The result reaches the pay screen, which is still open and shows success; its positive
        // button then closes the screen.
        assertEquals("您已支付成功", dialogMessage());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogPositiveBtn).performClick();
        waitFor(pay::isFinishing);
    }

    @Test
    public void givingUpThePaymentCancelsTheOrder() {
        int orderId = order(903);
        OrderPayActivity pay = open(OrderPayActivity.class,
                OrderPayActivityAutoBundle.builder(orderId, "299.00").createIntent(RuntimeEnvironment.getApplication()));
        // Back asks for confirmation. The negative button gives up the payment, cancelling the
        // order and closing the screen.
        pay.onBackPressed();
        assertEquals("确定放弃购买？", dialogMessage());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogNegativeBtn).performClick();

        waitFor(pay::isFinishing);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        // The server's answer for this order confirms it is now cancelled.
        assertEquals("订单已取消", service().updateOrderStatus(orderId).blockingFirst().getData().getMsg());
    }
}
