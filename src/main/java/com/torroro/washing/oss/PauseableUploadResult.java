/*
 * Copies a finished multipart upload's bucket, key, ETag, location, request id, response headers
 * and status code into this subclass. Only these fields carry over.
 */
package com.torroro.washing.oss;

import com.alibaba.sdk.android.oss.model.CompleteMultipartUploadResult;

public class PauseableUploadResult extends CompleteMultipartUploadResult {
    public PauseableUploadResult(CompleteMultipartUploadResult result) {
        super();
        setBucketName(result.getBucketName());
        setObjectKey(result.getObjectKey());

        setETag(result.getETag());
        setLocation(result.getLocation());
        setRequestId(result.getRequestId());

        setResponseHeader(result.getResponseHeader());
        setStatusCode(result.getStatusCode());
    }
}
