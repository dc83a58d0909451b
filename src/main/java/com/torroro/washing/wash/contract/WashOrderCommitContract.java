/*
 * Defines how a wash order is paid. The presenter's pay call always ends in the view's payResult,
 * and the view also exposes three check methods.
 */
package com.torroro.washing.wash.contract;

import com.torroro.washing.base.BasePresenter;
import com.torroro.washing.base.BaseView;

public interface WashOrderCommitContract {
    interface View extends BaseView{
        void checkZfb();
        void checkWx();
        void checkWallet();
        void payResult(boolean isSuccess);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void pay(String order_id, String payment, String payment_type,String subject);
    }
}
