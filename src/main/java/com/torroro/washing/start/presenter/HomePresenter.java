/*
 * Drives the home screen: it requests permissions, then loads weather, banner and activity data,
 * the order list and paged news, each delivered to the view through its own callback. Every load
 * follows one pattern: a ProgressSubscriber wraps a success listener and an error listener, the
 * service Observable is mapped through HttpResultFunc to unwrap the payload, and
 * httpMethods.setRequest joins the two. Weather and banner data come from the user service, orders
 * and news from the wash service. The constructor attaches the view first because every callback
 * goes through mvpView.
 */
package com.torroro.washing.start.presenter;

import android.Manifest;
import android.content.Context;

import com.torroro.washing.R;
import com.torroro.washing.net.result.HttpResultFunc;
import com.torroro.washing.net.subscribers.ProgressSubscriber;
import com.torroro.washing.net.subscribers.SubscriberOnErrorListener;
import com.torroro.washing.net.subscribers.SubscriberOnNextListener;
import com.torroro.washing.start.contract.HomeContract;
import com.torroro.washing.start.model.HomeModel;
import com.torroro.washing.start.model.HomeOrderModel;
import com.torroro.washing.start.model.NewsModel;
import com.torroro.washing.start.model.WeatherModel;
import com.torroro.washing.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;
import me.weyye.hipermission.PermissionItem;
import rx.Observable;

public class HomePresenter extends HomeContract.Presenter {
    private Context context;

    public HomePresenter(Context context, HomeContract.View view) {
        this.context = context;
        attachView(view);
    }

    @Override
    public void initPermission() {
        // The four items are requested together; each pairs an Android permission with the label
        // and icon that the HiPermission prompt uses for it.
        List<PermissionItem> permissionItems = new ArrayList<>();
        permissionItems.add(new PermissionItem(Manifest.permission.ACCESS_FINE_LOCATION, "定位", R.drawable.permission_ic_location));
        permissionItems.add(new PermissionItem(Manifest.permission.CALL_PHONE, "打电话", R.drawable.permission_ic_phone));
        permissionItems.add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, "读取缓存", R.drawable.permission_ic_storage));
        permissionItems.add(new PermissionItem(Manifest.permission.READ_PHONE_STATE, "电话标识", R.drawable.permission_ic_contacts));

        // Results arrive asynchronously through the callback, so initPermission returns before any
        // permission is granted.
        HiPermission.create(context)
                .permissions(permissionItems)
                .checkMutiPermission(new PermissionCallback() {
                    @Override
                    public void onClose() {
                        // onClose and onDeny show the same toast and neither calls initLocation,
                        // so the view starts locating only from onFinish.
                        ToastUtils.showShort(context, "必要权限申请失败，请重新进入");
                    }

                    @Override
                    public void onFinish() {
                        mvpView.initLocation();
                    }

                    @Override
                    public void onDeny(String permission, int position) {
                        ToastUtils.showShort(context, "必要权限申请失败，请重新进入");
                    }

                    // A single grant needs no action here; location starts only once onFinish
                    // runs.
                    @Override
                    public void onGuarantee(String permission, int position) {
                    }
                });
    }

    @Override
    public void getWeather(String city) {
        // The city is sent under the key location in the request map, e.g. getWeather("Beijing")
        // puts location=Beijing.
        final Map<String, String> map = new HashMap<>();
        map.put("location", city);

        ProgressSubscriber weatherSubscriber = new ProgressSubscriber<WeatherModel>(
                new SubscriberOnNextListener<WeatherModel>() {
                    @Override
                    public void onNext(WeatherModel weatherModel) {
                        mvpView.initWeather(weatherModel);
                    }
                }, new SubscriberOnErrorListener() {
            @Override
            public void onError(String message) {

            }
        }, context);
        Observable observable = httpMethods.getUserService().getWeather(map)
                .map(new HttpResultFunc<WeatherModel>(context));
        httpMethods.setRequest(weatherSubscriber, observable);
    }

    @Override
    public void getAD() {
        ProgressSubscriber subscriber = new ProgressSubscriber<HomeModel>(
                new SubscriberOnNextListener<HomeModel>() {
                    @Override
                    public void onNext(HomeModel homeModel) {
                        mvpView.initAD(homeModel);
                        // One response fills two views: the banner from the whole model and the
                        // list from its activity entries, with initAD called first.
                        mvpView.initRecyclerView(homeModel.getActivity());
                    }
                }, new SubscriberOnErrorListener() {
            @Override
            public void onError(String message) {

            }
        }, context);

        Observable observable = httpMethods.getUserService().getBannerActivity()
                .map(new HttpResultFunc<HomeModel>(context));
        httpMethods.setRequest(subscriber, observable);
    }

    @Override
    public void getOrderList() {

        ProgressSubscriber orderSubscriber = new ProgressSubscriber<List<HomeOrderModel>>(
                new SubscriberOnNextListener<List<HomeOrderModel>>() {
                    @Override
                    public void onNext(List<HomeOrderModel> list) {
                        mvpView.putOrderList(list);
                    }
                }, new SubscriberOnErrorListener() {
            @Override
            public void onError(String message) {
                // Any failure is passed to the view as noOrder; the error message itself is
                // dropped.
                mvpView.noOrder();
            }
        }, context);
        Observable observable = httpMethods.getWashService().getOrderList()
                .map(new HttpResultFunc<List<HomeOrderModel>>(context));
        httpMethods.setRequest(orderSubscriber, observable);
    }

    @Override
    public void getNews(int page) {
        // page is forwarded unchanged, so the caller tracks which page to load next.
        ProgressSubscriber newsSubscriber = new ProgressSubscriber<List<NewsModel>>(
                new SubscriberOnNextListener<List<NewsModel>>() {
                    @Override
                    public void onNext(List<NewsModel> newsModels) {
                        mvpView.initNews(newsModels);
                    }
                }, new SubscriberOnErrorListener() {
            @Override
            public void onError(String message) {
                // A failed request and an exhausted list both end in noMoreNews, so the view
                // cannot tell them apart.
                mvpView.noMoreNews();
            }
        }, context);
        Observable observable = httpMethods.getWashService().getNews(page)
                .map(new HttpResultFunc<List<NewsModel>>(context));

       httpMethods.setRequest(newsSubscriber, observable);
    }
}
