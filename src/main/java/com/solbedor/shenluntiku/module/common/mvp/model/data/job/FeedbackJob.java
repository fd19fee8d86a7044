/*
 * Uploads a user's feedback as a background job that needs the network. The job compresses the
 * given images, uploads each one to OSS storage, and then sends the user id, the feedback id and a
 * JSON list of the uploaded object keys through RemoteCalls. onRun runs these three steps in that
 * order. The fields carry state across retries of the same job instance: the uploaded flag and
 * uploadedUrls stop a finished upload from repeating, and retryCount holds the run count of the
 * last failure so that a later run can go straight to submission.
 */
package com.solbedor.shenluntiku.module.common.mvp.model.data.job;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.google.gson.Gson;
import com.logger.core.Logger;
import com.solbedor.shenluntiku.integration.aliyunoss.OssPathBuilder;
import com.solbedor.shenluntiku.integration.aliyunoss.OssUploader;
import com.solbedor.shenluntiku.integration.compress.ImageCompressor2;
import com.solbedor.shenluntiku.integration.jobqueue.JobDelays;
import com.solbedor.shenluntiku.module.common.mvp.model.data.RemoteCalls;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FeedbackJob extends Job {

  /**
   * Local paths from the caller; compressImages turns them into imageFiles.
   */
  private List<String> imagePaths;

  private List<File> imageFiles;

  private boolean uploaded = false;

  private List<String> uploadedUrls;

  private String userId;

  private String feedbackId;

  /**
   * Set from runCount in shouldReRunOnThrowable, so it stays 0 until a run fails.
   */
  private int retryCount;

  public FeedbackJob(String userId, String feedbackId, List<String> imagePaths) {
    super(new Params(JobDelays.minDelayMs).requireNetwork());
    this.imagePaths = imagePaths;
    this.userId = userId;
    this.feedbackId = feedbackId;
  }

  @Override public void onAdded() {
    /// nothing
  }

  @Override public void onRun() throws Throwable {
    Logger.log((Object) ("onRun" + getId()));
    // on the third run only the feedback itself is sent again
    if (retryCount == 3) {
      submitFeedback();
    } else {
      // Compression runs again on every other retry, but once uploaded is true uploadImages
      // returns without sending anything.
      compressImages();
      uploadImages();
      submitFeedback();
    }
  }

  private void compressImages() {
    // Reassigns imageFiles from the full path list on each call.
    imageFiles = ImageCompressor2.with(getApplicationContext()).load(imagePaths).get();
  }

  private void uploadImages() throws ClientException, ServiceException {
    if (!uploaded) {
      if (uploadedUrls == null) {
        uploadedUrls = new ArrayList<>();
      }
      // Cleared so that keys from a run that failed partway are not kept next to the keys of this
      // attempt.
      uploadedUrls.clear();
      // A file leaves the head of the list only when the uploader returns the same key it was
      // given, and that key then goes into uploadedUrls.
      while (imageFiles.size() > 0) {
        String objectKey = OssPathBuilder.buildImagePathWithExtension(imageFiles.get(0).getPath());
        String rst = OssUploader.upload(objectKey, imageFiles.get(0).getPath());
        if (objectKey.equals(rst)) {
          imageFiles.remove(0);
          uploadedUrls.add(rst);
        }
        Logger.log((Object) ("图片上传成功 " + rst));
      }
      uploaded = true;
    }
  }

  private void submitFeedback() throws IOException {
    // Keys a.jpg and b.png are sent as ["a.jpg","b.png"]; if uploadedUrls was never created, an
    // empty string is sent.
    String images = uploadedUrls != null ? new Gson().toJson(uploadedUrls) : "";
    RemoteCalls.uploadFile(userId, feedbackId, images);
  }

  @Override protected void onCancel(int cancelReason, @Nullable Throwable throwable) {

  }

  @Override protected RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable,
      int runCount, int maxRunCount) {
    Logger.log((Object) "任务出错,重新请求");
    this.retryCount = runCount;
    // A throw on runs 1 to 3 is retried, and a throw on run 4 cancels the job, so it runs at most
    // four times.
    return runCount == 4 ? RetryConstraint.CANCEL : RetryConstraint.RETRY;
  }
}
