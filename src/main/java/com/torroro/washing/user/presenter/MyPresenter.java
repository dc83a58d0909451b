/*
 * Fetches the user's count summary from the user service and hands the resulting MyModel to the
 * attached view through initMyCount. The constructor stores the context and attaches the view, so
 * it runs before getCount can be called.
 */
package com.torroro.washing.user.presenter;

import android.content.Context;

import com.torroro.washing.net.result.HttpResultFunc;
import com.torroro.washing.net.subscribers.ProgressSubscriber;
import com.torroro.washing.net.subscribers.SubscriberOnErrorListener;
import com.torroro.washing.net.subscribers.SubscriberOnNextListener;
import com.torroro.washing.user.contract.MyContract;
import com.torroro.washing.user.model.MyModel;

/**
 * 我的子菜单presenter
 */
public class MyPresenter extends MyContract.Presenter {

    private Context context;


    public MyPresenter(Context context,MyContract.View mView) {
        this.context=context;
        attachView(mView);
    }

    @Override
    public void getCount() {
        // The getMyCount observable is mapped through HttpResultFunc and passed to setRequest
        // together with a subscriber whose next callback forwards the model to the view.
        httpMethods.setRequest(new ProgressSubscriber<MyModel>(new SubscriberOnNextListener<MyModel>() {
            @Override
            public void onNext(MyModel myModel) {
                mvpView.initMyCount(myModel);
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(String message) {

            }
        },context), httpMethods.getUserService().getMyCount().map(new HttpResultFunc<MyModel>(context)));
    }

}
