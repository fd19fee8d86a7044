/*
 * A job-queue task that sends one feedback entry with its images. It first compresses the images,
 * then uploads each one to Aliyun OSS under its content hash, and finally submits the feedback id,
 * key and a JSON array of the uploaded values through FeedbackRepository. The job's fields carry
 * state between attempts: the uploaded flag and uploadedUrls. When a run throws,
 * shouldReRunOnThrowable records the run count; the run after the third failure only resubmits,
 * and a fourth failure cancels the job.
 */
package com.solbedor.shenluntiku.mvp.model.data.job;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.app.logger.Logger;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.google.gson.Gson;
import com.solbedor.shenluntiku.integration.aliyunoss.AliyunOssUploader;
import com.solbedor.shenluntiku.integration.aliyunoss.OssFileHelper;
import com.solbedor.shenluntiku.integration.compress.ImageCompressor;
import com.solbedor.shenluntiku.integration.job.JobGroupConstants;
import com.solbedor.shenluntiku.mvp.model.data.FeedbackRepository;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FeedbackJob extends Job {
    private String feedbackId;
    private String feedbackKey;
    private List<String> imagePaths;

    /**
     * Filled by compressImages; each entry is removed only after its upload is confirmed.
     */
    private List<File> imageFiles;

    public FeedbackJob(String feedbackId, String feedbackKey, List<String> imagePaths) {
        // requireNetwork makes the queue hold the job until a network is available. The FEEDBACK
        // group makes jobs of that group run one at a time.
        super(new Params(JobGroupConstants.FEEDBACK).requireNetwork());

        this.imagePaths = imagePaths;
        this.feedbackId = feedbackId;
        this.feedbackKey = feedbackKey;
    }

    /**
     * Set by shouldReRunOnThrowable and read by onRun on the next attempt. The uploaded flag keeps
     * a retry whose upload already finished from uploading again.
     */
    private List<String> uploadedUrls;
    private int retryCount;
    private boolean uploaded = false;

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        Logger.d("onRun" + getId());
        // Trace: run 1 fails, so retryCount is 1; run 2 fails, giving 2; run 3 fails, giving 3.
        // Run 4 then skips compression and upload and submits with whatever uploadedUrls holds,
        // which may be partial or null.
        if (retryCount == 3) {
            saveFeedback();
        } else {
            compressImages();
            uploadImages();
            saveFeedback();
        }

    }

    /*压缩图片*/
    private void compressImages() {
        // Runs again on every attempt except the reduced fourth one, even when uploaded is already
        // true, because uploadImages is what checks the flag.
        imageFiles = ImageCompressor.with(getApplicationContext())
                .load(imagePaths)
                .compress();
    }

    /*上传图片*/
    private void uploadImages() throws ClientException, ServiceException {
        if (!uploaded) {
            if (uploadedUrls == null) {
                uploadedUrls = new ArrayList<>();
            }
            // Cleared because imageFiles is rebuilt from scratch on each attempt, so the URL list
            // has to restart with it.
            uploadedUrls.clear();
            // The head file is dropped and its value recorded only when the returned value equals
            // its hash; otherwise the loop tries the same file again. Exceptions from hashing or
            // uploading leave onRun and trigger the retry logic.
            while (imageFiles.size() > 0) {
                String hash = OssFileHelper.calcHash(imageFiles.get(0).getPath());
                String uploadedUrl = AliyunOssUploader.upload(hash, imageFiles.get(0).getPath());
                if (hash.equals(uploadedUrl)) {
                    imageFiles.remove(0);
                    uploadedUrls.add(uploadedUrl);
                }
                Logger.d("图片上传成功 " + uploadedUrl);
            }
            uploaded = true;
        }
    }

    /*提交反馈*/
    private void saveFeedback() throws IOException {
        // Sends "" if no upload was ever reached; otherwise sends a JSON array such as
        // ["h1","h2"].
        FeedbackRepository.submitFeedback(feedbackId, feedbackKey, uploadedUrls != null ? new Gson().toJson(uploadedUrls) : "");
    }


    @Override
    protected void onCancel(int cancelReason, @Nullable Throwable throwable) {

    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        Logger.d("任务出错,重新请求");
        retryCount = runCount;
        // runCount 4 means the reduced submit-only run also failed, so the job is cancelled; a
        // failure on any other run count is retried.
        if (runCount == 4) {
            return RetryConstraint.CANCEL;
        } else {
            return RetryConstraint.RETRY;
        }
    }

}
