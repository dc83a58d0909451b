/*
 * Submits an order comment, uploading any selected photos through OssService first, and loads the
 * comment tag options. comment shows a blocking progress dialog. With no images it posts the
 * fields directly. Otherwise it starts one asynchronous upload per image and posts once the count
 * of finished uploads equals the number of images, sending the object names as a JSON array. The
 * upload listener, successCount and imageList are shared fields reset at the start of each call,
 * so only one comment should be in progress at a time. openPhoto only launches the picker, and its
 * selection comes back through the activity's onActivityResult.
 */
package com.torroro.washing.wash.presenter;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.google.gson.Gson;
import com.torroro.washing.net.result.HttpResultFunc;
import com.torroro.washing.net.subscribers.ProgressSubscriber;
import com.torroro.washing.net.subscribers.SubscriberOnErrorListener;
import com.torroro.washing.net.subscribers.SubscriberOnNextListener;
import com.torroro.washing.oss.OssService;
import com.torroro.washing.oss.OssUtils;
import com.torroro.washing.oss.UIDisplayer;
import com.torroro.washing.utils.FileUtils;
import com.torroro.washing.utils.LogUtils;
import com.torroro.washing.utils.UserUtils;
import com.torroro.washing.wash.contract.CommentContract;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommentPresenter extends CommentContract.Presenter {
    /**
     * Receives upload callbacks for every image. comment sets its listener again for each image,
     * and every listener it sets behaves the same.
     */
    private UIDisplayer uiDisplayer;
    private OssService ossService;
    private Context context;
    /**
     * Holds the name of the most recently started image object. Each name is also appended to
     * imageList.
     */
    private String picName;
    /**
     * Counts uploadok callbacks for the current comment and is reset to 0 at the start of each
     * call.
     */
    private  int successCount =0;
    /**
     * Holds object names in the order their uploads were started and is serialized with Gson into
     * the images parameter.
     */
    private List<String> imageList=new ArrayList<>();
    /**
     * The context is cast to FragmentActivity here and in openPhoto, so the presenter must be
     * created with such an activity or a ClassCastException is thrown.
     */
    public CommentPresenter(Context context, CommentContract.View view) {
        this.context = context;
        attachView(view);
        uiDisplayer = new UIDisplayer(null,null, (FragmentActivity) context);
        ossService = OssUtils.initOSS(uiDisplayer, context);
    }

    @Override
    public void openPhoto(List<LocalMedia> list) {
        // Opens the gallery for up to 9 JPEG images, shown 4 per row, with a camera button and 1:1
        // cropping. Images of 100 KB or more are compressed into FileUtils.SDPATH. The passed list
        // is preselected so earlier picks stay checked.
        PictureSelector.create((FragmentActivity) context)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(9)// 最大图片选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .imageFormat(PictureMimeType.JPEG)// 拍照保存图片格式后缀,默认jpeg
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .setOutputCameraPath("/xsm/picture")// 自定义拍照保存路径,可不填
                .compress(true)// 是否压缩 true or false
                .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .compressSavePath(FileUtils.SDPATH)//压缩图片保存地址
                .selectionMedia(list)// 是否传入已选图片 List<LocalMedia> list
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验 true or false
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    @Override
    public void comment(String rider_id, String order_id, String star_level, String comment, List<LocalMedia> images,String tags) {
        LogUtils.e(star_level+"-------starlevel");
        HashMap<String, String> map;
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("正在上传评价");
        // The user cannot dismiss the dialog; onNext closes it after commitSuccess, and a failed
        // upload or request closes it too.
        dialog.setCancelable(false);
        dialog.show();
        // Clearing the shared count and names here keeps an earlier comment's uploads from
        // counting toward this one.
        successCount = 0;
        imageList.clear();
        // images must be non-null, or size() throws. An empty list skips uploading entirely and
        // takes the plain request below.
        if(images.size()>0){
            for (int i = 0; i < images.size(); i++) {
                // Object names have the form images/<millis>-<index>-<userId>.jpg.
                picName = "images/" + System.currentTimeMillis() + "-" + i + "-"  + UserUtils.getUser(context).getId() + ".jpg";
                // Starts the upload of image i's local path under picName. Its outcome arrives
                // through uiDisplayer's listener rather than a return value.
                ossService.asyncPutFile(picName, images.get(i).getPath());
                // Names are recorded in start order, not completion order, so the JSON array
                // follows the order of the picked images.
                imageList.add(picName);

                // the comment is submitted once every image has been uploaded
                uiDisplayer.setOnImageListener(new UIDisplayer.OnImageListener() {
                    @Override
                    public void uploadok(String name) {
                        successCount++;
                        // Earlier callbacks only count, and the request is sent only by the
                        // callback that brings the total to images.size().
                        if(successCount==images.size()){
                           HashMap<String,String> params=new HashMap<>();
                            params.put("rider_id",rider_id);
                            params.put("order_id",order_id);
                            params.put("star_level",star_level);
                            params.put("comment",comment);
                            params.put("tags",tags);
                            // The whole list travels as one string value, for example
                            // ["images/<millis>-0-<userId>.jpg","images/<millis>-1-<userId>.jpg"].
                            params.put("images",new Gson().toJson(imageList));
                            httpMethods.setRequest(new ProgressSubscriber<>(new SubscriberOnNextListener() {
                                        @Override
                                        public void onNext(Object o) {
                                            mvpView.commitSuccess();
                                            dialog.dismiss();
                                        }
                                    }, new SubscriberOnErrorListener() {
                                        @Override
                                        public void onError(String msg) {
                                            dialog.dismiss();
                                        }
                                    }, context), httpMethods.getWashService().comment(params).map(new HttpResultFunc<Object>(context))
                            );
                        }
                    }

                    @Override
                    public void uploadfail() {
                        // A failed upload never increments successCount, so the total cannot reach
                        // images.size() and the comment is not posted. Closing the dialog frees
                        // the screen again.
                        dialog.dismiss();
                    }

                    @Override
                    public void updateprogress(int progress) {

                    }
                });

            }

        }else{
            // With no images, the same five fields are posted at once, with no images key.
            map = new HashMap<>();
            map.put("rider_id",rider_id);
            map.put("order_id",order_id);
            map.put("star_level",star_level);
            map.put("comment",comment);
            map.put("tags",tags);
            httpMethods.setRequest(new ProgressSubscriber<>(new SubscriberOnNextListener() {
                        @Override
                        public void onNext(Object o) {
                            mvpView.commitSuccess();
                            dialog.dismiss();

                        }
                    }, new SubscriberOnErrorListener() {
                        @Override
                        public void onError(String msg) {
                            dialog.dismiss();
                        }
                    }, context), httpMethods.getWashService().comment(map).map(new HttpResultFunc<Object>(context))
            );
        }


    }

    @Override
    public void getTag() {
        httpMethods.setRequest(new ProgressSubscriber<>(new SubscriberOnNextListener<List<String>>() {
                    @Override
                    public void onNext(List<String> strings) {
                        mvpView.initTag(strings);
                    }
                }, new SubscriberOnErrorListener() {
                    @Override
                    public void onError(String msg) {

                    }
                }, context), httpMethods.getWashService().commentTag().map(new HttpResultFunc<List<String>>(context))
        );
    }
}
