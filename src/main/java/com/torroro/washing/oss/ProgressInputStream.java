/*
 * Wraps an input stream and reports progress about once per hundredth of totalSize. Only the
 * single-byte read is overridden, and InputStream's array reads fall back to it, so every byte is
 * counted.
 */
package com.torroro.washing.oss;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;

import java.io.IOException;
import java.io.InputStream;

public class ProgressInputStream extends InputStream {
    private InputStream stream;
    private OSSProgressCallback progressCallback;
    private long totalSize;
    private long currentSize = 0;
    private long step = 1;
    public ProgressInputStream(InputStream stream, OSSProgressCallback progressCallback, long totalSize){
        super();
        this.stream = stream;
        this.progressCallback = progressCallback;
        this.totalSize = totalSize;
        // With totalSize 1,000, step is 10, so reports fire at 10, 20, … 1,000. At 100 bytes or
        // fewer, step stays 1 and every byte reports.
        if (totalSize > 100)
            step = totalSize / 100;
    }
    @Override
    public int read() throws IOException {
        int res = this.stream.read();
        // End of stream (-1) is not counted.
        if (res == -1) return res;
        this.currentSize++;
        // The equality check adds a final report when the size is not a multiple of step. For
        // example, with 1,055 bytes and a step of 10, reports land at 1,050 and at 1,055.
        if (this.currentSize % step == 0 || this.currentSize == this.totalSize){
            // The request argument is null because the stream has no request to pass.
            this.progressCallback.onProgress(null, currentSize, totalSize);
        }
        return res;
    }
}
