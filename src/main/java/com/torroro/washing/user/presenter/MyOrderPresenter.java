/*
 * Loads one page of orders filtered by state from the user service and reports to the order list
 * view: the list through initList, or isNoData when the request fails.
 */
package com.torroro.washing.user.presenter;

import android.content.Context;

import com.torroro.washing.net.result.HttpResultFunc;
import com.torroro.washing.net.subscribers.ProgressSubscriber;
import com.torroro.washing.net.subscribers.SubscriberOnErrorListener;
import com.torroro.washing.net.subscribers.SubscriberOnNextListener;
import com.torroro.washing.user.contract.MyOrderContract;
import com.torroro.washing.user.model.MyOrderModel;

import java.util.List;

public class MyOrderPresenter extends MyOrderContract.Presenter {

    /**
     * Given to the subscriber and the response mapper of each request.
     */
    private Context context;

    public MyOrderPresenter(Context context, MyOrderContract.View mView) {
        this.context = context;
        attachView(mView);
    }

    /**
     * state is the status code, where 1 means valid and 2 means awaiting payment. The service takes
     * state first, then page.
     */
    @Override
    public void getOrderList(int page, String state) {
        httpMethods.setRequest(new ProgressSubscriber<>(new SubscriberOnNextListener<List<MyOrderModel>>() {
                    @Override
                    public void onNext(List<MyOrderModel> list) {
                        // An empty list still goes to initList; isNoData is reached only from the
                        // error path below.
                        mvpView.initList(list);
                    }
                }, new SubscriberOnErrorListener() {

                    @Override
                    public void onError(String s) {
                        // The error text is not read, so every failure looks the same to the view.
                        mvpView.isNoData();
                    }
                }, context),
                httpMethods.getUserService().getOrderList(state, page).map(new HttpResultFunc<>(context)));
    }
}
