/*
 * Loads the user's saved addresses from the address service and hands them to the address list
 * view through initList; getAddress sends no parameters.
 */
package com.torroro.washing.user.presenter;

import android.content.Context;

import com.torroro.washing.net.result.HttpResultFunc;
import com.torroro.washing.net.subscribers.ProgressSubscriber;
import com.torroro.washing.net.subscribers.SubscriberOnErrorListener;
import com.torroro.washing.net.subscribers.SubscriberOnNextListener;
import com.torroro.washing.user.contract.MyAddressContract;
import com.torroro.washing.user.model.MyAddressModel;

import java.util.List;

/**
 * 我的地址
 */
public class MyAddressPresenter extends MyAddressContract.Presenter {

    /**
     * Shared by the subscriber and the response mapper of each request.
     */
    private Context context;

    public MyAddressPresenter(Context context, MyAddressContract.View mView) {
        this.context = context;
        attachView(mView);
    }

    @Override
    public void getAddress() {
        httpMethods.setRequest(new ProgressSubscriber<>(new SubscriberOnNextListener<List<MyAddressModel>>() {
            @Override
            public void onNext(List<MyAddressModel> list) {
                // The list is forwarded exactly as emitted, so an empty or null result is left to
                // the view.
                mvpView.initList(list);
            }

        }, new SubscriberOnErrorListener() {
            // A failed load makes no call on the view.
            @Override
            public void onError(String s) {
            }
        }, context),
                httpMethods.getAddressService().getAddress().map(new HttpResultFunc<>(context)));
    }
}
