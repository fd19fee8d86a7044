/*
 * Runs a full-screen crop step around CropImageView and reports the outcome as a
 * CropImage.ActivityResult in the result intent. On first creation, it reads the source URI and
 * CropImageOptions from the intent bundle, asking for storage permission where needed, then loads
 * the image. Once loaded, it applies the initial crop rectangle and rotation. Saving crops into
 * the output URI, compresses the file on an IO thread and finishes. The result code is RESULT_OK
 * on success, 204 on an error, and RESULT_CANCELED on back, a cancelled picker or a denied
 * permission.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.integration.compress.ImageCompressor2;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.zalnevex.autobundle.AutoBundleField;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;

import me.garrevex.man.base.MvpActivity;
import me.garrevex.man.component.AppComponent;

public class CropActivity extends MvpActivity implements CropImageView.OnSetImageUriCompleteListener, CropImageView.OnCropImageCompleteListener {

  /**
   * The pending compression subscription, disposed in releaseResources.
   */
  Disposable compressDisposable;
  /**
   * Filled from the intent bundle on first creation. initData skips that when savedInstanceState
   * is non-null, so on recreation this field must already hold its value.
   */
  @AutoBundleField(required = false)
  Uri mCropImageUri;

  @AutoBundleField(required = false)
  CropImageOptions mOptions;

  @BindView(R.id.cropImageView)
  CropImageView mCropImageView;
  @BindView(R.id.menuView)
  View menuView;

  @Override
  protected boolean isAutoBundleEnabled() {
    return true;
  }

  @Override
  protected void onStart() {
    super.onStart();
    // The view's callbacks are attached only between onStart and onStop, so load and crop results
    // do not reach a stopped activity.
    mCropImageView.setOnSetImageUriCompleteListener(this);
    mCropImageView.setOnCropImageCompleteListener(this);
  }

  @Override
  protected void onStop() {
    super.onStop();
    mCropImageView.setOnSetImageUriCompleteListener(null);
    mCropImageView.setOnCropImageCompleteListener(null);
  }

  @OnClick(R.id.saveBtn)
  public void onCropClick() {
    doCrop();
  }

  @OnClick(R.id.rotateTv)
  public void onRotateClick() {
    // Each tap rotates by the options' rotationDegrees, so repeated taps add up.
    rotateImage(mOptions.rotationDegrees);
  }

  @Override
  public void onBackPressedSupport() {
    super.onBackPressedSupport();
    // After the default back handling, the screen finishes with RESULT_CANCELED.
    cancelCrop();
  }

  /**
   * Request code 200 is the image picker's result. Permission requests made here use code 201,
   * which onRequestPermissionsResult handles.
   */
  @SuppressLint("NewApi")
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // handle result of pick image chooser
    if (requestCode == 200) {
      // User cancelled the picker. We don't have anything to crop
      if (resultCode == RESULT_CANCELED) {
        cancelCrop();
      }

      if (resultCode == RESULT_OK) {
        mCropImageUri = CropImage.getPickImageResultUri(this, data);
        // When reading the picked URI needs storage permission, loading waits for
        // onRequestPermissionsResult.
        if (CropImage.isReadExternalStoragePermissionsRequired(this, mCropImageUri)) {
          // request permissions and handle the result in onRequestPermissionsResult()
          requestPermissions(
            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
            201
          );
        } else {
          mCropImageView.setImageUriAsync(mCropImageUri);
        }
      }
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    if (requestCode == 201) {
      // Loads only if a URI is known and the first permission was granted. Any other outcome shows
      // a long toast and cancels the crop.
      if (mCropImageUri != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        mCropImageView.setImageUriAsync(mCropImageUri);
      } else {
        Toast.makeText(this, "无权访问", Toast.LENGTH_LONG).show();
        cancelCrop();
      }
    }

    // Request code 2011 opens the library's image picker.
    if (requestCode == 2011) {
      CropImage.startPickImageActivity(this);
    }
  }


  @Override
  public void onSetImageUriComplete(CropImageView view, Uri uri, Exception error) {
    // Initial values apply only after a successful load. An initialRotation of -1 or lower means
    // no rotation. A load error ends the screen with that error, a sample size of 1 and result
    // code 204.
    if (error == null) {
      menuView.setVisibility(View.VISIBLE);
      if (mOptions.initialCropWindowRectangle != null) {
        mCropImageView.setCropRect(mOptions.initialCropWindowRectangle);
      }
      if (mOptions.initialRotation > -1) {
        mCropImageView.setRotatedDegrees(mOptions.initialRotation);
      }
    } else {
      finishWithResult(null, error, 1);
    }
  }

  @Override
  public void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {
    // Passes the saved URI, the error and the sample size straight to finishWithResult.
    finishWithResult(result.getUri(), result.getError(), result.getSampleSize());
  }

  /**
   * Execute crop image and save the result tou output uri.
   */
  protected void doCrop() {
    // Progress is shown before either branch. finishWithResult or the compression path hides it
    // again.
    helper.showProgress(false);
    if (mOptions.noOutputImage) {
      // With mOptions.noOutputImage set, no crop runs and no output uri is returned.
      finishWithResult(null, null, 1);
    } else {
      // Resolves where the cropped image is written. saveCroppedImageAsync then reports back
      // through onCropImageComplete.
      Uri outputUri = inflateRootLayout();
      mCropImageView.saveCroppedImageAsync(
        outputUri,
        mOptions.outputCompressFormat,
        mOptions.outputCompressQuality,
        mOptions.outputRequestWidth,
        mOptions.outputRequestHeight,
        mOptions.outputRequestSizeOptions);
    }
  }

  /**
   * Rotate the image in the crop image view.
   *
   * @param degrees degrees to rotate clockwise
   */
  protected void rotateImage(int degrees) {
    mCropImageView.rotateImage(degrees);
  }

  /**
   * Get Android uri to save the cropped image into.<br>
   * Use the given in options or create and new file in temp dir.
   */
  protected Uri inflateRootLayout() {
    Uri outputUri = mOptions.outputUri;
    // Uri.EMPTY means no output target was given. A temp file in the cache directory is then
    // created, with .jpg for JPEG, .png for PNG and .webp for any other format. Failure to create
    // it is rethrown unchecked.
    if (outputUri.equals(Uri.EMPTY)) {
      try {
        String ext = mOptions.outputCompressFormat == Bitmap.CompressFormat.JPEG ? ".jpg"
          : (mOptions.outputCompressFormat == Bitmap.CompressFormat.PNG ? ".png" : ".webp");
        outputUri = Uri.fromFile(File.createTempFile("cropped", ext, getCacheDir()));
      } catch (IOException e) {
        throw new RuntimeException("Failed to create temp file for output image", e);
      }
    }
    return outputUri;
  }

  /**
   * Result with cropped image data or error if failed.
   */
  protected void finishWithResult(Uri uri, Exception error, int sampleSize) {
    // Only a success that has an output URI goes through compression. For example, noOutputImage
    // gives a null URI with no error, which finishes at once with RESULT_OK.
    int resultCode = error == null ? RESULT_OK : 204;
    if (resultCode == RESULT_OK && uri != null) {
      compressAndFinish(uri, error, sampleSize);
    } else {
      helper.hideProgress();
      setResult(resultCode, buildResultIntent(uri, error, sampleSize));
      finish();
    }
  }

  /**
   * Cancel of cropping activity.
   */
  protected void cancelCrop() {
    setResult(RESULT_CANCELED);
    finish();
  }

  /**
   * Create result bundle of cropping activity.
   */
  protected Intent buildResultIntent(Uri uri, Exception error, int sampleSize) {
    // Packs the source URI, output URI, error, crop points, crop rectangle, rotation, whole-image
    // rectangle and sample size, all read from the view's current state. The view must therefore
    // still be bound when this runs.
    CropImage.ActivityResult result = new CropImage.ActivityResult(
      mCropImageView.getImageUri(),
      uri,
      error,
      mCropImageView.getCropPoints(),
      mCropImageView.getCropRect(),
      mCropImageView.getRotatedDegrees(),
      mCropImageView.getWholeImageRect(),
      sampleSize);

    Intent intent = new Intent();
    intent.putExtra("CROP_IMAGE_EXTRA_RESULT", result);
    return intent;
  }

  /**
   * Compresses the cropped image and finishes with it; falls back to the uncompressed uri on failure.
   */
  private void compressAndFinish(Uri uri, Exception error, int sampleSize) {
    int resultCode = error == null ? RESULT_OK : 204;
    // Uses the URI's file path as input. Compression runs on the IO scheduler and results come
    // back on the main thread. Success returns the compressed file's URI. Failure returns the
    // uncompressed URI with the same result code, and doFinally hides the progress in both cases.
    compressDisposable = Observable.just(uri.getPath())
      .subscribeOn(Schedulers.io())
      .map(url -> ImageCompressor2.with(getApplicationContext()).compress(url))
      .observeOn(AndroidSchedulers.mainThread())
      .doFinally(() -> helper.hideProgress())
      .subscribe(file -> {
        helper.hideProgress();
        setResult(resultCode, buildResultIntent(Uri.fromFile(file), error, sampleSize));
        finish();
      }, throwable -> {
        setResult(resultCode, buildResultIntent(uri, error, sampleSize));
        finish();
      });
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    setStatusBarBackground(R.color.black);
    // The intent bundle is read only on first creation. When the intent does not carry this
    // bundle, getParcelable is called on null and throws.
    if (savedInstanceState == null) {
      Bundle bundle = getIntent().getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE");
      mCropImageUri = bundle.getParcelable("CROP_IMAGE_EXTRA_SOURCE");
      mOptions = bundle.getParcelable("CROP_IMAGE_EXTRA_OPTIONS");
    }
    if (CropImage.isReadExternalStoragePermissionsRequired(this, mCropImageUri)) {
      // request permissions and handle the result in onRequestPermissionsResult()
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 201);
      }
    } else {
      mCropImageView.setImageUriAsync(mCropImageUri);
    }
    // The library's own spinner is turned off. Progress is shown through helper instead.
    mCropImageView.setShowProgressBar(false);
  }

  @Override
  protected void injectComponent(AppComponent appComponent) {

  }


  @Override
  public boolean isToolbarEnabled() {
    return false;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.a_crop;
  }

  @Override
  protected void releaseResources() {
    // Disposing the pending compression keeps its callbacks from calling setResult or finish after
    // teardown.
    if (compressDisposable != null && !compressDisposable.isDisposed()) {
      compressDisposable.dispose();
      compressDisposable = null;
    }
    super.releaseResources();
  }

  @Override
  public void finish() {
    super.finish();
    // Passing zero for both animations makes the screen close without a transition.
    overridePendingTransition(0, 0);
  }

}
