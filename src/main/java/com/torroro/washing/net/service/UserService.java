package com.torroro.washing.net.service;

import com.torroro.washing.common.WXPayModel;
import com.torroro.washing.net.entity.HttpResult;
import com.torroro.washing.oss.STSBean;
import com.torroro.washing.start.model.CityModel;
import com.torroro.washing.start.model.HomeModel;
import com.torroro.washing.start.model.UpdataModel;
import com.torroro.washing.start.model.WeatherModel;
import com.torroro.washing.user.model.MessageModel;
import com.torroro.washing.user.model.MyModel;
import com.torroro.washing.user.model.MyOrderDetailModel;
import com.torroro.washing.user.model.MyOrderModel;
import com.torroro.washing.user.model.TicketModel;
import com.torroro.washing.user.model.User;
import com.torroro.washing.wallet.model.RechargeModel;
import com.torroro.washing.wallet.model.RedPacketShareModel;
import com.torroro.washing.wallet.model.WalletLogModel;
import com.torroro.washing.wallet.model.WalletModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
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
 * 用户相关请求
 */
public interface UserService {

    //登录
    @Headers("Cache-Control: no-cache")
    @POST("v2/login")
    @FormUrlEncoded
    Observable<HttpResult<User>> login(@FieldMap Map<String, Object> map);

    //发送验证码
    @Headers("Cache-Control: public, max-age=3600")
    @POST("captcha")
    @FormUrlEncoded
    Observable<HttpResult<String>> sendMsgCode(@FieldMap HashMap<String, Object> map);

    //获取验证码
    @Headers("Cache-Control: public, max-age=3600")
    @GET("captcha")
    Observable<HttpResult<String>> getCode(@QueryMap HashMap<String, Object> map);

    //修改用户信息
    @FormUrlEncoded
    @PUT("user")
    Observable<HttpResult<Object>> updataUserInfo(@FieldMap HashMap<String, String> map);

    //获取城市列表
    @GET("opened/cities/api")
    Observable<HttpResult<List<CityModel>>> getCityList();

    //支付宝充值
    @FormUrlEncoded
    @POST("alipay/app/wallet")
    Observable<HttpResult<String>> aliPay(@Field("recharge_id") String rechargeId);

    //微信充值
    @FormUrlEncoded
    @POST("wxpay/app/wallet")
    Observable<HttpResult<WXPayModel>> wxPay(@Field("recharge_id") String rechargeId);

    //获取充值列表
    @GET("v2/recharge")
    Observable<HttpResult<List<RechargeModel>>> getRechargeList();

    //获取红包信息
    @FormUrlEncoded
    @POST("share_red")
    Observable<HttpResult<RedPacketShareModel>> getRedPacketInfo(@Field("order_id") String orderId);

    //获取余额
    @GET("wallet")
    Observable<HttpResult<WalletModel>> getMoney();

    //获取钱包明细
    @GET("wallet/logs")
    Observable<HttpResult<List<WalletLogModel>>> getMoneyLogs(@Query("page") int page);

    //钱包支付
    @FormUrlEncoded
    @POST("wallet/app/order")
    Observable<HttpResult<Object>> walletPay(@FieldMap HashMap<String, String> map);

    //卡券列表
    @GET("coupons")
    Observable<HttpResult<List<TicketModel>>> getTicket();

    //消息列表
    @GET("push_logs")
    Observable<HttpResult<List<MessageModel>>> getMessageList(@Query("page") int page);

    //获取banner
    @GET("adv")
    Observable<HttpResult<HomeModel>> getBannerActivity();

    //获取所有数量
    @GET("v2/count")
    Observable<HttpResult<MyModel>> getMyCount();

    //获取天气
    @GET("weather/carWashIndex")
    Observable<HttpResult<WeatherModel>> getWeather(@QueryMap Map<String, String> map);

    //获取订单列表
    @GET("orders/list/{order_state_index}")
    Observable<HttpResult<List<MyOrderModel>>> getOrderList(@Path("order_state_index") String state, @Query("page") int page);

    //获取订单详情
    @GET("orders/{order_id}")
    Observable<HttpResult<MyOrderDetailModel>> getOrderDetail(@Path("order_id") String orderId);

    //版本检测
    @GET("version/{version}")
    Observable<HttpResult<UpdataModel>> updataApp(@Path("version") String version);

    //获取sts
    @GET("aliyun/STS/assumeRole")
    Observable<HttpResult<STSBean>> getSTS();

}
