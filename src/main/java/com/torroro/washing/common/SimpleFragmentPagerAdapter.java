/*
 * Pager adapter with two fixed tabs, each a MyOrderFragment for one order state, titled from that
 * state's model.
 */
package com.torroro.washing.common;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.torroro.washing.user.model.OrderStateModel;
import com.torroro.washing.user.view.MyOrderFragment;

import java.util.Arrays;
import java.util.List;

/**
 * The order tabs: one MyOrderFragment per order state.
 */
public class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * The tab order follows this list: position 0 is state "1", position 1 is state "2".
     */
    private List<OrderStateModel> list = Arrays.asList(
            new OrderStateModel("1", "有效订单"),
            new OrderStateModel("2", "待付款"));

    public SimpleFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment for the position exists yet, and
        // reuses the ones it made before.
        return MyOrderFragment.getInstance(list.get(position));
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return list.get(position).getTitle();
    }
}
