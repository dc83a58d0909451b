/*
 * Connects the add-address layout's views to AddAddressActivity's fields and disconnects them
 * again. bind looks up each of seven views by resource id in source, casts it to the field's
 * declared type and assigns it; unbind sets the same seven fields back to null.
 */
package com.torroro.washing.user.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torroro.washing.R;

public class AddAddressActivity$$ViewBinder<T extends AddAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView treats a missing id as an error, and the quoted text names the target field
    // in that error; castView then converts the found view to the field's type, here EditText.
    view = finder.findRequiredView(source, R.id.edt_add_address_name, "field 'edt_name'");
    target.edt_name = finder.castView(view, R.id.edt_add_address_name, "field 'edt_name'");
    view = finder.findRequiredView(source, R.id.edt_add_address_mobile, "field 'edt_mobile'");
    target.edt_mobile = finder.castView(view, R.id.edt_add_address_mobile, "field 'edt_mobile'");
    view = finder.findRequiredView(source, R.id.edt_add_address_detail, "field 'edt_detail'");
    target.edt_detail = finder.castView(view, R.id.edt_add_address_detail, "field 'edt_detail'");
    view = finder.findRequiredView(source, R.id.btn_add_address_commit, "field 'btn_commit'");
    target.btn_commit = finder.castView(view, R.id.btn_add_address_commit, "field 'btn_commit'");
    view = finder.findRequiredView(source, R.id.tv_add_address_change, "field 'tv_change'");
    target.tv_change = finder.castView(view, R.id.tv_add_address_change, "field 'tv_change'");
    view = finder.findRequiredView(source, R.id.tv_add_address_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_add_address_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_add_address_address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.tv_add_address_address, "field 'tv_address'");
  }

  /**
   * After unbind the activity holds no references to these views, so any use of them past this
   * point sees null.
   */
  @Override public void unbind(T target) {
    target.edt_name = null;
    target.edt_mobile = null;
    target.edt_detail = null;
    target.btn_commit = null;
    target.tv_change = null;
    target.tv_name = null;
    target.tv_address = null;
  }
}
