/*
 * Screen shown after login, with no back arrow and no swipe-back; its button opens
 * InfoCollectionActivity, and because the screen does not finish, back from there returns here.
 */
package com.solbedor.shenluntiku.module.login.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.solbedor.shenluntiku.R;

import me.garrevex.man.base.MvpActivity;
import me.garrevex.man.component.AppComponent;

/**
 * <p>描述：登录成功后进入的界面</p>
 */
public class LoginSucceedActivity extends MvpActivity {


    @Override
    public void injectComponent(AppComponent appComponent) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        toolbar.setNavigationIcon(null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_login_success;
    }


    @OnClick(R.id.goBtn)
    public void onGoToCompleteInfo() {
        // The screen stays open, so back from the info screen returns here.
        startActivity(new Intent(this, InfoCollectionActivity.class));
    }


    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }
}
