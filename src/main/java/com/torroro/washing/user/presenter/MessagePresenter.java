/*
 * Fetches one page of messages from the user service and passes the list to the message center
 * view. Each call builds a new ProgressSubscriber, so every request gets its own listener pair.
 */
package com.torroro.washing.user.presenter;

import android.content.Context;

import com.torroro.washing.net.result.HttpResultFunc;
import com.torroro.washing.net.subscribers.ProgressSubscriber;
import com.torroro.washing.net.subscribers.SubscriberOnErrorListener;
import com.torroro.washing.net.subscribers.SubscriberOnNextListener;
import com.torroro.washing.user.contract.MessageContract;
import com.torroro.washing.user.model.MessageModel;

import java.util.List;

public class MessagePresenter extends MessageContract.Presenter {

    /**
     * Handed to each ProgressSubscriber and HttpResultFunc this presenter builds.
     */
    private Context context;

    /**
     * attachView is given the view before any request, and the success callback reaches the view
     * through mvpView.
     */
    public MessagePresenter(Context context, MessageContract.View mView) {
        this.context = context;
        attachView(mView);
    }

    /**
     * page goes straight into the service call, and whatever list the request emits reaches
     * initMessage unchanged.
     */
    @Override
    public void getMessageList(int page) {
        httpMethods.setRequest(new ProgressSubscriber<>(new SubscriberOnNextListener<List<MessageModel>>() {
                    @Override
                    public void onNext(List<MessageModel> list) {
                        mvpView.initMessage(list);
                    }
                }, new SubscriberOnErrorListener() {
                    // Errors make no call on the view here.
                    @Override
                    public void onError(String s) {

                    }
                }, context),
                httpMethods.getUserService().getMessageList(page).map(new HttpResultFunc<>(context)));
    }
}
