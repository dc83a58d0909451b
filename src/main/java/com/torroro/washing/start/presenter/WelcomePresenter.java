/*
 * Runs the splash delay: countDown starts a timer and, when it ends, tells the view to go to the
 * next page.
 */
package com.torroro.washing.start.presenter;

import android.content.Context;
import android.os.CountDownTimer;

import com.torroro.washing.start.contract.WelcomeContract;

/**
 * 启动界面p层
 */

public class WelcomePresenter extends WelcomeContract.Presenter {
    private Context context;

    public WelcomePresenter(Context context, WelcomeContract.View view) {
        this.context = context;
        attachView(view);
    }

    @Override
    public void countDown() {
        // 3000 ms in total; the 1 ms interval only drives onTick, which does nothing, so the sole
        // effect is nextPage after about three seconds.
        new CountDownTimer(3000,1) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                mvpView.nextPage();
            }
        }.start();
    }

    @Override
    public void fromCache() {

    }
}
