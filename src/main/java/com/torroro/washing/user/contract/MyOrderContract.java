package com.torroro.washing.user.contract;

import com.torroro.washing.base.BasePresenter;
import com.torroro.washing.base.BaseView;
import com.torroro.washing.user.model.MyOrderModel;

import java.util.List;

/**
 * 我的订单
 */
public interface MyOrderContract {

    /**
     * MyOrderPresenter also calls isNoData when the request fails.
     */
    interface View extends BaseView {
        /**
         * 初始化列表
         * @param list   list
         */
        void initList(List<MyOrderModel> list);

        /**
         * 空数据
         */
        void isNoData();

    }

    /**
     * page is sent as an int, and the service call takes state before page.
     */
    abstract class Presenter extends BasePresenter<MyOrderContract.View> {

        /**
         * 获取我的工单
         * @param page 页码
         * @param state 状态 1  有效订单  2 待付款
         */
        public abstract void getOrderList( int page,String state);

    }


}
