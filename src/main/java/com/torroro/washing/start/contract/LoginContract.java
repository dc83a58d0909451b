/*
 * Login-screen contract: the presenter requests a verification code, driving a countdown on the
 * given TextView, and logs in with phone plus code, reporting the User to the view through
 * loginSuccess.
 */
package com.torroro.washing.start.contract;

import android.widget.TextView;

import com.torroro.washing.base.BasePresenter;
import com.torroro.washing.base.BaseView;
import com.torroro.washing.user.model.User;

/*
登录
 */
public interface LoginContract {
    interface View extends BaseView{

        void loginSuccess(User user);
    }

    public abstract class Presenter extends BasePresenter<View>{
        public abstract void loginByCODE(String phone, String code);
        public abstract void getCode(String phone, TextView textView);
    }
}
