/*
 * Screen for submitting an answer to one answer card, identified by apId, which the AutoBundle
 * helper fills from the launching Intent. The three image buttons work as a small state machine.
 * Shooting hides the shoot button and shows cancel and confirm. Cancel restores the shoot button.
 * Confirm hands an AATAnswer to the presenter. When the presenter reports success through
 * showSubmitSuccess, the screen shows a toast, posts bus code 1090 (which AATListActivity answers
 * by reloading its list) and closes. The toolbar menu opens the explanation screen.
 */
package com.solbedor.shenluntiku.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.di.component.AATAnswerSubmitComponent;
import com.solbedor.shenluntiku.di.module.AATAnswerSubmitModule;
import com.solbedor.shenluntiku.mvp.contract.AATAnswerSubmitContract;
import com.solbedor.shenluntiku.mvp.presenter.AATAnswerSubmitPresenter;
import com.solbedor.shenluntiku.mvp.model.bean.AATAnswer;
import com.solbedor.shenluntiku.mvp.view.widget.MaterialDialog;
import com.zalnevex.autobundle.AutoBundleField;

import me.garrevex.man.base.BaseActivity;
import me.garrevex.man.di.component.AppComponent;
import me.garrevex.man.utils.ToastUtils;
import me.garrevex.man.integration.BusManager;

public class AATAnswerSubmitActivity extends BaseActivity<AATAnswerSubmitPresenter> implements AATAnswerSubmitContract.AATAnswerSubmitView {


    /**
     * Must be present in the launch extras; the AutoBundle bind throws IllegalStateException when
     * the key is missing.
     */
    @AutoBundleField
    int apId;//答案卡id

    @BindView(R.id.menuView)
    LinearLayout menuView;

    @BindView(R.id.cancelIV)
    ImageView cancelIV;
    @BindView(R.id.shootIV)
    ImageView shootIV;
    @BindView(R.id.confirmIV)
    ImageView confirmTV;

    ImageView menuImage;

    /**
     * Read only by onShootClick; while it is false, the shoot button opens a settings prompt
     * instead of switching the buttons.
     */
    boolean cameraAllowed = true;   //是否允许相机，默认允许

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with a module wrapping this view and injects the activity, which
        // supplies the presenter that onSubmitClick calls.
        AATAnswerSubmitComponent.builder()
                .appComponent(appComponent)
                .aATAnswerSubmitModule(new AATAnswerSubmitModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        setStatusBarColor(R.color.bg_red_orange);
        setToolbarColor(R.color.bg_red);

        onTitleChanged("提交答案", getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);

        // Adds the explanation icon to the toolbar's menu container.
        initMenu();

    }

    @Override
    protected boolean hasToolbar() {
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


    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showLoading() {
        loadingDialog.show(false);
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }


    @OnClick(R.id.cancelIV)
    public void onCancelClick() {

        // Returns to the initial state, where only the shoot button is visible.
        cancelIV.setVisibility(View.GONE);
        confirmTV.setVisibility(View.GONE);
        shootIV.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.shootIV)
    public void onShootClick() {

        if (!cameraAllowed) {
            MaterialDialog dialog = new MaterialDialog(this);
            dialog.setTitle("提示");
            dialog.setMessage("在设置-应用-示例题库-权限中开启相机权限，以正常使用拍照、录制视频等功能");
            dialog.setPositiveButton("去设置", view -> {
                // Opens the system list of applications, from which the user can reach this app's
                // permission page as the dialog message describes.
                Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
                startActivity(intent);
            });
            dialog.setNegativeButton("取消");
            dialog.show();
            // Returning here leaves the three buttons unchanged while the camera is not allowed.
            return;
        }

        cancelIV.setVisibility(View.VISIBLE);
        confirmTV.setVisibility(View.VISIBLE);
        shootIV.setVisibility(View.GONE);

    }

    //提交答案
    @OnClick(R.id.confirmIV)
    public void onSubmitClick() {
        // The answer carries only an image string; the presenter receives it with apId and calls
        // showSubmitSuccess when the submission succeeds.
        AATAnswer answer = new AATAnswer();
        answer.setImg("http://tupian/dizhi");
        presenter.submitAnswer(apId, answer);
    }

    @Override
    public void showSubmitSuccess() {

        // Posts code 1090 so that AATListActivity, which subscribes on the main thread, reloads
        // its list; this screen then closes.
        ToastUtils.show("提交成功");

        //刷新列表
        BusManager.getDefault().post(1090);

        //关闭本界面
        finish();
    }


    private void initMenu() {

        menuView.setVisibility(View.VISIBLE);
        // Inflated with a null parent, so the layout's root parameters are not applied and
        // menuView's defaults take over when the icon is added.
        menuImage = (ImageView) LayoutInflater.from(this).inflate(R.layout.menu_image, null);
        menuView.addView(menuImage);

        menuImage.setImageResource(R.drawable.vector_drawable_ico_explain);

        // The listener sits on the whole menuView container rather than on the icon, so a tap
        // anywhere in it opens the explanation screen.
        menuView.setOnClickListener(v ->
                startActivity(new Intent(AATAnswerSubmitActivity.this, AATAnswerExplainActivity.class)));

    }


}
