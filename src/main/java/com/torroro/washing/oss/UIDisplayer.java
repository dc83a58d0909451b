package com.torroro.washing.oss;

import android.app.Activity;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Brings OSS callbacks (OSS worker threads) to the main thread: the optional views and the
 * listener, which is read when each callback runs.
 */
public class UIDisplayer {
    private ProgressBar bar;
    private TextView infoView;
    private Activity activity;
    private OnImageListener listener;

    public UIDisplayer(ProgressBar bar, TextView infoView, Activity activity) {
        this.bar = bar;
        this.infoView = infoView;
        this.activity = activity;
    }

    public void setOnImageListener(OnImageListener listener) {
        this.listener = listener;
    }

    public void updateProgress(final int progress) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bar != null) bar.setProgress(progress);
                if (listener != null) listener.updateprogress(progress);
            }
        });
    }

    public void displayInfo(final String info) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (infoView != null) infoView.setText(info);
            }
        });
    }

    public void uploadComplete(final String objectKey) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bar != null) bar.setProgress(100);
                if (listener != null) listener.uploadok(objectKey);
            }
        });
    }

    public void uploadFail(final String info) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (infoView != null) infoView.setText(info);
                if (listener != null) listener.uploadfail();
            }
        });
    }

    public interface OnImageListener {
        void uploadok(String objectKey);

        void updateprogress(int progress);

        void uploadfail();
    }
}
