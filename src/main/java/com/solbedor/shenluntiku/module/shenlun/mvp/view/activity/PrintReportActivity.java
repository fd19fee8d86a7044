/*
 * Asks for an email address and sends the report for the given id to it. The send button is
 * enabled only while the text is a valid email. The field is prefilled with the address stored
 * under the current user's account id. When the presenter reports success through
 * showEnrollResult, the typed address is saved under that same key and a confirmation dialog is
 * shown. title and id come from the launching intent.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.util.PreferenceUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.model.data.b.UserInfoManager;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.MaterialDialog;
import com.solbedor.shenluntiku.module.shenlun.component.PrintReportActivityComponent;
import com.solbedor.shenluntiku.module.shenlun.di.ShenlunReportModule;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CourseEnrollContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.presenter.FeedbackPresenter;
import com.zalnevex.autobundle.AutoBundleField;

import me.garrevex.man.base.MvpActivity;
import me.garrevex.man.component.AppComponent;

public class PrintReportActivity extends MvpActivity<FeedbackPresenter> implements CourseEnrollContract.View2 {

    @AutoBundleField
    String title;
    @AutoBundleField
    String id;

    @BindView(R.id.emailET)
    EditText emailET;
    @BindView(R.id.printReportBtn)
    Button printReportBtn;

    @Override
    protected void initData(Bundle savedState) {

        setTitle(title);

        // textChanges emits the current text on subscribe and then every change; each is checked
        // with isEmail, so the button starts disabled for empty text and is enabled only while the
        // address is valid.
        RxTextView.textChanges(emailET)
             .map(RegexUtils::isEmail).subscribe(aBoolean -> printReportBtn.setEnabled(aBoolean));
        // The lookup defaults to an empty string, so a user with nothing stored gets an empty
        // field.
        String registerEmail = PreferenceUtils.get(this, UserInfoManager.getInstance().getUserInfo().getAcUuid(), "");
        if (registerEmail != null) {
            emailET.setText(registerEmail);
        }
    }

    @Override
    protected boolean isAutoBundleEnabled() {
        return true;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return true;
    }

    @OnClick(R.id.printReportBtn)
    public void onPrintReportClick() {
        // The address is trimmed, so spaces typed around it are not sent.
        presenter.sendFeedback(emailET.getText().toString().trim(), id);
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        PrintReportActivityComponent.builder().setIntegrationComponent(appComponent)
                .setModule(new ShenlunReportModule(this)).build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_print_report;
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


    @Override
    public void showEnrollResult(String result) {
        // The trimmed address is stored under the user's account id, which is where initData looks
        // for it the next time.
        PreferenceUtils.put(this, UserInfoManager.getInstance().getUserInfo().getAcUuid(), emailET.getText().toString().trim());

        MaterialDialog dialog = new MaterialDialog(this);
        dialog.setTitle("提示");
        dialog.setMessage("报告已发送至你的邮箱");
        dialog.setPositiveButton("确定");
        dialog.show();
    }

}
