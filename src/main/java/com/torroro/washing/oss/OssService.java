/*
 * Uploads local files to an OSS bucket and reports progress and outcome through a UIDisplayer. A
 * single upload builds a PutObjectRequest, adds an optional server callback and a percentage
 * progress hook, and sends it asynchronously. Multipart uploads go to a MultiPartUploadManager
 * built once in the constructor. The setters change the client, bucket and callback address only
 * for later single uploads.
 */
package com.torroro.washing.oss;

import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.util.HashMap;

public class OssService {
    private OSS oss;
    private String bucket;
    private String callbackAddress;
    private UIDisplayer uiDisplayer;
    private MultiPartUploadManager multiPartUploadManager;

    public OssService(OSS oss, String bucketName, UIDisplayer displayer){
        this.oss = oss;
        this.bucket = bucketName;
        this.uiDisplayer = displayer;
        // The manager keeps this client, this bucket name and partSize. Later SetBucketName or
        // InitOss calls do not reach it.
        this.multiPartUploadManager = new MultiPartUploadManager(oss, bucketName,
                partSize, displayer);
    }

    public void SetBucketName(String bucket){
        this.bucket = bucket;
    }

    public void InitOss(OSS oss){
        this.oss = oss;
    }

    public void setCallbackAddress(String callbackAddress){
        this.callbackAddress = callbackAddress;
    }

    public void asyncPutFile(String objectKey, String localFile) {
        PutObjectRequest por = new PutObjectRequest(bucket, objectKey, localFile);

        // The callback is attached only after setCallbackAddress has been given a non-null value.
        if (callbackAddress != null)
            por.setCallbackParam(new HashMap<String, String>() {
                {
                    put("callbackUrl", callbackAddress);
                    // ${object} is sent as written, for OSS to expand into the uploaded object's
                    // key when it calls the callback URL.
                    put("callbackBody", "filename=${object}");
                }
            });

        por.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.e("way","currentSize: " + currentSize + " totalSize: " + totalSize);
                // Multiplying before dividing keeps whole percentages in long arithmetic. For
                // example, 50,000 of 200,000 bytes gives 5,000,000 / 200,000 = 25.
                int progress=(int) (100 * currentSize / totalSize);
                uiDisplayer.updateProgress(progress);
                uiDisplayer.displayInfo("上传进度: " + String.valueOf(progress) + "%");
            }
        });

        oss.asyncPutObject(por, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d("PutObject", "UploadSuccess");

                Log.d("ETag", result.getETag());
                Log.d("RequestId", result.getRequestId());
                String key=request.getObjectKey();
                // uploadComplete receives the key taken from the request, which is the objectKey
                // the caller passed.
                uiDisplayer.uploadComplete(key);
                uiDisplayer.displayInfo("Bucket: " + bucket + "\n" +
                        "Object: " + request.getObjectKey() + "\n" +
                        "ETag: " + result.getETag() + "\n" +
                        "RequestId: " + result.getRequestId() + "\n" +
                        "Callback: " + result.getServerCallbackReturnBody());
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                String info = "";

                // 请求异常
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                    info = clientException.toString();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                    // When both exceptions are present, the service exception's text replaces the
                    // client one. With neither, info stays empty and is still passed to
                    // uploadFail.
                    info = serviceException.toString();
                }
                uiDisplayer.uploadFail(info);
                uiDisplayer.displayInfo(info);
            }
        });
    }

    public PauseableUploadTask asyncMultiPartUpload(String objectKey, String localFile) {
        // Both checks return null instead of a task, so callers must handle a null result.
        if (objectKey.equals("")){
            Log.w("AsyncMultiPartUpload", "ObjectNull");
            return null;
        }

        if (!new File(localFile).exists()) {
            Log.w("AsyncMultiPartUpload", "FileNotExist");
            Log.w("LocalFile", localFile);
            return null;
        }
        Log.d("MultiPartUpload", localFile);
        return multiPartUploadManager.asyncUpload(objectKey, localFile);
    }
    
    /**
     * 256 × 1024 = 262,144 bytes. Being a static constant, it is already set when the constructor
     * passes it on.
     */
    private static final int partSize = 256 * 1024;
}
