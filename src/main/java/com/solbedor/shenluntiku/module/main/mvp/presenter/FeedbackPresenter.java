/*
 * Sends user feedback in three ways. submitFeedback posts text through the model and calls
 * displayResult once the integration transformer emits; it uses SimpleApiErrorListener.EMPTY, so
 * this presenter adds no error handling of its own. submitFeedbackWithImages hands the work to a
 * background job queue and reports to the view at once. submitFeedbackSync makes a blocking call
 * and signals failure by throwing.
 */
package com.solbedor.shenluntiku.module.main.mvp.presenter;

import com.app.logger.Logger;
import com.solbedor.shenluntiku.integration.jobqueue.JobManagerHolder;
import com.solbedor.shenluntiku.module.common.mvp.model.data.job.FeedbackJob;
import com.solbedor.shenluntiku.module.common.mvp.model.error.SimpleApiErrorListener;
import com.solbedor.shenluntiku.module.main.mvp.contract.RemoteCallContract;
import com.solbedor.shenluntiku.util.BaseBeanTransformer;

import java.io.IOException;
import java.util.List;

import me.garrevex.man.integration.result.CommonResult;
import me.garrevex.man.net.error.ErrorObserver;
import me.garrevex.man.mvp.BasePresenter;

public class FeedbackPresenter extends BasePresenter<RemoteCallContract.RemoteCallModel, RemoteCallContract.RemoteCallView> {


    public FeedbackPresenter(RemoteCallContract.RemoteCallModel model, RemoteCallContract.RemoteCallView rootView) {
        super(model, rootView);
    }

    /**
     * 提交反馈
     */
    public void submitFeedback(String renttype, String description) {
        // Not passed to addDisposable, and displayResult below is called without a null check on
        // the view.
        BaseBeanTransformer.transformIntegration(model.submitRequest(renttype, description), getView())
                .subscribeWith(new ErrorObserver(SimpleApiErrorListener.EMPTY) {
                    @Override
                    public void onNext(Object data) {
                        onSubmitSuccess((CommonResult) data);
                    }

                    public void onSubmitSuccess(CommonResult data) {
                        getView().displayResult();
                    }
                });
    }


    /**
     * 提交反馈,异步的方式
     */
    public void submitFeedbackWithImages(String renttype, String coordinate, List<String> filePaths) {
        // The FeedbackJob is only enqueued here. displayResult follows immediately, before the job
        // has run, so the view learns that the feedback was queued, not that it was delivered.
        JobManagerHolder.getInstance()
                .getJobManager()
                .addJobInBackground(new FeedbackJob(renttype, coordinate,
                        filePaths));

        getView().displayResult();
    }

    /**
     * 同步提交反馈,失败时抛出异常
     */
    public void submitFeedbackSync(String userId, String ip, String description) throws IOException {
        // execute() blocks the calling thread until the response returns, so callers need a
        // background thread. A response that is not successful becomes an IOException with no
        // message, and exceptions thrown by execute() itself reach the caller unchanged.
        if (!model.submitCallRequest(userId, ip, description).execute().isSuccessful()) {

            Logger.d((Object) "反馈提交失败,请重试");
            throw new IOException();
        }
        Logger.d((Object) "反馈提交成功");
    }


}
