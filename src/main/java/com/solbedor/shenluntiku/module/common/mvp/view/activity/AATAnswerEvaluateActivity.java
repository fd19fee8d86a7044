/*
 * Lets the user rate a practice answer, identified by aupId, with stars, tags, text and up to nine
 * images, or shows an earlier rating read-only. On start the presenter loads the evaluation;
 * showEvaluate then picks the read-only result or the editable form, while showError swaps the
 * content for a retry view that reloads. Submitting with images first compresses and uploads each
 * one off the main thread behind a progress dialog and stores the returned URLs in imageUrls. The
 * dialog's dismiss listener then calls submitEvaluate again, which sends the rating as JSON to the
 * presenter. showEmpty reports success and closes the screen.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.FileUtils;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.integration.compress.ImageCompressor2;
import com.solbedor.shenluntiku.integration.aliyunoss.OssPathBuilder;
import com.solbedor.shenluntiku.integration.aliyunoss.OssUploader;
import com.solbedor.shenluntiku.module.common.component.AATAnswerEvaluateInjectorImpl;
import com.solbedor.shenluntiku.module.common.mvp.contract.AnswerEvaluateContract;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.AATAnswerEvaluate;
import com.solbedor.shenluntiku.module.common.mvp.presenter.AnswerEvaluatePresenter;
import com.solbedor.shenluntiku.module.common.mvp.view.adapter.EvaluateLabelAdapter;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.ErrorView;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.imagepickeview.ImageAddPickerListener;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.imagepickeview.ImageAddPickerView;
import com.solbedor.shenluntiku.module.common.provider.PageModule;
import com.solbedor.shenluntiku.util.GsonUtils;
import com.solbedor.shenluntiku.util.ImageLoadUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.willy.ratingbar.BaseRatingBar;
import com.zalnevex.autobundle.AutoBundleField;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.garrevex.man.base.MvpActivity;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.util.ToastUtils;

/**
 * 练习评价,可能有图文评价,如果用户已经评价过,就显示出来他的评价,当然,这都是后台返回的数据,
 * 该页面会根据条件,显示状态和内容
 */
public class AATAnswerEvaluateActivity extends MvpActivity<AnswerEvaluatePresenter> implements AnswerEvaluateContract.View2 {

    @BindView(R.id.contentLayout)
    ScrollView contentLayout;//内容布局

    @BindView(R.id.ratingBar)
    BaseRatingBar ratingBar; //评分
    @BindView(R.id.labelList)
    RecyclerView labelList;//标签列表
    @BindView(R.id.evaluateET)
    EditText evaluateET; //文字评价内容

    @BindView(R.id.imageAddpickerView)
    ImageAddPickerView imageAddPickerView; //图片选择

    @BindView(R.id.evaluateBtn)
    Button evaluateBtn;

    @BindView(R.id.errorView)
    ErrorView errorView;


    /**
     * Copied from the launching intent by the auto-bundle helper; used both for loading and for
     * submitting.
     */
    @AutoBundleField
    int aupId;

    /**
     * Created only in setupLabelList, so it stays null when there are no tags; submitEvaluate
     * checks for that.
     */
    private EvaluateLabelAdapter labelAdapter;

    /**
     * Empty means the selected images still need uploading; non-empty lets submitEvaluate send at
     * once. It is replaced by the upload result and cleared when a new gallery selection arrives.
     */
    private List<String> imageUrls = new ArrayList<>();

    @Override
    public void injectComponent(AppComponent appComponent) {
        AATAnswerEvaluateInjectorImpl.builder().appComponent(appComponent).pageModule(new PageModule(this)).build().inject(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Retry hides the error view and reloads the same aupId; on success showEvaluate makes
        // contentLayout visible again.
        errorView.setApiErrorOnClickListener(v -> {
            errorView.hideAllView();
            presenter.loadEvaluate(aupId);
        });
        presenter.loadEvaluate(aupId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_aat_answer_evaluate;
    }

    @Override
    public boolean isHomeAsUpEnabled() {
        return true;
    }

    @Override
    protected boolean isAutoBundleEnabled() {
        return true;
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
    public void showError(String error) {
        contentLayout.setVisibility(View.GONE);
        // The error text passed in is not shown; the error view gets an empty message.
        errorView.showApiErrorView("");
    }

    /**
     * 处理是否已经评价结果
     */
    @Override
    public void showEvaluate(AATAnswerEvaluate evaluate) {
        contentLayout.setVisibility(View.VISIBLE);
        if (evaluate.isEvaluated()) {
            showEvaluatedResult(evaluate);
        } else {
            showEvaluateForm(evaluate.getAllTags());
        }
    }

    @Override
    public void showEmpty() {
        ToastUtils.showShort("评论成功");
        finish();
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188 matches the request code passed to forResult in onClickAdd.
        if (resultCode == RESULT_OK && requestCode == 188) {
            if (data != null) {
                // Clearing the URLs forces the next submit to upload the new selection instead of
                // reusing URLs from the previous one.
                imageUrls.clear();
                // No scheduler is applied, so the list is built and replaceAll runs synchronously
                // on the calling main thread; the result replaces the picker contents rather than
                // adding to them.
                Observable.fromIterable(PictureSelector.obtainMultipleResult(data))
                        .map(LocalMedia::getPath)
                        .toList()
                        .subscribe(strings -> imageAddPickerView.replaceAll(strings));
            }
        }

    }

    /**
     * 展示未评价界面
     */
    private void showEvaluateForm(List<AATAnswerEvaluate.TagItem> allTags) {
        contentLayout.setVisibility(View.VISIBLE);
        //评分
        ratingBar.setTouchable(true);
        // The rating starts at 0; the listener below enables the button only for a non-zero
        // rating.
        ratingBar.setRating(0);
        //标签
        if (allTags == null || allTags.size() == 0) {
            labelList.setVisibility(View.GONE);
        } else {
            labelList.setVisibility(View.VISIBLE);
            // setupLabelList creates a new adapter, so it must run before setNewData and setSelectable.
            setupLabelList();
            labelAdapter.setNewData(allTags);
            labelAdapter.setSelectable(true);//标签可以点击
        }

        //文字评价
        evaluateET.setEnabled(true);
        evaluateET.setText("");
        //评价
        evaluateBtn.setText("提交评价");

        // Any non-zero rating enables submit; going back to 0 disables it again.
        ratingBar.setOnRatingChangeListener((ratingBarView, rating) -> evaluateBtn.setEnabled(rating != 0));

        // Form mode allows deleting images and up to 9 of them.
        setupImagePicker(true, 9);

        // throttleFirst keeps only the first tap in each 300 ms window, so a double tap calls
        // submitEvaluate once.
        com.jakewharton.rxbinding2.view.RxView.clicks(evaluateBtn).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(aVoid -> submitEvaluate());
    }

    /**
     * 显示评论过的状态,各个选项是否可以点击
     */
    private void showEvaluatedResult(AATAnswerEvaluate evaluate) {
        contentLayout.setVisibility(View.VISIBLE);
        // Read-only mode: the rating cannot be changed.
        ratingBar.setTouchable(false);
        ratingBar.setRating(evaluate.getScore());
        if (evaluate.getAllTags() == null || evaluate.getAllTags().size() == 0) {
            labelList.setVisibility(View.GONE);
        } else {
            labelList.setVisibility(View.VISIBLE);
            setupLabelList();
            // The saved selection is set before setNewData so it is already in place when the new
            // rows arrive.
            labelAdapter.setSelectedIds(evaluate.getSelectedTagIds());//如果已经评论过了,重新设置一遍评论
            labelAdapter.setNewData(evaluate.getAllTags());
            labelAdapter.setSelectable(false);
        }


        evaluateET.setEnabled(false);
        evaluateET.setText(evaluate.getEvaluateText());

        // Capacity equals the number of saved images and deletion is hidden, so the picker shows
        // just those images.
        setupImagePicker(false, evaluate.getImgUrl().size());
        imageAddPickerView.addList(evaluate.getImgUrl());

        evaluateBtn.setText("评价完成");
        evaluateBtn.setEnabled(false);//可以禁用按钮
    }

    /**
     * 初始化标签列表
     */
    private void setupLabelList() {
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        layoutManager.setFlexDirection(0);
        layoutManager.setJustifyContent(0);
        labelList.setLayoutManager(layoutManager); // 设置 RecyclerView 布局管理器
        // A fresh adapter on every call, so selections from an earlier render are discarded.
        labelAdapter = new EvaluateLabelAdapter();
        labelList.setAdapter(labelAdapter);
        labelList.setHasFixedSize(true);
    }


    private void setupImagePicker(boolean showDel, int maxNum) {
        imageAddPickerView.setShowDel(showDel);
        imageAddPickerView.setMaxNum(maxNum);
        imageAddPickerView.setImageAddPickerListener(new ImageAddPickerListener() {
            @Override
            public void onLoadImage(String imgUrl, ImageView img) {
                ImageLoadUtil.loadImage(activity, imgUrl, img);
            }

            @Override
            public void onClickAdd(int position) {
                // The current picker paths are wrapped as LocalMedia and passed as preselected, so
                // the gallery opens with them ticked and its full result replaces the list in
                // onActivityResult.
                List<LocalMedia> objects = new ArrayList<>();
                if (imageAddPickerView.getSelectList() != null && imageAddPickerView.getSelectList().size() > 0) {
                    for (String path : imageAddPickerView.getSelectList()) {
                        LocalMedia media = new LocalMedia();
                        media.setPath(path);
                        objects.add(media);
                    }
                }
                //图片选择
                PictureSelector.create(activity)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(PictureConfig.MULTIPLE)
                        .isCamera(false)
                        .isGif(false)
                        .previewImage(true)
                        .maxSelectNum(imageAddPickerView.getMaxNum())
                        .selectionMedia(objects)
                        .forResult(188);
            }
        });
        imageAddPickerView.show();
    }


    /**
     * 开始提交
     */
    private void submitEvaluate() {
        //这里加一个判断,如果没有图片,直接提交评论,图片提交才需要处理
        List<String> selectList = imageAddPickerView.getSelectList();
        // Sends directly when nothing is selected or URLs already exist. Example: 3 images,
        // imageUrls empty, so it uploads; after upload imageUrls has 3 entries, the dismiss
        // listener calls this again, the third condition holds and it submits.
        if (selectList == null || selectList.size() == 0 || imageUrls.size() != 0) {//未选中图片,或者已经上传过了
            AATAnswerEvaluate bean = new AATAnswerEvaluate();
            bean.setScore(ratingBar.getRating());
            bean.setEvaluateText(evaluateET.getText().toString());
            if (labelAdapter != null) {
                bean.setSelectedTagIds(labelAdapter.getSelectedIds());
            }
            // With no images selected this sends the empty list.
            bean.setImgUrl(imageUrls);
            //开始提交
            String s = GsonUtils.toJson(bean);
            presenter.submitAnswer(aupId, s);
        } else {
            uploadImages(selectList);
        }
    }

    /**
     * 上传图片
     *
     * @param selectList 上传的文件列表
     */
    private void uploadImages(List<String> selectList) {
        // total sizes both the dialog's progress bar and buffer(total), so the subscriber gets one
        // list once every image has uploaded.
        int total = selectList.size();
        Observable.fromIterable(selectList)//连续压缩所有图片
                .map(path -> {
                    try {
                        // If compression throws or returns null, the original path is uploaded,
                        // and the upload path's extension comes from whichever file is sent.
                        File file = ImageCompressor2.with(activity).compress(path);
                        if (file != null) {
                            path = file.getPath();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return OssUploader.upload(OssPathBuilder.buildExamImagePath(FileUtils.getFileExtension(path)), path);
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showUploadDialog(total))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(url -> updateUploadProgress())
                .doFinally(this::dismissUploadDialog)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .buffer(total)
                .subscribe(urls -> imageUrls = urls,
                        throwable -> ToastUtils.showShort("上传失败,请重试"));//上传

    }

    private void showUploadDialog(int total) {

        // The dialog and its views are built once and reused; each new show only resets the
        // progress.
        if (uploadDialog == null) {
            View dialogView = LayoutInflater.from(activity).inflate(R.layout.view_dialog_download_layout, null);
            uploadDialog = new AlertDialog.Builder(activity)
                    .setTitle("")
                    .setView(dialogView)
                    .create();

            // Back and outside touches cannot close it. Only dismissUploadDialog dismisses it.
            uploadDialog.setCancelable(false);
            uploadDialog.setCanceledOnTouchOutside(false);
            uploadDialog.setOnCancelListener(dialog -> Log.d("tag", "OnCancelListener"));
            // This dismiss listener is what continues the submission once uploads finish.
            uploadDialog.setOnDismissListener(dialog -> {
                if (imageUrls.size() != 0) {
                    submitEvaluate();
                }
            });

            TextView progressName = dialogView.findViewById(R.id.progressName);
            uploadProgressBar = dialogView.findViewById(R.id.progressBar);
            uploadProgressText = dialogView.findViewById(R.id.progressTV);
            progressName.setText("正在上传中...");
        }
        // If the dialog is already showing, its progress is left as is.
        if (!uploadDialog.isShowing()) {
            uploadProgressBar.setProgress(0);
            uploadProgressBar.setMax(total);
            uploadProgressText.setText(String.format("上传进度:0/%s", total));
            uploadDialog.show();
        }
    }

    private TextView uploadProgressText;
    private ProgressBar uploadProgressBar;
    private Dialog uploadDialog;

    private void dismissUploadDialog() {
        if (uploadDialog != null && uploadDialog.isShowing()) {
            uploadDialog.dismiss();
        }
    }

    private void updateUploadProgress() {
        if (uploadProgressBar != null && uploadProgressText != null) {
            // Counts up from the bar's current value; with total 3 the text goes 0/3, 1/3, 2/3,
            // 3/3. The null checks cover calls made before the dialog was built.
            int progress = uploadProgressBar.getProgress() + 1;
            uploadProgressBar.setProgress(progress);
            uploadProgressText.setText(String.format("上传进度:%s/%s", progress, uploadProgressBar.getMax()));
        }
    }
}
