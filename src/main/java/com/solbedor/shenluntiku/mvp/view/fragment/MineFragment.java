/*
 * Profile screen that shows the cached user's nickname and avatar from UserDataManager at once,
 * then asks the presenter for fresh data once visible, with results arriving in refreshUserInfo.
 * Nickname edits go from a dialog to presenter.updateNickname and come back through updateName,
 * which also persists them. Changing the avatar is a chain: a bottom sheet opens the picture
 * selector with request 188, onActivityResult sends the first picked file to a square crop, the
 * crop result with request 203 is uploaded, and onAvatarUploaded stores the new addresses in the
 * cached user info. The remaining click handlers open activities or fixed web pages.
 */
package com.solbedor.shenluntiku.mvp.view.fragment;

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
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.di.component.MineComponent;
import com.solbedor.shenluntiku.di.module.MineModule;
import com.solbedor.shenluntiku.integration.analytics.AnalyticsTracker;
import com.solbedor.shenluntiku.mvp.contract.MineContract;
import com.solbedor.shenluntiku.mvp.presenter.MinePresenter;
import com.solbedor.shenluntiku.mvp.model.bean.UserInfo;
import com.solbedor.shenluntiku.mvp.model.data.local.UserDataManager;
import com.solbedor.shenluntiku.mvp.view.activity.AATListActivity;
import com.solbedor.shenluntiku.mvp.view.activity.CollectActivity;
import com.solbedor.shenluntiku.mvp.view.activity.CropActivity;
import com.solbedor.shenluntiku.mvp.view.activity.FeedbackActivity;
import com.solbedor.shenluntiku.mvp.view.activity.SettingActivity;
import com.solbedor.shenluntiku.mvp.view.activity.SubjectHistoryActivity;
import com.solbedor.shenluntiku.mvp.view.activity.SubjectWrongActivity;
import com.solbedor.shenluntiku.mvp.view.activity.WebViewActivityAutoBundle;
import com.solbedor.shenluntiku.mvp.view.widget.BottomSheetListView;
import com.solbedor.shenluntiku.mvp.view.widget.MaterialDialog;
import com.solbedor.shenluntiku.util.TipHelper;
import com.solbedor.shenluntiku.util.ImageLoader;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;
import java.util.List;

import me.garrevex.man.base.BaseFragment;
import me.garrevex.man.di.component.AppComponent;
import me.garrevex.man.util.EditTextUtils;
import me.garrevex.man.util.ToastUtils;
import me.yokeyword.fragmentation.ISupportFragment;

public class MineFragment extends BaseFragment<MinePresenter> implements MineContract.MineView {


    @BindView(R.id.nameET)
    TextView nameET;

    @BindView(R.id.headIV)
    ImageView headIV;


    public static ISupportFragment newInstance() {
        return new MineFragment();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.f_mine;
    }

    @Override
    protected void setupFragmentComponent(AppComponent appComponent) {
        MineComponent
                .builder()
                .appComponent(appComponent)
                .mineModule(new MineModule(this))
                .build()
                .inject(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause so each visible period is reported as one page view.
        AnalyticsTracker.getInstance().onPageStart(mContext, "MineFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        AnalyticsTracker.getInstance().onPageEnd(mContext, "MineFragment");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Shows cached values immediately; the network request waits for onLazyInitView.
        showUserInfo();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        mPresenter.requestUserInfo();
    }

    private void showUserInfo() {

        // With no cached user info the views keep their layout defaults.
        if (UserDataManager.getInstance().getUserInfo() != null) {
            nameET.setText(UserDataManager.getInstance().getUserInfo().getNickname());
            ImageLoader.loadImage(getContext(), UserDataManager.getInstance().getUserInfo().getAvatar(), headIV);
        }

    }

    @Override
    protected void refreshView() {
        // Adds nothing beyond the base implementation.
        super.refreshView();
    }


    @OnClick(R.id.editNameView)
    public void onEditNameView() {


        // Inflated without a parent because the dialog takes the view as its content.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.input_name, null);

        EditText editText = (EditText) v.findViewById(R.id.inputTV);

        MaterialDialog dialog = new MaterialDialog(mContext);
        dialog.setContentView(v);
        // Outside taps do not close it, so only the buttons end the dialog.
        dialog.setCanceledOnTouchOutside(false);

        dialog.setPositiveButton("确定", v1 -> {

            // An empty field sends no request, but the dialog is still dismissed below.
            if (!EditTextUtils.isEmpty(editText)) {
                mPresenter.updateNickname(EditTextUtils.getText(editText));
            }

            dialog.dismiss();

        });
        dialog.setNegativeButton("取消");


        dialog.setTitle("设置昵称");

        // Hides the keyboard on any dismissal, whether from the positive or the negative button.
        dialog.setOnDismissListener(dialog1 ->    KeyboardUtils.hideSoftInput(editText));

        dialog.show();
        dialog.setDialogWindowAttibutes(Gravity.TOP, 300);

        // Focus and keyboard are requested 200 ms after show, once the dialog is on screen.
        editText.postDelayed(() -> {
            editText.setFocusable(true);
            editText.requestFocus();
            editText.performClick();
            KeyboardUtils.showSoftInput(editText);
        }, 200);




    }

    @OnClick(R.id.feedbackView)
    public void onFeedbackClick() {
        startActivity(new Intent(mContext, FeedbackActivity.class));
    }

    @OnClick(R.id.collectView)
    public void onCollectViewClick() {
        startActivity(new Intent(mContext, CollectActivity.class));
    }

    @OnClick(R.id.subjectHistoryView)
    public void onSubjectHistoryViewClick() {
        startActivity(new Intent(mContext, SubjectHistoryActivity.class));
    }


    @OnClick(R.id.studyCenterView)
    public void onStudyCenterClick() {
        // Builds an Intent for the web view activity carrying a fixed page address.
        startActivity(WebViewActivityAutoBundle.builder("http://portal.example/index.php/Ewap/studCenter/orderList").a(mContext));

    }

    @OnClick(R.id.couponView)
    public void onCouponViewClick() {
        // Same pattern as onStudyCenterClick with a different fixed page.
        startActivity(WebViewActivityAutoBundle.builder("http://coupon.example/wap/#/ticket").a(mContext));
    }

    @OnClick(R.id.subjectWrongView)
    public void onSubjectWrongViewClick() {
        startActivity(new Intent(mContext, SubjectWrongActivity.class));
    }

    @OnClick(R.id.setView)
    public void onSetClick() {
        startActivity(new Intent(mContext, SettingActivity.class));
    }

    @OnClick(R.id.answerSheetView)
    public void onAnswerSheetViewClick() {
        startActivity(new Intent(mContext, AATListActivity.class));
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void showLoading() {
        // mLoading is provided by the base fragment.
        mLoading.show();
    }

    @Override
    public void hideLoading() {
        mLoading.dismiss();
    }


    @Override
    public void updateName(String name) {
        // The view and the locally stored nickname are both updated so a later showUserInfo shows
        // the new name.
        nameET.setText(name);
        UserDataManager.getInstance().saveNickname(name);
    }

    @Override
    public void refreshUserInfo(UserInfo userInfo) {
        // Shows avatar and nickname read back from UserDataManager; the userInfo argument is not
        // read here.
        if (UserDataManager.getInstance().getUserInfo() != null) {
            ImageLoader.loadImage(getContext(), UserDataManager.getInstance().getUserInfo().getAvatar(), headIV);
            nameET.setText(UserDataManager.getInstance().getUserInfo().getNickname());
        }
    }

    @Override
    public void onAvatarUploaded(String relativeAvatar, String avatar) {
        ToastUtils.show("头像上传成功");
        // Both the full and the relative avatar address are stored in the cached user info before
        // saving it.
        UserInfo info = UserDataManager.getInstance().getUserInfo();

        if (info != null) {
            info.setAvatar(avatar);
            info.setRelativeAvatar(relativeAvatar);
            UserDataManager.getInstance().saveUserInfo(info);
        }
        // The new avatar is loaded even when no user info is cached.
        ImageLoader.loadImage(getContext(), avatar, headIV);

        // Called here as on the crop error and cancel paths, so each finished crop flow ends with
        // the same call.
        TipHelper.clearCache(getContext());
    }

    @OnClick(R.id.headIV)
    public void onHeadClick() {
        BottomSheetListView sheetListView = new BottomSheetListView(mContext);

        // Index 0 is the first title (gallery), any other index the camera.
        sheetListView.setOtherButtonTitles("相册", "拍照");

        sheetListView.setListener(new BottomSheetListView.SimpleBottomSheetListener() {
            @Override
            public void onOtherButtonClick(String tag, int indexPosition) {
                // 188 is the picture selector request code
                if (indexPosition == 0) {
                    // Gallery and camera share request code 188, so onActivityResult handles both
                    // the same way.
                    PictureSelector
                        .create(MineFragment.this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(1)
                        .forResult(188);
                } else {
                    PictureSelector
                        .create(MineFragment.this)
                        .openCamera(PictureMimeType.ofImage())
                        .forResult(188);
                }
            }
        });
        sheetListView.show();



    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful picker result with non-null data continues to cropping.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 188) {
                if (data == null) return;


                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);

                // The first selected item's path becomes a file Uri, cropped at a fixed 1:1 ratio
                // inside CropActivity, with the result delivered to this fragment.
                CropImage.activity(Uri.fromFile(new File(list.get(0).getPath())))
                    .setAspectRatio(1, 1)
                    .setFixAspectRatio(true)
                    .start(getContext(), this, CropActivity.class)
                ;
                // Turns off the activity transition animation when the crop screen opens.
                getActivity().overridePendingTransition(0, 0);


            }
        }

        // 203: crop request, 204: crop error result
        if (requestCode == 203) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);

            if (resultCode == Activity.RESULT_OK) {
                //上传新头像
                refreshUserInfoAvatar(result.getUri());

            } else if (resultCode == 204) {
                ToastUtils.show("图片裁剪出错,请重试");
                TipHelper.clearCache(getContext());


            } else if (resultCode == Activity.RESULT_CANCELED) {
                TipHelper.clearCache(getContext());
            }

        }
    }

    private void refreshUserInfoAvatar(Uri resultUri) {
        // The presenter receives the file system path of the cropped image, not the Uri.
        mPresenter.uploadAvatar(resultUri.getPath());
    }


}
