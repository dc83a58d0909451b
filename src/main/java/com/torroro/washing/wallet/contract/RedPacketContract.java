/*
 * Contract for red packet share data: the presenter requests it by order id and the view receives
 * the result through getPacketSuccess.
 */
package com.torroro.washing.wallet.contract;

import com.torroro.washing.base.BasePresenter;
import com.torroro.washing.base.BaseView;
import com.torroro.washing.wallet.model.RedPacketShareModel;

public interface RedPacketContract {
    interface View extends BaseView {
        void getPacketSuccess(RedPacketShareModel model);
    }

    abstract class Presenter extends BasePresenter<RedPacketContract.View> {
        public abstract void getRedPacket(String orderId);
    }
}
