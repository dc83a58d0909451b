/*
 * Profile screen where the signed-in user edits their name and head picture, with the stored
 * mobile number shown beside them. Stored user data fills the fields, and the presenter handles
 * saving and opening the picture picker. The picker's result comes back through onActivityResult.
 * The code needs getLayoutId to run before initPresenter and initData, because it sets context. It
 * also needs initData before initView, which shows the name and avatar loaded there.
 */
package com.torroro.washing.user.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;

import com.torroro.washing.R;
import com.torroro.washing.base.BaseActivity;
import com.torroro.washing.common.RoundImageView;
import com.torroro.washing.user.contract.MyInfoContract;
import com.torroro.washing.user.model.User;
import com.torroro.washing.user.presenter.MyInfoPresenter;
import com.torroro.washing.utils.GlideUtils;
import com.torroro.washing.utils.UserUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class MyInfoActivity extends BaseActivity implements MyInfoContract.View {

    @Bind(R.id.btn_my_info_save)
    Button btn_save;

    @Bind(R.id.edt_my_info_name)
    EditText edt_name;

    @Bind(R.id.riv_my_info_head)
    RoundImageView riv_head;

    @Bind(R.id.edt_my_info_mobile)
    EditText edt_mobile;

    private Context context;
    private MyInfoPresenter mPresenter;
    private String name;
    /**
     * Path or address of the head picture that is sent when saving; a newly picked picture
     * replaces it.
     */
    private String avatar = "";

    @Override
    protected int getLayoutId() {
        // Context is set here because later setup steps pass it to the presenter, UserUtils and
        // GlideUtils.
        context = this;
        return R.layout.activity_my_info;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MyInfoPresenter(context, this);
    }

    @Override
    public void initData() {
        User info = UserUtils.getUser(context);
        // With no stored user, name stays null, avatar keeps its initial value and the mobile
        // field is left unchanged.
        if (info != null) {
            name = info.getName();
            avatar = info.getAvatar();
            edt_mobile.setText(info.getMobile());
        }

    }

    @Override
    protected void initView() {
        edt_name.setText(name);
        GlideUtils.showHead(context, avatar, riv_head);
        setTile("个人资料");
        showBack();
    }

    @Override
    protected void initListener() {
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is read when the button is clicked, so typed edits are sent. The avatar
                // sent is whichever value was loaded or picked last.
                name = edt_name.getText().toString();
                mPresenter.commitUpdata(name, avatar);
            }
        });

        riv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.openPhoto();
            }
        });
    }

    @Override
    public void updataSuccess(User info) {
        // Storing the returned user means later UserUtils.getUser calls see the updated name and
        // avatar.
        UserUtils.saveObject(context, info);
    }

    @Override
    public void getHeadCallback(String path) {
        // This shows the file at path directly but does not change avatar, so a later save still
        // sends the previous avatar value.
        riv_head.setImageBitmap(BitmapFactory.decodeFile(path));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker or any other result code is ignored, which leaves avatar as it was.
        if (resultCode == Activity.RESULT_OK) {//ACTIVITY.RESULT_OK这个值得是-1，这个是系统定义的值
            switch (requestCode) {
                // request code of the picture selector
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    // Only the first selected item is used. Its local path becomes the avatar that
                    // the next save sends.
                    avatar = images.get(0).getPath();
                    GlideUtils.showHead(context, avatar, riv_head);
                    break;
            }
        }
    }
}
