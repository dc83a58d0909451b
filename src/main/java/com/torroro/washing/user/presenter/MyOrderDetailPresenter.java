/*
 * Drives the order detail screen with three separate requests keyed by order id: the detail comes
 * from the user service, while cancelling and resuming payment go to the wash service. Each method
 * wraps its observable in HttpResultFunc and a new ProgressSubscriber and passes the emitted
 * value, if used, to the matching view callback.
 */
package com.torroro.washing.user.presenter;

import android.content.Context;

import com.torroro.washing.net.result.HttpResultFunc;
import com.torroro.washing.net.subscribers.ProgressSubscriber;
import com.torroro.washing.net.subscribers.SubscriberOnErrorListener;
import com.torroro.washing.net.subscribers.SubscriberOnNextListener;
import com.torroro.washing.user.contract.MyOrderDetailContract;
import com.torroro.washing.user.model.MyOrderDetailModel;
import com.torroro.washing.wash.model.OrderModel;

public class MyOrderDetailPresenter extends MyOrderDetailContract.Presenter {

    /**
     * Passed to every subscriber and response mapper built here.
     */
    private Context context;

    public MyOrderDetailPresenter(Context context, MyOrderDetailContract.View view) {
        this.context = context;
        attachView(view);
    }


    @Override
    public void getOrderDetail(String id) {
        httpMethods.setRequest(new ProgressSubscriber<>(new SubscriberOnNextListener<MyOrderDetailModel>() {
                    @Override
                    public void onNext(MyOrderDetailModel model) {
                        // The detail model is handed over as emitted; nothing is kept on the
                        // presenter.
                        mvpView.initDetailInfo(model);
                    }
                }, new SubscriberOnErrorListener() {
                    // Failures make no call on the view in any of the three requests.
                    @Override
                    public void onError(String s) {
                    }
                }, context),
                httpMethods.getUserService().getOrderDetail(id).map(new HttpResultFunc<>(context)));
    }

    @Override
    public void cancelOrder(String id) {
        httpMethods.setRequest(new ProgressSubscriber<>(new SubscriberOnNextListener() {
                    @Override
                    public void onNext(Object o) {
                        // The response body is not read; only a successful emission triggers
                        // cancelSuccess.
                        mvpView.cancelSuccess();
                    }

                }, new SubscriberOnErrorListener() {
                    @Override
                    public void onError(String s) {
                    }
                }, context),
                httpMethods.getWashService().cancelOrder(id).map(new HttpResultFunc<>(context)));
    }

    @Override
    public void continuePay(String id) {
        httpMethods.setRequest(new ProgressSubscriber<>(new SubscriberOnNextListener<OrderModel>() {
                    @Override
                    public void onNext(OrderModel model) {
                        // The returned OrderModel goes to the view's continuePay, which shares
                        // this method's name but takes the model instead of the id.
                        mvpView.continuePay(model);
                    }

                }, new SubscriberOnErrorListener() {
                    @Override
                    public void onError(String s) {
                    }
                }, context),
                httpMethods.getWashService().continuePay(id).map(new HttpResultFunc<>(context)));
    }
}
