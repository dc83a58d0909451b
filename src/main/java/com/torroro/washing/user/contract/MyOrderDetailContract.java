package com.torroro.washing.user.contract;

import com.torroro.washing.base.BasePresenter;
import com.torroro.washing.base.BaseView;
import com.torroro.washing.user.model.MyOrderDetailModel;
import com.torroro.washing.wash.model.OrderModel;

/**
 * 工单详情
 */
public interface MyOrderDetailContract {

    /**
     * continuePay hands back an OrderModel for another payment attempt, while cancelSuccess
     * carries no data.
     */
    interface View extends BaseView {
        /**
         * 初始化布局
         * @param model model
         */
        void initDetailInfo(MyOrderDetailModel model);

        /**
         * 取消订单成功
         */
        void cancelSuccess();

        /**
         * 继续支付
         * @param model model
         */
        void continuePay(OrderModel model);
    }

    /**
     * All three methods pass id unchanged. The detail request goes to the user service, and cancel
     * and continuePay go to the wash service.
     */
    abstract class Presenter extends BasePresenter<MyOrderDetailContract.View> {

        /**
         * 获取工单详情
         * @param id 订单ID
         *
         */
        public abstract void getOrderDetail(String id);


        /**
         * 取消订单
         * @param id 订单ID
         */
        public abstract void cancelOrder(String id);


        /**
         * 继续支付
         * @param id 订单ID
         */
        public abstract void continuePay(String id);

    }
}
