/*
 * Edits the user's nickname and avatar. openPhoto opens a single-image picker whose result goes to
 * the host activity; commitUpdata then sends the name with either the avatar as given or, for a
 * local file, an uploaded object key. Local files are first uploaded through an OssService built
 * around a UIDisplayer, whose listener sends the profile update once the upload reports success.
 * After a successful update the cached User is changed and passed to the view.
 */
package com.torroro.washing.user.presenter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.torroro.washing.net.result.HttpResultFunc;
import com.torroro.washing.net.subscribers.ProgressSubscriber;
import com.torroro.washing.net.subscribers.SubscriberOnErrorListener;
import com.torroro.washing.net.subscribers.SubscriberOnNextListener;
import com.torroro.washing.oss.OssService;
import com.torroro.washing.oss.OssUtils;
import com.torroro.washing.oss.UIDisplayer;
import com.torroro.washing.user.contract.MyInfoContract;
import com.torroro.washing.user.model.User;
import com.torroro.washing.utils.FileUtils;
import com.torroro.washing.utils.StringUtil;
import com.torroro.washing.utils.UserUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

import java.util.HashMap;

public class MyInfoPresenter extends MyInfoContract.Presenter {
    /**
     * Must be a FragmentActivity, because the constructor and openPhoto both cast it.
     */
    private Context context;
    /**
     * The same instance is handed to OssUtils.initOSS, and commitUpdata sets its upload listener
     * on it.
     */
    private UIDisplayer uiDisplayer;
    private OssService ossService;

    public MyInfoPresenter(Context context, MyInfoContract.View view) {
        this.context = context;
        attachView(view);
        // The cast throws ClassCastException if the presenter is built from a Context that is not
        // a FragmentActivity.
        uiDisplayer = new UIDisplayer(null, null, (FragmentActivity) context);
        ossService = OssUtils.initOSS(uiDisplayer, context);
    }


    /**
     * Chooses one of three paths by the avatar value; name is sent in all of them, and the cached
     * user is changed only after the server accepts the update.
     */
    @Override
    public void commitUpdata(final String name, String avatar) {
        // Empty avatar: the update is sent at once with the avatar value unchanged, and on success
        // only the cached name is changed.
        if (StringUtil.isEmpty(avatar)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("name", name);
            params.put("avatar", avatar);
            httpMethods.setRequest(new ProgressSubscriber<>(new SubscriberOnNextListener() {
                        @Override
                        public void onNext(Object o) {
                            User user = UserUtils.getUser(context);
                            // With no cached user nothing is changed locally and updataSuccess
                            // receives null.
                            if (user != null) {
                                user.setName(name);
                            }
                            mvpView.updataSuccess(user);
                        }

                    }, new SubscriberOnErrorListener() {
                        @Override
                        public void onError(String s) {

                        }
                    }, context),
                    httpMethods.getUserService().updataUserInfo(params).map(new HttpResultFunc<>(context)));
        } else if (avatar.contains("http")) {
            // An avatar containing "http" is taken as a remote address and sent unchanged with no
            // upload; an address starting with https also lands here, since it contains that
            // substring.
            HashMap<String, String> params = new HashMap<>();
            params.put("name", name);
            params.put("avatar", avatar);
            httpMethods.setRequest(new ProgressSubscriber<>(new SubscriberOnNextListener() {
                        @Override
                        public void onNext(Object o) {
                            User user = UserUtils.getUser(context);
                            if (user != null) {
                                user.setName(name);
                            }
                            mvpView.updataSuccess(user);
                        }

                    }, new SubscriberOnErrorListener() {
                        @Override
                        public void onError(String s) {

                        }
                    }, context),
                    httpMethods.getUserService().updataUserInfo(params).map(new HttpResultFunc<>(context)));
        } else {
            // Any other value is taken as a local file path. The object key joins the current time
            // in milliseconds and the user id, so time 1234 and id 42 give images/1234-42.jpg.
            final String picName = "images/" + System.currentTimeMillis() + "-" + UserUtils.getUser(context).getId() + ".jpg";
            // Uploads the local file under picName; the profile update is sent only from the
            // listener's uploadok.
            ossService.asyncPutFile(picName, avatar);
            uiDisplayer.setOnImageListener(new UIDisplayer.OnImageListener() {
                // objectKey is not read; the request uses picName computed above, the same key
                // given to asyncPutFile.
                @Override
                public void uploadok(String objectKey) {
                    //调用update
                    HashMap<String, String> params = new HashMap<>();
                    params.put("name", name);
                    // The server is sent the relative key, not a full address.
                    params.put("avatar", picName);
                    httpMethods.setRequest(new ProgressSubscriber<>(new SubscriberOnNextListener() {
                                @Override
                                public void onNext(Object o) {
                                    User user = UserUtils.getUser(context);
                                    if (user != null) {
                                        // Locally the avatar is stored as the fixed base address
                                        // followed by picName, while the server was sent picName
                                        // alone.
                                        user.setAvatar("https://oss-bucket.example/" + picName);
                                        user.setName(name);
                                    }
                                    mvpView.updataSuccess(user);
                                }
                            }, new SubscriberOnErrorListener() {
                                @Override
                                public void onError(String s) {
                                }
                            }, context),
                            httpMethods.getUserService().updataUserInfo(params).map(new HttpResultFunc<>(context)));
                }

                // Upload progress and failure make no call on the view, so a failed upload never
                // sends the profile update.
                @Override
                public void updateprogress(int progress) {

                }

                @Override
                public void uploadfail() {

                }
            });

        }
    }

    /**
     * Opens a single-image picker. The result arrives in the host activity's onActivityResult with
     * request code PictureConfig.CHOOSE_REQUEST, which that activity must check for.
     */
    @Override
    public void openPhoto() {
        //打开图片
        PictureSelector.create((FragmentActivity) context)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.SINGLE)// 单选
                .previewImage(false)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .imageFormat(PictureMimeType.JPEG)// 拍照保存图片格式后缀
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .setOutputCameraPath("/xsm/picture")// 自定义拍照保存路径
                .compress(true)// 是否压缩 true or false
                .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .compressSavePath(FileUtils.SDPATH)//压缩图片保存地址
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }
}
