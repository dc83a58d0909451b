/*
 * Defines the add-car screen's contract: the presenter's addCar takes plate number, size and
 * color, and the view hears of success through addSuccess and fills its spinners through
 * initSpinner.
 */
package com.torroro.washing.user.contract;

import com.torroro.washing.base.BasePresenter;
import com.torroro.washing.base.BaseView;

public interface AddNewCarContract {

    interface View extends BaseView{
        void addSuccess();

        /**
         * 设置spinner的值与初始值
         */
        void initSpinner();
    }

    abstract class Presenter extends BasePresenter<AddNewCarContract.View>{
        /**
         * 添加新车
         *  @param car_number 车牌号，汉字+字母+数字组成
         * @param car_size   车型，从getCarSize接口返回数据
         * @param car_color  车身颜色，从getCarColor接口返回数据
         */
        public abstract void addCar( String car_number, String car_size, String car_color);

    }



}
