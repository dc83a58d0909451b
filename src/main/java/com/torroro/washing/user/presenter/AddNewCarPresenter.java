/*
 * Registers a new car for the user: addCar packs plate number, size and color into a map, sends it
 * through the car service, and calls the view's addSuccess once the mapped response arrives.
 */
package com.torroro.washing.user.presenter;

import android.content.Context;

import com.torroro.washing.net.result.HttpResultFunc;
import com.torroro.washing.net.subscribers.ProgressSubscriber;
import com.torroro.washing.net.subscribers.SubscriberOnErrorListener;
import com.torroro.washing.net.subscribers.SubscriberOnNextListener;
import com.torroro.washing.user.contract.AddNewCarContract;
import com.torroro.washing.utils.LogUtils;

import java.util.HashMap;

//添加新车
public class AddNewCarPresenter extends AddNewCarContract.Presenter {

    /**
     * Reused for the progress subscriber and the response mapper.
     */
    private Context context;

    public AddNewCarPresenter(Context context, AddNewCarContract.View mView) {
        this.context = context;
        attachView(mView);
    }

    @Override
    public void addCar(String carNumber, String carSize, String carColor) {
        HashMap<String, String> params = new HashMap<>();
        params.put("car_number", carNumber);
        // Writes the plate number to the error log on every call, before the request is sent.
        LogUtils.e(carNumber+"-----num");
        params.put("car_size", carSize);
        params.put("car_color", carColor);
        httpMethods.setRequest(new ProgressSubscriber<>(new SubscriberOnNextListener() {
                    @Override
                    public void onNext(Object o) {
                        // The emitted value is not read; any successful emission counts as added.
                        mvpView.addSuccess();
                    }
                }, new SubscriberOnErrorListener() {
                    @Override
                    public void onError(String s) {

                    }
                }, context),
                httpMethods.getCarService().addCar(params).map(new HttpResultFunc<>(context)));
    }
}
