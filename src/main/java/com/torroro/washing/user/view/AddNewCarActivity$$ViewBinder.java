/*
 * Connects the add-car screen's six annotated fields to the inflated layout and releases them
 * again. bind looks up each view by id with findRequiredView and then casts it to the field's
 * declared type with castView. The quoted field name only labels the error raised when a view is
 * missing or has the wrong type. unbind clears the same six fields.
 */
package com.torroro.washing.user.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torroro.washing.R;

public class AddNewCarActivity$$ViewBinder<T extends AddNewCarActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each pair of lines finds a view and then casts it. The id given to both calls must match the
    // field's @Bind id in the activity.
    view = finder.findRequiredView(source, R.id.spn_add_car, "field 'spinner'");
    target.spinner = finder.castView(view, R.id.spn_add_car, "field 'spinner'");
    view = finder.findRequiredView(source, R.id.edt_add_car_name, "field 'edt_name'");
    target.edt_name = finder.castView(view, R.id.edt_add_car_name, "field 'edt_name'");
    view = finder.findRequiredView(source, R.id.rg_add_car, "field 'rg_type'");
    target.rg_type = finder.castView(view, R.id.rg_add_car, "field 'rg_type'");
    view = finder.findRequiredView(source, R.id.btn_add_car_commit, "field 'btn_commit'");
    target.btn_commit = finder.castView(view, R.id.btn_add_car_commit, "field 'btn_commit'");
    view = finder.findRequiredView(source, R.id.iv_add_car_type_agree, "field 'iv_agree'");
    target.iv_agree = finder.castView(view, R.id.iv_add_car_type_agree, "field 'iv_agree'");
    view = finder.findRequiredView(source, R.id.tv_add_car_type_agree, "field 'tv_agree'");
    target.tv_agree = finder.castView(view, R.id.tv_add_car_type_agree, "field 'tv_agree'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is cleared here, so the activity stops referencing the views once
    // they are unbound.
    target.spinner = null;
    target.edt_name = null;
    target.rg_type = null;
    target.btn_commit = null;
    target.iv_agree = null;
    target.tv_agree = null;
  }
}
