/*
 * Verification-code screen: the user types the code sent to phone, the input is checked locally
 * against verCode, and on a match it logs in through the LoginPresenter held in presenter. The
 * phone and verCode fields are filled from the start intent, and injectComponent supplies two more
 * presenters: codePresenter, which the device-conflict dialog calls, and resendPresenter, which
 * asks for a new code. Results come back through the View2 callbacks. showVerCode either closes
 * the screen or restarts the countdown. showLogin sends the user to the main screen, the
 * safety-question screen or a conflict dialog. onDeleteResult sends the user to the main screen.
 * The countdown subscriptions live in disposables until releaseResources.
 */
package com.solbedor.shenluntiku.module.login.mvp.view.activity;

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
import com.solbedor.shenluntiku.module.common.mvp.model.bean.IdAndCon;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.LoginInfo;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.LoginVerInfo;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.ResponseMsg;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.VerCode;
import com.solbedor.shenluntiku.module.common.mvp.model.data.b.UserInfoManager;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.CodeInputView;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.MaterialDialog;
import com.solbedor.shenluntiku.module.login.component.InputVerCodeComponentImpl;
import com.solbedor.shenluntiku.module.login.di.ExamSelectModule;
import com.solbedor.shenluntiku.module.login.di.GetVerCodeModule;
import com.solbedor.shenluntiku.module.login.di.VerCodeModule;
import com.solbedor.shenluntiku.module.login.mvp.contract.ExamSelectContract;
import com.solbedor.shenluntiku.module.login.mvp.contract.LoginContract;
import com.solbedor.shenluntiku.module.login.mvp.contract.VerCodeContract;
import com.solbedor.shenluntiku.module.login.mvp.presenter.ExamSelectPresenter;
import com.solbedor.shenluntiku.module.login.mvp.presenter.LoginPresenter;
import com.solbedor.shenluntiku.module.login.mvp.presenter.VerCodePresenter;
import com.solbedor.shenluntiku.util.AppNavigator;
import com.solbedor.shenluntiku.util.CodeUtils;
import com.squareup.phrase.Phrase;
import com.zalnevex.autobundle.AutoBundleField;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import me.garrevex.man.base.MvpActivity;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.EventManager;
import me.garrevex.man.util.TimerUtils;
import me.garrevex.man.util.ToastUtils;

/**
 * <p>描述：验证码输入的界面</p>
 */
public class InputVerCodeActivity extends MvpActivity<LoginPresenter> implements LoginContract.View2, ExamSelectContract.View2, VerCodeContract.View2 {


    @BindView(R.id.codeInputView)
    CodeInputView codeInputView;
    @BindView(R.id.helpTV)
    TextView helpTv;
    @BindView(R.id.regetTV)
    TextView regetTV;
    @BindView(R.id.phoneTV)
    TextView phoneTV;


    @Inject
    ExamSelectPresenter codePresenter;
    @Inject
    VerCodePresenter resendPresenter;


    /**
     * getPhoneCode is the value the typed code is checked against, and getNumCode is sent back
     * when a new code is requested; showVerCode replaces the whole object.
     */
    @AutoBundleField
    VerCode verCode;
    @AutoBundleField
    String phone;
    /**
     * Each countdown subscription is added here; releaseResources disposes all of them and sets
     * the field to null, so no countdown may be started after that.
     */
    CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The resend link is locked for the countdown from the moment the screen opens.
        KeyboardUtils.showSoftInput(codeInputView);
        startCountdown();
        // Runs once the widget holds a full code; a match logs in with the raw code s, and a
        // mismatch shows a toast and empties the widget so the user can type again.
        codeInputView.setInputCompleteListener(s -> {
            // the expected code arrives encoded twice
            if (CodeUtils.encode(CodeUtils.encode(s)).equals(verCode.getPhoneCode())) {
                login(s);
            } else {
                ToastUtils.showToast("验证码不正确,请重新输入");
                codeInputView.clear();
            }
        });
        phoneTV.setText(phone);
    }

    /**
     * The plain code goes with the Android ID and a device name built as "manufacturer model", so
     * manufacturer M and model X give "M X"; the reply arrives in showLogin.
     */
    private void login(String code) {
        String deviceId = DeviceUtils.getAndroidID();
        String deviceName = DeviceUtils.getManufacturer() + " " + DeviceUtils.getModel();
        presenter.login(phone, code, deviceId, deviceName);
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Each of the three modules is built with this activity as its view, and the component
        // must inject the fields before initData uses them.
        InputVerCodeComponentImpl.builder().setAppComponent(appComponent).setGetVerCodeModule(new GetVerCodeModule(this)).setVerCodeModule(new VerCodeModule(this)).setExamSelectModule(new ExamSelectModule(this)).build().inject(this);
    }


    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showLoading() {
        helper.showLoading(false);
    }

    @Override
    public void hideLoading() {
        helper.hideLoading();
    }

    /**
     * The new VerCode always replaces the old one, so later checks use its phone code; a non-empty
     * numCode posts event 1050 and closes the screen, while an empty or null one keeps the screen
     * and starts a new countdown.
     */
    @Override
    public void showVerCode(VerCode verCode) {
        this.verCode = verCode;
        if (!TextUtils.isEmpty(verCode.getNumCode())) {
            EventManager.getInstance().post(1050);
            finish();
        } else {
            startCountdown();
        }
    }

    /**
     * Any other account is stored as logged in first. If needCheckQuestion is set, the safety
     * screen opens in check mode. Otherwise a null needSetCheck goes straight to the main screen,
     * and a non-null one opens the device-conflict dialog.
     */
    @Override
    public void showLogin(LoginInfo loginInfo) {
        // these accounts skip the safety verification
        if (TextUtils.equals("19900000001", phone) || TextUtils.equals("19900000002", phone)) {
            UserInfoManager.getInstance().login(loginInfo.getUser());
            goToMain();
        } else {
            HashMap params = new HashMap<>();
            params.put("phoneNum", phone);
            params.put("userID", loginInfo.getUser().getUserId());
            params.put("userName", loginInfo.getUser().getNickname());
            UserInfoManager.getInstance().login(loginInfo.getUser());
            if (loginInfo.getVerify().isNeedCheckQuestion()) {
                startActivity(SetOrCheckSafeVerActivityAutoBundle.builder(true).intent(this));
                finish();
            } else {
                if (loginInfo.getVerify().getNeedSetCheck() == null) {
                    goToMain();
                } else {
                    showDeviceConflictDialog(loginInfo.getVerify().getNeedSetCheck());
                }
            }
        }
    }

    /**
     * Answer to checkPhone from the help link; a one-button notice says a voice code is being sent
     * and the user should take the call.
     */
    @Override
    public void onPhoneChecked() {
        MaterialDialog dialog = new MaterialDialog(this);
        dialog.setTitle("提示");
        dialog.setMessage("语音验证码发送中，请注意接听电话");
        dialog.setPositiveButton("确定");
        dialog.show();
    }


    /**
     * The dialog cannot be cancelled, so the user must pick one of the two buttons; when the
     * device name is null or empty, "其它设备" (another device) is shown.
     */
    private void showDeviceConflictDialog(LoginVerInfo.ErrorInfo errorInfo) {
        String message = Phrase.from("您的账号于{time} 在{device}登录过,为了保障您的账号安全,请马上设置身份验证;若是本人操作,请忽略。")
                .put("time", errorInfo.getTime())
                .put("device", TextUtils.isEmpty(errorInfo.getDeviceName()) ? "其它设备" : errorInfo.getDeviceName())
                .format()
                .toString();
        // "是我本人" (it was me) sends the record id to deleteExam and stays here until
        // onDeleteResult; "设置验证" (set verification) opens the safety screen in set mode and closes
        // this one.
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage(message)
                .setNegativeButton("是我本人", (dialog, which) -> codePresenter.deleteExam(errorInfo.getId()))
                .setPositiveButton("设置验证", (dialog, which) -> {
                    startActivity(SetOrCheckSafeVerActivityAutoBundle.builder(false).intent(this));
                    finish();
                })
                .setCancelable(false)
                .create()
                .show();
    }

    @Override
    public void showExamList(List<IdAndCon> ids) {
        //do nothing
    }

    @Override
    public void onSubmitResult(ResponseMsg s) {
        // do nothing
    }

    /**
     * Follows the "it was me" choice; the server message is shown as a toast, then the user goes
     * to the main screen.
     */
    @Override
    public void onDeleteResult(ResponseMsg s) {
        ToastUtils.showToast(s.getMsg());
        goToMain();
    }

    /**
     * finish keeps back navigation from returning to the code screen.
     */
    private void goToMain() {
        AppNavigator.startMainActivity(activity);
        finish();
    }

    /**
     * While the emitted count is not 0, the resend link is disabled and labelled with it, so a
     * count of 42 reads "重新获取(42s)"; at 0 the link is enabled again and the help link is made
     * visible.
     */
    private void startCountdown() {
        disposables.add(TimerUtils.countdown(60).subscribe(integer -> {
            if (integer != 0) {
                regetTV.setEnabled(false);
                regetTV.setText(Phrase.from("重新获取({count}s)").put("count", integer).format());
            } else {
                regetTV.setEnabled(true);
                regetTV.setText("重新获取");
                helpTv.setVisibility(View.VISIBLE);
            }
        }));
    }

    /**
     * The countdown keeps this link disabled until it reaches 0; the request carries the phone and
     * the current numCode.
     */
    @OnClick(R.id.regetTV)
    public void onClickReget() {
        resendPresenter.fetchVerCode(phone, verCode.getNumCode());
    }

    /**
     * The help link is made visible when the countdown reaches 0; onPhoneChecked shows the
     * voice-code notice.
     */
    @OnClick(R.id.helpTV)
    public void onClickHelp() {
        presenter.checkPhone(phone);
    }


    @Override
    protected boolean isAutoBundleEnabled() {
        return true;
    }

    /**
     * The null check lets a second call pass without an error.
     */
    @Override
    protected void releaseResources() {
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
}
