/*
 * Fills the five LoginActivity fields from the activity's layout: the login button, the code and
 * mobile inputs, the send-code label and the explanation link. Each view is looked up by id as
 * required and cast to the field type. The quoted field name is used in the failure message when a
 * view is missing. unbind sets all five back to null.
 */
package com.torroro.washing.start.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torroro.washing.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_login_login, "field 'btn_login'");
    target.btn_login = finder.castView(view, R.id.btn_login_login, "field 'btn_login'");
    view = finder.findRequiredView(source, R.id.edt_login_code, "field 'edt_code'");
    target.edt_code = finder.castView(view, R.id.edt_login_code, "field 'edt_code'");
    view = finder.findRequiredView(source, R.id.edt_login_mobile, "field 'edt_mobile'");
    target.edt_mobile = finder.castView(view, R.id.edt_login_mobile, "field 'edt_mobile'");
    view = finder.findRequiredView(source, R.id.tv_login_send, "field 'tv_send'");
    target.tv_send = finder.castView(view, R.id.tv_login_send, "field 'tv_send'");
    view = finder.findRequiredView(source, R.id.tv_login_explain, "field 'tv_explain'");
    target.tv_explain = finder.castView(view, R.id.tv_login_explain, "field 'tv_explain'");
  }

  @Override
  public void unbind(T target) {
    target.btn_login = null;
    target.edt_code = null;
    target.edt_mobile = null;
    target.tv_send = null;
    target.tv_explain = null;
  }
}
