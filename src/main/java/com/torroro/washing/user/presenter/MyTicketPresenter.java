/*
 * Loads the user's ticket list from the user service and passes it to the attached view through
 * initTicketList. The stored context goes to both the subscriber and the result mapping, and the
 * view is attached in the constructor before any request can run.
 */
package com.torroro.washing.user.presenter;

import android.content.Context;

import com.torroro.washing.net.result.HttpResultFunc;
import com.torroro.washing.net.subscribers.ProgressSubscriber;
import com.torroro.washing.net.subscribers.SubscriberOnErrorListener;
import com.torroro.washing.net.subscribers.SubscriberOnNextListener;
import com.torroro.washing.user.contract.MyTicketContract;
import com.torroro.washing.user.model.TicketModel;

import java.util.List;

/**
 * 我的优惠券presenter
 */
public class MyTicketPresenter extends MyTicketContract.Presenter {
    private Context context;

    public MyTicketPresenter(Context context,MyTicketContract.View view) {
        this.context=context;
        this.attachView(view);
    }

    @Override
    public void getTicketList() {
        // The getTicket observable is mapped with HttpResultFunc typed to a list of TicketModel,
        // then handed to setRequest with a subscriber that forwards the list to the view as
        // received.
        httpMethods.setRequest(new ProgressSubscriber<List<TicketModel>>(new SubscriberOnNextListener<List<TicketModel>>() {
            @Override
            public void onNext(List<TicketModel> list) {
                mvpView.initTicketList(list);
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(String message) {

            }
        },context),httpMethods.getUserService().getTicket().map(new HttpResultFunc<List<TicketModel>>(context)));
    }
}
