/*
 * Loads the data for the wallet screen: the current balance, and the balance log one page at a
 * time. Both methods hand a ProgressSubscriber and a user service observable, mapped through
 * HttpResultFunc, to httpMethods.setRequest. The success listener forwards the payload to mvpView,
 * so the view must be attached, as the constructor does, before either request is made.
 */
package com.torroro.washing.wallet.presenter;

import android.content.Context;

import com.torroro.washing.net.result.HttpResultFunc;
import com.torroro.washing.net.subscribers.ProgressSubscriber;
import com.torroro.washing.net.subscribers.SubscriberOnErrorListener;
import com.torroro.washing.net.subscribers.SubscriberOnNextListener;
import com.torroro.washing.wallet.contract.WalletContract;
import com.torroro.washing.wallet.model.WalletLogModel;
import com.torroro.washing.wallet.model.WalletModel;

import java.util.List;

/**
 * 功能：钱包
 */
public class WalletPresenter extends WalletContract.Presenter {
    private Context context;

    public WalletPresenter(Context context, WalletContract.View view) {
        this.context = context;
        attachView(view);
    }

    /**
     * Same balance request the recharge screen uses; the result goes to initMoney and failures are
     * ignored.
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
     * The page number goes to getMoneyLogs unchanged, and each successful page is passed to
     * initMoneyList for the view to show.
     */
    @Override
    public void getMoneyList(int page) {
        httpMethods.setRequest(new ProgressSubscriber<>(new SubscriberOnNextListener<List<WalletLogModel>>() {
                                                            @Override
                                                            public void onNext(List<WalletLogModel> list) {
                                                                mvpView.initMoneyList(list);
                                                            }
                                                        },
                        new SubscriberOnErrorListener() {
                            @Override
                            public void onError(String msg) {
                                // Any failure, not only an empty last page, is reported as noMore,
                                // so a network error also stops paging.
                                mvpView.noMore();
                            }
                        }, context),
                 httpMethods.getUserService().getMoneyLogs(page).map(new HttpResultFunc<List<WalletLogModel>>(context)));
    }
}
