/*
 * Pays for a wash order through one of three paid channels or, for an amount of zero or less,
 * through the free endpoint. pay builds one request map and branches on the parsed amount and then
 * on payment_type. The WeChat path fetches server-provided parameters, records the order in
 * MyApplication statics and hands a request to the WeChat API. The Alipay path fetches an order
 * string, runs the blocking PayTask on a new thread and posts its result to mHandler. The wallet
 * and free paths report the server response directly through payResult.
 */
package com.torroro.washing.wash.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.torroro.washing.common.Contract;
import com.torroro.washing.common.MyApplication;
import com.torroro.washing.common.WXPayModel;
import com.torroro.washing.net.result.HttpResultFunc;
import com.torroro.washing.net.subscribers.ProgressSubscriber;
import com.torroro.washing.net.subscribers.SubscriberOnErrorListener;
import com.torroro.washing.net.subscribers.SubscriberOnNextListener;
import com.torroro.washing.wash.contract.WashOrderCommitContract;
import com.torroro.washing.wash.model.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.HashMap;
import java.util.Map;

public class WashOrderCommitPresenter extends WashOrderCommitContract.Presenter {
    private Context context;

    public WashOrderCommitPresenter(Context context, WashOrderCommitContract.View view) {
        this.context = context;
        attachView(view);
    }

    @Override
    public void pay(final String order_id, String payment, final String payment_type, String subject) {
        HashMap<String,String> map =new HashMap<>();
        map.put("order_id",order_id);
        map.put("payment",payment);
        map.put("payment_type",payment_type);
        map.put("subject",subject);
        if(Double.parseDouble(payment)>0){
            // payment_type must be non-null because equals is called on it. A value that matches
            // none of WX, ALI or WALLET sends nothing, and payResult is not called.
            if(payment_type.equals(Contract.WX)){
                httpMethods.setRequest(new ProgressSubscriber<>(new SubscriberOnNextListener<WXPayModel>() {
                            @Override
                            public void onNext(WXPayModel wxPayModel) {
                                // Copies the server-provided fields unchanged into the SDK's
                                // PayReq.
                                PayReq request = new PayReq();
                                request.appId = wxPayModel.getAppid();
                                request.partnerId = wxPayModel.getPartnerid();
                                request.prepayId= wxPayModel.getPrepayid();
                                request.packageValue = wxPayModel.getPackageX();
                                request.nonceStr= wxPayModel.getNoncestr();
                                request.timeStamp= wxPayModel.getTimestamp();
                                request.sign= wxPayModel.getSign();
                                // The WeChat result does not come back through this presenter, so
                                // these statics record that a wash order, and which one, is being
                                // paid. On success payResult is not called here.
                                MyApplication.PAY_WHERE ="washOrder";
                                MyApplication.PAY_ORDER_ID =order_id;
                                MyApplication.wxAPI.sendReq(request);
                            }
                        }, new SubscriberOnErrorListener() {
                            @Override
                            public void onError(String msg) {
                                mvpView.payResult(false);
                            }
                        }, context), httpMethods.getWashService().wxPay(map).map(new HttpResultFunc<WXPayModel>(context))
                );
            }else if(payment_type.equals(Contract.ALI)){
                httpMethods.setRequest(new ProgressSubscriber<>(new SubscriberOnNextListener<String>() {
                            @Override
                            public void onNext(final String orderInfo) {
                                // payV2 blocks while the Alipay screen is open, so it runs on a
                                // new thread instead of in the subscriber callback.
                                Runnable payRunnable = new Runnable() {

                                    @Override
                                    public void run() {
                                        // This cast requires the context to be a FragmentActivity.
                                        PayTask alipay = new PayTask((FragmentActivity) context);
                                        Map<String, String> result = alipay.payV2(orderInfo, true);

                                        // The result map and order_id travel inside the Message so
                                        // handleMessage can read them on the handler's thread
                                        // instead of the pay thread.
                                        Message msg = new Message();
                                        msg.what = SDK_PAY_FLAG;
                                        msg.obj = result;
                                        Bundle bundle = new Bundle();
                                        bundle.putString("order_id",order_id);
                                        msg.setData(bundle);
                                        mHandler.sendMessage(msg); //执行任务
                                    }
                                };

                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            }
                        }, new SubscriberOnErrorListener() {
                            @Override
                            public void onError(String msg) {
                                mvpView.payResult(false);
                            }
                        }, context), httpMethods.getWashService().aliPay(map).map(new HttpResultFunc<String>(context))
                );
            }else if(payment_type.equals(Contract.WALLET)){
                // Wallet payment goes through the user service instead of the wash service.
                // Success is reported as soon as the server accepts it.
                httpMethods.setRequest(new ProgressSubscriber<>(new SubscriberOnNextListener() {
                            @Override
                            public void onNext(Object o) {
                                mvpView.payResult(true);
                            }
                        }, new SubscriberOnErrorListener() {
                            @Override
                            public void onError(String msg) {
                                mvpView.payResult(false);
                            }
                        }, context), httpMethods.getUserService().walletPay(map).map(new HttpResultFunc<Object>(context))
                );
            }

        }else{
            // Zero or negative amounts both land here and are confirmed through freePay with the
            // same map.
            httpMethods.setRequest(new ProgressSubscriber<>(new SubscriberOnNextListener() {
                            @Override
                            public void onNext(Object o) {
                                mvpView.payResult(true);
                            }
                        }, new SubscriberOnErrorListener() {
                            @Override
                            public void onError(String msg) {
                                mvpView.payResult(false);
                            }
                        }, context), httpMethods.getWashService().freePay(map).map(new HttpResultFunc<Object>(context))
                );
        }

    }
    /**
     * Tags Alipay results so handleMessage can tell them from other messages.
     */
    private static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // Wraps the map returned by payV2 to read its status.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息

                    String resultStatus = payResult.getResultStatus();
                    String orderId = msg.getData().getString("order_id");

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        mvpView.payResult(true);
                    } else {
                        mvpView.payResult(false);
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
