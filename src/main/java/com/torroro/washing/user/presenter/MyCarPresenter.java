/*
 * Loads the user's cars from the car service and shows them through the garage view's loadList.
 * getCarList sends an empty parameter map to getAllCar, so the request carries no filters from
 * this side.
 */
package com.torroro.washing.user.presenter;

import android.content.Context;

import com.torroro.washing.net.result.HttpResultFunc;
import com.torroro.washing.net.subscribers.ProgressSubscriber;
import com.torroro.washing.net.subscribers.SubscriberOnErrorListener;
import com.torroro.washing.net.subscribers.SubscriberOnNextListener;
import com.torroro.washing.user.contract.MyCarContract;
import com.torroro.washing.user.model.MyCarModel;

import java.util.HashMap;
import java.util.List;

public class MyCarPresenter extends MyCarContract.Presenter {
    private Context context;

    public MyCarPresenter(Context context, MyCarContract.View view) {
        this.context = context;
        attachView(view);
    }


    @Override
    public void getCarList() {
        // Stays empty: getAllCar takes a map, but this screen adds no fields to it.
        HashMap<String, String> params = new HashMap<>();
        httpMethods.setRequest(new ProgressSubscriber<>(new SubscriberOnNextListener<List<MyCarModel>>() {
                    @Override
                    public void onNext(List<MyCarModel> mycars) {
                        // Forwarded unchanged, so ordering and empty results are left to the view.
                        mvpView.loadList(mycars);
                    }

                }, new SubscriberOnErrorListener() {
                    @Override
                    public void onError(String s) {

                    }
                }, context),
                httpMethods.getCarService().getAllCar(params).map(new HttpResultFunc<>(context)));
    }
}
