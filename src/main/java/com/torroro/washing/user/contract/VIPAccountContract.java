/*
 * Declares a view and presenter pair for the member account screen, neither adding any method to
 * its base type.
 */
package com.torroro.washing.user.contract;

import com.torroro.washing.base.BasePresenter;
import com.torroro.washing.base.BaseView;

/**
 * 会员账户
 */
public interface VIPAccountContract {

    interface View extends BaseView {


    }


    abstract class Presenter extends BasePresenter<VIPAccountContract.View> {

    }


}
