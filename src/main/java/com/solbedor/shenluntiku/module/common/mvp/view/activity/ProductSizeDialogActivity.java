/*
 * Shows a dialog-style list of goods, passed in as a JSON string, lets the user pick one and turns
 * the choice into an order request. initData parses data into GoodsInfo items, fills a flexbox
 * RecyclerView through ProductSizeAdapter and then wires the click handlers. Picking an item
 * updates the price and title text through the adapter's listener. Confirm hands the adapter's
 * order JSON to presenter.loadOrderDetail. When showOrderStatus is called with an order id, the
 * activity records that id and opens the order detail screen, then closes itself once an EventBus
 * message for that id arrives.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.component.ProductSizeDialogComponent;
import com.solbedor.shenluntiku.module.common.provider.ExamModule;
import com.solbedor.shenluntiku.module.common.mvp.contract.OrderDetailContract;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.GoodsInfo;
import com.solbedor.shenluntiku.module.common.mvp.presenter.OrderDetailPresenter;
import com.solbedor.shenluntiku.module.common.mvp.view.adapter.ProductSizeAdapter;
import com.solbedor.shenluntiku.util.ActivityTransitions;
import com.solbedor.shenluntiku.util.GsonUtils;
import com.zalnevex.autobundle.AutoBundleField;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.garrevex.man.base.MvpActivity;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.event.model.EventMessage;
import me.garrevex.man.util.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品选择规格 Dialog
 */
public class ProductSizeDialogActivity extends MvpActivity<OrderDetailPresenter> implements OrderDetailContract.View2 {

    @BindView(R.id.foodsPrice)
    TextView foodsPrice;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.selectGoodsName)
    TextView goodsName;
    @BindView(R.id.foodsList)
    RecyclerView foodsList;
    @BindView(R.id.confirm)
    Button confirm;


    /**
     * Filled from the "data" intent extra by ProductSizeDialogActivityAutoBundle.bind, which
     * throws if the key is missing.
     */
    @AutoBundleField
    String data;
    /**
     * Stays null when initGoods finishes early on unparsable data.
     */
    ProductSizeAdapter goodsAdapter;


    /**
     * initGoods() must run first because it creates goodsAdapter, which initClickListeners() then gives a
     * listener.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

        initGoods();
        initClickListeners();
    }

    @Override
    public void injectComponent(AppComponent componentImpl) {
        ProductSizeDialogComponent.builder().appComponent(componentImpl).examModule(new ExamModule(this)).build().inject(this);
    }

    @Override
    public void setContentLayout() {
        setContentView(LayoutInflater.from(this).inflate(getLayoutId(), null));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_product_size_dialog;
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showLoading() {
        helper.showProgressDialog("", false);
    }


    @Override
    public void hideLoading() {
        helper.hideLoading();
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected boolean isAutoBundleEnabled() {
        return true;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }


    @Override
    public void finish() {
        super.finish();
        ActivityTransitions.exitToBottom(activity);
    }

    /**
     * Zero until showOrderStatus runs, so until then only an event whose value is 0 can match in
     * onEvent.
     */
    int orderId;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        // Closes only for code 1070 or 1071, and only when the value equals the order opened from
        // here. For example, after showOrderStatus(42) a 1070 event with value 42 finishes this
        // activity, and one with value 7 is ignored.
        if ((eventMessage.getCode() == 1070 || eventMessage.getCode() == 1071) && eventMessage.getValue() == orderId) {
            finish();
        }
    }

    @Override
    public void showOrderStatus(int orderId) {
        this.orderId = orderId;
        startActivity(OrderDetailActivityAutoBundle.builder(orderId).createIntent(this));
    }

    private void initGoods() {
        setToolbarVisibility(View.GONE);
        List<GoodsInfo> goods = null;
        try {
            // A parse exception is logged and leaves goods null, which is handled just below.
            goods = GsonUtils.fromJsonList(data, GoodsInfo.class);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // An empty list is not null, so it passes this check and simply shows no items.
        if (goods == null) {
            ToastUtils.show("数据有误");
            finish();
            return;
        }


        // formatPrice returns "--" for any list, so the price reads as a dash until the adapter
        // listener sets a real one.
        foodsPrice.setText(formatPrice(goods));
        goodsName.setText("请选择商品");
        goodsName.setGravity(Gravity.CENTER);
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
        manager.setFlexDirection(0);
        manager.setJustifyContent(0);
        foodsList.setLayoutManager(manager);
        // Created empty and then given the parsed list with setNewData.
        goodsAdapter = new ProductSizeAdapter(null);
        foodsList.setAdapter(goodsAdapter);

        foodsList.setHasFixedSize(true);
        goodsAdapter.setNewData(goods);
    }

    private void initClickListeners() {


        // Guards against initGoods() having finished on bad data, when goodsAdapter is still null.
        if (!isFinishing()) {
            com.jakewharton.rxbinding2.view.RxView.clicks(findViewById(R.id.mainView)).subscribe(o -> {
                onBackPressed();
            });
            // The empty handler still makes bottomView clickable, so taps on it are consumed there
            // instead of reaching mainView, whose click closes the dialog.
            com.jakewharton.rxbinding2.view.RxView.clicks(findViewById(R.id.bottomView)).subscribe(o -> {
            });

            com.jakewharton.rxbinding2.view.RxView.clicks(close).subscribe(o -> {
                onBackPressed();
            });
            // throttleFirst passes only the first click in each 500 ms window, so a double tap
            // sends one order request.
            com.jakewharton.rxbinding2.view.RxView.clicks(confirm)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(o -> {
                        // A value of -1 from getSelectedPosition is treated as no selection.
                        if (goodsAdapter.getSelectedPosition() == -1) {
                            ToastUtils.show("请选择商品");
                        } else {
                            presenter.loadOrderDetail(goodsAdapter.getOrderJson());
                        }
                    });
            goodsAdapter.setListener(info -> {
                foodsPrice.setText(String.format("￥%s", info.getSpecialPrice()));
                goodsName.setText(String.format("已选：%s", info.getTitle()));
                goodsName.setGravity(Gravity.LEFT);
            });


        }


    }

    private String formatPrice(List<GoodsInfo> goods) {
        return "--";
    }
}
