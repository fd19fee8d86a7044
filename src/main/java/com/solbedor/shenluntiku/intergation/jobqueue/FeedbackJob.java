/*
 * Runs as a background job that submits user feedback: the text, a contact and any attached
 * images. Each run compresses the images that still exist on disk, uploads them one by one to OSS,
 * then posts the text, the contact and a JSON list of upload results through a blocking Retrofit
 * call. Retries reuse the same instance, so pendingPaths, uploadedUrls and uploadDone carry
 * progress from one run to the next and finished steps are skipped. shouldReRunOnThrowable records
 * the run count, which makes the fourth run send the text alone; a failure on that run cancels the
 * job.
 */
package com.solbedor.shenluntiku.intergation.jobqueue;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.app.logger.Logger;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.blankj.utilcode.util.FileUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.compress.Luban;
import com.solbedor.shenluntiku.app.BootstrapApplication;
import com.solbedor.shenluntiku.intergation.aliyunoss.OssKeyGenerator;
import com.solbedor.shenluntiku.intergation.aliyunoss.OssUploader;
import com.solbedor.shenluntiku.mvp.model.data.service.FeedbackApi;

import io.reactivex.Observable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class FeedbackJob extends Job {

    private List<String> imagePaths;
    private String content;
    private String contact;

    public FeedbackJob(String content, String contact, List<String> imagePaths) {
        // requireNetwork makes the queue hold the job until a network connection is available.
        super(new Params(JobPriority.DEFAULT).requireNetwork());
        this.imagePaths = imagePaths;
        this.content = content;
        this.contact = contact;

    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        Logger.d("onRun"+getId());
        // retryCount holds the run count last passed to shouldReRunOnThrowable, so it equals 3
        // only after three failed runs; the fourth run then skips the image steps, though
        // submitFeedback still sends any uploads that finished earlier.
        if (retryCount == 3) {
            // 我放弃了
            submitFeedback();
        } else {
            compressImages();

            uploadImages();

            submitFeedback();
        }
    }


    /**
     * Null until the first compressImages call, then the compressed paths still waiting for
     * upload; once it is non-null, later runs do not compress again.
     */
    List<String> pendingPaths;  // 需要做上传的图片地址集合
    private int retryCount;

    /**
     * Results of the uploads that matched their key, in upload order; it stays null when nothing
     * was uploaded, and then submitFeedback sends an empty string instead of a JSON array.
     */
    private List<String> uploadedUrls;
    /**
     * Set only after the whole queue is empty, so a rerun after a failed submit does not upload
     * the images again.
     */
    private boolean uploadDone = false;

    private List<String> compressImages() {
        // 如果用户有多张图片 批量上传图片
        // 先压缩图片

        if (pendingPaths == null) {

            // The list is created before compression starts, so if compression reports an error it
            // stays empty but non-null, and no later run compresses or uploads the images.
            pendingPaths = new ArrayList<>();

            List<File> files = new ArrayList<>();

            if (imagePaths.size() != 0) {

                // Paths whose file does not exist are dropped; for example, three paths with one
                // file deleted give two files to compress.
                Observable.fromArray(imagePaths.toArray(new String[imagePaths.size()]))
                        .map(path -> new File(path))
                        .filter(file -> FileUtils.isFileExists(file))
                        .subscribe(file -> files.add(file));

            }


            if (files.size() > 0) {
                // 开始压缩图片

                Luban.compress(getApplicationContext(), files)
                        .putGear(1)
                        .asListObservable()
                        .subscribe(compressedFiles -> {

                            Logger.d("图片压缩成功");
                            Observable.fromIterable(compressedFiles)
                                    .map(file -> file.getPath())
                                    .subscribe(path -> pendingPaths.add(path));

                        }, throwable -> {

                            Logger.d("图片压缩出错");
                            throwable.printStackTrace();

                        });

            }

        }


        return pendingPaths;
    }

    private void uploadImages() throws ClientException, ServiceException {
        // 批量上传图片

        if (!uploadDone) {
            // Each pass uploads the head of the queue; if the uploader throws, that path and the
            // ones after it stay queued, so the next run resumes from there.
            while (pendingPaths.size() > 0) {
                String objectKey = OssKeyGenerator.generate(pendingPaths.get(0));
                String uploadUrl = OssUploader.upload(objectKey, pendingPaths.get(0));

                if (uploadedUrls == null) {
                    uploadedUrls = new ArrayList<>();
                }

                // A path leaves the queue only when the uploader returns the same key it was
                // given.
                if (objectKey.equals(uploadUrl)) {
                    pendingPaths.remove(0);
                    uploadedUrls.add(uploadUrl);
                }
                Logger.d("图片上传成功 " + uploadUrl);
            }

            uploadDone = true;
        }

    }

    private void submitFeedback() throws IOException {
        FeedbackApi api = BootstrapApplication.c().b().a().a(FeedbackApi.class);
        // Gson turns the list into a JSON array, so two results "k1" and "k2" are sent as
        // ["k1","k2"].
        Call<?> call = api.createFeedback(content, contact, uploadedUrls != null ? new Gson().toJson(uploadedUrls) : "");
        Response<?> response = call.execute();

        // Throwing on a non-2xx response marks the run as failed, and the queue then asks
        // shouldReRunOnThrowable.
        if (!response.isSuccessful()) {
            Logger.d("反馈提交失败,请重试");
            throw new IOException();
        }else {
            Logger.d("反馈提交成功");
        }
    }

    @Override
    protected void onCancel(int cancelReason, @Nullable Throwable throwable) {

    }


    @Override
    protected RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        Logger.d("任务出错,重新请求");
        // Runs 1 to 3 return RETRY; a failure on run 4 returns CANCEL.
        retryCount = runCount;
        if (runCount == 4) {
            // 上传4次都失败了 直接废弃
            return RetryConstraint.CANCEL;
        } else {
            // 如果是上传图片失败了,则默认直接重试 3次  然后只提交文字
            return RetryConstraint.RETRY;

        }
    }


}
