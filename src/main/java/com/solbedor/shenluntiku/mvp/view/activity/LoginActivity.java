/*
 * Login screen with username and password fields; the login button runs input validation. A
 * relogin flag, when true, clears the stored login state and closes every other open activity.
 * That check runs during init and again when a new intent reaches an existing instance. A
 * successful login opens MainActivity and closes this screen.
 */
package com.solbedor.shenluntiku.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.mvp.contract.SafeVerContract;
import com.solbedor.shenluntiku.mvp.presenter.InputVerCodePresenter;
import com.solbedor.shenluntiku.mvp.model.bean.LoginInfo;
import com.solbedor.shenluntiku.mvp.model.data.store.LoginStateStore;
import com.zalnevex.autobundle.AutoBundleField;

import me.garrevex.man.base.BaseActivity;
import me.garrevex.man.di.component.AppComponent;
import me.garrevex.man.integration.manager.AppActivityManager;
import me.garrevex.man.utils.EditTextUtils;
import me.garrevex.man.utils.ToastUtils;

public class LoginActivity extends BaseActivity<InputVerCodePresenter> implements
        SafeVerContract.SafeVerContractView {

    @BindView(R.id.userNameTV)
    EditText userNameTV;

    @BindView(R.id.passwordTV)
    EditText passwordTV;

    /**
     * Not required: with no extra the field stays false, so a plain launch leaves the saved
     * session untouched.
     */
    @AutoBundleField(required = false)
    boolean relogin;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_login;
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Runs during init so a relogin launch clears the session before the user can type
        // anything.
        handleRelogin();
    }

    @OnClick(R.id.button)
    public void onLogin() {
        if (validateInput()) {

        }
    }

    /**
     * Checks the username before the password, so only the first empty field is reported. Example:
     * both empty gives only the username toast. Returns true only when both fields hold text.
     */
    private boolean validateInput() {
        boolean result = false;
        if (EditTextUtils.isEmpty(userNameTV)) {
            ToastUtils.show(getContext(), "请输入用户名");
        } else if (EditTextUtils.isEmpty(passwordTV)) {
            ToastUtils.show(getContext(), "请输入密码");
        } else {
            result = true;
        }
        return result;
    }

    private void handleRelogin() {
        if (relogin) {
            // Stored login state is cleared before other screens are finished. The activity
            // manager keeps only LoginActivity instances alive.
            LoginStateStore.getInstance().clear();
            AppActivityManager.getInstance().finishAllExcept(LoginActivity.class);
        }
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent() calls return the newest launch, not
        // the first one.
        setIntent(intent);
        handleRelogin();
    }

    @Override
    public boolean isLoginRequired() {
        return false;
    }

    @Override
    public void showLoading() {
        progressHelper.show();
    }

    @Override
    public void hideLoading() {
        progressHelper.dismiss();
    }

    @Override
    public void close() {

    }

    @Override
    public void onLoginSuccess(LoginInfo loginInfo) {
        // Finishing after starting MainActivity takes the login screen off the back stack.
        startActivity(new Intent(activity, MainActivity.class));
        finish();
    }

    @Override
    public boolean isSwipeBackEnable() {
        return false;
    }
}
