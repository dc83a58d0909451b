/*
 * Handles code-based login. getCode checks that the phone is non-empty, then shows the
 * PicAuthCodeFragment dialog for that phone. Only when the dialog reports back through
 * AuthCodeInterface does a 60-second countdown start on the given TextView. loginByCODE sends
 * phone and code to the user service and, on success, stores the token and the user before
 * notifying the view. The Context must be a FragmentActivity for getCode to show the dialog.
 */
package com.torroro.washing.start.presenter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.widget.TextView;

import com.torroro.washing.common.MyApplication;
import com.torroro.washing.net.result.HttpResultFunc;
import com.torroro.washing.net.subscribers.ProgressSubscriber;
import com.torroro.washing.net.subscribers.SubscriberOnErrorListener;
import com.torroro.washing.net.subscribers.SubscriberOnNextListener;
import com.torroro.washing.start.contract.AuthCodeInterface;
import com.torroro.washing.start.contract.LoginContract;
import com.torroro.washing.start.view.PicAuthCodeFragment;
import com.torroro.washing.user.model.User;
import com.torroro.washing.utils.LogUtils;
import com.torroro.washing.utils.SPUtils;
import com.torroro.washing.utils.TimeCount;
import com.torroro.washing.utils.ToastUtils;
import com.torroro.washing.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class LoginPresenter extends LoginContract.Presenter {
    private Context context;
    private TimeCount timeCount;

    public LoginPresenter(Context context, LoginContract.View view) {
        this.context = context;
        attachView(view);
    }

    @Override
    public void loginByCODE(String phone, String code) {
        // Sets the application-wide loading flag before the request; nothing in this class clears
        // it.
        MyApplication.isLoading = true;//正在操作
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        LogUtils.e("mobile" + phone);
        map.put("code", code);

        ProgressSubscriber subscriber = new ProgressSubscriber<User>(
                new SubscriberOnNextListener<User>() {
                    @Override
                    public void onNext(User data) {
                        // The token is saved first, then the whole User, so both are stored before
                        // loginSuccess lets the view move on.
                        SPUtils.putToken(context, data.getApi_token());
                        LogUtils.e(data.toString());
                        UserUtils.saveObject(context, data);
                        mvpView.loginSuccess(data);
                    }
                }, new SubscriberOnErrorListener() {
            @Override
            public void onError(String message) {

            }
        }, context);
        Observable observable = httpMethods.getUserService().login(map)
                .map(new HttpResultFunc<User>(context));
        httpMethods.setRequest(subscriber, observable);
    }

    @Override
    public void getCode(String phone, final TextView textView) {
        // A null or empty phone only shows a toast; no format check is made here, so any non-empty
        // text passes.
        if (!TextUtils.isEmpty(phone)) {
            PicAuthCodeFragment picAuthCodeFragment = PicAuthCodeFragment.getInstance(phone);
            picAuthCodeFragment.setAuthCodeInterface(new AuthCodeInterface() {
                @Override
                public void result() {
                    // 60000 ms in total with 1000 ms ticks gives 60 one-second steps on textView;
                    // each result() replaces the stored timer.
                    timeCount = new TimeCount(context, textView, 60000L, 1000L);
                    timeCount.start();
                }
            });

            // Casts the Context, so a context that is not a FragmentActivity throws
            // ClassCastException here.
            FragmentTransaction transaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            picAuthCodeFragment.show(transaction, "auth");
        } else {
            ToastUtils.showShort(context, "请输入正确手机号");
        }

    }
}
