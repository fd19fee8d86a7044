/*
 * Collects a feedback message, an optional contact string and optional images, then hands them to
 * the presenter for submission. initData adds a submit item to the menu container and sets up the
 * image picker view. The submit item stays disabled until the message has non-blank text. Image
 * selection goes out to the gallery and back: onClickAdd seeds the gallery with the paths already
 * chosen, and onActivityResult replaces the picker's list with what comes back. A successful
 * submit shows a thanks toast and closes the screen.
 */
package com.solbedor.shenluntiku.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.di.component.FeedbackComponent;
import com.solbedor.shenluntiku.di.module.FeedbackModule;
import com.solbedor.shenluntiku.mvp.contract.FeedbackContract;
import com.solbedor.shenluntiku.mvp.presenter.FeedbackPresenter;
import com.solbedor.shenluntiku.mvp.view.widget.imagepickeview.ImageAddPickerListener;
import com.solbedor.shenluntiku.mvp.view.widget.imagepickeview.ImageAddPickerView;
import com.solbedor.shenluntiku.util.ClipboardUtil;
import com.solbedor.shenluntiku.util.ImageLoader;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import me.garrevex.man.base.BaseActivity;
import me.garrevex.man.di.component.AppComponent;
import me.garrevex.man.util.TextUtil;
import me.garrevex.man.util.ToastUtil;

public class FeedbackActivity extends BaseActivity<FeedbackPresenter> implements FeedbackContract.FeedbackView {


    @BindView(R.id.contentET)
    EditText contentET;
    @BindView(R.id.contactET)
    EditText contactET;

    @BindView(R.id.menuView)
    LinearLayout menuView;
    /**
     * Not bound from the layout; initMenu inflates it, so nothing may touch it before initMenu
     * runs.
     */
    TextView submitView;
    @BindView(R.id.imageAddpickerView)
    ImageAddPickerView imageAddPickerView;



    @Override
    protected void initData(Bundle savedInstanceState) {

        initMenu();

        initImagePicker();
    }

    private void initImagePicker() {
        imageAddPickerView.setImageAddPickerListener(new ImageAddPickerListener() {
            @Override
            public void onLoadImage(String image, ImageView imageView) {
                ImageLoader.load(context,image,imageView);
            }

            @Override
            public void onClickAdd(int maxNum) {

                // Rebuilds the current selection as LocalMedia entries so the gallery opens with
                // those images already ticked; a null or empty selection yields an empty list.
                List<LocalMedia> localMediaList=new ArrayList<>();
                if(imageAddPickerView.getSelectList()!=null&&imageAddPickerView.getSelectList().size()>0) {
                    for (String s:imageAddPickerView.getSelectList()) {
                        LocalMedia media=new LocalMedia();
                        media.setPath(s);
                        localMediaList.add(media);
                    }
                }

                // Opens a multi-select, image-only gallery with camera and GIFs turned off. The
                // cap comes from the picker view's getMaxNum rather than the maxNum argument, and
                // the result arrives in onActivityResult under CHOOSE_REQUEST.
                PictureSelector.create(context)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(PictureConfig.MULTIPLE)
                        .isCamera(false)
                        .isGif(false)
                        .previewImage(true)
                        .maxSelectNum(imageAddPickerView.getMaxNum())
                        .selectionMedia(localMediaList)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });
        imageAddPickerView.show();
    }

    private void initMenu() {
        // Inflated with a null parent, so its layout params come from menuView.addView; it starts
        // disabled because the message box is empty at this point.
        submitView= (TextView) LayoutInflater.from(context).inflate(R.layout.menu_text,null);
        submitView.setText("提交");
        submitView.setEnabled(false);

        menuView.addView(submitView);
        menuView.setVisibility(View.VISIBLE);


        // The listener is on the menuView container, not the inflated text view. With no images
        // the two-argument submit is used; otherwise the selected paths go in as a third argument.
        menuView.setOnClickListener((v)->{
            if(imageAddPickerView.getSelectList()==null||imageAddPickerView.getSelectList().size()==0){
                presenter.submitFeedback(TextUtil.getText(contentET),TextUtil.getText(contactET));
            }else{
                presenter.submitFeedback(TextUtil.getText(contentET),TextUtil.getText(contactET),imageAddPickerView.getSelectList());
            }

        });

        // textChanges emits the current text on subscribe, so the enabled state is set at once.
        // Whitespace-only text such as "  " trims to empty and keeps both views disabled.
        RxTextView.textChanges(contentET).map(charSequence -> StringUtils.isTrimEmpty(charSequence.toString())).subscribe((empty)->{
            submitView.setEnabled(!empty);
            menuView.setEnabled(!empty);
        });

    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Builds the dependency component with this activity as the contract view and injects the
        // presenter field.
        FeedbackComponent.builder().appComponent(appComponent).feedbackModule(new FeedbackModule(this)).build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_feedback;
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showLoading() {
        progressHelper.show();
    }

    @Override
    public void hideLoading() {
        progressHelper.hide();
    }

    @Override
    public void onSubmitSuccess() {

        ToastUtil.showToast("谢谢您的反馈,我们会及时跟进");

        finish();

    }

    @OnClick(R.id.copyBtn)
    public void onCopyClick() {

        ToastUtil.showToast("复制成功");
        // Places a fixed string on the clipboard, after the confirmation toast has been shown.
        ClipboardUtil.copy("123456789");

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==RESULT_OK){
            if(requestCode== PictureConfig.CHOOSE_REQUEST){
                if(data!=null){
                   // Because onClickAdd preloaded the existing selection, the returned list is the
                   // complete set, so it replaces the old list rather than appending to it. For
                   // example, two images already chosen plus one new tap yields three paths. A
                   // cancelled pick or a different request code leaves the picker untouched.
                   Observable.fromIterable(PictureSelector.obtainMultipleResult(data)).map(localMedia -> localMedia.getPath()).toList().subscribe(paths -> imageAddPickerView.replaceAll(paths));
                }
            }
        }
    }
}
