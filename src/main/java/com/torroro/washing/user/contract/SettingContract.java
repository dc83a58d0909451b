/*
 * Pairs the settings screen with its presenter: cleanCache clears the cache, and the view shows
 * the cache figure it receives as a ready-made string.
 */
package com.torroro.washing.user.contract;

import com.torroro.washing.base.BasePresenter;
import com.torroro.washing.base.BaseView;

/**
 * 系统设置写协议
 */
public interface SettingContract {


    interface View extends BaseView{
        /**
         * 缓存数据情况
         * @param result result
         */
        void showCacheByte(String result);
    }

    abstract class Presenter extends BasePresenter<SettingContract.View>{
        /**
         * 清除缓存
         */
        public abstract void cleanCache();
    }



}
