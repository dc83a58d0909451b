/*
 * Splash-screen contract: the presenter's countDown ends by calling the view's nextPage so the
 * screen moves on after the delay.
 */
package com.torroro.washing.start.contract;

import com.torroro.washing.base.BasePresenter;
import com.torroro.washing.base.BaseView;

public interface WelcomeContract {
    interface View extends BaseView{
        void nextPage();
    }
    public abstract class Presenter extends BasePresenter<View> {

        public abstract void countDown();
        public abstract void fromCache();
    }
}
