/*
 * Backs the wash booking screen with five server requests: the user's cars, coupons, services for
 * a city and district, reservation times between two dates, and order creation. Each method wraps
 * one service observable in a ProgressSubscriber, decodes it with HttpResultFunc and passes the
 * result to exactly one view method. Every error handler here is empty, so a failed request
 * reaches no view method. The methods share only the context and attached view, with no state
 * between calls.
 */
package com.torroro.washing.wash.presenter;

import android.content.Context;

import com.torroro.washing.net.result.HttpResultFunc;
import com.torroro.washing.net.subscribers.ProgressSubscriber;
import com.torroro.washing.net.subscribers.SubscriberOnErrorListener;
import com.torroro.washing.net.subscribers.SubscriberOnNextListener;
import com.torroro.washing.user.model.MyCarModel;
import com.torroro.washing.user.model.TicketModel;
import com.torroro.washing.wash.contract.WashHomeContract;
import com.torroro.washing.wash.model.OrderModel;
import com.torroro.washing.wash.model.ServiceModel;

import java.util.HashMap;
import java.util.List;

public class WashHomePresenter extends WashHomeContract.Presenter {
    private Context context;
    public WashHomePresenter(Context context, WashHomeContract.View view) {
        this.context = context;
        attachView(view);
    }

    @Override
    public void getCar() {
        // The map is sent empty, so getAllCar receives no filter parameters from here.
        HashMap<String, String> map = new HashMap<>();
        httpMethods.setRequest(new ProgressSubscriber<>(new SubscriberOnNextListener<List<MyCarModel>>() {
                    @Override
                    public void onNext(List<MyCarModel> list) {
                        mvpView.putCar(list);
                    }
                }, new SubscriberOnErrorListener() {
                    // Nothing happens on error, so putCar is not called and the view gets no
                    // failure signal.
                    @Override
                    public void onError(String msg) {

                    }
                }, context), httpMethods.getCarService().getAllCar(map).map(new HttpResultFunc<List<MyCarModel>>(context))
        );
    }

    @Override
    public void commit(String wash_type, String coupon_id, String car_id, String reserve_time, String service_id, String service_name, String service_price, String user_name, String user_phone, String user_province, String user_city, String user_district, String user_coordinate, String user_locate, String user_street, String user_address) {
        HashMap<String,String> map =new HashMap<>();
        map.put("wash_type",wash_type);
        // A HashMap accepts null values, so an absent coupon or reservation time is stored without
        // any check here.
        map.put("coupon_id",coupon_id);
        map.put("car_id",car_id);
        map.put("reserve_time",reserve_time);
        map.put("service_id",service_id);
        map.put("service_name",service_name);
        map.put("service_price",service_price);
        map.put("contact_name",user_name);
        map.put("contact_phone",user_phone);
        map.put("province",user_province);
        map.put("city",user_city);
        map.put("district",user_district);
        map.put("coordinate",user_coordinate);
        map.put("poi",user_locate);
        map.put("title",user_street);
        map.put("address",user_address);
        httpMethods.setRequest(new ProgressSubscriber<>(new SubscriberOnNextListener<OrderModel>() {
                    @Override
                    public void onNext(OrderModel orderModel) {
                        // The created order is the only result of commit, and it is the value the
                        // view needs for any later step on that order.
                        mvpView.commitSuccess(orderModel);
                    }
                }, new SubscriberOnErrorListener() {
                    @Override
                    public void onError(String msg) {

                    }
                }, context), httpMethods.getWashService().commitOrder(map).map(new HttpResultFunc<OrderModel>(context))
        );
    }

    @Override
    public void getService(String city, String district) {
        HashMap<String, String> map = new HashMap<>();
        map.put("city", city);
        map.put("district", district);
        httpMethods.setRequest(new ProgressSubscriber<>(new SubscriberOnNextListener<List<ServiceModel>>() {
                    @Override
                    public void onNext(List<ServiceModel> list) {
                        mvpView.putService(list);
                    }
                }, new SubscriberOnErrorListener() {
                    @Override
                    public void onError(String msg) {

                    }
                }, context), httpMethods.getWashService().getService(map).map(new HttpResultFunc<List<ServiceModel>>(context))
        );
    }

    @Override
    public void getTicket() {
        httpMethods.setRequest(new ProgressSubscriber<>(new SubscriberOnNextListener<List<TicketModel>>() {
                    @Override
                    public void onNext(List<TicketModel> list) {
                        mvpView.putTicket(list);
                    }
                }, new SubscriberOnErrorListener() {
                    @Override
                    public void onError(String msg) {

                    }
                }, context), httpMethods.getWashService().getTicket().map(new HttpResultFunc<List<TicketModel>>(context))
        );
    }

    @Override
    public void getReserveTime(String startDate, String endDate) {
        httpMethods.setRequest(new ProgressSubscriber<>(new SubscriberOnNextListener<List<String>>() {
                    @Override
                    public void onNext(List<String> strings) {
                        mvpView.initReserveTime(strings);
                    }
                }, new SubscriberOnErrorListener() {
                    @Override
                    public void onError(String msg) {

                    }
                }, context), httpMethods.getWashService().getReserveTime(startDate, endDate).map(new HttpResultFunc<List<String>>(context))
        );
    }

}
