/*
 * Contract for the recharge screen. The presenter loads the balance and the recharge options and
 * starts a recharge. The view receives each result, including WeChat pay parameters or an Alipay
 * order string, and switches the chosen payment method.
 */
package com.torroro.washing.wallet.contract;

import com.torroro.washing.base.BasePresenter;
import com.torroro.washing.base.BaseView;
import com.torroro.washing.common.WXPayModel;
import com.torroro.washing.wallet.model.RechargeModel;
import com.torroro.washing.wallet.model.WalletModel;

import java.util.List;

/**
 * 功能：充值界面的接口
 */
public interface RechargeContract {
    interface View extends BaseView {
        void initRechargeList(List<RechargeModel> list);

        void selectWx();

        void selectZfb();

        void initMoney(WalletModel model);

        void wxPay(WXPayModel model);

        void aliPay(String payInfo);
    }

    abstract class Presenter extends BasePresenter<RechargeContract.View> {
        /**
         * rechargeId is the id of an option from the list given to initRechargeList.
         */
        public abstract void recharge(int rechargeId, String type);

        public abstract void getMoney();

        public abstract void getRechargeList();
    }
}
