/*
 * Orders screen that pages through fragments from SimpleFragmentPagerAdapter in a ViewPager with a
 * linked row of tabs above it. It has no presenter and no listeners, so both of those setup hooks
 * are left empty.
 */
package com.torroro.washing.user.view;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.torroro.washing.R;
import com.torroro.washing.base.BaseActivity;
import com.torroro.washing.common.SimpleFragmentPagerAdapter;
import com.torroro.washing.utils.TabLayoutUtils;

public class MyOrderActivity extends BaseActivity {

    @Bind(R.id.vp_my_order)
    ViewPager viewPager;

    @Bind(R.id.tl_my_order)
    TabLayout tabLayout;

    @Override
    protected void initView() {
        setTile("我的订单");
        showBack();
        SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // The tabs are built from the adapter's pages, so this has to come after setAdapter.
        // Selecting a tab and swiping pages then stay in step.
        tabLayout.setupWithViewPager(viewPager);
        // Scrollable mode lets the tabs extend past the screen width.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        TabLayoutUtils.reflex(tabLayout);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initListener() {

    }
}
