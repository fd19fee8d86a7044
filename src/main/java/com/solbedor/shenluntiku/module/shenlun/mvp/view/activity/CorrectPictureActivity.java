/*
 * Lets the user build a list of answer images, starting from any held in correctDetail, and return
 * it to the calling screen. contentLayout holds one tile per image followed by an add tile. The
 * add tile opens the gallery or camera, the results come back through onActivityResult, and
 * uploadPictures compresses and uploads each file off the main thread before adding tiles.
 * answerImages is the list shared by tile removal, preview and submission. Confirming submission
 * puts two JSON strings into the result intent, sets result code 1069 and finishes.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.FileUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.integration.aliyunoss.OssPathBuilder;
import com.solbedor.shenluntiku.integration.aliyunoss.OssUploader;
import com.solbedor.shenluntiku.integration.compress.ImageCompressor2;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.BottomSheetListView;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.MaterialDialog;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.CorrectDetail;
import com.solbedor.shenluntiku.util.GsonUtils;
import com.solbedor.shenluntiku.util.ImageLoadUtil;
import com.solbedor.shenluntiku.util.ImagePreview;
import com.previewlibrary.enitity.IThumbViewInfo;
import com.trello.rxlifecycle2.android.ActivityEvent;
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

public class CorrectPictureActivity extends MvpActivity {

  @BindView(R.id.contentLayout)
  LinearLayout contentLayout;
  @BindView(R.id.menuView)
  LinearLayout menuView;
  TextView submitView;

  @AutoBundleField
  CorrectDetail correctDetail;

  LayoutInflater inflater;
  /**
   * Images in display order. Tiles find their entry by image url, so removal and preview act on
   * the first entry with that url.
   */
  List<CorrectDetail.CorrectImage> answerImages;

  @Override
  public boolean isSwipeBackEnabled() {
    return false;
  }

  @Override
  protected boolean isAutoBundleEnabled() {
    return true;
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    initView();
  }

  @Override
  public void injectComponent(AppComponent appComponent) {}

  @Override
  protected int getLayoutId() {
    return R.layout.a_correct_upload_picture;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only results with RESULT_OK and request code 188 or 909 are handled; these are the gallery
    // and camera launches in addSelectView. A null data intent is ignored.
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        case 188:
        case 909:
          if (data != null) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            uploadPictures(selectList);
          }
          break;
      }
    }
  }

  private void initView() {
    setTitle("拍照上传答案");
    inflater = LayoutInflater.from(activity);

    // With no correctDetail or no images in it, an empty list is used, so later adds and removes
    // need no null checks.
    if (correctDetail != null && correctDetail.getAnswerImgs() != null) {
      answerImages = correctDetail.getAnswerImgs();
    } else {
      answerImages = new ArrayList<>();
    }
    // The add tile goes in first, because addImageView inserts each image just before the last
    // child.
    addSelectView();
    for (int i = 0; i < answerImages.size(); i++) {
      addImageView(answerImages.get(i).getImgUrl());
    }
    initSubmitMenu();
  }

  private void addSelectView() {
    View view = inflater.inflate(R.layout.view_picture_select, null);
    RoundedImageView imageView = (RoundedImageView) view.findViewById(R.id.imageView);
    imageView.setBackgroundResource(R.drawable.img_picture_add_default);
    RxView.clicks(view).throttleFirst(300, TimeUnit.MILLISECONDS)
        .subscribe(o -> {
          BottomSheetListView sheetListView = new BottomSheetListView(activity);
          sheetListView.setOtherButtonTitles("相册", "拍照");
          sheetListView.setListener(new BottomSheetListView.SimpleBottomSheetListener() {
            @Override
            public void onOtherButtonClick(String text, int index) {
              // Index 0 is the first button title set above, so it opens the gallery with request
              // code 188; any other index opens the camera with 909.
              if (index == 0) {
                PictureSelector.create(CorrectPictureActivity.this.activity)
                    .openGallery(PictureMimeType.ofImage())
                    .selectionMode(2)
                    .imageSpanCount(4).forResult(188);
              } else {
                PictureSelector.create(CorrectPictureActivity.this.activity)
                    .openCamera(PictureMimeType.ofImage())
                    .forResult(909);
              }
            }
          });
          sheetListView.show();
        });
    contentLayout.addView(view);
  }

  private void addImageView(final String imgUrl) {
    View view = inflater.inflate(R.layout.view_picture_select, null);
    final RoundedImageView imageView = (RoundedImageView) view.findViewById(R.id.imageView);
    ImageLoadUtil.loadImage(activity, imgUrl, imageView);
    ImageView closeBtn = (ImageView) view.findViewById(R.id.closeBtn);
    closeBtn.setVisibility(View.VISIBLE);
    RxView.clicks(closeBtn).throttleFirst(300, TimeUnit.MILLISECONDS)
        .subscribe(o -> {
          // Removes the tile, then the first list entry with the same url.
          contentLayout.removeView(view);
          removeImage(imgUrl);
        });
    RxView.clicks(imageView).throttleFirst(300, TimeUnit.MILLISECONDS)
        .subscribe(o -> previewImage(imageView, imgUrl));
    // Insert before the trailing "add picture" view
    int index = contentLayout.getChildCount() - 1;
    // For example, with only the add tile present the count is 1 and the image goes to index 0;
    // with two images already shown it goes to index 2.
    contentLayout.addView(view, index);
  }

  private void initSubmitMenu() {
    submitView = (TextView) LayoutInflater.from(activity).inflate(R.layout.menu_text, null);
    submitView.setText("提交");
    menuView.addView(submitView);
    menuView.setVisibility(View.VISIBLE);
    // Clicks are taken from menuView as a whole, not only from submitView. Submission needs at
    // least one image; otherwise a toast is shown and no dialog opens.
    RxView.clicks(menuView).throttleFirst(300, TimeUnit.MILLISECONDS)
        .subscribe(o -> {
          if (answerImages == null || answerImages.size() == 0) {
            ToastUtils.show("请选择至少一张图片");
          } else {
            showSubmitDialog();
          }
        });
  }

  private void showSubmitDialog() {
    final MaterialDialog dialog = new MaterialDialog(activity);
    dialog.setTitle("提示");
    dialog.setCanceledOnTouchOutside(true);
    dialog.setMessage("提交后老师将根据你的答案进行批改，确认提交？");
    dialog.setPositiveButton("确定", view -> {
      Intent intent = new Intent();
      // "picture" carries a JSON array of each image's imgObj in list order, so two images with
      // object keys a and b give ["a","b"]. "imageJson" carries the full image objects as JSON.
      intent.putExtra("picture", toImageObjJson(answerImages));
      intent.putExtra("imageJson", GsonUtils.toJson(answerImages));
      // The result code is 1069, not RESULT_OK, so the caller must check for that value.
      setResult(1069, intent);
      finish();
    });
    dialog.setNegativeButton("取消");
    dialog.show();
  }

  private String toImageObjJson(List<CorrectDetail.CorrectImage> images) {
    List<String> list = new ArrayList<>();
    for (int i = 0; i < images.size(); i++) {
      list.add(images.get(i).getImgObj());
    }
    return GsonUtils.toJson(list);
  }

  private void uploadPictures(List<LocalMedia> selectList) {
    // Each file is compressed and uploaded on the IO scheduler set by the first subscribeOn, while
    // the later subscribeOn(mainThread) runs doOnSubscribe, and with it the loading view, on the
    // main thread. buffer gathers all results into one list, so tiles appear only after every
    // upload has finished. If one upload fails, the error toast shows and none of the batch is
    // added. doFinally hides the loading view on success, on error and on disposal at DESTROY.
    // buffer needs a count of at least 1, so selectList must not be empty.
    Observable.fromIterable(selectList)
        .map(localMedia -> {
          String imagePath = localMedia.getPath();
          // A null result or an IOException keeps the original path, and that file is uploaded
          // instead.
          try {
            //压缩图片
            File file = ImageCompressor2.with(activity).compress(imagePath);
            if (file != null) {
              imagePath = file.getPath();
            }
          } catch (IOException e) {
            e.printStackTrace();
          }
          // The string the upload returns is stored as imgObj, while imgUrl keeps the local path
          // that the tile and preview load from.
          String imgObj = OssUploader.upload(OssPathBuilder.buildExamImagePath(
              FileUtils.getFileExtension(imagePath)), imagePath);
          CorrectDetail.CorrectImage image = new CorrectDetail.CorrectImage();
          image.setImgObj(imgObj);
          image.setImgUrl(imagePath);
          return image;
        })
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(disposable -> helper.showLoading(false))
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(() -> helper.hideLoading())
        .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
        .buffer(selectList.size())
        .subscribe(dataList -> {
          helper.hideLoading();
          answerImages.addAll(dataList);
          addImageViews(dataList);
        }, throwable -> ToastUtils.show("上传失败,请重试"));
  }

  private void addImageViews(List<CorrectDetail.CorrectImage> imgList) {
    for (int i = 0; i < imgList.size(); i++) {
      CorrectDetail.CorrectImage image = imgList.get(i);
      addImageView(image.getImgUrl());
    }
  }

  private void removeImage(String imgUrl) {
    int position = -1;
    for (int i = 0; i < answerImages.size(); i++) {
      // Only the first match is removed, so two entries with the same url lose one entry per close
      // click.
      if (answerImages.get(i).getImgUrl().equals(imgUrl)) {
        position = i;
        break;
      }
    }
    if (position != -1) {
      answerImages.remove(position);
    }
  }

  private void previewImage(View childView, String imgUrl) {
    int currentIndex = -1;
    for (int i = 0; i < answerImages.size(); i++) {
      if (answerImages.get(i).getImgUrl().equals(imgUrl)) {
        currentIndex = i;
        break;
      }
    }
    if (currentIndex != -1) {
      List<IThumbViewInfo> list = new ArrayList<>();
      // Every thumbnail gets the on-screen bounds of the clicked tile, because only that view is
      // measured.
      Rect bounds = new Rect();
      childView.getGlobalVisibleRect(bounds);
      for (int i = 0; i < answerImages.size(); i++) {
        ImagePreview.ThumbViewInfo info = new ImagePreview.ThumbViewInfo(answerImages.get(i).getImgUrl(), bounds);
        list.add(info);
      }
      // currentIndex selects the image the preview opens first; a url not found in the list opens
      // no preview.
      ImagePreview.previewFromActivity(activity, list, currentIndex);
    }
  }
}
