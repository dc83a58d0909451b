/*
 * Binds three views of the VIP account screen to a VIPAccountActivity: the benefits grid, the
 * recharge image and a text view. bind finds each one by its id, casts it and stores it in its
 * field, and unbind clears all three.
 */
package com.torroro.washing.user.view;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torroro.washing.R;

public class VIPAccountActivity$$ViewBinder<T extends com.torroro.washing.user.view.VIPAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_vip_count_item, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gv_vip_count_item, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.iv_vip_account_recharge, "field 'iv_recharge'");
    target.iv_recharge = finder.castView(view, R.id.iv_vip_account_recharge, "field 'iv_recharge'");
    // The field tv_more is filled from the view with id tv_vip_account_title.
    view = finder.findRequiredView(source, R.id.tv_vip_account_title, "field 'tv_more'");
    target.tv_more = finder.castView(view, R.id.tv_vip_account_title, "field 'tv_more'");
  }

  @Override
  public void unbind(T target) {
    target.gridView = null;
    target.iv_recharge = null;
    target.tv_more = null;
  }
}
