/*
 * Checks whether a newer app version exists. update sends the current version string to the user
 * service. HttpResultFunc unwraps the reply into an UpdataModel, and onNext decides whether to
 * tell the view. An empty message is treated as already up to date.
 */
package com.torroro.washing.start.presenter;

import android.content.Context;

import com.torroro.washing.net.result.HttpResultFunc;
import com.torroro.washing.net.subscribers.ProgressSubscriber;
import com.torroro.washing.net.subscribers.SubscriberOnErrorListener;
import com.torroro.washing.net.subscribers.SubscriberOnNextListener;
import com.torroro.washing.start.contract.UpdateContract;
import com.torroro.washing.start.model.UpdataModel;
import com.torroro.washing.utils.LogUtils;
import com.torroro.washing.utils.StringUtil;

import rx.Observable;

public class UpdataPresenter extends UpdateContract.Presenter {
    private Context context;

    public UpdataPresenter(Context context, UpdateContract.View view) {
        this.context = context;
        attachView(view);
    }

    @Override
    public void update(String version) {
        ProgressSubscriber subscriber = new ProgressSubscriber<UpdataModel>(
                new SubscriberOnNextListener<UpdataModel>() {

                    @Override
                    public void onNext(UpdataModel updataModel) {
                        // A non-empty msg means the view should be told: msg and url go to
                        // updateInfo; otherwise only a log line is written.
                        if (!StringUtil.isEmpty(updataModel.getMsg())) {
                            mvpView.updateInfo(updataModel.getMsg(), updataModel.getUrl());
                        } else {
                            LogUtils.e("最新版本无需更新");
                        }
                    }
                }, new SubscriberOnErrorListener() {
            @Override
            public void onError(String message) {

            }
        }, context);

        Observable observable = httpMethods.getUserService().updataApp(version)
                .map(new HttpResultFunc<UpdataModel>(context));
        httpMethods.setRequest(subscriber, observable);
    }
}
