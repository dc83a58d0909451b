/*
 * Holds one OSS client, bucket, part size and displayer, and starts each upload as a
 * PauseableUploadTask on a new thread, returning the task at once.
 */
package com.torroro.washing.oss;

import com.alibaba.sdk.android.oss.OSS;

/**
 * Starts multipart uploads of local files into one bucket.
 */
public class MultiPartUploadManager {
    private OSS oss;
    private String bucket;
    private int partSize;
    private UIDisplayer displayer;

    public MultiPartUploadManager(OSS oss, String bucket, int partSize, UIDisplayer displayer) {
        this.oss = oss;
        this.bucket = bucket;
        this.partSize = partSize;
        this.displayer = displayer;
    }

    public PauseableUploadTask asyncUpload(String objectKey, String localFile) {
        PauseableUploadTask task = new PauseableUploadTask(oss, bucket, objectKey, localFile, partSize, displayer);
        // The displayer's callbacks therefore come from this worker thread.
        new Thread(task).start();
        return task;
    }
}
