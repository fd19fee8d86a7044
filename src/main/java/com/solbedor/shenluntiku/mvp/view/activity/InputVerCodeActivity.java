/*
 * Screen where the user types the SMS code sent to phone. On start it opens the keyboard, begins a
 * 60-step resend countdown and checks each completed entry locally against verCode before logging
 * in with the code plus device details. phone and verCode are filled from the launching intent's
 * extras. The main presenter handles login and voice codes, verCodePresenter handles resending,
 * and safeVerPresenter handles confirming a flagged login. After a successful login, control goes
 * to the main screen, a security-question screen, or a dialog about an earlier login from another
 * device. Countdown subscriptions are held in disposables and released in releaseResources.
 */
package com.solbedor.shenluntiku.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.di.component.InputVerCodeComponentBuilder;
import com.solbedor.shenluntiku.di.module.InputVerCodeActivityModule;
import com.solbedor.shenluntiku.di.module.InputVerCodeNetModule;
import com.solbedor.shenluntiku.di.module.InputVerCodeRepoModule;
import com.solbedor.shenluntiku.mvp.contract.LoginContract;
import com.solbedor.shenluntiku.mvp.contract.SafeVerContract;
import com.solbedor.shenluntiku.mvp.contract.VerCodeContract;
import com.solbedor.shenluntiku.mvp.presenter.GetVerCodePresenter;
import com.solbedor.shenluntiku.mvp.presenter.InputVerCodePresenter;
import com.solbedor.shenluntiku.mvp.presenter.SafeVerPresenter;
import com.solbedor.shenluntiku.mvp.model.bean.IdAndCon;
import com.solbedor.shenluntiku.mvp.model.bean.LoginInfo;
import com.solbedor.shenluntiku.mvp.model.bean.LoginVerInfo;
import com.solbedor.shenluntiku.mvp.model.bean.ResponseMsg;
import com.solbedor.shenluntiku.mvp.model.bean.VerCode;
import com.solbedor.shenluntiku.mvp.view.widget.CodeInputView;
import com.solbedor.shenluntiku.mvp.view.widget.MaterialDialog;
import com.solbedor.shenluntiku.util.HashUtils;
import com.squareup.phrase.Phrase;
import com.zalnevex.autobundle.AutoBundleField;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;

import me.garrevex.man.base.BaseActivity;
import me.garrevex.man.di.component.AppComponent;
import me.garrevex.man.integration.AppManager;
import me.garrevex.man.util.CountDownUtils;
import me.garrevex.man.util.ToastUtils;

public class InputVerCodeActivity extends BaseActivity<InputVerCodePresenter> implements
    VerCodeContract.VerCodeContractView, LoginContract.LoginContractView,SafeVerContract.SafeVerContractView  {
    @BindView(R.id.codeInputView)
    CodeInputView codeInputView;
    @AutoBundleField
    String phone;

    @BindView(R.id.helpTV)
    TextView helpTv;
    @BindView(R.id.regetTV)
    TextView regetTV;

    @AutoBundleField
    VerCode verCode;

    @BindView(R.id.phoneTV)
    TextView phoneTV;

    /**
     * Holds every countdown subscription, including the one started again after a resend, so
     * releaseResources can stop them all at once.
     */
    CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    GetVerCodePresenter verCodePresenter;

    @Inject
    SafeVerPresenter safeVerPresenter;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        KeyboardUtils.showSoftInput(codeInputView);
        startCountdown();
        // The listener fires once the code view is full; a wrong code clears the view so the user
        // can retype from the first box.
        codeInputView.setInputCompleteListener((codeContent) -> {
            // the entered code is hashed twice and compared with the expected hash
            if (HashUtils.hash(HashUtils.hash(codeContent)).equals(verCode.getPhoneCode())) {
                login(codeContent);
            } else {
                ToastUtils.show("验证码不正确,请重新输入");
                codeInputView.clear();
            }
        });
        phoneTV.setText(phone);
    }

    private void login(String code) {
        // Login sends the phone, the typed code, the Android ID and a device label made of
        // manufacturer and model joined by a single space.
        String androidID = DeviceUtils.getAndroidID();
        String extra = DeviceUtils.getManufacturer() + " " + DeviceUtils.getModel();
        presenter.login(phone, code, androidID, extra);
    }

    @Override
    protected void bindComponent(AppComponent appComponent) {
        // Builds the injection component from the app component and three modules, each given this
        // activity, then injects the two @Inject presenters.
        InputVerCodeComponentBuilder.builder().appComponent(appComponent).inputVerCodeActivityModule(new InputVerCodeActivityModule(this))
                .inputVerCodeRepoModule(new InputVerCodeRepoModule(this)).inputVerCodeNetModule(new InputVerCodeNetModule(this)).build().inject(this);
    }

    private void startCountdown() {
        // For each non-zero count the resend label is disabled and shows the remaining seconds; a
        // count of 0 re-enables it and reveals the help link for a voice code.
        disposables.add(CountDownUtils.countdown(60).subscribe(count -> {
            if (count != 0) {
                regetTV.setEnabled(false);
                regetTV.setText(Phrase
                        .from("重新获取({count}s)")
                        .put("count", count)
                        .format());
            } else {
                regetTV.setEnabled(true);
                regetTV.setText("重新获取");
                helpTv.setVisibility(View.VISIBLE);
            }
        }));
    }

    @OnClick(R.id.regetTV)
    public void onClickReget() {
        // Resending uses the current verCode's numCode together with the phone.
        verCodePresenter.getVerCode(phone, verCode.getNumCode());

    }

    @OnClick(R.id.helpTV)
    public void onClickHelp() {
        // Voice codes go through the main presenter, and showVoiceTip shows the matching notice
        // dialog.
        presenter.getVoiceCode(phone);
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    protected void releaseResources() {
        // The null check lets releaseResources run more than once, because the first run nulls the
        // field.
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
        super.releaseResources();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.a_input_vercode;
    }

    /**
     * Messages from the presenters are ignored on this screen.
     */
    @Override
    public void showMessage(String s) {

    }

    @Override
    public void showLoading() {
        loadingDialog.show(false);
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void onVerCodeLoaded(VerCode verCode) {

        // The new verCode replaces the old one, so the next completed entry is checked against its
        // phone code.
        this.verCode = verCode;
        // A non-empty numCode makes the screen send message 1050 through AppManager and close; an
        // empty one just restarts the resend countdown.
        if (!TextUtils.isEmpty(verCode.getNumCode())) {
            AppManager.getInstance().sendMessage(1050);
            finish();
        } else {
            startCountdown();
        }
    }


    @Override
    public void onLoginSuccess(LoginInfo loginInfo) {
        // these accounts skip the security verification
        if ("13800000001".equals(phone) || "13800000002".equals(phone)) {
            goToMain();
        } else {
            // A pending security question opens SetOrCheckSafeVerActivity with true and closes
            // this screen. Otherwise a null needSetCheck goes straight to the main screen, and a
            // present one shows the device-login dialog.
            if (loginInfo.getVerify().isNeedCheckQuestion()) {
                startActivity(SetOrCheckSafeVerActivityAutoBundle.builder(true).createIntent(this));
                finish();
            } else {
                if(loginInfo.getVerify().getNeedSetCheck() == null){
                    goToMain();
                }else{
                    showDeviceLoginDialog(loginInfo.getVerify().getNeedSetCheck());
                }

            }
        }
    }

    @Override
    public void showVoiceTip() {
        MaterialDialog dialog = new MaterialDialog(this);
        dialog.setTitle("提示");
        dialog.setMessage("语音验证码发送中，请注意接听电话");
        dialog.setPositiveButton("确定");
        dialog.show();
    }

    private void showDeviceLoginDialog(LoginVerInfo.ErrorInfo loginVerInfo){

        // Fills in the earlier login's time and device name; an empty device name is replaced by a
        // generic other-device wording.
        String format = Phrase.from("您的账号于{time} 在{device}登录过,为了保障您的账号安全,请马上设置身份验证;若是本人操作,请忽略。")
                .put("time", loginVerInfo.getTime())
                .put("device", TextUtils.isEmpty(loginVerInfo.getDeviceName())?"其它设备":loginVerInfo.getDeviceName())
                .format().toString();

        // The dialog is not cancelable, so the user must either confirm the login by its record id
        // through safeVerPresenter or open the set-verification screen (builder flag false), which
        // closes this one.
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage(format)
                .setNegativeButton("是我本人", (dialog, which) ->{
                    safeVerPresenter.confirmOwnLogin(loginVerInfo.getId());
                })
                .setPositiveButton("设置验证", (dialog, which) -> {
                    startActivity(SetOrCheckSafeVerActivityAutoBundle.builder(false).createIntent(this));
                    finish();
                })
                .setCancelable(false)
        .create().show();

    }

    private void goToMain(){
        // Closing after starting MainActivity keeps this code screen off the back stack.
        startActivity(new Intent(context, MainActivity.class));
        finish();
    }

    /**
     * The safe-verification callbacks below are required by SafeVerContract; only success is acted
     * on here.
     */
    @Override
    public void onIdAndConLoaded(List<IdAndCon> IdAndCons) {

    }

    @Override
    public void onSafeVerSubmitted(ResponseMsg responseMsg) {

    }

    @Override
    public void onSafeVerSuccess(ResponseMsg responseMsg) {
        // Confirming the user's own login ends the same way as goToMain, after showing the
        // server's message.
        ToastUtils.show(responseMsg.getMsg());
        startActivity(new Intent(context, MainActivity.class));
        finish();

    }

}
