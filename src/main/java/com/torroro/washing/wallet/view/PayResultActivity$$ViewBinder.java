/*
 * Binds the pay result activity's annotated view fields through ButterKnife. bind finds each view
 * by its id in the source, casts it to the field's type and stores it on the target; unbind clears
 * the same five fields.
 */
package com.torroro.washing.wallet.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torroro.washing.R;

public class PayResultActivity$$ViewBinder<T extends com.torroro.washing.wallet.view.PayResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws if the id is missing from the layout, and the quoted field name
    // appears in that error message.
    target.iv_image = finder.castView(finder.findRequiredView(source, R.id.iv_pay_result_image, "field 'iv_image'"), R.id.iv_pay_result_image, "field 'iv_image'");
    target.tv_id = finder.castView(finder.findRequiredView(source, R.id.tv_pay_result_id, "field 'tv_id'"), R.id.tv_pay_result_id, "field 'tv_id'");
    target.tv_state = finder.castView(finder.findRequiredView(source, R.id.tv_pay_result_state, "field 'tv_state'"), R.id.tv_pay_result_state, "field 'tv_state'");
    target.tv_check = finder.castView(finder.findRequiredView(source, R.id.tv_pay_result_check, "field 'tv_check'"), R.id.tv_pay_result_check, "field 'tv_check'");
    target.tv_time = finder.castView(finder.findRequiredView(source, R.id.tv_pay_result_time, "field 'tv_time'"), R.id.tv_pay_result_time, "field 'tv_time'");
  }

  @Override
  public void unbind(T target) {
    // Setting the references to null lets the views be freed once the activity is unbound.
    target.iv_image = null;
    target.tv_id = null;
    target.tv_state = null;
    target.tv_check = null;
    target.tv_time = null;
  }
}
