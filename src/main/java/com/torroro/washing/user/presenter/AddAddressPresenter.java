/*
 * Sends a new delivery address to the address service and tells the view when the server accepts
 * it. The constructor attaches the view; addAddress builds the request body and hands the mapped
 * request to httpMethods.setRequest with a ProgressSubscriber.
 */
package com.torroro.washing.user.presenter;

import android.content.Context;

import com.torroro.washing.net.result.HttpResultFunc;
import com.torroro.washing.net.subscribers.ProgressSubscriber;
import com.torroro.washing.net.subscribers.SubscriberOnErrorListener;
import com.torroro.washing.net.subscribers.SubscriberOnNextListener;
import com.torroro.washing.user.contract.AddAddressContract;

import java.util.HashMap;

public class AddAddressPresenter extends AddAddressContract.Presenter {

    /**
     * Passed to the ProgressSubscriber and HttpResultFunc of every request this presenter makes.
     */
    private Context context;


    public AddAddressPresenter(Context context, AddAddressContract.View mvpView) {
        this.context = context;
        attachView(mvpView);
    }

    @Override
    public void addAddress(String contactName, String contactPhone, String province, String city, String district, String coordinate, String poi, String title, String address) {
        // Keys use the snake_case field names; null arguments are stored as null values, since
        // HashMap permits them.
        HashMap<String, String> params = new HashMap<>();
        params.put("contact_name", contactName);
        params.put("contact_phone", contactPhone);
        params.put("province", province);
        params.put("city", city);
        params.put("district", district);
        params.put("coordinate", coordinate);
        params.put("poi", poi);
        params.put("address", address);
        params.put("title", title);
        httpMethods.setRequest(new ProgressSubscriber<>(new SubscriberOnNextListener() {
                    @Override
                    public void onNext(Object o) {
                            // Called with whatever the mapped response emits; the value itself is
                            // never read.
                            mvpView.addSuccess();
                    }

                }, new SubscriberOnErrorListener() {
                    @Override
                    public void onError(String s) {

                    }
                }, context),
                httpMethods.getAddressService().addAddress(params).map(new HttpResultFunc<>(context)));
    }
}
