/*
 * Connects MyOrderActivity's ViewPager and TabLayout fields to views found by id, failing at bind
 * time if either is missing or of the wrong type. Unbind sets both fields back to null.
 */
package com.torroro.washing.user.view;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.torroro.washing.R;

public class MyOrderActivity$$ViewBinder<T extends MyOrderActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.vp_my_order, "field 'viewPager'");
		target.viewPager = finder.castView(view, R.id.vp_my_order, "field 'viewPager'");
		view = finder.findRequiredView(source, R.id.tl_my_order, "field 'tabLayout'");
		target.tabLayout = finder.castView(view, R.id.tl_my_order, "field 'tabLayout'");
	}

	@Override
	public void unbind(T target) {
		target.viewPager = null;
		target.tabLayout = null;
	}
}
