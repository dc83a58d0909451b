/*
 * Pairs the profile edit screen with its presenter: openPhoto starts image picking, commitUpdata
 * sends nickname and avatar, and the view receives an image path through getHeadCallback and the
 * updated User through updataSuccess.
 */
package com.torroro.washing.user.contract;

import com.torroro.washing.base.BasePresenter;
import com.torroro.washing.base.BaseView;
import com.torroro.washing.user.model.User;

public interface MyInfoContract {

    interface View extends BaseView{

        /**
         * 获取头像的回调
         * @param filePath  图片路径
         */
        void getHeadCallback(String filePath );

        /**
         * 个人信息更新成功
         */
        void updataSuccess(User user);
    }


    abstract class Presenter extends BasePresenter<MyInfoContract.View>{
        /**
         * 提交个人信息
         * @param name   昵称
         * @param avatar 头像
         */
        public abstract void commitUpdata( String name,String avatar);

        /**
         * 打开相册
         */
        public abstract void openPhoto();


    }


}
