/*
 * Drives one TextView from a CountDownTimer: onTick disables it and shows the seconds left,
 * onFinish re-enables it, and start() begins the count.
 */
package com.torroro.washing.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on the send-code link, then gives back its idle label.
 */
public class TimeCount extends CountDownTimer {

    private TextView textView;

    public TimeCount(Context context, TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        // Integer division truncates, so 59900 ms left shows 59.
        textView.setText(millisUntilFinished / 1000 + "秒后重发");
    }

    @Override
    public void onFinish() {
        textView.setText("发送验证码");
        textView.setEnabled(true);
    }
}
