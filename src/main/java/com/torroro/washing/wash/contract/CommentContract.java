/*
 * Defines the comment screen's view and presenter. The presenter opens a photo picker, fetches tag
 * options and submits a rating with photos. The view receives the tag list and a success signal.
 */
package com.torroro.washing.wash.contract;

import com.torroro.washing.base.BasePresenter;
import com.torroro.washing.base.BaseView;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public interface CommentContract {
    interface View extends BaseView{
        void commitSuccess();
        void initTag(List<String> list);
    }

    abstract class Presenter extends BasePresenter<View>{
        public abstract void openPhoto(List<LocalMedia> selectList);
        /**
         * The tags arrive as one string, while the images arrive as a list of picked media.
         */
        public abstract void comment(String riderId,String orderId,String starLevel,String comment,List<LocalMedia> list,String tags);
        public abstract void getTag();
    }


}
