/*
 * Contract for the wallet screen: the presenter loads the balance and one page of balance log
 * entries at a time, and the view shows them or is told through noMore to stop paging.
 */
package com.torroro.washing.wallet.contract;

import com.torroro.washing.base.BasePresenter;
import com.torroro.washing.base.BaseView;
import com.torroro.washing.wallet.model.WalletLogModel;
import com.torroro.washing.wallet.model.WalletModel;

import java.util.List;

/**
 * 功能：钱包界面
 */
public interface WalletContract {
    interface View extends BaseView {
        void initMoney(WalletModel model);

        void initMoneyList(List<WalletLogModel> list);

        void noMore();
    }

    abstract class Presenter extends BasePresenter<WalletContract.View> {
        public abstract void getMoney();

        public abstract void getMoneyList(int page);
    }
}
