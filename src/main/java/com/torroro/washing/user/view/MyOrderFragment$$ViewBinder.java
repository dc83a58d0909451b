/*
 * Binds the three views of the order list screen to a MyOrderFragment: bind looks each one up by
 * its id, casts it and stores it in the matching field, and unbind clears those fields again.
 */
package com.torroro.washing.user.view;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.torroro.washing.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyOrderFragment$$ViewBinder<T extends com.torroro.washing.user.view.MyOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing, and the quoted field name is used in that error
    // message; castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.lv_my_order, "field 'lv_order'");
    target.lv_order = finder.castView(view, R.id.lv_my_order, "field 'lv_order'");
    view = finder.findRequiredView(source, R.id.srl_my_order, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.srl_my_order, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.rl_my_order_no_data, "field 'rl_no_data'");
    target.rl_no_data = finder.castView(view, R.id.rl_my_order_no_data, "field 'rl_no_data'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the fragment's hold on its old views, so the view hierarchy can be
    // released after unbinding.
    target.lv_order = null;
    target.refreshLayout = null;
    target.rl_no_data = null;
  }
}
