/*
 * Shows the signed-in user's nickname and avatar, and sends taps on the profile rows to other
 * screens. The name and avatar are read from the UserInfoManager singleton, once at startup and
 * again in displayUserInfo. A nickname edit goes from a dialog to the presenter, and
 * displayMessage shows and stores the name it passes back. An avatar change runs picker, then
 * square crop, then upload, each step driven by onActivityResult. It ends in displayCredentials,
 * which writes the new avatar into the stored user and redraws it. Page start and end are reported
 * to analytics on resume and pause.
 */
package com.solbedor.shenluntiku.module.main.mvp.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.integration.analytics.AnalyticsHelper;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.UserInfo;
import com.solbedor.shenluntiku.module.common.mvp.model.data.b.UserInfoManager;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.AATListActivity;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.BJYVideoDownloadActivity;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.CropActivity;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.WebViewActivityAutoBundle;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.BottomSheetListView;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.MaterialDialog;
import com.solbedor.shenluntiku.module.main.component.DaggerMineComponent;
import com.solbedor.shenluntiku.module.main.module.ReportModule;
import com.solbedor.shenluntiku.module.main.mvp.contract.UserContract;
import com.solbedor.shenluntiku.module.main.mvp.presenter.UserPresenter;
import com.solbedor.shenluntiku.module.main.mvp.view.activity.CollectActivity;
import com.solbedor.shenluntiku.module.main.mvp.view.activity.FeedbackActivity;
import com.solbedor.shenluntiku.module.main.mvp.view.activity.SettingActivity;
import com.solbedor.shenluntiku.module.main.mvp.view.activity.SubjectHistoryActivity;
import com.solbedor.shenluntiku.module.main.mvp.view.activity.SubjectWrongActivity;
import com.solbedor.shenluntiku.util.CacheUtils;
import com.solbedor.shenluntiku.util.ImageLoadUtil;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;
import java.util.List;

import me.garrevex.man.base.MvpFragment;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.util.EditTextUtils;
import me.garrevex.man.util.ToastUtils;
import me.yokeyword.fragmentation.ISupportFragment;

/**
 * View side of UserContract.UserView; the presenter it calls is injected by the component built in
 * injectComponent.
 */
public class MineFragment extends MvpFragment<UserPresenter> implements UserContract.UserView {
    @BindView(R.id.nameET)
    TextView nameET;
    @BindView(R.id.headIV)
    ImageView headIV;

    /**
     * Takes no arguments, so the fragment is created without an arguments bundle.
     */
    public static ISupportFragment newInstance() {
        MineFragment fragment = new MineFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_mine;
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Builds the component with a ReportModule wrapping this fragment and injects its fields;
        // every presenter call below depends on this having run.
        DaggerMineComponent.builder().appComponent(appComponent).reportModule(new ReportModule(this)).build().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the same page name as onPause, so each page start has a matching page end.
        AnalyticsHelper.getInstance().onPageStart(activity, "MineFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        AnalyticsHelper.getInstance().onPageEnd(activity, "MineFragment");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Fills name and avatar at once from the locally stored user, before any presenter result.
        loadUserInfo();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // Asks the presenter for user info when the fragment is first shown, on top of the stored
        // values already drawn by initData.
        presenter.loadUserInfo();
    }

    private void loadUserInfo() {
        // With no stored user the name and avatar views keep their layout defaults.
        if (UserInfoManager.getInstance().getUserInfo() != null) {
            nameET.setText(UserInfoManager.getInstance().getUserInfo().getNickname());
            ImageLoadUtil.loadImage(getContext(), UserInfoManager.getInstance().getUserInfo().getAvatar(), headIV);
        }

    }

    @Override
    protected void releaseResources() {
        super.releaseResources();
    }

    @OnClick(R.id.nameET)
    public void onEditNameView() {
        // Inflated without a parent because the view is handed to the dialog as its content.
        View editNameView = LayoutInflater.from(getContext()).inflate(R.layout.input_name, null);
        EditText nameTV = editNameView.findViewById(R.id.inputTV);
        MaterialDialog dialog = new MaterialDialog(activity);
        dialog.setContentView(editNameView);
        dialog.setCanceledOnTouchOutside(false);
        // Blank input sends nothing to the presenter, but the dialog still closes.
        dialog.setPositiveButton("确定", v -> {
            if (!EditTextUtils.isEmpty(nameTV)) {
                presenter.updateNickname(EditTextUtils.getText(nameTV));
            }
            dialog.dismiss();
        });
        dialog.setNegativeButton("取消");
        dialog.setTitle("设置昵称");
        // Hides the keyboard on every dismiss, whether by the positive button or by cancel.
        dialog.setOnDismissListener(dialog1 -> KeyboardUtils.hideSoftInput(nameTV));
        dialog.show();
        // Window attributes are set after show(), once the dialog window exists.
        dialog.setDialogWindowAttibutes(Gravity.TOP, 300);
        // The 200 ms delay lets the dialog lay out before the field takes focus, so the soft
        // keyboard opens on that field.
        nameTV.postDelayed(() -> {
            //设置可获得焦点
            nameTV.setFocusable(true);
            nameTV.requestFocus();
            nameTV.performClick();
            //显示输入法
            KeyboardUtils.showSoftInput(nameTV);
        }, 200);
    }

    @OnClick(R.id.feedbackView)
    public void onFeedbackClick() {
        startActivity(new Intent(activity, FeedbackActivity.class));
    }

    @OnClick(R.id.collectView)
    public void onCollectViewClick() {
        startActivity(new Intent(activity, CollectActivity.class));
    }

    @OnClick(R.id.subjectHistoryView)
    public void onSubjectHistoryViewClick() {
        startActivity(new Intent(activity, SubjectHistoryActivity.class));
    }

    @OnClick(R.id.studyCenterView)
    public void onStudyCenterClick() {
        // Opens the study-centre page in the in-app web screen instead of a native activity.
        startActivity(WebViewActivityAutoBundle.builder("http://study.exam-service.example/index.php/Ewap/studCenter/orderList").createIntent(activity));
    }

    @OnClick(R.id.couponView)
    public void onCouponViewClick() {
        startActivity(WebViewActivityAutoBundle.builder("http://wap.course-shop.example/shopWap/#/ticket").createIntent(activity));
    }

    @OnClick(R.id.subjectWrongView)
    public void onSubjectWrongViewClick() {
        startActivity(new Intent(activity, SubjectWrongActivity.class));
    }

    @OnClick(R.id.setView)
    public void onSetClick() {
        startActivity(new Intent(activity, SettingActivity.class));
    }

    @OnClick(R.id.answerSheetView)
    public void onAnswerSheetViewClick() {
        startActivity(new Intent(activity, AATListActivity.class));
    }

    @OnClick(R.id.helpView)
    public void onHelpViewClick() {
        // Only the help page turns on the web screen's feedback option.
        startActivity(WebViewActivityAutoBundle.builder("http://help.exam-service.example/helpCenter/list").withFeedbackShow(true).createIntent(activity));
    }

    @OnClick(R.id.downloadView)
    public void onDownloadListViewClick() {
        startActivity(new Intent(activity, BJYVideoDownloadActivity.class));
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.show(msg);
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
    public void displayMessage(String msg) {
        // Takes msg as the new nickname: it is shown and written to the stored user, so later
        // loads show it too.
        nameET.setText(msg);
        UserInfoManager.getInstance().setNickname(msg);
    }

    @Override
    public void displayUserInfo(UserInfo userInfo) {
        // Draws from the user held by UserInfoManager, not from the userInfo argument; a null
        // stored user leaves both views as they were.
        if (UserInfoManager.getInstance().getUserInfo() != null) {
            ImageLoadUtil.loadImage(getContext(), UserInfoManager.getInstance().getUserInfo().getAvatar(), headIV);
            nameET.setText(UserInfoManager.getInstance().getUserInfo().getNickname());
        }
    }

    @Override
    public void displayCredentials(String relativeAvatar, String avatar) {
        // Runs once an avatar upload reports back; both avatar forms are stored on the cached
        // user, which is passed back through login.
        ToastUtils.show("头像上传成功");
        UserInfo userInfo = UserInfoManager.getInstance().getUserInfo();
        if (userInfo != null) {
            userInfo.setAvatar(avatar);
            userInfo.setRelativeAvatar(relativeAvatar);
            UserInfoManager.getInstance().login(userInfo);
        }
        // The avatar is loaded even when no user is stored, and the cache is cleared afterwards,
        // just as it is after a crop failure or cancel.
        ImageLoadUtil.loadImage(getContext(), avatar, headIV);
        CacheUtils.clearCache(getContext());
    }

    @OnClick(R.id.headIV)
    public void onHeadClick() {
        BottomSheetListView bottomSheetListView = new BottomSheetListView(activity);
        bottomSheetListView.setOtherButtonTitles("相册", "拍照");
        bottomSheetListView.setListener(new BottomSheetListView.SimpleBottomSheetListener() {
            @Override
            public void onOtherButtonClick(String title, int position) {
                // Position 0 is the first title, the gallery; any other position opens the camera,
                // and both use CHOOSE_REQUEST so onActivityResult treats them alike.
                if (position == 0) {
                    PictureSelector.create(MineFragment.this)
                            .openGallery(PictureMimeType.ofImage())
                            .selectionMode(PictureConfig.SINGLE)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                } else {
                    PictureSelector.create(MineFragment.this)
                            .openCamera(PictureMimeType.ofImage())
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                }
            }
        });
        bottomSheetListView.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A picker result sends the first selected file to CropActivity with a fixed 1:1 ratio;
        // the crop result comes back under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST && data != null) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            CropImage.activity(Uri.fromFile(new File(result.get(0).getPath())))
                    .setAspectRatio(1, 1)
                    .setFixAspectRatio(true)
                    .start(getContext(), this, CropActivity.class);
            // Passes 0 for both animations, so no transition plays between the picker and the crop
            // screen.
            getActivity().overridePendingTransition(0, 0);
        }
        // Crop result: success uploads the cropped file, error shows a toast and clears the cache,
        // cancel only clears the cache, and any other code does nothing.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                //成功
                uploadAvatar(result.getUri());
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                ToastUtils.show("图片裁剪出错,请重试");
                CacheUtils.clearCache(getContext());
            } else if (resultCode == Activity.RESULT_CANCELED) {
                CacheUtils.clearCache(getContext());
                //取消
            }
        }
    }

    /**
     * 上传裁剪后的头像图片
     */
    private void uploadAvatar(Uri url) {
        // Passes the URI's path string, not the URI itself, to the presenter.
        presenter.uploadAvatar(url.getPath());
    }
}
