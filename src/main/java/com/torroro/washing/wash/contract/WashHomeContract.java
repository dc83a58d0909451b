/*
 * Defines the wash booking screen's view and presenter. The presenter loads cars, coupons,
 * services for a city and district, and reservation times, and it submits an order. The results
 * come back through the view's put and init methods, and the created order comes back through
 * commitSuccess, not through return values.
 */
package com.torroro.washing.wash.contract;

import com.torroro.washing.base.BasePresenter;
import com.torroro.washing.base.BaseView;
import com.torroro.washing.user.model.MyAddressModel;
import com.torroro.washing.user.model.MyCarModel;
import com.torroro.washing.user.model.TicketModel;
import com.torroro.washing.wash.model.OrderModel;
import com.torroro.washing.wash.model.ServiceModel;

import java.util.List;

public interface WashHomeContract {
    interface View extends BaseView{
        void stateWashNow();
        void stateWashReservation();
        void putTicket(List<TicketModel> list);
        void putService(List<ServiceModel> list);
        void updateService(List<ServiceModel> list);
        void putCar(List<MyCarModel> list);
        void putAddress(List<MyAddressModel> list);
        void commitSuccess(OrderModel model);
        void initReserveTime(List<String> list);
    }
    abstract class Presenter extends BasePresenter<View>{
        public abstract void getCar();
        /**
         * Every order field is a String. The implementation copies each one unchanged into a
         * single request map, with no parsing or validation.
         */
        public abstract void commit(String wash_type,String coupon_id,String car_id,String reserve_time,String service_id,String service_name,String service_price,String user_name,String user_phone,String user_province,String user_city,String user_district,String user_coordinate,String user_locate,String user_street,String user_address);
        public abstract void getService(String city, String district);
        public abstract void getTicket();
        /**
         * The two dates are passed through as given and bound the time slots that come back
         * through initReserveTime.
         */
        public abstract void getReserveTime(String startDate, String endDate);
    }
}
