/*
 * Collects feedback text, an optional contact and up to the picker's limit of images, and submits
 * them through FeedbackPresenter. initData sets up a submit button in the menu area, which is
 * enabled only while the content field holds non-blank text. It also sets up the image picker,
 * whose add button opens a gallery; the gallery's result comes back through onActivityResult and
 * replaces the picker's list. When the presenter reports success through displayResult, a
 * thank-you toast is shown and the screen closes. A copy button puts a fixed string on the
 * clipboard.
 */
package com.solbedor.shenluntiku.module.main.mvp.view.activity;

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
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.imagepickeview.ImageAddPickerListener;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.imagepickeview.ImageAddPickerView;
import com.solbedor.shenluntiku.module.main.component.DaggerFeedbackComponent;
import com.solbedor.shenluntiku.module.main.module.AnalysisModule;
import com.solbedor.shenluntiku.module.main.mvp.contract.RemoteCallContract;
import com.solbedor.shenluntiku.module.main.mvp.presenter.FeedbackPresenter;
import com.solbedor.shenluntiku.util.ClipboardUtils;
import com.solbedor.shenluntiku.util.ImageLoadUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import me.garrevex.man.base.MvpActivity;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.util.EditTextUtils;
import me.garrevex.man.util.ToastUtils;

public class FeedbackActivity extends MvpActivity<FeedbackPresenter> implements RemoteCallContract.RemoteCallView {


    /**
     * Inflated in initSubmitMenu rather than bound, because it is added to menuView at runtime.
     */
    TextView submitText;

    @BindView(R.id.contentET)
    EditText contentET;


    @BindView(R.id.contactET)
    EditText contactET;

    @BindView(R.id.menuView)
    LinearLayout menuView;
    @BindView(R.id.imageAddpickerView)
    ImageAddPickerView imageAddPickerView;

    @Override
    protected void initData(@android.support.annotation.Nullable Bundle savedInstanceState) {
        initSubmitMenu();

        setupImagePicker();
    }

    private void setupImagePicker() {
        imageAddPickerView.setImageAddPickerListener(new ImageAddPickerListener() {
            @Override
            public void onLoadImage(String path, ImageView imageView) {
                ImageLoadUtil.loadImage(activity, path, imageView);
            }

            @Override
            public void onClickAdd(int maxSelectNum) {
                // Existing paths are turned into LocalMedia so the gallery opens with them already
                // ticked. Unticking one there drops it, because the result replaces the whole
                // list.
                List<LocalMedia> selectMedia = new ArrayList<>();
                if (imageAddPickerView.getSelectList() != null && imageAddPickerView.getSelectList().size() > 0) {
                    for (String path : imageAddPickerView.getSelectList()) {
                        LocalMedia media = new LocalMedia();
                        media.setPath(path);
                        selectMedia.add(media);
                    }
                }
                // multiple selection; result comes back with request code 188
                PictureSelector.create(activity).openGallery(PictureMimeType.ofImage())
                        .selectionMode(2)
                        .isCamera(false)
                        .isGif(false)
                        .previewImage(true)
                        .maxSelectNum(imageAddPickerView.getMaxNum())
                        .selectionMedia(selectMedia)
                        .forResult(188);
            }
        });
        imageAddPickerView.show();
    }

    private void initSubmitMenu() {
        submitText = (TextView) LayoutInflater.from(activity).inflate(R.layout.menu_text, null);
        // The label starts disabled; the text watcher below sets its real state.
        submitText.setText("提交");
        submitText.setEnabled(false);
        submitText.setTextColor(getResources().getColor(R.color.text_orange_e43));
        menuView.addView(submitText);
        menuView.setVisibility(View.VISIBLE);
        // The click handler is on menuView, not on submitText, which is why menuView is enabled
        // and disabled together with the label. The images decide the path: any selected path
        // calls submitFeedbackWithImages, and none calls submitFeedback.
        menuView.setOnClickListener(view -> {
            if (imageAddPickerView.getSelectList() != null && imageAddPickerView.getSelectList().size() != 0) {
                presenter.submitFeedbackWithImages(EditTextUtils.getText(contentET), EditTextUtils.getText(contactET), imageAddPickerView.getSelectList());
            } else {
                presenter.submitFeedback(EditTextUtils.getText(contentET), EditTextUtils.getText(contactET));
            }
        });

        // RxTextView emits the current text on subscribe, so the enabled state is set straight
        // away. Text such as three spaces counts as empty and disables both views. The contact
        // field is never checked.
        RxTextView.textChanges(contentET).map((content) -> StringUtils.isTrimEmpty(content.toString())).subscribe((isEmpty) -> {
            submitText.setEnabled(!isEmpty);
            menuView.setEnabled(!isEmpty);
        });

    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerFeedbackComponent.builder().appComponent(appComponent).analysisModule(new AnalysisModule(this)).build().inject(this);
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
        helper.showLoading();
    }

    @Override
    public void hideLoading() {
        helper.hideLoading();

    }

    @Override
    public void displayResult() {
        ToastUtils.show("谢谢您的反馈,我们会及时跟进");
        finish();
    }

    /**
     * The binding debounces the click before it reaches this method.
     */
    @OnClick(R.id.copyBtn)
    public void onCopyClick() {
        ToastUtils.show("复制成功");
        ClipboardUtils.copyToClipboard("123456789");
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results that match the gallery's request code and carry RESULT_OK are handled. A
        // cancel leaves the picker unchanged.
        if (resultCode == RESULT_OK && requestCode == 188) {
            if (data != null) {
                // Maps each chosen LocalMedia to its path and collects the paths in order, so two
                // picks become a two-path list passed to replaceAll.
                Observable.fromIterable(PictureSelector.obtainMultipleResult(data)).map(new Function<LocalMedia, String>() {
                    @Override
                    public String apply(LocalMedia localMedia) throws Exception {
                        return localMedia.getPath();
                    }
                }).toList().subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> strings) throws Exception {
                        imageAddPickerView.replaceAll(strings);
                    }
                });
            }
        }
    }
}
