/*
 * Loads the list of cities and hands it to the view. The constructor keeps the Context for the
 * progress subscriber and the response mapping, and attaches the view so mvpView is set before any
 * request. getCityList builds a ProgressSubscriber, maps the user-service Observable through
 * HttpResultFunc, and passes both to httpMethods.setRequest.
 */
package com.torroro.washing.start.presenter;

import android.content.Context;

import com.torroro.washing.net.result.HttpResultFunc;
import com.torroro.washing.net.subscribers.ProgressSubscriber;
import com.torroro.washing.net.subscribers.SubscriberOnErrorListener;
import com.torroro.washing.net.subscribers.SubscriberOnNextListener;
import com.torroro.washing.start.contract.ChangeCityContract;
import com.torroro.washing.start.model.CityModel;

import java.util.List;

import rx.Observable;

public class ChangeCityPresenter extends ChangeCityContract.Presenter {
    private Context context;

    public ChangeCityPresenter(Context context, ChangeCityContract.View view) {
        this.context = context;
        attachView(view);
    }

    @Override
    public void getCityList() {
        ProgressSubscriber subscriber = new ProgressSubscriber<List<CityModel>>(
                new SubscriberOnNextListener<List<CityModel>>() {
                    @Override
                    public void onNext(List<CityModel> list) {
                        mvpView.initCityList(list);
                    }

                }, new SubscriberOnErrorListener() {
            @Override
            public void onError(String message) {

            }
        }, context);

        // HttpResultFunc turns the wrapped server reply into the bare List<CityModel> that onNext
        // receives.
        Observable observable = httpMethods.getUserService().getCityList()
                .map(new HttpResultFunc<List<CityModel>>(context));

        httpMethods.setRequest(subscriber,observable);
    }


}
