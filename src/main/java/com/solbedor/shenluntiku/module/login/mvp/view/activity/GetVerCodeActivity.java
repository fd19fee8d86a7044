/*
 * First login screen: the user enters a phone number, ticks the agreement box and, when the server
 * response asks for it, solves an image code. A combineLatest stream over the phone text, code
 * text, code-view visibility and checkbox decides whether the next button is enabled. Tapping next
 * asks the presenter for a code, and showVerCode then either reveals a fresh image code or opens
 * the SMS-code screen. When started for a relogin or after expiry, onRetry clears the previous
 * session or prefills the phone before the user starts.
 */
package com.solbedor.shenluntiku.module.login.mvp.view.activity;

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

import com.baijiayun.persistence.MemoryPlayHelper;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxCompoundButton;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.integration.alipush.PushManager;
import com.solbedor.shenluntiku.integration.view.ViewVisibilityObservable;
import com.solbedor.shenluntiku.integration.voice.AudioFocusManager;
import com.solbedor.shenluntiku.integration.voice.VoicePlayer;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.VerCode;
import com.solbedor.shenluntiku.module.common.mvp.model.data.b.ObjectBoxCache;
import com.solbedor.shenluntiku.module.common.mvp.model.data.b.TokenManager;
import com.solbedor.shenluntiku.module.common.mvp.model.data.b.UserInfoManager;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.WebViewActivityAutoBundle;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.MaterialDialog;
import com.solbedor.shenluntiku.module.login.component.GetVerCodeComponentImpl;
import com.solbedor.shenluntiku.module.login.di.VerCodeModule;
import com.solbedor.shenluntiku.module.login.mvp.contract.VerCodeContract;
import com.solbedor.shenluntiku.module.login.mvp.presenter.VerCodePresenter;
import com.solbedor.shenluntiku.util.VerCodeUtil;
import com.zalnevex.autobundle.AutoBundleField;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import me.garrevex.man.base.MvpActivity;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.event.model.EventMessage;
import me.garrevex.man.integration.manager.AppManager;
import me.garrevex.man.util.EditTextUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录第一步 输入手机号验证码
 */
public class GetVerCodeActivity extends MvpActivity<VerCodePresenter> implements VerCodeContract.View2 {
    @BindView(R.id.phoneET)
    EditText phoneET;
    @BindView(R.id.nextBtn)
    Button nextBtn;
    @BindView(R.id.verCodeET)
    EditText verCodeET;
    @BindView(R.id.verCodeIV)
    ImageView verCodeIV;
    @BindView(R.id.verCodeView)
    View verCodeView;

    /**
     * This checkbox is one of the four inputs of the button-enabling stream, and onReadClick
     * toggles it so taps on readView count too.
     */
    @BindView(R.id.readCB)
    CheckBox readCB;

    //是否是重新登录
    @AutoBundleField(required = false)
    boolean relogin;
    //是否是过期后登录
    @AutoBundleField(required = false)
    boolean isExpiration;

    @BindView(R.id.reloginTipTV)
    TextView reloginTipTV;

    /**
     * Holds both UI subscriptions made in setupHomeButton; releaseResources clears it and nulls
     * it, so it cannot be reused afterwards.
     */
    CompositeDisposable disposables = new CompositeDisposable();

    ViewVisibilityObservable verCodeToggle;//监听验证码控件显隐


    @Override
    protected boolean isAutoBundleEnabled() {
        return true;
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        // Builds the DI component with a VerCodeModule that holds this activity as the view, then
        // injects this activity.
        GetVerCodeComponentImpl.builder().setAppComponent(appComponent).setVerCodeModule(new VerCodeModule(this)).build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_get_vercode;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // Session handling runs before the UI streams are wired, so on a relogin the old token is
        // already cleared and other screens closed when the tip dialog appears.
        onRetry();
        setupHomeButton();
    }

    private void onRetry() {
        // Because this branch runs first, when both flags are set the phone is prefilled from the
        // cached token before the relogin branch clears it. A null token leaves the field empty.
        if (isExpiration) {
            reloginTipTV.setVisibility(View.VISIBLE);
            if (TokenManager.getInstance().getToken() != null) {
                phoneET.setText(TokenManager.getInstance().getToken().getPhone());//填入本地缓存的手机号
            }
        }
        if (relogin) {
            //清除上一次登录留下的状态
            PushManager.getInstance().onLogout();
            ObjectBoxCache.getInstance().close();
            TokenManager.getInstance().clearToken();
            UserInfoManager.getInstance().logout();
            AppManager.getInstance().finishAllExcept(this.getClass());
            AudioFocusManager.getInstance().release();
            VoicePlayer.getInstance().release();
            MemoryPlayHelper.getInstance().removeAll();
        }
    }

    @Override
    public void showMessage(String title) {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance receives the new intent here. setIntent makes it the current one, and
        // onRetry runs again with the relogin and isExpiration fields as they now stand.
        setIntent(intent);
        onRetry();
    }


    /**
     * Runs on each setupHomeButton call, that is on every fresh creation of the screen; touching
     * outside dismisses the dialog.
     */
    private void showLoginTipDialog() {
        MaterialDialog dialog = new MaterialDialog(activity);
        dialog.setTitle("提示");
        dialog.setCanceledOnTouchOutside(true);
        dialog.setMessage("若已购买过课程，请使用购买时预留的手机号登录");
        dialog.setPositiveButton("知道了");
        dialog.show();
    }

    private void setupHomeButton() {
        showLoginTipDialog();
        // Must exist before the combineLatest below, which takes it as a source, and before
        // showVerCode pushes visibility changes into it.
        verCodeToggle = new ViewVisibilityObservable(verCodeView);
        // combineLatest emits only after each of the four sources has emitted once. After that it
        // recomputes on any change and enables or disables nextBtn.
        disposables.add(Observable.combineLatest(RxTextView.textChanges(phoneET), RxTextView.textChanges(verCodeET),
                //监听验证码控件的显隐
                verCodeToggle, RxCompoundButton.checkedChanges(readCB), (phone, verCode, verCodeToggle, isRead) -> {
                    // Example: a phone passing isMobileSimple with the box checked and the code
                    // view hidden enables the button. With the view shown and 1234 typed against a
                    // current code of 5678, the button stays disabled.
                    if (RegexUtils.isMobileSimple(phone) && isRead) {
                        if (verCodeToggle) {//验证码视图打开的时 验证输入的验证码是否正确 关闭时根据手机号获取验证码
                            if (TextUtils.isEmpty(verCode)) {
                                return false;
                            }
                            // Compares the typed text with VerCodeUtil's current code,
                            // case-sensitively and without a network round trip.
                            String vt = VerCodeUtil.getInstance().getCode();
                            return verCode.toString().equals(vt);
                        }
                        return true;
                    }
                    return false;
                }).subscribe(aBoolean -> nextBtn.setEnabled(aBoolean)));
        // Any touch on the root layout hides the keyboard; returning false leaves the touch
        // unconsumed, so child views still receive it.
        disposables.add(RxView.touches(getRootLayout(), keyEvent -> {
            KeyboardUtils.hideSoftInput(this);
            return false;
        }).subscribe());
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        // An event whose code is 1050 triggers the same image-code refresh as tapping verCodeIV;
        // events with any other code are ignored.
        if (event.getCode() == 1050) {
            onVerCodeIVClick();
        }
    }


    @Override
    public void showLoading() {
        helper.showLoading(false);
    }


    @Override
    public void hideLoading() {
        helper.hideLoading();
    }


    @Override
    public void showVerCode(VerCode data) {
        // A non-empty numCode means an image code must be solved first. An empty one leads on to
        // the SMS-code step.
        if (!TextUtils.isEmpty(data.getNumCode())) {//显示验证码
            verCodeET.setText("");
            verCodeET.requestFocus();
            verCodeET.setFocusable(true);
            verCodeIV.setImageBitmap(VerCodeUtil.getInstance().createBitmap(data.getNumCode()));
            // verCodeToggle is told only on the hidden-to-visible change, which switches the
            // button check into code-comparing mode.
            if (verCodeView.getVisibility() != View.VISIBLE) {
                verCodeView.setVisibility(View.VISIBLE);
                verCodeToggle.setVisible(true);
            }
        } else {//去输入短信验证码的页面
            // Passes the phone as currently typed together with the whole VerCode response.
            startActivity(InputVerCodeActivityAutoBundle.builder(EditTextUtils.getText(phoneET), data).intent(this));
        }
    }

    @Override
    protected void releaseResources() {
        // Nulling after clear makes a repeated call skip this block, and the base release runs
        // last.
        if (disposables != null) {
            disposables.clear();
            disposables = null;
        }
        super.releaseResources();
    }


    @OnClick(R.id.cannotLoginBtn)
    public void onCannotLoginClick() {
        startActivity(WebViewActivityAutoBundle.builder("http://app.example/admin/cannotLogin").withTitle("无法登录").createIntent(activity));
    }

    @OnClick(R.id.protocolBtn)
    public void onProtocolClick() {
        startActivity(WebViewActivityAutoBundle.builder("http://app.example/admin/userAgreement").withTitle("用户协议").createIntent(activity));
    }


    @OnClick(R.id.readView)
    public void onReadClick() {
        readCB.setChecked(!readCB.isChecked());
    }


    @OnClick(R.id.nextBtn)
    public void onNextClick() {
        // While the code view is hidden, any leftover text is cleared so that no stale code is
        // sent with the first request.
        if (verCodeView.getVisibility() != View.VISIBLE) {
            verCodeET.setText("");
        }
        presenter.fetchVerCode(EditTextUtils.getText(phoneET), EditTextUtils.getText(verCodeET));
    }

    @OnClick(R.id.verCodeIV)
    public void onVerCodeIVClick() {
        // Requests a fresh code with no typed code, and only for a phone that passes the simple
        // mobile check.
        if (RegexUtils.isMobileSimple(EditTextUtils.getText(phoneET))) {
            presenter.fetchVerCode(EditTextUtils.getText(phoneET), null);
        }
    }

    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        // Ignores the given animations and always passes 0 and 0, so no transition animation plays
        // for this activity.
        super.overridePendingTransition(0, 0);
    }

    /**
     * This screen shows no up arrow, and swipe-back is turned off below, so neither gesture leaves
     * this screen.
     */
    @Override
    public boolean isHomeAsUpEnabled() {
        return false;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }
}
