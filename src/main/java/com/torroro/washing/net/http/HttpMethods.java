/*
 * Lazily built singleton that holds one Retrofit instance and hands out the service interfaces.
 * That instance runs on an OkHttp client with BaseInterceptor and uses this package's Gson
 * converter. Requests are subscribed with the io and main-thread schedulers.
 */
package com.torroro.washing.net.http;

import com.torroro.washing.common.MyApplication;
import com.torroro.washing.net.service.AddressService;
import com.torroro.washing.net.service.CarService;
import com.torroro.washing.net.service.UserService;
import com.torroro.washing.net.service.WashService;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HttpMethods {

    private static HttpMethods instance;

    private final Retrofit retrofit;

    private HttpMethods() {
        // MyApplication.getAppContext is read here, so the first getInstance must come after
        // MyApplication.onCreate.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new BaseInterceptor(MyApplication.getAppContext()))
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(HttpContact.baseUrl)
                .client(client)
                .addConverterFactory(new GsonConverterFactory())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * synchronized so two threads calling first cannot build two instances.
     */
    public static synchronized HttpMethods getInstance() {
        if (instance == null) {
            instance = new HttpMethods();
        }
        return instance;
    }

    public UserService getUserService() {
        // Builds a new proxy on each call; all proxies share the same client and base URL.
        return retrofit.create(UserService.class);
    }

    public WashService getWashService() {
        return retrofit.create(WashService.class);
    }

    public CarService getCarService() {
        return retrofit.create(CarService.class);
    }

    public AddressService getAddressService() {
        return retrofit.create(AddressService.class);
    }

    /**
     * Runs the request on the io scheduler and delivers to the subscriber on the main thread.
     */
    public <T> void setRequest(Subscriber<T> subscriber, Observable<T> observable) {
        // Network work runs on io and the subscriber's callbacks run on the main thread, so they
        // may touch views.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
