/*
 * Uploads files to one Aliyun OSS bucket through static state. init stores the context, bucket,
 * endpoint and token provider, and getClient builds a single OSSClient from them on first use, so
 * init must come first. The client asks the TokenProvider for STS credentials whenever it needs
 * them. upload puts a file synchronously under a caller-built key, and getSignedUrl presigns a key
 * for one hour. uploadAsync stores a file under an audio path and reports the key or an error
 * message on the main thread.
 */
package com.solbedor.shenluntiku.integration.aliyunoss;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

public class OssUploader {

    /**
     * Kept statically so getClient can build the client long after init returns.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context context;
    private static String bucketName;
    private static String endpoint;
    private static TokenProvider tokenProvider;
    /**
     * Built once. A later init changes the bucket used by requests and the token provider read by
     * the credential callback, but not this client's endpoint or configuration.
     */
    private static OSSClient client;

    public static void init(Context context, String bucketName, String endpoint,
                            TokenProvider tokenProvider) {
        OssUploader.context = context;
        OssUploader.bucketName = bucketName;
        OssUploader.endpoint = endpoint;
        OssUploader.tokenProvider = tokenProvider;

        OSSLog.enableLog();
    }

    private static OSSClient getClient() {
        if (client == null) {
            client = new OSSClient(context,
                    endpoint,
                    createCredentialProvider(),
                    createConfiguration());
        }
        return client;
    }

    private static ClientConfiguration createConfiguration() {
        ClientConfiguration conf = new ClientConfiguration();
        // Connection timeout is 180000 ms, socket timeout is 300000 ms, and failed requests are
        // retried up to 3 times.
        conf.setConnectionTimeout(3 * 60 * 1000);
        conf.setSocketTimeout(5 * 60 * 1000);
        conf.setMaxErrorRetry(3);
        return conf;
    }

    private static OSSFederationCredentialProvider createCredentialProvider() {
        return new OSSFederationCredentialProvider() {

            @Override
            public OSSFederationToken getFederationToken() {
                // The static tokenProvider is read at each refresh, not when the client is built.
                // A null token is passed to the SDK as null.
                StsToken response = tokenProvider.getToken();
                return response == null ? null : new OSSFederationToken(response.getAccessKeyId(),
                        response.getAccessKeySecret(), response.getSecurityToken(), response.getExpiration());
            }
        };
    }

    /**
     * Blocks the calling thread. Client and service exceptions propagate to the caller, and the
     * returned value is the same key that was passed in.
     */
    public static String upload(String path, String filePath) throws ClientException, ServiceException {
        PutObjectRequest request = new PutObjectRequest(bucketName, path, filePath);
        getClient().putObject(request);
        return path;
    }

    /**
     * The signed URL expires 3600 seconds after it is created.
     */
    public static String getSignedUrl(String path) throws ClientException {
        return getClient().presignConstrainedObjectURL(bucketName,
                path, 60 * 60);
    }

    /**
     * destFileName is only the last segment of the key; buildAudioPath puts it under "mp3/<date
     * folders>/". The progress callback is handed to the SDK unchanged, while completion is posted
     * to the main looper.
     */
    public static void uploadAsync(final String destFileName, String srcPath, final UploadCallback uploadCallback, OSSProgressCallback<PutObjectRequest> progressCallback) {
        final String path = OssPathBuilder.buildAudioPath(destFileName);
        PutObjectRequest putObjectRequest = new PutObjectRequest(bucketName, path, srcPath);
        putObjectRequest.setProgressCallback(progressCallback);
        getClient().asyncPutObject(putObjectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                handleSuccess(request, result);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                handleFailure(request, clientExcepion, serviceException);
            }

            // Posts to the main looper so the callback can touch UI. It receives the object key,
            // not a URL; use getSignedUrl to get a link.
            public void handleSuccess(PutObjectRequest request, PutObjectResult result) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    uploadCallback.onSuccess(path);
                });
            }

            // Both exceptions are logged. When both are present the service message replaces the
            // network message. With neither present, the callback receives null.
            public void handleFailure(PutObjectRequest request,
                                      ClientException clientExcepion,
                                      ServiceException serviceException) {
                String msg = null;
                if (clientExcepion != null) {
                    Log.e("clientMessage", String.valueOf(clientExcepion.getMessage()));
                    clientExcepion.printStackTrace();
                    msg = "网络异常";
                }
                if (serviceException != null) {
                    Log.e("SynthErrorCode", String.valueOf(serviceException.getErrorCode()));
                    Log.e("RequestId", String.valueOf(serviceException.getRequestId()));
                    Log.e("HostId", String.valueOf(serviceException.getHostId()));
                    Log.e("RawMessage", String.valueOf(serviceException.getRawMessage()));
                    msg = "服务器异常";
                }
                String finalMsg = msg;
                new Handler(Looper.getMainLooper()).post(() -> {
                    uploadCallback.onFailure(finalMsg);
                });
            }
        });
    }
}
