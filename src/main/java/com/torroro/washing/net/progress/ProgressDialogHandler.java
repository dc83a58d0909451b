/*
 * Handler bound to the main looper: SHOW_PROGRESS_DIALOG and DISMISS_PROGRESS_DIALOG messages from
 * any thread show or dismiss one progress dialog there. Cancelling the dialog reports to the
 * ProgressCancelListener.
 */
package com.torroro.washing.net.progress;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Shows (what 1) and dismisses (what 2) the request's progress dialog on the main thread.
 */
public class ProgressDialogHandler extends Handler {

    public static final int SHOW_PROGRESS_DIALOG = 1;
    public static final int DISMISS_PROGRESS_DIALOG = 2;

    private ProgressDialog pd;
    private Context context;
    private boolean cancelable;
    private ProgressCancelListener mProgressCancelListener;

    public ProgressDialogHandler(Context context, ProgressCancelListener mProgressCancelListener, boolean cancelable) {
        super(Looper.getMainLooper());
        this.context = context;
        this.mProgressCancelListener = mProgressCancelListener;
        this.cancelable = cancelable;
    }

    private void initProgressDialog() {
        // A second show message while the dialog is up does nothing, so only one dialog exists at
        // a time.
        if (pd == null) {
            pd = new ProgressDialog(context);
            pd.setMessage("加载中...");
            // With cancelable false the back key does not cancel it, and the cancel listener below
            // is not reached that way.
            pd.setCancelable(cancelable);
            pd.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    mProgressCancelListener.onCancelProgress();
                }
            });
            pd.show();
        }
    }

    private void dismissProgressDialog() {
        if (pd != null) {
            pd.dismiss();
            // Clearing pd lets the next show message build a fresh dialog.
            pd = null;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // Other what values are ignored.
        switch (msg.what) {
            case SHOW_PROGRESS_DIALOG:
                initProgressDialog();
                break;
            case DISMISS_PROGRESS_DIALOG:
                dismissProgressDialog();
                break;
        }
    }
}
