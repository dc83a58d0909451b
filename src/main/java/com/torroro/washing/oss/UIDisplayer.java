package com.torroro.washing.oss;

import android.app.Activity;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Brings OSS callbacks (OSS worker threads) to the listener on the main thread; the listener is
 * read when each callback runs. The callers pass no views, so there is no text to show.
 */
public class UIDisplayer {
    private Activity activity;
    private OnImageListener listener;

    public UIDisplayer(ProgressBar bar, TextView infoView, Activity activity) {
        this.activity = activity;
    }

    public void setOnImageListener(OnImageListener listener) {
        this.listener = listener;
    }

    public void updateProgress(final int progress) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listener.updateprogress(progress);
            }
        });
    }

    public void displayInfo(String info) {
    }

    public void uploadComplete(final String objectKey) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listener.uploadok(objectKey);
            }
        });
    }

    public void uploadFail(String info) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listener.uploadfail();
            }
        });
    }

    public interface OnImageListener {
        void uploadok(String objectKey);

        void updateprogress(int progress);

        void uploadfail();
    }
}
