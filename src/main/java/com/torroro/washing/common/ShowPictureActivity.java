/*
 * Screen with no presenter or listeners that loads the image at its url extra with Glide.
 */
package com.torroro.washing.common;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.torroro.washing.R;
import com.torroro.washing.base.BaseActivity;

/**
 * Shows the picture of the "url" extra full screen.
 */
public class ShowPictureActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_picture;
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    protected void initView() {
        // Runs from BaseActivity.onCreate after the layout is set, so the image view already
        // exists.
        Glide.with(this).load(getIntent().getStringExtra("url")).into((ImageView) findViewById(R.id.iv_show_picture));
    }

    @Override
    protected void initListener() {
    }
}
