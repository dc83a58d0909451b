/*
 * Looks up MyCarActivity's add button and car list by id, casts each to its field's type and
 * stores it; unbind clears both fields.
 */
package com.torroro.washing.user.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torroro.washing.R;
import com.torroro.washing.common.NoScrollListView;

public class MyCarActivity$$ViewBinder<T extends com.torroro.washing.user.view.MyCarActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted strings name the field in the finder's error message if a view is missing or is of
   * another type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_my_car_add, "field 'tv_add'");
    target.tv_add = finder.castView(view, R.id.tv_my_car_add, "field 'tv_add'");
    view = finder.findRequiredView(source, R.id.nlv_my_car, "field 'noScrollListView'");
    target.noScrollListView = finder.castView(view, R.id.nlv_my_car, "field 'noScrollListView'");
  }

  @Override public void unbind(T target) {
    target.tv_add = null;
    target.noScrollListView = null;
  }
}
