/*
 * Uploads a recorded voice file through OssUploader and reports the outcome and progress to the
 * view. On success the callback's string goes to onUploadSuccess, and on failure the callback's
 * string is shown as a toast. Progress is turned into a percentage and posted to the main thread
 * for showStatus.
 */
package com.solbedor.shenluntiku.module.common.mvp.presenter;

import com.solbedor.shenluntiku.integration.aliyunoss.OssUploader;
import com.solbedor.shenluntiku.integration.aliyunoss.UploadCallback;
import com.solbedor.shenluntiku.module.common.mvp.contract.QuestionContract;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import me.garrevex.man.mvp.BasePresenter;

public class OssUploadPresenter extends BasePresenter<QuestionContract.Model, QuestionContract.View2> {
    public OssUploadPresenter(QuestionContract.Model model, QuestionContract.View2 view) {
        super(model, view);
    }


    public void uploadVoice(String userAnswer, String voicePath) {
        OssUploader.uploadAsync(userAnswer, voicePath, new UploadCallback() {
            @Override
            public void onSuccess(String userAnswer) {
                // Every callback checks getView() for null first, so a result that arrives while
                // it returns null is dropped instead of throwing.
                if (getView() == null) {
                    return;
                }
                getView().onUploadSuccess(userAnswer);

            }

            @Override
            public void onFailure(String voicePath) {
                if (getView() == null) {
                    return;
                }
                getView().showToast(voicePath);
            }
        }, (request, currentSize, totalSize) -> {
            // 上传进度切到主线程后以百分比展示
            Observable.just((int) (100 * currentSize / totalSize)).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(integer -> {
                        // Runs on the main thread because of observeOn. The value is the
                        // percentage computed from the byte counts: for example, 512 of 2048 gives
                        // 100 * 512 / 2048 = 25, since multiplying first keeps whole-number
                        // results from rounding down to 0.
                        if (getView() == null) {
                            return;
                        }
                        getView().showStatus(integer);
                    }, throwable -> {
                        // An error in this one-item stream shows a fixed failure toast rather than
                        // a message from the uploader.
                        if (getView() == null) {
                            return;
                        }
                        getView().showToast("上传语音失败");
                    });

        });
    }


}
