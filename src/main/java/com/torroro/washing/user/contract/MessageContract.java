package com.torroro.washing.user.contract;

import com.torroro.washing.base.BasePresenter;
import com.torroro.washing.base.BaseView;
import com.torroro.washing.user.model.MessageModel;

import java.util.List;

/**
 * 消息中心协议
 */
public interface MessageContract {

    /**
     * initMessage receives whatever list the request emits, with no filtering or sorting in
     * MessagePresenter.
     */
    interface View extends BaseView {
        /**
         * 初始化数据
         * @param modelList modelList
         */
        void initMessage(List<MessageModel> modelList);
    }


    /**
     * The page is passed straight to the message service without any range check.
     */
    abstract class  Presenter extends BasePresenter<MessageContract.View> {

        /**
         * 获取消息列表
         * @param page 页码
         */
        public abstract void  getMessageList(int page);
    }


}
