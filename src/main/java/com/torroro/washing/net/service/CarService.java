/*
 * Retrofit interface for listing, adding and deleting the user's cars; list filters go in the
 * query string and new-car fields go in a form body.
 */
package com.torroro.washing.net.service;

import com.torroro.washing.net.entity.HttpResult;
import com.torroro.washing.user.model.MyCarModel;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface CarService {


    @Headers("Cache-Control: public, max-age=3600")
    @GET("cars")
    Observable<HttpResult<List<MyCarModel>>> getAllCar(@QueryMap HashMap<String, String> map);

    /**
     * FieldMap requires FormUrlEncoded; each map entry becomes one key=value form field.
     */
    @FormUrlEncoded
    @POST("cars")
    Observable<HttpResult<Object>> addCar(@FieldMap HashMap<String, String> map);

    /**
     * The car_id fills the path, so 5 requests cars/5.
     */
    @DELETE("cars/{car_id}")
    Observable<HttpResult<Object>> deleteCar(@Path("car_id") int car_id);


}
