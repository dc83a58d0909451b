/*
 * Pairs the coupon list screen with its presenter: getTicketList takes no arguments, and the
 * coupons come back to the view as one TicketModel list through initTicketList.
 */
package com.torroro.washing.user.contract;

import com.torroro.washing.base.BasePresenter;
import com.torroro.washing.base.BaseView;
import com.torroro.washing.user.model.TicketModel;

import java.util.List;

/**
 * 我的优惠券
 */
public interface MyTicketContract {

    interface View extends BaseView{

        /**
         * 初始化布局
         * @param list  list
         */
        void initTicketList(List<TicketModel> list);
    }

    abstract class  Presenter extends BasePresenter<MyTicketContract.View> {

        /**
         * 获取优惠券列表
         */
        public abstract void getTicketList();
    }
}
