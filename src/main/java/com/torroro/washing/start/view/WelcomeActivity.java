/*
 * Launch screen that hands its timing to WelcomePresenter; when the presenter calls nextPage it
 * opens HomeActivity and finishes itself, so Back does not return here.
 */
package com.torroro.washing.start.view;

import android.content.Intent;

import com.torroro.washing.R;
import com.torroro.washing.base.BaseActivity;
import com.torroro.washing.start.contract.WelcomeContract;
import com.torroro.washing.start.presenter.WelcomePresenter;

/**
 * 启动页：倒计时后进入首页
 */
public class WelcomeActivity extends BaseActivity implements WelcomeContract.View {

    private WelcomePresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initPresenter() {
        // The countdown starts as soon as the presenter exists; this activity is passed both as
        // the context and as the view that receives nextPage.
        mPresenter = new WelcomePresenter(this, this);
        mPresenter.countDown();
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void nextPage() {
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }
}
