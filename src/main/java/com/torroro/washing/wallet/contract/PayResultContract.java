/*
 * Declares the pay result screen's contract: a view that can show a red packet, and a presenter
 * with no operations of its own.
 */
package com.torroro.washing.wallet.contract;

import com.torroro.washing.base.BasePresenter;
import com.torroro.washing.base.BaseView;

/**
 * 功能：支付结果界面的接口
 */
public interface PayResultContract {
    interface View extends BaseView{
        void showRedPacket();
    }

    abstract class Presenter extends BasePresenter<PayResultContract.View> {

    }
}
