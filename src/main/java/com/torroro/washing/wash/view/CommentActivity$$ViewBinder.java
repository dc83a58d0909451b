/*
 * Copies each of CommentActivity's eight view fields from the view with the matching id under
 * source, and clears them again. bind looks each view up as required and then casts it to the
 * field's declared type. The quoted field name in each call labels that binding in any failure
 * message. unbind sets the same eight fields to null so the activity stops holding those views.
 */
package com.torroro.washing.wash.view;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayout;
import com.torroro.washing.R;
import com.torroro.washing.common.CircleImageView;
import com.torroro.washing.common.NoScrollGridView;

public class CommentActivity$$ViewBinder<T extends com.torroro.washing.wash.view.CommentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: findRequiredView fails instead of returning null when the id is
   * absent, and castView converts the found View to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.civ_comment_head, "field 'civ_head'");
    target.civ_head = finder.castView(view, R.id.civ_comment_head, "field 'civ_head'");
    view = finder.findRequiredView(source, R.id.tv_comment_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_comment_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_comment_percent, "field 'tv_percente'");
    target.tv_percente = finder.castView(view, R.id.tv_comment_percent, "field 'tv_percente'");
    view = finder.findRequiredView(source, R.id.rb_comment, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.rb_comment, "field 'ratingBar'");
    view = finder.findRequiredView(source, R.id.edt_comment_content, "field 'edt_content'");
    target.edt_content = finder.castView(view, R.id.edt_comment_content, "field 'edt_content'");
    view = finder.findRequiredView(source, R.id.tv_comment_confirm, "field 'tv_confirm'");
    target.tv_confirm = finder.castView(view, R.id.tv_comment_confirm, "field 'tv_confirm'");
    view = finder.findRequiredView(source, R.id.ngv_comment, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.ngv_comment, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.fx_comment_tag, "field 'flexboxLayout'");
    target.flexboxLayout = finder.castView(view, R.id.fx_comment_tag, "field 'flexboxLayout'");
  }

  /**
   * Clears the fields that bind set, so the two methods must list the same fields.
   */
  @Override public void unbind(T target) {
    target.civ_head = null;
    target.tv_name = null;
    target.tv_percente = null;
    target.ratingBar = null;
    target.edt_content = null;
    target.tv_confirm = null;
    target.gridView = null;
    target.flexboxLayout = null;
  }
}
