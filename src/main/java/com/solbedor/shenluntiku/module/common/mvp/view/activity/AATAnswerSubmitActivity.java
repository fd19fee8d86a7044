/*
 * Lets the user submit an answer for the exam paper whose id, apId, arrives in the launch intent.
 * Three image buttons act as a toggle. Tapping shoot hides shoot and shows cancel and confirm, and
 * tapping cancel switches back. Confirm builds an AATAnswer and passes it with apId to the
 * injected presenter. The presenter reports back through the AnswerContract.View2 callbacks below.
 * On success, showSuccess posts event 1090 and closes the screen.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.component.AATAnswerScanSubmitInjectorImpl;
import com.solbedor.shenluntiku.module.common.di.module.AnswerModule;
import com.solbedor.shenluntiku.module.common.mvp.contract.AnswerContract;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.AATAnswer;
import com.solbedor.shenluntiku.module.common.mvp.presenter.AnswerSubmitPresenter;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.MaterialDialog;
import com.zalnevex.autobundle.AutoBundleField;

import me.garrevex.man.base.MvpActivity;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.EventManager;
import me.garrevex.man.util.ToastUtils;

public class AATAnswerSubmitActivity extends MvpActivity<AnswerSubmitPresenter> implements AnswerContract.View2 {


    /**
     * Container in the toolbar area. The explain icon is added to it at runtime by
     * setupExplainMenu.
     */
    @BindView(R.id.menuView)
    LinearLayout menuView;
    /**
     * Not bound from the layout. It is inflated and filled in by setupExplainMenu.
     */
    ImageView menuImage;

    /**
     * AATAnswerSubmitActivityAutoBundle.bind copies this from the "apId" extra and throws
     * IllegalStateException when the key is absent. isAutoBundleEnabled returning true opts this
     * screen into that binding.
     */
    @AutoBundleField
    int apId;
    @BindView(R.id.cancelIV)
    ImageView cancelIV;
    @BindView(R.id.shootIV)
    ImageView shootIV;
    /**
     * The field is named confirmTV but is bound to the ImageView with id confirmIV.
     */
    @BindView(R.id.confirmIV)
    ImageView confirmTV;


    /**
     * Gates onShootClick. While it is false, tapping shoot opens the camera-permission dialog
     * instead of switching the buttons.
     */
    boolean permissionGranted = true;

    @Override
    public void injectComponent(AppComponent appComponent) {
        // The AnswerModule receives this activity, so the injected presenter's view is this
        // screen.
        AATAnswerScanSubmitInjectorImpl
                .builder()
                .appComponent(appComponent)
                .module(new AnswerModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setStatusBarBackground(R.color.bg_red_orange);
        setToolbarBackground(R.color.bg_red);
        onTitleChanged("提交答案", getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        // Runs after the toolbar is styled, so the explain icon is added to the configured
        // toolbar.
        setupExplainMenu();
    }

    @Override
    protected boolean isAutoBundleEnabled() {
        return true;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a__answer_submit;
    }


    /**
     * Restores the starting state, in which only the shoot button is visible. It undoes the else
     * branch of onShootClick.
     */
    @OnClick(R.id.cancelIV)
    public void onCancelClick() {
        cancelIV.setVisibility(View.GONE);
        confirmTV.setVisibility(View.GONE);
        shootIV.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.shootIV)
    public void onShootClick() {

        if (!permissionGranted) {

            MaterialDialog dialog = new MaterialDialog(this);
            dialog.setTitle("提示");
            dialog.setMessage(String.format("在设置-应用-%s-权限中开启相机权限，以正常使用拍照、录制视频等功能", getResources().getString(R.string.app_new_name)));
            // ACTION_MANAGE_APPLICATIONS_SETTINGS opens the system list of installed apps, not
            // this app's own page. The user must pick the app there, as the message text
            // describes.
            dialog.setPositiveButton("去设置", v -> startActivity(new Intent(android.provider.Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS)));
            dialog.setNegativeButton("取消");
            dialog.show();

        } else {
            cancelIV.setVisibility(View.VISIBLE);
            confirmTV.setVisibility(View.VISIBLE);
            shootIV.setVisibility(View.GONE);

        }
    }

    @OnClick(R.id.confirmIV)
    public void onSubmitClick() {
        AATAnswer answer = new AATAnswer();
        answer.setImg("http://tupian/dizhi");
        // The result arrives through the contract callbacks below, not as a return value.
        presenter.submitAnswer(apId, answer);

    }

    @Override
    public void showLoading() {
        helper.showLoading(false);
    }

    @Override
    public void showMessage(String message) {

    }


    @Override
    public void hideLoading() {
        helper.hideLoading();
    }

    @Override
    public void showSuccess() {
        ToastUtils.show("提交成功");
        // 1090：答案提交完成事件，通知列表刷新
        EventManager.getInstance().post(1090);
        // The event is posted before finish. AATListActivity subscribes to code 1090 and reloads
        // its list, so the list is refreshed when the user returns to it.
        finish();
    }

    private void setupExplainMenu() {
        menuView.setVisibility(View.VISIBLE);
        // Inflated with no parent and then added to menuView. The click listener sits on the whole
        // container, so a tap anywhere in it opens AATAnswerExplainActivity.
        menuImage = (ImageView) LayoutInflater.from(this).inflate(R.layout.menu_image, null);
        menuView.addView(menuImage);
        menuImage.setImageResource(R.drawable.vector_drawable_ico_explain);
        menuView.setOnClickListener(view -> startActivity(new Intent(AATAnswerSubmitActivity.this, AATAnswerExplainActivity.class)));

    }


}
