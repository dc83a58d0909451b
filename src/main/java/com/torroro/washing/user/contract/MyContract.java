/*
 * Pairs the My page with its presenter, whose only request, getCount, takes no arguments; the view
 * gets a MyModel through initMyCount and has separate common and VIP layouts.
 */
package com.torroro.washing.user.contract;

import com.torroro.washing.base.BasePresenter;
import com.torroro.washing.base.BaseView;
import com.torroro.washing.user.model.MyModel;

public interface MyContract {

    interface View extends BaseView {

        /**
         * 设置视图-普通用户
         */
        void  userCommon();
        /**
         * 设置视图-vip用户
         */
        void userVip();

        /**
         * 初始化布局
         */
        void initMyCount(MyModel myModel);
    }

    abstract class Presenter extends BasePresenter<MyContract.View>{
        public  abstract  void getCount();
    }

}
