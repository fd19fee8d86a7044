/*
 * Edits the delivery address of an order and saves it through AddressPresenter. initData builds
 * the save menu, fills the inputs from the passed address or a blank one, and then starts
 * validation. Validation mirrors every edit into orderAddress and keeps the current error text in
 * validationMessage. A tap on the menu either toasts that text or calls saveAddress with orderId
 * and the live orderAddress. On success, showAddress posts event 1080 with the saved address,
 * toasts and finishes.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.RegexUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.component.OrderAddressComponent;
import com.solbedor.shenluntiku.module.common.provider.SettingsModule;
import com.solbedor.shenluntiku.module.common.mvp.contract.OrderAddressContract;
import com.solbedor.shenluntiku.module.common.mvp.presenter.AddressPresenter;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.OrderAddress;
import com.solbedor.shenluntiku.module.common.mvp.model.data.b.TokenManager;
import com.zalnevex.autobundle.AutoBundleField;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import me.garrevex.man.base.MvpActivity;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.EventManager;
import me.garrevex.man.util.ToastUtils;

public class OrderAddressActivity extends MvpActivity<AddressPresenter> implements OrderAddressContract.View2 {

    @AutoBundleField
    OrderAddress orderAddress;

    @AutoBundleField
    int orderId;


    @BindView(R.id.contactName)
    EditText contactName;
    @BindView(R.id.contactPhone)
    EditText contactPhone;
    @BindView(R.id.contactProvince)
    EditText contactProvince;
    @BindView(R.id.contactAddressDetail)
    EditText contactAddressDetail;
    @BindView(R.id.menuView)
    LinearLayout menuView;
    /**
     * An empty string means every input passes. initValidation overwrites this on each text
     * change, and also once right at subscription, because textChanges emits the current text
     * first.
     */
    String validationMessage = "";
    TextView saveMenuView;

    @Override
    protected boolean isAutoBundleEnabled() {
        return true;
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        OrderAddressComponent.builder().appComponent(appComponent).settingsModule(new SettingsModule(this)).build().inject(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setupSaveMenu();
        if (orderAddress != null) {
            contactName.setText(orderAddress.getName());

            contactName.requestFocus();
            contactName.setFocusable(true);
            // The caret goes to the end of the prefilled name, so getName must not be null here.
            contactName.setSelection(orderAddress.getName().length());

            contactPhone.setText(orderAddress.getPhone());
            contactProvince.setText(orderAddress.getAreaPre());
            contactAddressDetail.setText(orderAddress.getAreaDetail());
        } else {
            // With no address passed, a blank OrderAddress with id 0 is edited, and the phone is
            // prefilled from the stored token.
            orderAddress = new OrderAddress();
            contactPhone.setText(TokenManager.getInstance().getToken().getPhone());
            orderAddress.setAddressId(0);
        }

        // This must run after orderAddress is non-null, since every text emission writes into it.
        // The first emissions also copy the prefilled texts in.
        initValidation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_add_address;
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void showLoading() {
        helper.showLoading();
    }

    @Override
    public void hideLoading() {
        helper.hideLoading();
    }


    private void setupSaveMenu() {
        saveMenuView = (TextView) LayoutInflater.from(activity).inflate(R.layout.menu_text, null);
        saveMenuView.setText("保存");
        saveMenuView.setTextColor(getResources().getColor(R.color.text_grey_42));
        // The label stays disabled and grey. Taps are taken on the menuView container below, not
        // on this view.
        saveMenuView.setEnabled(false);
        menuView.addView(saveMenuView);
        menuView.setVisibility(View.VISIBLE);
        // throttleFirst keeps the first tap and drops any others in the next 500 ms, so a double
        // tap sends one save.
        RxView.clicks(menuView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(ignored -> {
            if (!TextUtils.isEmpty(validationMessage)) {
                ToastUtils.show(validationMessage);
            } else {
                // The live orderAddress is sent, already holding the untrimmed texts as typed.
                presenter.saveAddress(orderId, orderAddress);
            }
        });
    }

    // Keeps orderAddress in sync with the inputs and holds the first validation error, empty when all are valid.
    private void initValidation() {
        // Each branch stores the raw text in orderAddress but passes on a trimmed copy.
        // Whitespace-only input therefore counts as empty for validation while still being saved
        // as typed.
        Observable.combineLatest(RxTextView.textChanges(contactName).map(sequence -> {
                    orderAddress.setName(sequence.toString());
                    return String.valueOf(sequence).trim();
                }), RxTextView.textChanges(contactPhone).map(sequence -> {
                    orderAddress.setPhone(sequence.toString());
                    return String.valueOf(sequence).trim();
                }),
                RxTextView.textChanges(contactProvince).map(sequence -> {
                    orderAddress.setAreaPre(sequence.toString());
                    return String.valueOf(sequence).trim();
                }),
                RxTextView.textChanges(contactAddressDetail).map(sequence -> {
                    orderAddress.setAreaDetail(sequence.toString());
                    return String.valueOf(sequence).trim();
                }), (name, phone, province, addressDetail) -> TextUtils.isEmpty(name) ? "请填写收货人" : TextUtils.isEmpty(phone) ? "请填写手机号码" : !RegexUtils.isMobileSimple(phone) ? "请填写11位正确的手机号码" : TextUtils.isEmpty(province) ? "请填写省市区" : TextUtils.isEmpty(addressDetail) ? "请填写详细收货地址" : "")
                .subscribe(s -> validationMessage = s);

    }

    @Override
    public void showAddress(OrderAddress orderAddress) {

        // 1080: event code for an updated order address
        EventManager.getInstance().post(1080, orderAddress);
        ToastUtils.show("保存成功");
        finish();

    }
}
