/*
 * Pairs the address list screen with its presenter: getAddress takes no arguments, and the fetched
 * addresses come back to the view as one list through initList.
 */
package com.torroro.washing.user.contract;

import com.torroro.washing.base.BasePresenter;
import com.torroro.washing.base.BaseView;
import com.torroro.washing.user.model.MyAddressModel;

import java.util.List;

/**
 * 我的地址
 */
public interface MyAddressContract {

    interface View extends BaseView{
        /**
         * 获取地址返回
         * @param list list
         */
        void initList(List<MyAddressModel> list);
    }

    abstract class Presenter extends BasePresenter<MyAddressContract.View>{

        /**
         * 获取我的地址
         */
        public abstract void getAddress();
    }


}
