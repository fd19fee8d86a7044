/*
 * Lets the user pick one of two payment options for an order and starts payment through
 * PayPresenter. The order id and displayed price arrive as bundle fields; initData fills in the
 * two option rows, selects option 1 by default and attaches throttled click handlers. The
 * presenter reports back through the PayContract.View2 methods, while payment outcomes also arrive
 * as bus events in onEvent. Both paths end in a dialog, a posted event carrying the order id, or
 * finish. Back presses ask for confirmation before the payment is cancelled.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.integration.h.PayResult;
import com.solbedor.shenluntiku.module.common.component.OrderPayComponentImpl;
import com.solbedor.shenluntiku.module.common.di.provider.PayModule;
import com.solbedor.shenluntiku.module.common.mvp.contract.PayContract;
import com.solbedor.shenluntiku.module.common.mvp.presenter.PayPresenter;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.MaterialDialog;
import com.solbedor.shenluntiku.util.ActivityTransitions;
import com.zalnevex.autobundle.AutoBundleField;

import java.util.concurrent.TimeUnit;

import me.garrevex.man.base.MvpActivity;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.util.ToastUtils;
import me.garrevex.man.integration.EventManager;
import me.garrevex.man.event.model.EventMessage;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.jakewharton.rxbinding2.view.RxView;

public class OrderPayActivity extends MvpActivity<PayPresenter> implements PayContract.View2 {


    /**
     * Filled from the launch extras by OrderPayActivityAutoBundle.bind, which requires both this
     * and totalPrice to be present.
     */
    @AutoBundleField
     int orderId;
    @AutoBundleField
    String totalPrice;

    /**
     * Selected payment option: -1 for none, 1 for the zhiFuBaoView row, 2 for the weChatView row.
     * The confirm handler reads it to choose the presenter call.
     */
    int payType = -1;

    @BindView(R.id.orderTotalPrice)
    TextView orderTotalPrice;
    @BindView(R.id.wechat)
    View weChatView;
    @BindView(R.id.zhifubao)
    View zhiFuBaoView;

    /**
     * Not bound by view binding; initPayViews finds these inside the two option rows.
     */
    CheckBox alipayCheckBox;
    CheckBox wechatCheckBox;

    @Override
    public void injectComponent(AppComponent appComponent) {
        // Builds the dependency component with a PayModule that receives this activity, then
        // injects into this activity.
        OrderPayComponentImpl
                .builder()
                .appComponent(appComponent)
                .orderPayModule(new PayModule(this))
                .build().inject(this);
    }


    /**
     * initPayViews must run first because the click handlers set up in initClickListeners use the checkboxes
     * that initPayViews looks up.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

        initPayViews();

        initClickListeners();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_order_pay;
    }


    /**
     * Left empty, so errors reported through showError produce no visible message on this screen.
     */
    @Override
    public void showError(String msg) {


    }

    @Override
    public void showLoading() {
        helper.showLoading();
    }

    @Override
    public void hideLoading() {
        helper.showContent();
    }


    @Override
    public void onBackPressedSupport() {
        showGiveUpDialog();
    }

    @Override
    public boolean isSwipeBackEnabled() {
        // Swipe-back is off, so a gesture cannot leave the screen without going through the
        // give-up dialog that back presses show.
        return false;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected boolean isAutoBundleEnabled() {
        return true;
    }

    /**
     * Delivered on the main thread, so the dialogs and toast below are created on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        switch (eventMessage.getCode()){
            // payment succeeded
            case 8000:
                showPayResultDialog(true);
                break;
            // payment failed
            case 8005:
                showPayResultDialog(false);
                break;
            // payment cancelled by the user
            case 8010:
                ToastUtils.show("用户取消");
                break;
            // payment result carried in the event data
            case 8200:
                // Code 8200 carries a PayResult as its data. A cancelled result shows no dialog at
                // all.
                PayResult payResult = (PayResult) eventMessage.getData();
                if(!payResult.isCancelled()){
                    if(payResult.isSuccess()){
                        showPayResultDialog(true);
                    }else{
                        showPayResultDialog(false);
                    }
                }
                break;
        }
    }

    /**
     * Both option rows use the same child ids (payImage, payName, payIntro, payState), so each
     * lookup is scoped to its own row view.
     */
    private void initPayViews() {
        toolbar.setNavigationIcon(R.drawable.vector_drawable_ico_clear);
        ((ImageView) zhiFuBaoView.findViewById(R.id.payImage)).setImageResource(R.drawable.ico_zhifubao);
        ((TextView) zhiFuBaoView.findViewById(R.id.payName)).setText("支付宝");
        ((TextView) zhiFuBaoView.findViewById(R.id.payIntro)).setText("数亿用户都在用，安全可托付");
        alipayCheckBox = zhiFuBaoView.findViewById(R.id.payState);
        ((ImageView) weChatView.findViewById(R.id.payImage)).setImageResource(R.drawable.ico_wechat);
        ((TextView) weChatView.findViewById(R.id.payName)).setText("微信支付");
        ((TextView) weChatView.findViewById(R.id.payIntro)).setText("亿万用户的选择，更快更安全");
        wechatCheckBox = weChatView.findViewById(R.id.payState);
        // The price string is shown as given after a currency sign; for example, totalPrice
        // "19.90" appears as "￥19.90".
        orderTotalPrice.setText(String.format("￥%s", totalPrice));
        // Option 1 starts selected, so the confirm button works even if the user never taps an
        // option row.
        payType = 1;
        alipayCheckBox.setChecked(true);
        wechatCheckBox.setChecked(false);

    }

    private void initClickListeners() {
        // throttleFirst passes the first click and drops any others within the next 500 ms. Each
        // row handler sets payType and checks only its own box, so exactly one box is checked
        // after any tap.
        RxView.clicks(zhiFuBaoView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(o -> {
            payType = 1;
            alipayCheckBox.setChecked(true);
            wechatCheckBox.setChecked(false);
        });
        RxView.clicks(weChatView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(o -> {
            payType = 2;
            alipayCheckBox.setChecked(false);
            wechatCheckBox.setChecked(true);
        });

        // The confirm button uses a wider 1000 ms window, so a double tap starts only one
        // presenter payment call.
        RxView.clicks(findViewById(R.id.payConfirm)).throttleFirst(1000,TimeUnit.MILLISECONDS).subscribe(o -> {
            if(payType==1){
                presenter.payWithAlipay(this, orderId);
            }else  if(payType==2){
                presenter.payWithWeChat(this, orderId);
            }else{
                ToastUtils.show("请选择支付方式");
            }
        });
    }


    @Override
    public void showProgress() {
        // Shows a fixed notice dialog with a single button; no progress indicator is started here.
        MaterialDialog materialDialog = new MaterialDialog(this);
        materialDialog.setTitle("提示");
        materialDialog.setMessage("请先下载安装微信，在使用微信支付功能");
        materialDialog.setPositiveButton("确定");
        materialDialog.show();
    }

    @Override
    public void hideProgress() {
        // Posts event 1071 with the order id through EventManager and then closes the screen;
        // setProgress(true) follows the same pattern with 1070.
        EventManager.getInstance().post(1071, orderId);
        finish();
    }
    @Override
    public void setLoading(boolean isError) {
        if (isError)
            helper.showContent(false);
        else
            helper.showContent();
    }

    @Override
    public void setProgress(boolean result) {
        // True posts 1070 and closes the screen. False keeps it open with a dialog whose retry
        // button calls createPayment again for the same order.
        if (result) {
            EventManager.getInstance().post(1070, orderId);
            finish();
        } else {
            showConfirmingDialog();
        }
    }
    private void showConfirmingDialog() {
        MaterialDialog materialDialog = new MaterialDialog(this);
        materialDialog.setTitle("提示");
        materialDialog.setMessage("订单正在确认中，请稍后重试");
        materialDialog.setCanceledOnTouchOutside(true);
        materialDialog.setPositiveButton("重试",v->{
            presenter.createPayment(orderId);
        });
        materialDialog.show();
    }
    private void showPayResultDialog(boolean success) {
        MaterialDialog materialDialog = new MaterialDialog(this);
        materialDialog.setTitle("提示");
        materialDialog.setMessage(success?"您已支付成功":"您尚未完成支付");
        // Only the success dialog's button calls createPayment. On failure the button adds no
        // action, and the user stays here to pay again.
        materialDialog.setPositiveButton("确定",v->{
            if(success){
                presenter.createPayment(orderId);
            }
        });
        materialDialog.show();
    }
    @Override
    public void finish() {
        super.finish();
        // The exit animation runs after super.finish, so every call to finish on this screen,
        // including those from presenter callbacks, leaves with the same transition.
        ActivityTransitions.exitToBottom(activity);
    }

    private void showGiveUpDialog() {
        MaterialDialog materialDialog = new MaterialDialog(this);
        materialDialog.setTitle("提示");
        materialDialog.setMessage("确定放弃购买？");

        // The negative button asks the presenter to cancel the payment for this order; the
        // positive button has no action attached, so the user stays on the screen.
        materialDialog.setNegativeButton("去意已决",v->{
            presenter.cancelPayment(orderId);
        });

        materialDialog.setPositiveButton("继续支付");
        materialDialog.show();
    }
}
