/*
 * Retrofit interface for listing, adding and deleting the user's saved addresses; each reply is
 * wrapped in HttpResult.
 */
package com.torroro.washing.net.service;

import com.torroro.washing.net.entity.HttpResult;
import com.torroro.washing.user.model.MyAddressModel;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface AddressService {

    /**
     * BaseInterceptor copies this request header onto the response, so the address list may be
     * served from cache for an hour.
     */
    @Headers("Cache-Control: public, max-age=3600")
    @GET("addresses")
    Observable<HttpResult<List<MyAddressModel>>> getAddress();

    @FormUrlEncoded
    @POST("addresses")
    Observable<HttpResult<Object>> addAddress(@FieldMap HashMap<String, String> map);

    /**
     * The id fills the path, so an id of 7 requests addresses/7.
     */
    @DELETE("addresses/{id}")
    Observable<HttpResult<Object>> deleteAddress(@Path("id") int id);
}
