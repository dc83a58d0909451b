/*
 * Runs the settings screen. initView sets the title and back button and fills in the current cache
 * size. initListener routes clicks from the four rows and the exit button to the single onClick
 * here. That method switches on the view id: three rows open WebActivity with a page address and
 * title, the clean-cache row hands off to the presenter, and the button calls CommonUtils.exit.
 */
package com.torroro.washing.user.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.torroro.washing.R;
import com.torroro.washing.base.BaseActivity;
import com.torroro.washing.user.contract.SettingContract;
import com.torroro.washing.user.presenter.SettingPresenter;
import com.torroro.washing.utils.CommonUtils;
import com.torroro.washing.utils.DataCleanManager;
import com.torroro.washing.web.WebActivity;

public class SettingActivity extends BaseActivity implements SettingContract.View,View.OnClickListener {
    private Context context;
    private SettingPresenter mPresenter;
    @Bind(R.id.tv_setting_cache_byte) TextView tv_cache;
    @Bind(R.id.rl_setting_about) RelativeLayout rl_about;
    @Bind(R.id.rl_setting_clean_cache) RelativeLayout rl_cache;
    @Bind(R.id.rl_setting_share) RelativeLayout rl_share;
    @Bind(R.id.btn_setting_exit) Button btn_exit;
    @Bind(R.id.rl_setting_agree) RelativeLayout rl_agree;
    @Override
    protected int getLayoutId() {
        // Context is set here because initPresenter and the click handlers use it.
        context=this;
        return R.layout.activity_setting;
    }

    @Override
    protected void initPresenter() {
        mPresenter=new SettingPresenter(context,this);
    }

    @Override
    protected void initView() {
        setTile("设置");
        showBack();
        // Measuring the cache directory can throw; the error is only printed, and the size text
        // keeps whatever the layout shows.
        try {
            showCacheByte(DataCleanManager.getCacheSize(getCacheDir()));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void initListener() {
        // The activity itself is the listener for all five views, so each one needs a case in
        // onClick.
        rl_about.setOnClickListener(this);
        rl_cache.setOnClickListener(this);
        rl_share.setOnClickListener(this);
        btn_exit.setOnClickListener(this);
        rl_agree.setOnClickListener(this);
    }

    @Override
    public void showCacheByte(String cache) {
        tv_cache.setText(cache);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_setting_about:
                // WebActivity receives the page under the "url" extra and the screen title under
                // "title"; the share and agreement rows use the same two keys.
                Intent intent_about=new Intent(context, WebActivity.class);
                intent_about.putExtra("url","https://www.carwash.example/about");
                intent_about.putExtra("title","关于我们");
                startActivity(intent_about);
                break;
            case R.id.rl_setting_clean_cache:
                // Clearing is left to the presenter; this activity does not change the size text
                // itself here.
                mPresenter.cleanCache();
                break;
            case R.id.rl_setting_share:
                Intent intent_share=new Intent(context, WebActivity.class);
                intent_share.putExtra("url","https://www.carwash.example/share");
                intent_share.putExtra("title","分享APP");
                startActivity(intent_share);
                break;
            case R.id.rl_setting_agree:
                Intent intent_agree=new Intent(context, WebActivity.class);
                intent_agree.putExtra("url","https://www.carwash.example/agree");
                intent_agree.putExtra("title","法律条款及隐私协议");
                startActivity(intent_agree);
                break;
            case R.id.btn_setting_exit:
                CommonUtils.exit(context);
                break;
            // Views with any other id are ignored.
            default:
                break;
        }
    }
}
