package com.torroro.washing.wash.presenter;

import android.content.Context;

import com.torroro.washing.net.result.HttpResultFunc;
import com.torroro.washing.net.subscribers.ProgressSubscriber;
import com.torroro.washing.net.subscribers.SubscriberOnErrorListener;
import com.torroro.washing.net.subscribers.SubscriberOnNextListener;
import com.torroro.washing.user.model.MyAddressModel;
import com.torroro.washing.wash.contract.ChooseLocationContract;

import java.util.List;

/**
 * Loads the user's saved addresses for the location picker.
 */
public class ChooseLocationPresenter extends ChooseLocationContract.Presenter {
    private Context context;
    public ChooseLocationPresenter(Context context, ChooseLocationContract.View view) {
        this.context = context;
        attachView(view);
    }

    @Override
    public void getAddress() {
        httpMethods.setRequest(new ProgressSubscriber<>(new SubscriberOnNextListener<List<MyAddressModel>>() {
                    @Override
                    public void onNext(List<MyAddressModel> list) {
                        mvpView.putAddress(list);
                    }
                }, new SubscriberOnErrorListener() {
                    @Override
                    public void onError(String msg) {

                    }
                }, context), httpMethods.getAddressService().getAddress().map(new HttpResultFunc<List<MyAddressModel>>(context))
        );
    }
}
