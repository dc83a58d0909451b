/*
 * Uploads one local file to an object in parts. It starts a multipart upload and reads the file
 * through a progress-reporting stream in partSize chunks. Each chunk is uploaded with its number,
 * then the upload is completed with all part tags and the outcome goes to the displayer.
 */
package com.torroro.washing.oss;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.utils.IOUtils;
import com.alibaba.sdk.android.oss.model.CompleteMultipartUploadRequest;
import com.alibaba.sdk.android.oss.model.InitiateMultipartUploadRequest;
import com.alibaba.sdk.android.oss.model.PartETag;
import com.alibaba.sdk.android.oss.model.UploadPartRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * One multipart upload, run on its own thread.
 */
public class PauseableUploadTask implements Runnable {
    private OSS oss;
    private String bucket;
    private String objectKey;
    private String localFile;
    private int partSize;
    private UIDisplayer displayer;

    public PauseableUploadTask(OSS oss, String bucket, String objectKey, String localFile, int partSize, UIDisplayer displayer) {
        this.oss = oss;
        this.bucket = bucket;
        this.objectKey = objectKey;
        this.localFile = localFile;
        this.partSize = partSize;
        this.displayer = displayer;
    }

    @Override
    public void run() {
        InputStream in = null;
        try {
            // The upload id ties every part and the final complete request to this one upload.
            String uploadId = oss.initMultipartUpload(new InitiateMultipartUploadRequest(bucket, objectKey)).getUploadId();
            long total = new File(localFile).length();
            in = new ProgressInputStream(new FileInputStream(localFile), new OSSProgressCallback() {
                @Override
                public void onProgress(Object request, long currentSize, long totalSize) {
                    // The product is a long, so large files do not overflow: 1,500,000 of
                    // 6,000,000 bytes gives 25.
                    displayer.updateProgress((int) (100 * currentSize / totalSize));
                }
            }, total);
            List<PartETag> partETags = new ArrayList<>();
            long done = 0;
            while (done < total) {
                // The last part may be short: a 250,000 byte file with partSize 100,000 sends
                // 100,000, 100,000 and 50,000; the cast cannot overflow since size never exceeds
                // partSize.
                int size = (int) Math.min(partSize, total - done);
                UploadPartRequest request = new UploadPartRequest(bucket, objectKey, uploadId, partETags.size() + 1);
                request.setPartContent(IOUtils.readStreamAsBytesArray(in, size));
                // partETags.size() + 1 is evaluated before add, so the tag gets the same number as
                // its request.
                partETags.add(new PartETag(partETags.size() + 1, oss.uploadPart(request).getETag()));
                done += size;
            }
            PauseableUploadResult result = new PauseableUploadResult(oss.completeMultipartUpload(
                    new CompleteMultipartUploadRequest(bucket, objectKey, uploadId, partETags)));
            displayer.uploadComplete(objectKey);
            displayer.displayInfo("Object: " + objectKey + "\nETag: " + result.getETag());
        } catch (ClientException | ServiceException | IOException e) {
            displayer.uploadFail(e.toString());
            displayer.displayInfo(e.toString());
        } finally {
            // The stream is closed whether the upload succeeded or failed.
            IOUtils.safeClose(in);
        }
    }
}
