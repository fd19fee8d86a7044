/*
 * Runs a live camera feed through AnswerSheetRecognizer to read answers from an answer sheet, then
 * lets the user check, edit and submit them for examId. initCamera loads OpenCV and starts the
 * camera, and each frame goes through onCameraFrame. The recognizer's callbacks move the answers
 * and a copy of the frame to the UI thread, where showResult stops the camera and shows the image
 * in photoView. answerList is the shared state: a recognition or the edit screen's result sets it,
 * a rescan clears it, and edit and confirm do nothing while it is null. Submission goes through
 * the injected presenter, and onSubmitSuccess closes the screen.
 */
package com.solbedor.shenluntiku.mvp.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ImageUtils;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.di.component.AATAnswerSubmitComponent;
import com.solbedor.shenluntiku.di.module.AATAnswerSubmitModule;
import com.solbedor.shenluntiku.integration.scan.AnswerSheetRecognizer;
import com.solbedor.shenluntiku.integration.scan.RecognizeListener;
import com.solbedor.shenluntiku.mvp.contract.AATAnswerSubmitContract.AATAnswerSubmitView;
import com.solbedor.shenluntiku.mvp.presenter.AATAnswerSubmitPresenter;
import com.solbedor.shenluntiku.mvp.model.bean.AATAnswer;
import com.solbedor.shenluntiku.mvp.model.data.local.CollectManager;
import com.solbedor.shenluntiku.mvp.view.widget.MaterialDialog;
import com.zalnevex.autobundle.AutoBundleField;

import java.util.ArrayList;
import java.util.List;

import me.garrevex.man.base.BaseActivity;
import me.garrevex.man.di.component.AppComponent;
import me.garrevex.man.integration.EventBusManager;
import me.garrevex.man.util.ToastUtil;

import org.opencv.android.BaseLoaderCallback;
import org.opencv.android.CameraBridgeViewBase;
import org.opencv.android.JavaCameraView;
import org.opencv.android.LoaderCallbackInterface;
import org.opencv.android.OpenCVLoader;
import org.opencv.android.Utils;
import org.opencv.core.Mat;

import uk.co.senab.photoview.PhotoView;

/**
 * 扫描答题卡, 识别答案后确认、修正并提交
 */
public class AATAnswerScanActivity extends BaseActivity<AATAnswerSubmitPresenter> implements AATAnswerSubmitView, CameraBridgeViewBase.CvCameraViewListener2 {

    @BindView(R.id.camera)
    public JavaCameraView mCamera;

    @BindView(R.id.photoView)
    PhotoView photoView;
    @BindView(R.id.resultView)
    View resultView;

    private AnswerSheetRecognizer recognizer;
    /**
     * Becomes true only after OpenCV loads, and guards each later enableView call.
     */
    private boolean cameraReady;
    /**
     * Tells onResume whether it follows a real pause; it is false on the first resume after
     * creation.
     */
    private boolean wasPaused;
    /**
     * Holds the Mat returned for the previous frame so that it can be released before the next
     * result replaces it.
     */
    private Mat resultMat;


    @AutoBundleField
    int subjectNum;
    @AutoBundleField
    int examId;

    /**
     * Null means no answers are available; entries are indexed from 0, while the question numbers
     * shown to the user start at 1.
     */
    private ArrayList<String> answerList;

    BaseLoaderCallback loaderCallback = new BaseLoaderCallback(this) {
        @Override
        public void onManagerConnected(int status) {
            switch (status) {
                // Marks the camera usable and starts frames; any other status leaves the camera
                // off.
                case LoaderCallbackInterface.SUCCESS: {
                    cameraReady = true;
                    mCamera.enableView();
                }
                break;
                default:
                    break;
            }
        }
    };

    private void initCamera() {
        mCamera.setCvCameraViewListener(this);
        recognizer = new AnswerSheetRecognizer();
        recognizer.setRecognizeListener(new RecognizeListener() {
            @Override
            public void onRecognized(ArrayList<String> answers, Mat mat) {
                // The Mat is copied before the work is handed to the UI thread, so showResult
                // works on its own copy while the camera keeps producing and releasing frames.
                Mat backMat=new Mat();
                mat.copyTo(backMat);

                runOnUiThread(()->{
                    answerList=answers;
                    showResult(backMat);
                });
            }

            @Override
            public void onFailed(String findPoint) {
                // A failed frame clears answerList while no result is shown, so edit and submit do
                // nothing until a later frame succeeds.
                runOnUiThread(()->{
                    if (resultView.getVisibility() != View.VISIBLE) {
                        answerList=null;
                    }
                });
            }
        });

        // initDebug loads the OpenCV libraries inside the app; on success the callback is called
        // directly with SUCCESS, and on failure nothing starts the camera.
        if (OpenCVLoader.initDebug()) {
            loaderCallback.onManagerConnected(LoaderCallbackInterface.SUCCESS);
        }


    }

    /**
     * 旋转Bitmap
     */
    public Bitmap rotateBitmap(Bitmap b, float rotateDegree) {
        // A null input returns null, so a null from matToBitmap passes straight through.
        if (b == null) {
            return null;
        }
        int w = b.getWidth();
        int h = b.getHeight();
        Matrix mtx = new Matrix();
        mtx.setRotate(rotateDegree);
        Bitmap rotatedBMP = Bitmap.createBitmap(b, 0, 0, w, h, mtx, false);
        // createBitmap can return the source itself when no transform applies, so the source is
        // recycled only when a new bitmap was made and the returned bitmap is never a recycled
        // one.
        if (!rotatedBMP.equals(b)) {
            b.recycle();
        }
        return rotatedBMP;
    }

    private Bitmap matToBitmap(Mat mat) {
        if (mat == null) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(mat.width(), mat.height(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(mat, bitmap);
        return bitmap;
    }


    private void showResult(Mat mat) {
        showResultTip();
        resultView.setVisibility(View.VISIBLE);
        // The camera is stopped so that no more frames are recognised while the result is on
        // screen.
        mCamera.disableView();
        mCamera.setVisibility(View.INVISIBLE);
        // The frame is turned 90 degrees before display; a 640×480 frame becomes a 480×640 bitmap.
        Drawable drawable = ImageUtils.bitmap2Drawable(rotateBitmap(matToBitmap(mat),90));
        photoView.setImageDrawable(drawable);
    }


    @Override
    protected boolean showBackNav() {
        return true;
    }

    @Override
    public void bindComponent(AppComponent appComponent) {
        AATAnswerSubmitComponent.builder().appComponent(appComponent).aatAnswerSubmitModule(new AATAnswerSubmitModule(this)).build().inject(this);
    }


    private void showScanTip() {
        // Only the positive button stores the flag, so the tip keeps appearing on each start until
        // that button is pressed.
        if (!CollectManager.getInstance().getBoolean("aat_frist_scan")) {
            MaterialDialog materialDialog = new MaterialDialog(this);
            materialDialog.setTitle("提示");
            materialDialog.setMessage("请开启摄像头权限,在光线充足的,背景干净的地方使用此功能。如果无法识别或者识别不准确,请尝试先拉近摄像头对焦,再慢慢拉远。");
            materialDialog.setPositiveButton("知道了", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollectManager.getInstance().putBoolean("aat_frist_scan", true);
                }
            });
            materialDialog.show();
        }
    }

    private void showResultTip() {
        // Uses the same pattern as showScanTip under its own key, and appears with each result
        // until acknowledged.
        if (!CollectManager.getInstance().getBoolean("aat_frist_result")) {
            {
                MaterialDialog materialDialog = new MaterialDialog(this);
                materialDialog.setTitle("提示");
                materialDialog.setMessage("请仔细核对识别结果,可放大缩小查看,如识别偏差较大,可选择底部修正按钮,手动修正结果,或者选择重新识别 ");
                materialDialog.setPositiveButton("知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CollectManager.getInstance().putBoolean("aat_frist_result", true);
                    }
                });
                materialDialog.show();
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // A resume that follows no pause while a result is shown leaves the camera off; any other
        // resume re-enables the camera once OpenCV is ready, then clears wasPaused.
        if ((!wasPaused) && (resultView.getVisibility() == View.VISIBLE)) {
            return;
        }
        if (cameraReady) {
            mCamera.enableView();
        }
        wasPaused = false;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initToolbar();
        initCamera();
        showScanTip();
    }

    private void initToolbar() {
        setToolbarColor(R.color.bg_red_orange);
        setStatusBarColor(R.color.bg_red);
        onTitleChanged("扫描答案", getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
    }



    @Override
    protected void releaseResources() {
        // The camera is stopped before the base class releases its own resources.
        mCamera.disableView();
        super.releaseResources();
    }

    @Override
    protected void onPause() {
        // The camera stops before the base pause, and wasPaused lets the next onResume restart it.
        mCamera.disableView();
        wasPaused = true;
        super.onPause();
    }



    @Override
    public boolean isTransparent() {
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

    @Override
    public Mat onCameraFrame(CameraBridgeViewBase.CvCameraViewFrame inputFrame) {
        // The previous result is released before the next one is computed, so only one returned
        // Mat is held at a time; the Mat returned here is what the camera view draws.
        if (resultMat != null) {
            resultMat.release();
            resultMat = null;
        }
        resultMat = recognizer.recognize(inputFrame.rgba(), false);
        return resultMat;
    }


    @OnClick(R.id.reScanBtn)
    public void onReScanClick() {
        // The result is hidden and answerList cleared before the camera restarts, so the next
        // recognised frame starts a fresh result.
        resultView.setVisibility(View.GONE);
        answerList=null;
        if (cameraReady) {
            mCamera.setVisibility(View.VISIBLE);
            mCamera.enableView();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1001 is the request code used by onEditClick and 1002 the result code set by
        // AATAnswerEditActivity; on that pair the edited list replaces answerList and submission
        // starts at once, still going through the unanswered check.
        if (requestCode == 1001 && resultCode == 1002) {
            answerList = data.getStringArrayListExtra("answers");
            onSureClick();
        }
    }

    @OnClick(R.id.editBtn)
    public void onEditClick() {
        // The edit builder needs a non-null list, so the button is ignored until a recognition has
        // produced one.
        if (answerList!=null){
            Intent intent = AATAnswerEditActivityAutoBundle.builder(answerList).createIntent(this);
            startActivityForResult(intent,1001);
        }
    }

    @OnClick(R.id.sureBtn)
    public void onSureClick() {
        if (answerList==null){
            return;
        }
        // A null return means every question up to subjectNum has an answer; otherwise the user
        // must confirm before the list is submitted unchanged.
        List<Integer> unAnswerIndexs = findUnanswered();
        if (unAnswerIndexs!=null){
            MaterialDialog materialDialog = new MaterialDialog(this);
            materialDialog.setTitle("提示");
            // For example, unanswered questions [3, 7] put "3,7" into the message.
            materialDialog.setMessage("试卷中第"+joinWithSeparator(unAnswerIndexs,',')+"题没有作答,是否继续提交");
            materialDialog.setPositiveButton("坚持提交",view -> submitAnswers(answerList));
            materialDialog.setNegativeButton("再看看");
            materialDialog.show();
            return;
        }

        submitAnswers(answerList);
    }


    private void submitAnswers(List<String> answers) {
        // The answer object is built from the fixed name "test.png" and the answers in question
        // order.
        AATAnswer aatAnswer = new AATAnswer("test.png", answers);
        presenter.submitAnswer(examId, aatAnswer);
    }

    /**
     * Puts the separator only between items: [2, 5, 9] with ',' gives "2,5,9", and an empty list
     * gives an empty string.
     */
    public  String joinWithSeparator(List list, char separator) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i));
            if (i < list.size() - 1) {
                sb.append(separator);
            }
        }
        return sb.toString();
    }

    /**
     * Checks indices 0 to subjectNum−1, so answerList must hold at least subjectNum entries. Empty
     * or null strings count as unanswered and are reported from 1, so a blank at index 2 adds 3.
     * Returns null rather than an empty list when nothing is missing.
     */
    private List<Integer> findUnanswered() {
        List<Integer> unanswered=null;
        for (int i = 0; i < subjectNum; i++) {
            if (TextUtils.isEmpty(answerList.get(i))) {
                if (unanswered == null) {
                    unanswered = new ArrayList<>();
                }
                unanswered.add(i+1);
            }
        }
        return  unanswered;
    }


    @Override
    public void showMessage(String message) {

    }


    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void onSubmitSuccess() {
        ToastUtil.show("提交成功");
        // Posts the event code 1090 on the event bus before closing, so its subscribers hear of
        // the submission.
        EventBusManager.getInstance().post(1090);
        finish();
    }
}
