/*
 * Runs a camera preview through OpenCV, hands sampled frames to an answer-sheet recognizer, shows
 * the recognized sheet image and lets the user correct and submit the answers. onCameraFrame
 * clones one frame at a time into frame and posts recognizeRunnable to the handler; the
 * recognizer's callback stores the answer list and posts showResult, which stops the camera. The
 * shared answers field gates sampling: while it is null frames keep being taken, and re-scan
 * clears it again. startScan and stopScan are guarded by cameraEnabled and openCvReady, so
 * lifecycle methods can call them repeatedly.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ImageUtils;
import com.logger.core.Logger;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.integration.recognition.AnswerSheetRecognizer;
import com.solbedor.shenluntiku.integration.recognition.RecognitionCallback;
import com.solbedor.shenluntiku.module.common.component.AATAnswerScanSubmitInjectorImpl;
import com.solbedor.shenluntiku.module.common.di.module.AnswerModule;
import com.solbedor.shenluntiku.module.common.mvp.contract.AnswerContract;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.AATAnswer;
import com.solbedor.shenluntiku.module.common.mvp.model.data.DataHolder;
import com.solbedor.shenluntiku.module.common.mvp.presenter.AnswerSubmitPresenter;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.MaterialDialog;
import com.zalnevex.autobundle.AutoBundleField;

import java.util.ArrayList;
import java.util.List;

import me.garrevex.man.base.MvpActivity;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.EventManager;
import me.garrevex.man.util.ToastUtils;

import org.opencv.android.BaseLoaderCallback;
import org.opencv.android.CameraBridgeViewBase;
import org.opencv.android.JavaCameraView;
import org.opencv.android.LoaderCallbackInterface;
import org.opencv.android.OpenCVLoader;
import org.opencv.android.Utils;
import org.opencv.core.Mat;

import uk.co.senab.photoview.PhotoView;

public class AATAnswerScanActivity extends MvpActivity<AnswerSubmitPresenter> implements
        AnswerContract.View2, CameraBridgeViewBase.CvCameraViewListener2 {

    @AutoBundleField
    int subjectNum;
    @AutoBundleField
    int examId;
    @BindView(R.id.menuView)
    LinearLayout menuView;
    @BindView(R.id.scanView)
    View scanView;
    @BindView(R.id.scanLineIV)
    View scanLine;
    @BindView(R.id.camera)
    public JavaCameraView mCamera;
    @BindView(R.id.photoView)
    PhotoView photoView;
    @BindView(R.id.resultView)
    View resultView;

    ImageView menuImage;
    /**
     * Set by every onPause, so onResume restarts the camera only after a pause and only if no
     * result is on screen.
     */
    private boolean pausedWhileScanning;
    /**
     * True while the camera view is enabled; keeps startScan and stopScan from enabling or
     * disabling it twice.
     */
    private boolean cameraEnabled;
    private boolean openCvReady = false;
    BaseLoaderCallback openCvLoaderCallback = new BaseLoaderCallback(this) {
        @Override
        public void onManagerConnected(int status) {
            switch (status) {
                case LoaderCallbackInterface.SUCCESS:
                    openCvReady = true;
                    startScan();
                    mCamera.enableFpsMeter();
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Created with the activity, so it runs posted work on that thread's looper; recognition
     * therefore runs there, not on the camera thread that calls onCameraFrame.
     */
    private Handler handler = new Handler();
    /**
     * The single cloned frame handed to the recognizer; replaced, with the old one released, each
     * time a new frame is taken.
     */
    private Mat frame;
    /**
     * True from the moment a frame is posted until its recognition has returned on the main thread.
     */
    private volatile boolean recognitionPending;
    private Runnable recognizeRunnable = new Runnable() {
        @Override
        public void run() {
            // The finally block clears recognitionPending even if recognize throws, otherwise
            // onCameraFrame would never sample another frame.
            try {
                recognizer.recognize(frame);
            } finally {
                recognitionPending = false;
            }
        }
    };
    private AnswerSheetRecognizer recognizer;
    /**
     * Recognized answers, one string per question; null means no result yet, which is what lets
     * onCameraFrame keep sampling frames.
     */
    private ArrayList<String> answers;

    /**
     * Registers this activity on mCamera, so it must run after the views are bound; it builds the
     * recognizer and its callback, then loads OpenCV.
     */
    private void initRecognizer() {
        mCamera.setCvCameraViewListener(this);
        recognizer = new AnswerSheetRecognizer();
        recognizer.setCallback(new RecognitionCallback() {
            @Override
            public void onResult(final ArrayList<String> strings, final Mat mat) {
                if (isFinishing()) return;
                answers = strings;
                // The Mat is copied here so the image shown later on the UI thread does not depend
                // on the callback's Mat staying alive.
                final Mat frameCopy = new Mat();
                mat.copyTo(frameCopy);
                runOnUiThread(() -> showResult(frameCopy));
            }

            @Override
            public void onMessage(String msg) {
                Logger.log(msg);
            }
        });
        // initDebug loads the OpenCV native libraries packaged with the app; on success the loader
        // callback is invoked directly, which sets openCvReady and starts the scan.
        if (OpenCVLoader.initDebug()) {
            openCvLoaderCallback.onManagerConnected(BaseLoaderCallback.SUCCESS);
        }
    }

    /**
     * Returns a new bitmap turned by alpha degrees and recycles the input, except when
     * createBitmap hands back the same object, in which case recycling would destroy the result. A
     * null input returns null.
     */
    public Bitmap rotateBitmap(Bitmap origin, float alpha) {
        if (origin == null) {
            return null;
        }
        int width = origin.getWidth();
        int height = origin.getHeight();
        Matrix matrix = new Matrix();
        matrix.setRotate(alpha);
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, false);
        if (newBM.equals(origin)) {
            return newBM;
        }
        origin.recycle();
        return newBM;
    }

    private Bitmap matToBitmap(Mat mat) {
        if (mat == null) return null;
        Bitmap bmp = Bitmap.createBitmap(mat.width(), mat.height(), Bitmap.Config.ARGB_8888);

        Utils.matToBitmap(mat, bmp);
        return bmp;
    }

    /**
     * Runs on the UI thread from the recognizer callback; after display the camera is hidden and
     * stopped until a re-scan.
     */
    private void showResult(Mat mat) {
        showResultHint();
        resultView.setVisibility(View.VISIBLE);
        Bitmap bitmap = matToBitmap(mat);
        bitmap = rotateBitmap(bitmap, 90);
        Drawable d = ImageUtils.bitmap2Drawable(bitmap);
        photoView.setImageDrawable(d);
        mCamera.setVisibility(View.INVISIBLE);
        stopScan();

    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    protected boolean isAutoBundleEnabled() {
        return true;
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        AATAnswerScanSubmitInjectorImpl.builder().appComponent(appComponent).module(new AnswerModule(this)).build().inject(this);
    }

    /**
     * The "aat_frist_scan" flag is set only from the dialog's positive button, so the tip keeps
     * appearing on later visits until the user confirms it.
     */
    private void showFirstScanTip() {

        if (!DataHolder.ObjectBoxCache.getInstance().getOnceStatus("aat_frist_scan")) {
            MaterialDialog materialDialog = new MaterialDialog(this);
            materialDialog.setTitle("提示");
            materialDialog.setMessage("请开启摄像头权限,在光线充足的,背景干净的地方使用此功能。如果无法识别或者识别不准确,请尝试先拉近摄像头对焦,再慢慢拉远。");
            materialDialog.setPositiveButton("知道了", v -> DataHolder.ObjectBoxCache.getInstance().setOnceStatus("aat_frist_scan", true));
            materialDialog.show();
        }

    }

    private void showResultHint() {
        if (!DataHolder.ObjectBoxCache.getInstance().getOnceStatus("aat_frist_result")) {
            MaterialDialog materialDialog = new MaterialDialog(this);
            materialDialog.setTitle("提示");
            materialDialog.setMessage("请仔细核对识别结果,可放大缩小查看,如识别偏差较大,可选择底部修正按钮,手动修正结果,或者选择重新识别 ");
            materialDialog.setPositiveButton("知道了", v -> DataHolder.ObjectBoxCache.getInstance().setOnceStatus("aat_frist_result", true));
            materialDialog.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without the resultView check, returning to the app while a result is displayed would
        // restart the camera behind it.
        if (pausedWhileScanning && resultView.getVisibility() != View.VISIBLE) {
            startScan();
        }
        pausedWhileScanning = false;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initToolbar();
        initMenu();
        initRecognizer();
        showFirstScanTip();

    }

    private void initToolbar() {
        setStatusBarBackground(R.color.bg_red_orange);
        setToolbarBackground(R.color.bg_red);
        onTitleChanged("扫描答案", getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
    }

    @Override
    protected void releaseResources() {
        stopScan();
        super.releaseResources();
    }

    @Override
    protected void onPause() {
        stopScan();
        pausedWhileScanning = true;
        super.onPause();
    }

    /**
     * Called from the OpenCV callback, onResume and re-scan; the guard makes repeated calls do
     * nothing and blocks any start before OpenCV is ready.
     */
    public void startScan() {

        if (!cameraEnabled && openCvReady) {
            cameraEnabled = true;
            mCamera.enableView();
            scanView.setVisibility(View.VISIBLE);
            startScanAnimation();
        }
    }

    /**
     * Also stops the scan-line animation through onRetry. A camera exception is logged and
     * swallowed, after cameraEnabled has already been cleared.
     */
    public void stopScan() {

        try {
            if (cameraEnabled && openCvReady) {
                cameraEnabled = false;
                mCamera.disableView();
                scanView.setVisibility(View.INVISIBLE);
                onRetry();
            }
        } catch (Exception e) {
            Logger.log("Camera is being used after Camera.release() was called");
        }


    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {

        return R.layout.a_aat_scan_layout;
    }


    @Override
    public void onCameraViewStarted(int width, int height) {

    }

    @Override
    public void onCameraViewStopped() {

    }

    /**
     * Called for each preview frame; the returned Mat is what the camera view draws, so the frame
     * itself is returned whether or not it was sampled.
     */
    @Override
    public Mat onCameraFrame(CameraBridgeViewBase.CvCameraViewFrame inputFrame) {
        Mat mat = null;
        try {
            mat = inputFrame.rgba();
            if (mat == null) return null;
            // A frame is sampled only when no answers are held, the recognizer is not busy and no
            // earlier frame is still waiting, so at most one frame is queued at a time.
            if (answers == null && !recognizer.busy && !recognitionPending) {

                // Releasing the previous clone frees its native memory before the field is
                // overwritten.
                if (frame != null) {
                    frame.release();
                    frame = null;
                }
                // The camera reuses its preview Mat, so the recognizer gets its own copy.
                frame = mat.clone();
                // Set before posting so the next camera frame sees it and does not queue a second
                // run.
                recognitionPending = true;
                handler.post(recognizeRunnable);
            }
        } catch (Exception e) {
            // errors while handing a frame to the recognizer are ignored; the preview frame is still shown
        }

        return mat;
    }

    /**
     * Clearing answers is what lets onCameraFrame start sampling again once startScan re-enables
     * the camera.
     */
    @OnClick(R.id.reScanBtn)
    public void onReScanClick() {
        resultView.setVisibility(View.GONE);
        answers = null;
        startScan();
        mCamera.setVisibility(View.VISIBLE);
    }

    /**
     * Results from the edit screen started with request code 1001: code 1002 stores the edited
     * answers and submits at once, 1003 only stores them; any other code leaves answers as they
     * were.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1001) {
            if (resultCode == 1002 || resultCode == 1003) {
                answers = data.getStringArrayListExtra("answers");
                if (resultCode == 1002) {
                    onSureClick();
                }
            }

        }
    }


    /**
     * With no recognized answers the edit screen receives an empty list, so the user enters every
     * answer by hand; otherwise it starts from the recognized ones.
     */
    @OnClick({R.id.editBtn, R.id.manualOptTV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.editBtn:
            case R.id.manualOptTV:
                if (answers == null) {
                    startActivityForResult(AATAnswerEditActivityAutoBundle.builder(new ArrayList<String>(), subjectNum).createIntent(this), 1001);
                } else {
                    startActivityForResult(AATAnswerEditActivityAutoBundle.builder(answers, subjectNum).createIntent(this), 1001);
                }
                break;
        }
    }

    @OnClick(R.id.sureBtn)
    public void onSureClick() {

        // Silently ignored until there are at least subjectNum answers, since findUnansweredItems
        // reads indexes 0 to subjectNum - 1.
        if (answers == null || answers.size() < subjectNum) {
            return;
        }

        // When some answers are empty the user must confirm: with subjectNum 5 and answers A,
        // empty, C, empty, B the list is [2, 4] and the message names "2,4".
        List<Integer> list = findUnansweredItems();
        if (list != null) {
            MaterialDialog materialDialog = new MaterialDialog(this);
            materialDialog.setTitle("提示");
            materialDialog.setMessage("试卷中第" + join(list, ',') + "题没有作答,是否继续提交");
            materialDialog.setPositiveButton("坚持提交", v -> {
                submitAnswers(answers);
            });
            materialDialog.setNegativeButton("再看看");
            materialDialog.show();
        } else {
            submitAnswers(answers);
        }


    }

    /**
     * Submits the answers for examId, paired with the fixed image name "test.png", through the
     * presenter.
     */
    private void submitAnswers(List<String> answers) {
        presenter.submitAnswer(examId, new AATAnswer("test.png", answers));
    }

    /**
     * Puts the separator only between items: [2, 4] with ',' gives "2,4", and an empty list gives
     * an empty string.
     */
    public String join(List list, char separator) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            builder.append(list.get(i));
            if (i < list.size() - 1) {
                builder.append(separator);
            }
        }
        return builder.toString();
    }


    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showLoading() {
        helper.show();
    }

    @Override
    public void hideLoading() {
        helper.dismiss();
    }

    @Override
    public void showSuccess() {
        ToastUtils.show("提交成功");
        EventManager.getInstance().post(1090);
        finish();
    }

    public void startScanAnimation() {

        AnimationSet animationSet = new AnimationSet(true);

        // X stays fixed; Y moves from half the parent's height above the line's own position to
        // half below, over 4000 ms, repeating until onRetry clears it.
        TranslateAnimation translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_PARENT, -0.5f, TranslateAnimation.RELATIVE_TO_PARENT, 0.5f);

        translateAnimation.setDuration(4000);

        translateAnimation.setRepeatCount(Animation.INFINITE);

        animationSet.addAnimation(translateAnimation);

        scanLine.startAnimation(animationSet);

    }

    public void onRetry() {
        scanLine.clearAnimation();
    }

    private void initMenu() {
        menuView.setVisibility(View.VISIBLE);
        menuImage = (ImageView) LayoutInflater.from(this).inflate(R.layout.menu_image, null);
        menuView.addView(menuImage);
        menuImage.setImageResource(R.drawable.vector_drawable_ico_explain);
        menuView.setOnClickListener(view -> startActivity(new Intent(AATAnswerScanActivity.this, AATAnswerExplainActivity.class)));
    }

    /**
     * Returns the 1-based numbers of questions whose answer is null or empty, or null rather than
     * an empty list when each of the first subjectNum answers is filled.
     */
    private List<Integer> findUnansweredItems() {
        List<Integer> list = null;
        for (int k = 0; k < subjectNum; k++) {
            if (TextUtils.isEmpty(answers.get(k))) {
                if (list == null) {
                    list = new ArrayList<>();
                }
                list.add(k + 1);
            }
        }
        return list;
    }


}
