/*
 * Shows one order's address, product list and prices, loaded by OrderPresenter for the required
 * orderId, and drives confirmation of the order. loadOrderDetail leads to showOrderDetail, which
 * stores orderDetail and sets loaded. Errors before that replace the page with the error view, and
 * later errors only toast. showResult maps a status to a dialog or a toast, and showEmpty opens
 * the payment screen for this order and finishes. Address edits come back as event 1080, which
 * rebinds the address section.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.component.OrderDetailComponentImpl;
import com.solbedor.shenluntiku.module.common.di.provider.OrderStatusModule;
import com.solbedor.shenluntiku.module.common.mvp.contract.OrderStatusContract;
import com.solbedor.shenluntiku.module.common.mvp.presenter.OrderPresenter;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.OrderAddress;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.OrderDetail;
import com.solbedor.shenluntiku.module.common.mvp.view.adapter.OrderAdapter;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.ErrorView;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.MaterialDialog;
import com.solbedor.shenluntiku.util.ActivityTransitions;
import com.zalnevex.autobundle.AutoBundleField;

import me.garrevex.man.base.MvpActivity;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.event.model.EventMessage;
import me.garrevex.man.util.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDetailActivity extends MvpActivity<OrderPresenter> implements OrderStatusContract.View2 {

    @BindView(R.id.contactName)
    TextView contactName;
    @BindView(R.id.contactPhoto)
    TextView contactPhoto;
    @BindView(R.id.contactAddressDetail)
    TextView contactAddressDetail;
    @BindView(R.id.addressEmpty)
    TextView addressEmpty;

    @BindView(R.id.contactView)
    RelativeLayout contactView;

    @BindView(R.id.errorView)
    ErrorView errorView;

    @BindView(R.id.orderDetailView)
    View orderDetailView;

    @BindView(R.id.foodsList)
    RecyclerView foodsList;

    @BindView(R.id.orderRebatePrice)
    TextView orderRebatePrice;

    @BindView(R.id.orderTotalPrice)
    TextView orderTotalPrice;
    @BindView(R.id.addressView)
    View addressView;


    @AutoBundleField
    int orderId;

    OrderAdapter adapter;
    OrderDetail orderDetail;
    /**
     * Set by the first successful load and never reset in this class, so it switches showError
     * from the full-page error to a toast.
     */
    boolean loaded = false;

    @Override
    protected boolean isAutoBundleEnabled() {
        return true;
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        OrderDetailComponentImpl.builder().appComponent(appComponent).orderDetailModule(new OrderStatusModule(this)).build().inject(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The adapter and the retry listener must exist before the first response arrives.
        initViews();

        presenter.loadOrderDetail(orderId);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_order_detail;
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void showLoading() {
        helper.showLoading();
    }

    @Override
    public void hideLoading() {
        helper.hideLoading();
    }


    @OnClick({R.id.orderConfirm, R.id.contactView, R.id.addressEmpty})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addressEmpty:
            case R.id.contactView:
                // Needs a loaded orderDetail. When the order has no address, null is passed on,
                // and OrderAddressActivity starts a blank form prefilled with the account phone.
                startActivity(OrderAddressActivityAutoBundle.builder(orderDetail.getAddress(), orderId).toIntent(this));
                break;
            case R.id.orderConfirm:
                // Confirming is blocked only when the order needs posting and the empty-address
                // prompt is visible. Orders without posting skip the address check.
                if (orderDetail.isNeedPost() && addressEmpty.getVisibility() == View.VISIBLE) {
                    ToastUtils.show("请填写收货地址！");
                    return;
                }
                presenter.loadOrderStatus(orderId);

                break;
        }
    }

    @Override
    public void showOrderDetail(OrderDetail orderDetail) {
        this.orderDetail = orderDetail;
        orderDetailView.setVisibility(View.VISIBLE);
        loaded = true;

        // For orders without posting, the address section is hidden and the adapter is told not to
        // show express details.
        if (orderDetail.isNeedPost()) {
            bindAddress(orderDetail.getAddress());
        } else {
            addressView.setVisibility(View.GONE);
        }

        adapter.setShowExpress(orderDetail.isNeedPost());
        adapter.setNewData(orderDetail.getProductList());

        bindPrices(orderDetail.getTotalPrice(), orderDetail.getDiscountPrice());
    }


    @Override
    public void showError(String errorMsg) {
        // Before any detail has loaded there is nothing to keep, so the page is swapped for the
        // error view. After a load, the detail stays visible.
        if (!loaded) {
            errorView.showApiErrorView(errorMsg);
            orderDetailView.setVisibility(View.GONE);
        } else {
            orderDetailView.setVisibility(View.VISIBLE);
            ToastUtils.show(errorMsg);
        }
    }

    @Override
    public void showEmpty() {

        // Relies on orderDetail from an earlier load, to pass its total price along with orderId.
        startActivity(OrderPayActivityAutoBundle.builder(orderId, orderDetail.getTotalPrice()).createIntent(this));

        finish();

    }

    @Override
    public void finish() {
        super.finish();
        // Every finish, including the ones from showEmpty and the error dialog, plays the
        // exit-to-bottom transition.
        ActivityTransitions.exitToBottom(activity);
    }

    @Override
    public void showResult(String status, String msg) {

        // Status "10" shows a dialog whose OK closes the screen. "20" shows one whose OK reloads
        // the order detail. Any other status only toasts msg.
        switch (status) {
            case "10":
                showErrorDialog(msg);
                break;
            case "20":
                showRetryDialog(msg);
                break;
            default:
                ToastUtils.show(msg);
                break;
        }
    }


    private void initViews() {
        adapter = new OrderAdapter(null);
        foodsList.setLayoutManager(new LinearLayoutManager(this));
        foodsList.setAdapter(adapter);
        errorView.setApiErrorOnClickListener(view -> {
            errorView.hideAllView();
            presenter.loadOrderDetail(orderId);
        });
    }

    private void bindAddress(OrderAddress orderAddress) {

        // A null address, or one that checkEmpty reports as empty, shows the add-address prompt
        // instead of the contact block. onClick tests the prompt's visibility before confirming.
        if (orderAddress == null || orderAddress.checkEmpty()) {
            contactView.setVisibility(View.GONE);
            addressEmpty.setVisibility(View.VISIBLE);
        } else {
            contactName.setText(orderAddress.getName());
            contactPhoto.setText(orderAddress.getPhone());
            // Joins the area prefix and detail with one space, so "A" and "B" give "A B".
            contactAddressDetail.setText(String.format("%s %s", orderAddress.getAreaPre(), orderAddress.getAreaDetail()));
            contactView.setVisibility(View.VISIBLE);
            addressEmpty.setVisibility(View.GONE);
        }
    }


    // The discounted price is only shown when it is not zero.
    private void bindPrices(String totalPrice, String discountPrice) {

        // discountPrice must parse as a float, or Float.valueOf throws. "0.00" parses to 0 and
        // hides the line, while "12.5" shows 折合：￥12.5.
        float discount = Float.valueOf(discountPrice);
        if (discount != 0) {
            orderRebatePrice.setText(String.format("折合：￥%s", discountPrice));
            orderRebatePrice.setVisibility(View.VISIBLE);
        } else {
            orderRebatePrice.setVisibility(View.GONE);
        }
        com.spannable.text.SpanBuilder sp = new com.spannable.text.SpanBuilder();
        sp.append("合计：");
        // Only the amount is coloured red; the 合计 label keeps the default colour.
        sp.appendWithSpan("￥" + totalPrice, new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_red)));
        orderTotalPrice.setText(sp);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {

        // 1080: event code for an updated order address
        if (event.getCode() == 1080) {
            // Needs orderDetail loaded before the event arrives. The new address then replaces the
            // old one, so a later confirm or edit uses it.
            orderDetail.setAddress((OrderAddress) event.getData());
            bindAddress(orderDetail.getAddress());

        }

    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    private void showErrorDialog(String msg) {
        MaterialDialog dialog = new MaterialDialog(this);
        dialog.setTitle("提示");
        dialog.setMessage(msg);
        dialog.setPositiveButton("确定", view -> {
            finish();
        });
        dialog.show();
    }

    private void showRetryDialog(String msg) {
        MaterialDialog dialog = new MaterialDialog(this);
        dialog.setTitle("提示");
        dialog.setMessage(msg);
        dialog.setPositiveButton("确定", view -> {
            // OK reloads the whole detail rather than resending the status request.
            presenter.loadOrderDetail(orderId);
        });
        dialog.show();
    }


}
