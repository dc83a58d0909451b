/*
 * Pairs the garage screen with its presenter: getCarList asks for the user's cars with no
 * arguments, and the result reaches the view as a single list through loadList.
 */
package com.torroro.washing.user.contract;

import com.torroro.washing.base.BasePresenter;
import com.torroro.washing.base.BaseView;
import com.torroro.washing.user.model.MyCarModel;

import java.util.List;

/**
 * 我的车库
 */
public interface MyCarContract {

    interface View extends BaseView{
        /**
         * 获取数据成功
         * @param list list
         */
        void loadList(List<MyCarModel> list);

    }


    abstract class Presenter extends BasePresenter<MyCarContract.View>{

        /**
         * 获取我的车库
         */
        public abstract void getCarList();

    }



}
