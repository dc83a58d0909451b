/*
 * Version-check contract: update(version) asks the server, and the view's updateInfo receives the
 * message and URL only when a message is present.
 */
package com.torroro.washing.start.contract;

import com.torroro.washing.base.BasePresenter;
import com.torroro.washing.base.BaseView;

/**
 * App更新合约类
 */

public interface UpdateContract {
    interface View extends BaseView{
        void updateInfo(String message, String url);
    }

    public abstract class Presenter extends BasePresenter<View>{
        public abstract void update(String version);
    }
}
