/*
 * Fetches the red packet share data for an order. getRedPacket raises an application-wide loading
 * flag and then issues the request through the base presenter's httpMethods with a
 * ProgressSubscriber. It forwards the decoded RedPacketShareModel to the view's getPacketSuccess.
 */
package com.torroro.washing.wallet.presenter;

import android.content.Context;

import com.torroro.washing.common.MyApplication;
import com.torroro.washing.net.result.HttpResultFunc;
import com.torroro.washing.net.subscribers.ProgressSubscriber;
import com.torroro.washing.net.subscribers.SubscriberOnErrorListener;
import com.torroro.washing.net.subscribers.SubscriberOnNextListener;
import com.torroro.washing.wallet.contract.RedPacketContract;
import com.torroro.washing.wallet.model.RedPacketShareModel;

public class RedPacketPresenter extends RedPacketContract.Presenter {
    private Context context;

    public RedPacketPresenter(Context context, RedPacketContract.View view) {
        this.context = context;
        attachView(view);
    }

    @Override
    public void getRedPacket(String orderId) {
        // The flag is set before the request starts and is not cleared anywhere in this class.
        MyApplication.isLoading = true;
        httpMethods.setRequest(new ProgressSubscriber<>(new SubscriberOnNextListener<RedPacketShareModel>() {
                                                            @Override
                                                            public void onNext(RedPacketShareModel model) {
                                                                // Only a successful response reaches the view; the
                                                                // error listener below ignores the message.
                                                                mvpView.getPacketSuccess(model);
                                                            }
                                                        },
                        new SubscriberOnErrorListener() {
                            @Override
                            public void onError(String msg) {

                            }
                        }, context),
                 httpMethods.getUserService().getRedPacketInfo(orderId).map(new HttpResultFunc<RedPacketShareModel>(context)));
    }
}
