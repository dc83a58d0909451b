/*
 * Binds the recharge activity's seven annotated view fields through ButterKnife. bind looks up
 * each id in the source, casts the view to the field type, such as NoScrollListView for the price
 * list, and assigns it to the target. unbind nulls every one of them.
 */
package com.torroro.washing.wallet.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torroro.washing.R;
import com.torroro.washing.common.NoScrollListView;

public class RechargeActivity$$ViewBinder<T extends com.torroro.washing.wallet.view.RechargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A required view that is absent from the layout makes findRequiredView throw, with the quoted
    // field name in the message.
    target.iv_wx = finder.castView(finder.findRequiredView(source, R.id.iv_recharge_wx, "field 'iv_wx'"), R.id.iv_recharge_wx, "field 'iv_wx'");
    target.rl_wx = finder.castView(finder.findRequiredView(source, R.id.rl_recharge_wx, "field 'rl_wx'"), R.id.rl_recharge_wx, "field 'rl_wx'");
    target.iv_zfb = finder.castView(finder.findRequiredView(source, R.id.iv_recharge_zfb, "field 'iv_zfb'"), R.id.iv_recharge_zfb, "field 'iv_zfb'");
    target.rl_zfb = finder.castView(finder.findRequiredView(source, R.id.rl_recharge_zfb, "field 'rl_zfb'"), R.id.rl_recharge_zfb, "field 'rl_zfb'");
    target.rl_commit = finder.castView(finder.findRequiredView(source, R.id.rl_recharge_commit, "field 'rl_commit'"), R.id.rl_recharge_commit, "field 'rl_commit'");
    target.tv_money = finder.castView(finder.findRequiredView(source, R.id.tv_recharge_money, "field 'tv_money'"), R.id.tv_recharge_money, "field 'tv_money'");
    target.nlv_price = finder.castView(finder.findRequiredView(source, R.id.nlv_recharge_price, "field 'nlv_price'"), R.id.nlv_recharge_price, "field 'nlv_price'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to its views after unbinding.
    target.iv_wx = null;
    target.rl_wx = null;
    target.iv_zfb = null;
    target.rl_zfb = null;
    target.rl_commit = null;
    target.tv_money = null;
    target.nlv_price = null;
  }
}
