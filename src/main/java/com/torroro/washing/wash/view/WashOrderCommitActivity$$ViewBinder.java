/*
 * Copies view references out of the inflated layout into the fields of a WashOrderCommitActivity,
 * and clears them again. bind looks up each id through the ButterKnife finder, casts the result to
 * the field's declared type and stores it on the target. unbind sets the same twenty fields back
 * to null. The two methods must stay in step, so every field bind fills is one that unbind clears.
 * Each id here matches the @Bind annotation on the activity field of the same name.
 */
package com.torroro.washing.wash.view;

import android.view.View;

import butterknife.ButterKnife;

import com.torroro.washing.R;

/**
 * Works for the activity and any subclass of it, since T is bounded by WashOrderCommitActivity and
 * the fields it writes are package-private there.
 */
public class WashOrderCommitActivity$$ViewBinder<T extends WashOrderCommitActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches for views; for an activity that is the activity
   * itself. Every lookup is required: if an id is absent from the layout, or the view found is not
   * of the field's type, ButterKnife fails with an error built from the quoted description. A
   * layout edit that drops or retypes one of these views therefore breaks at bind time rather than
   * later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; only the target fields keep the references.
    View view;
    view = finder.findRequiredView(source, R.id.tv_order_commit_order_number, "field 'tv_order_number'");
    target.tv_order_number = finder.castView(view, R.id.tv_order_commit_order_number, "field 'tv_order_number'");
    view = finder.findRequiredView(source, R.id.tv_order_commit_order_time, "field 'tv_order_time'");
    target.tv_order_time = finder.castView(view, R.id.tv_order_commit_order_time, "field 'tv_order_time'");
    view = finder.findRequiredView(source, R.id.tv_order_commit_order_type, "field 'tv_type'");
    target.tv_type = finder.castView(view, R.id.tv_order_commit_order_type, "field 'tv_type'");
    view = finder.findRequiredView(source, R.id.tv_order_commit_order_reservation_time, "field 'tv_reservation_time'");
    target.tv_reservation_time = finder.castView(view, R.id.tv_order_commit_order_reservation_time, "field 'tv_reservation_time'");
    view = finder.findRequiredView(source, R.id.tv_order_commit_order_address_title, "field 'tv_address_title'");
    target.tv_address_title = finder.castView(view, R.id.tv_order_commit_order_address_title, "field 'tv_address_title'");
    view = finder.findRequiredView(source, R.id.tv_order_commit_order_address_detail, "field 'tv_address_detail'");
    target.tv_address_detail = finder.castView(view, R.id.tv_order_commit_order_address_detail, "field 'tv_address_detail'");
    view = finder.findRequiredView(source, R.id.tv_order_commit_order_car_number, "field 'tv_car_number'");
    target.tv_car_number = finder.castView(view, R.id.tv_order_commit_order_car_number, "field 'tv_car_number'");
    view = finder.findRequiredView(source, R.id.tv_order_commit_order_car_info, "field 'tv_car_info'");
    target.tv_car_info = finder.castView(view, R.id.tv_order_commit_order_car_info, "field 'tv_car_info'");
    view = finder.findRequiredView(source, R.id.tv_order_commit_order_project, "field 'tv_project'");
    target.tv_project = finder.castView(view, R.id.tv_order_commit_order_project, "field 'tv_project'");
    view = finder.findRequiredView(source, R.id.tv_order_commit_order_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_order_commit_order_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tv_order_commit_order_ticket, "field 'tv_ticket'");
    target.tv_ticket = finder.castView(view, R.id.tv_order_commit_order_ticket, "field 'tv_ticket'");
    // The three payment rows and, further down, their check icons are bound as separate fields, so
    // the activity can listen on a row and swap the icon inside it.
    view = finder.findRequiredView(source, R.id.rl_order_commit_order_wx, "field 'rl_wx'");
    target.rl_wx = finder.castView(view, R.id.rl_order_commit_order_wx, "field 'rl_wx'");
    view = finder.findRequiredView(source, R.id.rl_order_commit_order_zfb, "field 'rl_zfb'");
    target.rl_zfb = finder.castView(view, R.id.rl_order_commit_order_zfb, "field 'rl_zfb'");
    view = finder.findRequiredView(source, R.id.rl_order_commit_order_wallet, "field 'rl_wallet'");
    target.rl_wallet = finder.castView(view, R.id.rl_order_commit_order_wallet, "field 'rl_wallet'");
    view = finder.findRequiredView(source, R.id.iv_order_commit_wx_state, "field 'iv_wx'");
    target.iv_wx = finder.castView(view, R.id.iv_order_commit_wx_state, "field 'iv_wx'");
    view = finder.findRequiredView(source, R.id.iv_order_commit_zfb_state, "field 'iv_zfb'");
    target.iv_zfb = finder.castView(view, R.id.iv_order_commit_zfb_state, "field 'iv_zfb'");
    view = finder.findRequiredView(source, R.id.iv_order_commit_wallet_state, "field 'iv_wallet'");
    target.iv_wallet = finder.castView(view, R.id.iv_order_commit_wallet_state, "field 'iv_wallet'");
    view = finder.findRequiredView(source, R.id.rl_order_commit_commit, "field 'rl_commit'");
    target.rl_commit = finder.castView(view, R.id.rl_order_commit_commit, "field 'rl_commit'");
    view = finder.findRequiredView(source, R.id.tv_order_commit_commit_text, "field 'tv_commit'");
    target.tv_commit = finder.castView(view, R.id.tv_order_commit_commit_text, "field 'tv_commit'");
    view = finder.findRequiredView(source, R.id.ll_order_commit_order_pay, "field 'll_pay'");
    target.ll_pay = finder.castView(view, R.id.ll_order_commit_order_pay, "field 'll_pay'");
  }

  /**
   * Drops every reference bind stored, so the views are no longer reachable through the target.
   * The fields are null from then on, and any use of them after unbind fails.
   */
  @Override public void unbind(T target) {
    target.tv_order_number = null;
    target.tv_order_time = null;
    target.tv_type = null;
    target.tv_reservation_time = null;
    target.tv_address_title = null;
    target.tv_address_detail = null;
    target.tv_car_number = null;
    target.tv_car_info = null;
    target.tv_project = null;
    target.tv_price = null;
    target.tv_ticket = null;
    target.rl_wx = null;
    target.rl_zfb = null;
    target.rl_wallet = null;
    target.iv_wx = null;
    target.iv_zfb = null;
    target.iv_wallet = null;
    target.rl_commit = null;
    target.tv_commit = null;
    target.ll_pay = null;
  }
}
