/*
 * Looks up each widget that MyActivity displays by its resource id in the given source and stores
 * it, cast to the field's declared type, in the matching package-private field of the target.
 * unbind later clears those same fields. bind must come before the activity touches any of these
 * fields, because until then they are null.
 */
package com.torroro.washing.user.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torroro.washing.R;
import com.torroro.washing.common.CircleImageView;

/**
 * Generic over any MyActivity subtype, so one binder serves the activity and any class extending
 * it; T is what bind writes into and unbind clears.
 */
public class MyActivity$$ViewBinder<T extends com.torroro.washing.user.view.MyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs twenty-three find-then-cast pairs in a fixed sequence, reusing the single view local for
   * each. The quoted description string is what the finder puts in its error message. So a layout
   * that lacks one of these ids, or holds a widget of the wrong class, fails here at binding time
   * and names the field, rather than showing up later as a null or cast error inside the activity.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // civ_head must be a CircleImageView; castView infers that target type from the field being
    // assigned.
    view = finder.findRequiredView(source, R.id.civ_my_head, "field 'civ_head'");
    target.civ_head = finder.castView(view, R.id.civ_my_head, "field 'civ_head'");
    view = finder.findRequiredView(source, R.id.tv_my_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_my_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.rl_my_info, "field 'rl_info'");
    target.rl_info = finder.castView(view, R.id.rl_my_info, "field 'rl_info'");
    view = finder.findRequiredView(source, R.id.tv_my_order, "field 'tv_order'");
    target.tv_order = finder.castView(view, R.id.tv_my_order, "field 'tv_order'");
    view = finder.findRequiredView(source, R.id.tv_my_wallet, "field 'tv_wallet'");
    target.tv_wallet = finder.castView(view, R.id.tv_my_wallet, "field 'tv_wallet'");
    view = finder.findRequiredView(source, R.id.rl_my_car, "field 'rl_car'");
    target.rl_car = finder.castView(view, R.id.rl_my_car, "field 'rl_car'");
    view = finder.findRequiredView(source, R.id.rl_my_address, "field 'rl_address'");
    target.rl_address = finder.castView(view, R.id.rl_my_address, "field 'rl_address'");
    view = finder.findRequiredView(source, R.id.rl_my_ticket, "field 'rl_ticket'");
    target.rl_ticket = finder.castView(view, R.id.rl_my_ticket, "field 'rl_ticket'");
    view = finder.findRequiredView(source, R.id.rl_my_service, "field 'rl_service'");
    target.rl_service = finder.castView(view, R.id.rl_my_service, "field 'rl_service'");
    view = finder.findRequiredView(source, R.id.rl_my_setting, "field 'rl_setting'");
    target.rl_setting = finder.castView(view, R.id.rl_my_setting, "field 'rl_setting'");
    view = finder.findRequiredView(source, R.id.tv_my_count_car, "field 'tv_count_car'");
    target.tv_count_car = finder.castView(view, R.id.tv_my_count_car, "field 'tv_count_car'");
    view = finder.findRequiredView(source, R.id.tv_my_count_address, "field 'tv_count_address'");
    target.tv_count_address = finder.castView(view, R.id.tv_my_count_address, "field 'tv_count_address'");
    view = finder.findRequiredView(source, R.id.tv_my_count_ticket, "field 'tv_count_ticket'");
    target.tv_count_ticket = finder.castView(view, R.id.tv_my_count_ticket, "field 'tv_count_ticket'");
    view = finder.findRequiredView(source, R.id.tv_my_count_system, "field 'tv_count_system'");
    target.tv_count_system = finder.castView(view, R.id.tv_my_count_system, "field 'tv_count_system'");
    view = finder.findRequiredView(source, R.id.tv_my_recharge, "field 'tv_recharge'");
    target.tv_recharge = finder.castView(view, R.id.tv_my_recharge, "field 'tv_recharge'");
    // The two title containers bound here are the ones userCommon and userVip toggle between, so
    // both must exist in the layout even though only one is visible at a time.
    view = finder.findRequiredView(source, R.id.rl_my_title_common, "field 'rl_title_common'");
    target.rl_title_common = finder.castView(view, R.id.rl_my_title_common, "field 'rl_title_common'");
    view = finder.findRequiredView(source, R.id.rl_my_title_vip, "field 'rl_title_vip'");
    target.rl_title_vip = finder.castView(view, R.id.rl_my_title_vip, "field 'rl_title_vip'");
    view = finder.findRequiredView(source, R.id.iv_my_vip_recharge, "field 'iv_recharge'");
    target.iv_recharge = finder.castView(view, R.id.iv_my_vip_recharge, "field 'iv_recharge'");
    view = finder.findRequiredView(source, R.id.tv_my_vip_time, "field 'tv_vip_time'");
    target.tv_vip_time = finder.castView(view, R.id.tv_my_vip_time, "field 'tv_vip_time'");
    view = finder.findRequiredView(source, R.id.tv_my_vip_name, "field 'tv_vip_name'");
    target.tv_vip_name = finder.castView(view, R.id.tv_my_vip_name, "field 'tv_vip_name'");
    // The id has a doubled underscore and is used as it stands; renaming it in the layout means
    // changing both lines here and the matching @Bind in MyActivity.
    view = finder.findRequiredView(source, R.id.civ__my_vip_head, "field 'civ_vip_head'");
    target.civ_vip_head = finder.castView(view, R.id.civ__my_vip_head, "field 'civ_vip_head'");
    view = finder.findRequiredView(source, R.id.iv_my_vip_back, "field 'iv_vip_back'");
    target.iv_vip_back = finder.castView(view, R.id.iv_my_vip_back, "field 'iv_vip_back'");
    view = finder.findRequiredView(source, R.id.tv_my_vip_detail, "field 'tv_vip_detail'");
    target.tv_vip_detail = finder.castView(view, R.id.tv_my_vip_detail, "field 'tv_vip_detail'");
  }

  /**
   * Sets every field that bind assigned back to null, the same twenty-three, so the activity no
   * longer holds the widgets once unbound; any code reading these fields afterwards sees null.
   */
  @Override public void unbind(T target) {
    target.civ_head = null;
    target.tv_name = null;
    target.rl_info = null;
    target.tv_order = null;
    target.tv_wallet = null;
    target.rl_car = null;
    target.rl_address = null;
    target.rl_ticket = null;
    target.rl_service = null;
    target.rl_setting = null;
    target.tv_count_car = null;
    target.tv_count_address = null;
    target.tv_count_ticket = null;
    target.tv_count_system = null;
    target.tv_recharge = null;
    target.rl_title_common = null;
    target.rl_title_vip = null;
    target.iv_recharge = null;
    target.tv_vip_time = null;
    target.tv_vip_name = null;
    target.civ_vip_head = null;
    target.iv_vip_back = null;
    target.tv_vip_detail = null;
  }
}
