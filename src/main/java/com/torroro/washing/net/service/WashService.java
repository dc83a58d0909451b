package com.torroro.washing.net.service;

import com.torroro.washing.common.WXPayModel;
import com.torroro.washing.net.entity.HttpResult;
import com.torroro.washing.start.model.HomeOrderModel;
import com.torroro.washing.start.model.NewsModel;
import com.torroro.washing.user.model.TicketModel;
import com.torroro.washing.wash.model.OrderModel;
import com.torroro.washing.wash.model.RiderLatLngModel;
import com.torroro.washing.wash.model.ServiceModel;
import com.torroro.washing.wash.model.WorkerLocationModel;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * 洗车相关请求
 */
public interface WashService {

    //下单
    @FormUrlEncoded
    @POST("orders")
    Observable<HttpResult<OrderModel>> commitOrder(@FieldMap HashMap<String, String> map);

    //获取服务
    @Headers("Cache-Control: public, max-age=3600")
    @GET("services")
    Observable<HttpResult<List<ServiceModel>>> getService(@QueryMap HashMap<String, String> map);

    //继续付款
    @GET("orders/store/{order_id}")
    Observable<HttpResult<OrderModel>> continuePay(@Path("order_id") String orderId);

    //支付宝支付
    @FormUrlEncoded
    @POST("alipay/app/order")
    Observable<HttpResult<String>> aliPay(@FieldMap HashMap<String, String> map);

    //微信支付
    @FormUrlEncoded
    @POST("wxpay/app/order")
    Observable<HttpResult<WXPayModel>> wxPay(@FieldMap HashMap<String, String> map);

    //免费体验支付
    @FormUrlEncoded
    @POST("free/wash/order")
    Observable<HttpResult<Object>> freePay(@FieldMap HashMap<String, String> map);

    //添加评论
    @FormUrlEncoded
    @POST("appraises")
    Observable<HttpResult<Object>> comment(@FieldMap HashMap<String, String> map);

    //评论标签
    @GET("appraise/tags")
    Observable<HttpResult<List<String>>> commentTag();

    //取消订单
    @PUT("orders/cancel/{order_id}")
    Observable<HttpResult<Object>> cancelOrder(@Path("order_id") String orderId);

    //获取可选的预约时间和时段
    @GET("business/hours")
    Observable<HttpResult<List<String>>> getReserveTime(@Query("city_name") String city_name, @Query("district_name") String district_name);

    //获取优惠券列表
    @GET("coupons")
    Observable<HttpResult<List<TicketModel>>> getTicket();

    //查看执行中订单
    @GET("orders/executing")
    Observable<HttpResult<List<HomeOrderModel>>> getOrderList();

    //获取骑手实时位置
    @GET("rider/coordinate/{order_id}")
    Observable<HttpResult<RiderLatLngModel>> getRider(@Path("order_id") String orderId);

    //获取资讯
    @GET("news")
    Observable<HttpResult<List<NewsModel>>> getNews(@Query("page") int page);

    //获取导航信息
    @GET("nav/{order_id}")
    Observable<HttpResult<WorkerLocationModel>> getNavi(@Path("order_id") String order_id);
}
