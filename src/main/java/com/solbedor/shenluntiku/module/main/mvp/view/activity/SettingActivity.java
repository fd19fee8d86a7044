/*
 * Settings screen. Its rows, bound through SettingActivity_ViewBinding, open notice settings, the
 * user agreement page or the exam-registration info screen, run a version check, or log out. The
 * version label is filled once in initData, and update receivers stay registered only while the
 * activity is in the foreground.
 */
package com.solbedor.shenluntiku.module.main.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baijiayun.persistence.MemoryPlayHelper;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.integration.permission.PermissionHelper;
import com.solbedor.shenluntiku.integration.update.UpdateHelper;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.NoticeSetActivity;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.WebViewActivityAutoBundle;
import com.solbedor.shenluntiku.module.login.mvp.view.activity.GetVerCodeActivityAutoBundle;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.BaoKaoInfoActivityAutoBundle;
import com.solbedor.shenluntiku.util.AppUtils2;

import me.garrevex.man.base.MvpActivity;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.util.ToastUtils;

/**
 * 设置界面
 */
public class SettingActivity extends MvpActivity {

    @BindView(R.id.versionTV)
    TextView versionTV;


    @Override
    public void injectComponent(AppComponent appComponent) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // For example, a version name of "1.2.0" is shown as 版本V1.2.0.
        versionTV.setText(String.format("版本V%s", AppUtils2.getVersionName(this)));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_setting;
    }

    @OnClick(R.id.noticeView)
    public void onDXTXClick() {
        startActivity(new Intent(this, NoticeSetActivity.class));
    }

    @OnClick(R.id.agreementView)
    public void onAgreementClick() {
        startActivity(WebViewActivityAutoBundle.builder("http://app.example/admin/userAgreement").createIntent(activity));
    }

    @OnClick(R.id.checkVersion)
    public void onCheckVersionClick() {

        // The version check needs storage permission. It runs only when the callback reports the
        // grant; otherwise a toast asks the user to allow it in system settings.
        PermissionHelper.getInstance().requestStoragePermission(this, granted -> {
            if (granted) {
                UpdateHelper.getInstance().checkVersion(activity, true);
            } else {
                ToastUtils.show("读写权限获取失败，请前往系统设置中允许App读写权限");
            }
        });

    }

    @OnClick(R.id.exitView)
    public void onExitClick() {
        // Stored play records are cleared before returning to the login flow.
        MemoryPlayHelper.getInstance().removeAll();
        Intent intent = GetVerCodeActivityAutoBundle.builder().withRelogin(true).build(this);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // CLEAR_TASK together with NEW_TASK empties the current task, so the verification-code
        // screen becomes its only activity and back cannot return to earlier screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @OnClick(R.id.baokaoinfoView)
    public void onBaoKaoInfoClick() {
        startActivity(BaoKaoInfoActivityAutoBundle.builder(2).build(activity));
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the unregister in onPause so the receivers are active only while in the
        // foreground.
        UpdateHelper.getInstance().registerReceivers(activity);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UpdateHelper.getInstance().unregisterReceivers(activity);
    }

    @Override
    protected void onDestroy() {
        // Dialogs are dismissed before super.onDestroy tears the activity down.
        UpdateHelper.getInstance().dismissDialogs(activity);
        super.onDestroy();
    }
}
