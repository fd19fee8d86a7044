/*
 * Login entry screen where the user enters a phone number, ticks the agreement and, when required,
 * solves an image captcha before requesting a verification code. Four input streams are combined
 * so the next button is enabled only while the inputs are valid; tapping it sends the phone and
 * captcha text to the presenter. The presenter answers through showVerCode: a non-empty getNumCode
 * value puts the screen into captcha mode, otherwise the flow moves on to InputVerCodeActivity.
 * Two launch flags can mark an expired session or force a full sign-out of local state.
 */
package com.solbedor.shenluntiku.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxCompoundButton;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.di.component.GetVerCodeComponent;
import com.solbedor.shenluntiku.di.module.InputVerCodeRepoModule;
import com.solbedor.shenluntiku.integration.alipush.PushManager;
import com.solbedor.shenluntiku.integration.vercode.VerCodeHelper;
import com.solbedor.shenluntiku.integration.voice.VoiceCacheManager;
import com.solbedor.shenluntiku.integration.voice.VoicePlayerManager;
import com.solbedor.shenluntiku.mvp.contract.LoginContract;
import com.solbedor.shenluntiku.mvp.presenter.GetVerCodePresenter;
import com.solbedor.shenluntiku.mvp.model.bean.VerCode;
import com.solbedor.shenluntiku.mvp.model.data.manager.CollectManager;
import com.solbedor.shenluntiku.mvp.model.data.manager.LoginStateStore;
import com.solbedor.shenluntiku.mvp.model.data.manager.UserDataManager;
import com.solbedor.shenluntiku.util.VerCodeUtil;
import com.zalnevex.autobundle.AutoBundleField;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import me.garrevex.man.base.BaseActivity;
import me.garrevex.man.bus.event.BusEvent;
import me.garrevex.man.di.component.AppComponent;
import me.garrevex.man.integration.manager.ActivityStack;
import me.garrevex.man.util.TextUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GetVerCodeActivity extends BaseActivity<GetVerCodePresenter> implements LoginContract.LoginContractView {

    @BindView(R.id.readCB)
    CheckBox readCB;
    @BindView(R.id.nextBtn)
    Button nextBtn;
    @BindView(R.id.phoneET)
    EditText phoneET;
    @BindView(R.id.verCodeET)
    EditText verCodeET;
    @BindView(R.id.verCodeView)
    View verCodeView;

    @BindView(R.id.verCodeIV)
    ImageView verCodeIV;
    /**
     * Filled from the intent extras; when true, initLoginState wipes the local session data and
     * finishes the other activities.
     */
    @AutoBundleField(required = false)
    boolean relogin;

    /**
     * Filled from the intent extras; when true, the re-login tip is shown and the stored user's
     * phone number is prefilled.
     */
    @AutoBundleField(required = false)
    boolean isExpiration;

    @BindView(R.id.reloginTipTV)
    TextView reloginTipTV;


    @Override
    public void injectComponent(AppComponent appComponent) {
        GetVerCodeComponent.builder().appComponent(appComponent).inputVerCodeRepoModule(new InputVerCodeRepoModule(this)).build().inject(this);
    }

    private void initLoginState() {

        // The phone prefill reads LoginStateStore before the relogin branch below clears it, so
        // with both flags set the number is still filled in.
        if (isExpiration) {
            reloginTipTV.setVisibility(View.VISIBLE);


            if (LoginStateStore.getInstance().getUser() != null)
                phoneET.setText(LoginStateStore.getInstance().getUser().getPhone());
        }


        if (relogin) {
            PushManager.getInstance().stop();
            CollectManager.getInstance().clear();
            LoginStateStore.getInstance().clear();
            UserDataManager.getInstance().clear();
            ActivityStack.getInstance().finishAllExcept(this.getClass());
            VoiceCacheManager.getInstance().clear();
            VoicePlayerManager.getInstance().release();

        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new intent before the login state is
        // applied again.
        setIntent(intent);
        initLoginState();
    }

    //    初始化数据
    @Override
    protected void initData(Bundle savedInstanceState) {

        initLoginState();
        initRxBindings();
    }


    @Override
    protected boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_get_vercode;
    }

    @Override
    public void showMessage(String message) {

    }

    /**
     * Holds the subscriptions made in initRxBindings; onRelease clears it and sets it to null.
     */
    CompositeDisposable disposables = new CompositeDisposable();
    VerCodeHelper verCodeHelper;

    private void initRxBindings() {
        verCodeHelper = new VerCodeHelper(verCodeView);

        // combineLatest waits until every source has emitted once, then re-evaluates on any
        // change. The button is enabled only for an exact mobile-number match with the agreement
        // ticked. If the captcha is showing, the typed code must also equal VerCodeUtil's current
        // code. Example: a valid phone, ticked box and hidden captcha give true; the same inputs
        // with the captcha shown and an empty code give false.
        disposables.add(Observable.combineLatest(RxTextView.textChanges(phoneET), RxTextView.textChanges(verCodeET), verCodeHelper, RxCompoundButton.checkedChanges(readCB), (phoneStr, verCodeStr, showVerCode, isRead) -> {
            if (RegexUtils.isMobileExact(phoneStr) && isRead) {
                if (showVerCode) {
                    if (TextUtils.isEmpty(verCodeStr)) {
                        return false;
                    }

                    String currentCode = VerCodeUtil.getInstance().getCurrentCode();
                    if (!verCodeStr.toString().equals(currentCode)) {
                        return false;
                    }

                    return true;
                }

                return true;
            }

            return false;
        }).subscribe((isEnable) -> {
            nextBtn.setEnabled(isEnable);
        }));


        // Any touch on the root hides the soft keyboard; returning false leaves the event
        // unconsumed, so child views still receive it.
        disposables.add(RxView.touches(getRootView(), (motionEvent) -> {
            KeyboardUtils.hideSoftInput(this);
            return false;
        }).subscribe());
    }


    @Override
    public void showLoading() {
        progressHelper.show(false);
    }

    @Override
    public void hideLoading() {
        progressHelper.hide();
    }


    @Override
    public void showVerCode(VerCode verCode) {

        // A non-empty code switches to captcha mode: the input is cleared and focused and the
        // image is redrawn. The helper is notified only on the first change to visible, so later
        // refreshes do not emit again.
        if (!TextUtils.isEmpty(verCode.getNumCode())) {
            verCodeET.setText("");
            verCodeET.requestFocus();
            verCodeET.setFocusable(true);

            verCodeIV.setImageBitmap(VerCodeUtil.getInstance().createBitmap(verCode.getNumCode()));
            if (verCodeView.getVisibility() != View.VISIBLE) {
                verCodeView.setVisibility(View.VISIBLE);
                verCodeHelper.show(true);
            }
        } else {

            // An empty code means no captcha is needed, so the phone number and the result are
            // passed on to the next screen.
            Intent intent = InputVerCodeActivityAutoBundle.builder(TextUtil.getText(phoneET), verCode).createIntent(this);


            startActivity(intent);
        }
    }

    @Override
    protected void onRelease() {

        // The null check guards against a second release after the container has already been
        // dropped.
        if (disposables != null) {
            disposables.clear();
            disposables = null;
        }

        super.onRelease();
    }


    @OnClick(R.id.cannotLoginBtn)
    public void onCannotLoginClick() {
        Intent intent = WebViewActivityAutoBundle.builder("http://app.example/admin/cannotLogin").setTitle("无法登录").createIntent(context);
        startActivity(intent);
    }


    @OnClick(R.id.protocolBtn)
    public void onProtocolClick() {


        Intent intent = WebViewActivityAutoBundle.builder("http://app.example/admin/userAgreement").setTitle("用户协议").createIntent(context);
        startActivity(intent);


    }


    @OnClick(R.id.readView)
    public void onReadClick() {

        readCB.setChecked(!readCB.isChecked());
    }



    @OnClick(R.id.nextBtn)
    public void onNextClick() {

        // With no captcha on screen, the code field is emptied so a stale value is never sent.
        if (verCodeView.getVisibility() != View.VISIBLE) {
            verCodeET.setText("");
        }
        presenter.requestVerCode(TextUtil.getText(phoneET), TextUtil.getText(verCodeET));

    }



    @OnClick(R.id.verCodeIV)
    public void onVerCodeIVClick() {

        // Refreshing requires a valid phone number; the code is passed as null, so only the phone
        // is sent.
        if (RegexUtils.isMobileExact(TextUtil.getText(phoneET))) {

            presenter.requestVerCode(TextUtil.getText(phoneET), null);
        }

    }


    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        // Every transition this activity requests is replaced with no animation, whatever
        // arguments are passed.
        super.overridePendingTransition(0, 0);
    }


    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusEvent event) {
        // A bus event with code 1050 triggers the same captcha refresh as tapping the image.
        if (event.getCode() == 1050) {
            onVerCodeIVClick();

        }
    }

    @Override
    public boolean needLogin() {
        return false;
    }

    @Override
    public boolean useFragment() {
        return false;
    }
}
