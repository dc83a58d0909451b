/*
 * Wires nine views of the HomeActivity layout into that activity's fields and clears them on
 * unbind. Each pair of calls looks a view up by id as required, failing with the quoted field name
 * if it is absent. It then casts the view to the field's declared type, such as the banner, the
 * refresh layout or the two list views. unbind nulls exactly the fields that bind set, so the
 * activity keeps no view references afterwards.
 */
package com.torroro.washing.start.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torroro.washing.R;
import com.torroro.washing.common.NoScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The city label is the layout's left-arrow tab text view; HomeActivity later makes it visible
    // and attaches the city chooser to it.
    view = finder.findRequiredView(source, R.id.tv_tab_left_arrow, "field 'tv_city'");
    target.tv_city = finder.castView(view, R.id.tv_tab_left_arrow, "field 'tv_city'");
    view = finder.findRequiredView(source, R.id.iv_home_weather, "field 'iv_weather'");
    target.iv_weather = finder.castView(view, R.id.iv_home_weather, "field 'iv_weather'");
    view = finder.findRequiredView(source, R.id.tv_home_weather_text, "field 'tv_weather'");
    target.tv_weather = finder.castView(view, R.id.tv_home_weather_text, "field 'tv_weather'");
    view = finder.findRequiredView(source, R.id.rl_home_wash, "field 'rl_wash_start'");
    target.rl_wash_start = finder.castView(view, R.id.rl_home_wash, "field 'rl_wash_start'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.rv_home_activity, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rv_home_activity, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.lv_home_order, "field 'lv_order'");
    target.lv_order = finder.castView(view, R.id.lv_home_order, "field 'lv_order'");
    // The refresh layout and the news list inside it are bound separately: HomeActivity drives
    // paging through the first and fills the second.
    view = finder.findRequiredView(source, R.id.srl_home_news, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.srl_home_news, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.nlv_home_news, "field 'lv_news'");
    target.lv_news = finder.castView(view, R.id.nlv_home_news, "field 'lv_news'");
  }

  @Override
  public void unbind(T target) {
    target.tv_city = null;
    target.iv_weather = null;
    target.tv_weather = null;
    target.rl_wash_start = null;
    target.banner = null;
    target.recyclerView = null;
    target.lv_order = null;
    target.refreshLayout = null;
    target.lv_news = null;
  }
}
