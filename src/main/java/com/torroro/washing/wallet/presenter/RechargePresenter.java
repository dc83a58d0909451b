/*
 * Turns the recharge screen's actions into server requests. Each method wraps a success listener
 * and an error listener in a ProgressSubscriber with the stored context. It maps a user service
 * observable through HttpResultFunc to the payload type and hands both to httpMethods.setRequest.
 * On success the payload goes straight to the matching mvpView method. mvpView and httpMethods
 * come from the base presenter, and the constructor attaches the view so that mvpView is set
 * before any request is made.
 */
package com.torroro.washing.wallet.presenter;

import android.content.Context;

import com.torroro.washing.common.WXPayModel;
import com.torroro.washing.net.result.HttpResultFunc;
import com.torroro.washing.net.subscribers.ProgressSubscriber;
import com.torroro.washing.net.subscribers.SubscriberOnErrorListener;
import com.torroro.washing.net.subscribers.SubscriberOnNextListener;
import com.torroro.washing.wallet.contract.RechargeContract;
import com.torroro.washing.wallet.model.RechargeModel;
import com.torroro.washing.wallet.model.WalletModel;

import java.util.List;

/**
 * 功能：充值
 */
public class RechargePresenter extends RechargeContract.Presenter {
    /**
     * Context handed to every ProgressSubscriber and HttpResultFunc created here.
     */
    private Context context;

    public RechargePresenter(Context context, RechargeContract.View view) {
        this.context = context;
        // Attaching here is what lets the success callbacks below reach mvpView.
        attachView(view);
    }

    /**
     * Loads the wallet balance and passes the WalletModel to initMoney. The error listener does
     * nothing, so a failed load leaves the shown balance as it was.
     */
    @Override
    public void getMoney() {
        httpMethods.setRequest(new ProgressSubscriber<>(new SubscriberOnNextListener<WalletModel>() {
                                                            @Override
                                                            public void onNext(WalletModel model) {
                                                                mvpView.initMoney(model);
                                                            }
                                                        },
                        new SubscriberOnErrorListener() {
                            @Override
                            public void onError(String msg) {

                            }
                        }, context),
                 httpMethods.getUserService().getMoney().map(new HttpResultFunc<WalletModel>(context)));
    }

    /**
     * Starts a recharge for the chosen option on one of two channels. Only the exact string "wx"
     * selects WeChat. Any other value, such as the "zfb" the view sets, takes the Alipay branch,
     * and a null type throws at equals. The int id is sent as text, so 12 becomes "12".
     */
    @Override
    public void recharge(int rechargeId, String type) {
        if (type.equals("wx")){
            // WeChat branch: the server returns the pay parameters, which go to wxPay for the view
            // to build the WeChat request.
            httpMethods.setRequest(new ProgressSubscriber<>(new SubscriberOnNextListener<WXPayModel>() {
                                                                @Override
                                                                public void onNext(WXPayModel wxPayModel) {
                                                                    mvpView.wxPay(wxPayModel);
                                                                }
                                                            },
                            new SubscriberOnErrorListener() {
                                @Override
                                public void onError(String msg) {

                                }
                            }, context),
                    httpMethods.getUserService().wxPay(rechargeId+"").map(new HttpResultFunc<WXPayModel>(context)));
        }else{
            // Alipay branch: the payload is a single order string that aliPay hands to the Alipay
            // SDK.
            httpMethods.setRequest(new ProgressSubscriber<>(new SubscriberOnNextListener<String>() {
                                                                @Override
                                                                public void onNext(String payInfo) {
                                                                    mvpView.aliPay(payInfo);
                                                                }
                                                            },
                            new SubscriberOnErrorListener() {
                                @Override
                                public void onError(String msg) {

                                }
                            }, context),
                    httpMethods.getUserService().aliPay(rechargeId+"").map(new HttpResultFunc<String>(context)));
        }

    }

    @Override
    public void getRechargeList() {
        // Loads the recharge options and passes the list to initRechargeList, which preselects the
        // first entry, so the view expects a non-empty list.
        httpMethods.setRequest(new ProgressSubscriber<>(new SubscriberOnNextListener<List<RechargeModel>>() {
                                                            @Override
                                                            public void onNext(List<RechargeModel> list) {
                                                                mvpView.initRechargeList(list);
                                                            }
                                                        },
                        new SubscriberOnErrorListener() {
                            @Override
                            public void onError(String msg) {

                            }
                        }, context),
                 httpMethods.getUserService().getRechargeList().map(new HttpResultFunc<List<RechargeModel>>(context)));
    }
}
