/*
 * Connects the four widget fields of MyInfoActivity to views found by id in the given source, and
 * clears them again on unbind. The description strings such as "field 'btn_save'" appear in the
 * error raised when a view is missing or has the wrong type, so a layout without one of these ids
 * fails at bind time instead of leaving a null field.
 */
package com.torroro.washing.user.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.torroro.washing.R;
import com.torroro.washing.common.RoundImageView;

public class MyInfoActivity$$ViewBinder<T extends MyInfoActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.btn_my_info_save, "field 'btn_save'");
		target.btn_save = finder.castView(view, R.id.btn_my_info_save, "field 'btn_save'");
		view = finder.findRequiredView(source, R.id.edt_my_info_name, "field 'edt_name'");
		target.edt_name = finder.castView(view, R.id.edt_my_info_name, "field 'edt_name'");
		view = finder.findRequiredView(source, R.id.riv_my_info_head, "field 'riv_head'");
		target.riv_head = finder.castView(view, R.id.riv_my_info_head, "field 'riv_head'");
		view = finder.findRequiredView(source, R.id.edt_my_info_mobile, "field 'edt_mobile'");
		target.edt_mobile = finder.castView(view, R.id.edt_my_info_mobile, "field 'edt_mobile'");
	}

	@Override
	public void unbind(T target) {
		target.btn_save = null;
		target.edt_name = null;
		target.riv_head = null;
		target.edt_mobile = null;
	}
}
