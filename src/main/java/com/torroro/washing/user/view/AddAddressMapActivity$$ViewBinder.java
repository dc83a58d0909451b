/*
 * Connects five views of the map address layout to AddAddressMapActivity's fields by resource id,
 * and unbind sets the same five fields back to null.
 */
package com.torroro.washing.user.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.torroro.washing.R;

public class AddAddressMapActivity$$ViewBinder<T extends AddAddressMapActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair looks up a required view in source and casts it to the field's declared type; the
    // quoted text names the field in the error raised when the id is not found.
    view = finder.findRequiredView(source, R.id.rv_add_address_map, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rv_add_address_map, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.edt_search, "field 'edt_search'");
    target.edt_search = finder.castView(view, R.id.edt_search, "field 'edt_search'");
    view = finder.findRequiredView(source, R.id.ll_add_address_map_bottom, "field 'll_bottom'");
    target.ll_bottom = finder.castView(view, R.id.ll_add_address_map_bottom, "field 'll_bottom'");
    view = finder.findRequiredView(source, R.id.iv_choose_loation_x, "field 'iv_x'");
    target.iv_x = finder.castView(view, R.id.iv_choose_loation_x, "field 'iv_x'");
    view = finder.findRequiredView(source, R.id.rv_add_address_map_attention, "field 'rl_attention'");
    target.rl_attention = finder.castView(view, R.id.rv_add_address_map_attention, "field 'rl_attention'");
  }

  /**
   * After unbind the activity holds no references to these views, so only code run between bind
   * and unbind may use them.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.edt_search = null;
    target.ll_bottom = null;
    target.iv_x = null;
    target.rl_attention = null;
  }
}
