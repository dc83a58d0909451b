/*
 * Copies three views out of the ChangeCityActivity layout into that activity's fields, then clears
 * them again. bind looks each view up by id as a required view and casts it to the field's type.
 * The quoted field name is only used in the error raised when a view is missing or has the wrong
 * type. unbind nulls the same three fields.
 */
package com.torroro.washing.start.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torroro.washing.R;
import com.torroro.washing.common.NoScrollListView;

public class ChangeCityActivity$$ViewBinder<T extends ChangeCityActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_change_city_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_change_city_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_change_city_num, "field 'tv_num'");
    target.tv_num = finder.castView(view, R.id.tv_change_city_num, "field 'tv_num'");
    view = finder.findRequiredView(source, R.id.nlv_change_city, "field 'noScrollListView'");
    target.noScrollListView = finder.castView(view, R.id.nlv_change_city, "field 'noScrollListView'");
  }

  @Override
  public void unbind(T target) {
    target.tv_name = null;
    target.tv_num = null;
    target.noScrollListView = null;
  }
}
