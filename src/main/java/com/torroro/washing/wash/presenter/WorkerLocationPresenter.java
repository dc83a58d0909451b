/*
 * Loads an order's worker details, fetches the rider's current position, and cancels the order,
 * each by order id. Every method sends one request through ProgressSubscriber and, on success,
 * calls the matching view method. All error handlers are empty, so the view changes only after a
 * successful request.
 */
package com.torroro.washing.wash.presenter;

import android.content.Context;

import com.torroro.washing.net.result.HttpResultFunc;
import com.torroro.washing.net.subscribers.ProgressSubscriber;
import com.torroro.washing.net.subscribers.SubscriberOnErrorListener;
import com.torroro.washing.net.subscribers.SubscriberOnNextListener;
import com.torroro.washing.wash.contract.WorkerLocationContract;
import com.torroro.washing.wash.model.RiderLatLngModel;
import com.torroro.washing.wash.model.WorkerLocationModel;

public class WorkerLocationPresenter extends WorkerLocationContract.Presenter {
    private Context context;
    public WorkerLocationPresenter(Context context, WorkerLocationContract.View view) {
        this.context = context;
        attachView(view);
    }

    @Override
    public void getInfo(String order_id) {
        httpMethods.setRequest(new ProgressSubscriber<>(new SubscriberOnNextListener<WorkerLocationModel>() {
                    @Override
                    public void onNext(WorkerLocationModel workerLocationModel) {
                        mvpView.putInfo(workerLocationModel);
                    }
                }, new SubscriberOnErrorListener() {
                    @Override
                    public void onError(String msg) {

                    }
                }, context), httpMethods.getWashService().getNavi(order_id).map(new HttpResultFunc<WorkerLocationModel>(context))
        );
    }

    @Override
    public void cancelOrder(String order_id) {
        httpMethods.setRequest(new ProgressSubscriber<>(new SubscriberOnNextListener() {
                    @Override
                    public void onNext(Object o) {
                        mvpView.cancelAcccess();
                    }
                }, new SubscriberOnErrorListener() {
                    @Override
                    public void onError(String msg) {

                    }
                }, context), httpMethods.getWashService().cancelOrder(order_id).map(new HttpResultFunc<Object>(context))
        );
    }

    @Override
    public void getRiderLocation(String order_id) {
        httpMethods.setRequest(new ProgressSubscriber<>(new SubscriberOnNextListener<RiderLatLngModel>() {
                    @Override
                    public void onNext(RiderLatLngModel model) {
                        mvpView.refreshRiderLocation(model);
                    }
                }, new SubscriberOnErrorListener() {
                    @Override
                    public void onError(String msg) {

                    }
                }, context), httpMethods.getWashService().getRider(order_id).map(new HttpResultFunc<RiderLatLngModel>(context))
        );
    }
}
