/*
 * Defines worker tracking for an order. Each presenter call takes an order id and answers through
 * one view method: details go to putInfo, rider position to refreshRiderLocation and cancellation
 * to cancelAcccess.
 */
package com.torroro.washing.wash.contract;

import com.torroro.washing.base.BasePresenter;
import com.torroro.washing.base.BaseView;
import com.torroro.washing.wash.model.RiderLatLngModel;
import com.torroro.washing.wash.model.WorkerLocationModel;

public interface WorkerLocationContract {
    interface  View  extends BaseView {
        void showCancelFragment();
        void cancelAcccess();
        void putInfo(WorkerLocationModel model);
        void refreshRiderLocation(RiderLatLngModel model);
    }
    abstract class Presenter extends  BasePresenter<View>{
        public abstract void getInfo(String order_id);
        public abstract void cancelOrder(String order_id);
        public abstract void getRiderLocation(String order_id);

    }
}
