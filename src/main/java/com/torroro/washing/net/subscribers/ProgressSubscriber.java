/*
 * An RxJava subscriber that shows a progress dialog when a request starts, passes each emitted
 * value to the caller's listener, and closes the dialog on completion or error. Dialog work is
 * sent to a ProgressDialogHandler as messages. The handler gets this object as its cancel
 * listener, so cancelling the dialog unsubscribes the request.
 */
package com.torroro.washing.net.subscribers;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.torroro.washing.net.http.ApiException;
import com.torroro.washing.net.progress.ProgressCancelListener;
import com.torroro.washing.net.progress.ProgressDialogHandler;
import com.torroro.washing.utils.CommonUtils;
import com.torroro.washing.utils.LogUtils;

import java.io.IOException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

/**
 * 描    述：用于在Http请求开始时，自动显示一个ProgressDialog
 *           在Http请求结束时，关闭ProgressDialog
 *           调用者自己对请求数据进行处理
 */
public class ProgressSubscriber<T> extends Subscriber<T>
        implements ProgressCancelListener {

    private Context context;

    private SubscriberOnNextListener mSubscriberOnNextListener;
    private SubscriberOnErrorListener subscriberOnErrorListener;

    private ProgressDialogHandler mProgressDialogHandler;

    public ProgressSubscriber(SubscriberOnNextListener mSubscriberOnNextListener, SubscriberOnErrorListener subscriberOnErrorListener, Context context) {
        this.mSubscriberOnNextListener = mSubscriberOnNextListener;
        this.subscriberOnErrorListener = subscriberOnErrorListener;
        this.context = context;
        // Passing this lets a cancel of the dialog reach onCancelProgress.
        mProgressDialogHandler = new ProgressDialogHandler(context, this, true);
    }

    private void showProgressDialog() {
        if (mProgressDialogHandler != null) {
            // 显示进度框
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.SHOW_PROGRESS_DIALOG).sendToTarget();
        }
    }

    private void dismissProgressDialog() {
        if (mProgressDialogHandler != null) {
            // 关闭进度框
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.DISMISS_PROGRESS_DIALOG).sendToTarget();
            // Clearing the handler makes dismissal one-shot. Any later dismiss or show call finds
            // null and sends nothing.
            mProgressDialogHandler = null;
        }
    }

    @Override
    public void onStart() {
        showProgressDialog();
    }

    @Override
    public void onCompleted() {
        dismissProgressDialog();
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.i("err:" + e.toString());
        String message = "";
        if (e instanceof IOException) {
            message = "没有网络，请检查网络设置";
        } else if (e instanceof HttpException) {
            // A 401 status calls CommonUtils.exit and then still falls through to the generic
            // network message.
            if (((HttpException) e).response().code() == 401) {
                CommonUtils.exit(context);
            }
            message = "网络异常";
        } else if (e instanceof ApiException) {
            // Only this branch reaches the error listener, so a non-null listener is required
            // whenever the stream can fail with ApiException.
            subscriberOnErrorListener.onError(((ApiException) e).getErrorInfo());
            message = "服务器维护中，请稍后再试";
        } else {
            LogUtils.e(!TextUtils.isEmpty(e.getMessage()) ? e.getMessage() : "unknown error");
        }
        // The chosen message is only logged, not shown. Other exceptions leave it empty and skip
        // this log.
        if (!TextUtils.isEmpty(message)) {
        Log.e("aaabbb", message + "--------" + e.getMessage());
        }
        dismissProgressDialog();
    }

    @Override
    public void onNext(T t) {
        if (mSubscriberOnNextListener != null) {
            mSubscriberOnNextListener.onNext(t);
        }
    }

    @Override
    public void onCancelProgress() {
        if (!this.isUnsubscribed()) {
            // Unsubscribing stops further onNext calls but does not call onCompleted, so no
            // dismiss message is sent from here.
            this.unsubscribe();
        }
    }

}
