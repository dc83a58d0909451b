/*
 * Wires every view field of the order detail screen to its layout view, and later clears those
 * fields. bind looks up each id in source through the ButterKnife Finder, casts the found view to
 * the field's declared type and stores it on target. unbind sets the same fields back to null.
 * bind must run once the layout holding these ids exists, and unbind is its counterpart, so the
 * target stops holding the views.
 */
package com.torroro.washing.user.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayout;
import com.torroro.washing.R;
import com.torroro.washing.common.NoScrollGridView;
import com.torroro.washing.common.NoScrollListView;

/**
 * The bound T extends MyOrderDetailActivity lets the binder write that activity's package-private
 * fields directly. This works only because both classes share the package
 * com.torroro.washing.user.view.
 */
public class MyOrderDetailActivity$$ViewBinder<T extends MyOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps that reuse the local view variable. findRequiredView fails and
   * reports the quoted description when the id is not under source, and castView converts the
   * found view to the field's declared type. The lookups do not depend on each other, so their
   * order does not matter, but any single missing id stops the whole bind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the target field, for example "field 'tv_car_name'", so a
    // missing id or a wrong cast points at the field rather than only at a numeric id.
    view = finder.findRequiredView(source, R.id.tv_my_order_detail_car_name, "field 'tv_car_name'");
    target.tv_car_name = finder.castView(view, R.id.tv_my_order_detail_car_name, "field 'tv_car_name'");
    view = finder.findRequiredView(source, R.id.tv_my_order_detail_car_type, "field 'tv_car_type'");
    target.tv_car_type = finder.castView(view, R.id.tv_my_order_detail_car_type, "field 'tv_car_type'");
    view = finder.findRequiredView(source, R.id.tv_my_order_detail_type, "field 'tv_order_type'");
    target.tv_order_type = finder.castView(view, R.id.tv_my_order_detail_type, "field 'tv_order_type'");
    view = finder.findRequiredView(source, R.id.tv_my_order_detail_address, "field 'tv_order_address'");
    target.tv_order_address = finder.castView(view, R.id.tv_my_order_detail_address, "field 'tv_order_address'");
    view = finder.findRequiredView(source, R.id.tv_my_order_detail_project, "field 'tv_order_project'");
    target.tv_order_project = finder.castView(view, R.id.tv_my_order_detail_project, "field 'tv_order_project'");
    view = finder.findRequiredView(source, R.id.tv_my_order_detail_number, "field 'tv_order_number'");
    target.tv_order_number = finder.castView(view, R.id.tv_my_order_detail_number, "field 'tv_order_number'");
    view = finder.findRequiredView(source, R.id.tv_my_order_detail_time, "field 'tv_order_time'");
    target.tv_order_time = finder.castView(view, R.id.tv_my_order_detail_time, "field 'tv_order_time'");
    view = finder.findRequiredView(source, R.id.tv_my_order_detail_name, "field 'tv_user_name'");
    target.tv_user_name = finder.castView(view, R.id.tv_my_order_detail_name, "field 'tv_user_name'");
    view = finder.findRequiredView(source, R.id.tv_my_order_detail_mobile, "field 'tv_user_mobile'");
    target.tv_user_mobile = finder.castView(view, R.id.tv_my_order_detail_mobile, "field 'tv_user_mobile'");
    view = finder.findRequiredView(source, R.id.tv_my_order_detail_state, "field 'tv_order_state'");
    target.tv_order_state = finder.castView(view, R.id.tv_my_order_detail_state, "field 'tv_order_state'");
    view = finder.findRequiredView(source, R.id.tv_my_order_detail_money, "field 'tv_order_money'");
    target.tv_order_money = finder.castView(view, R.id.tv_my_order_detail_money, "field 'tv_order_money'");
    view = finder.findRequiredView(source, R.id.tv_my_order_detail_pay_money, "field 'tv_pay_money'");
    target.tv_pay_money = finder.castView(view, R.id.tv_my_order_detail_pay_money, "field 'tv_pay_money'");
    view = finder.findRequiredView(source, R.id.tv_my_order_detail_pay_time, "field 'tv_pay_time'");
    target.tv_pay_time = finder.castView(view, R.id.tv_my_order_detail_pay_time, "field 'tv_pay_time'");
    view = finder.findRequiredView(source, R.id.ll_my_order_detail_worker, "field 'll_worker'");
    target.ll_worker = finder.castView(view, R.id.ll_my_order_detail_worker, "field 'll_worker'");
    view = finder.findRequiredView(source, R.id.ll_my_order_detail_comment, "field 'll_comment'");
    target.ll_comment = finder.castView(view, R.id.ll_my_order_detail_comment, "field 'll_comment'");
    // The id tv_my_order_detail is stored in the field named button, which is a TextView rather
    // than a Button, so the layout view under that id only has to be castable to TextView.
    view = finder.findRequiredView(source, R.id.tv_my_order_detail, "field 'button'");
    target.button = finder.castView(view, R.id.tv_my_order_detail, "field 'button'");
    view = finder.findRequiredView(source, R.id.tv_my_order_detail_comment_content, "field 'tv_comment_content'");
    target.tv_comment_content = finder.castView(view, R.id.tv_my_order_detail_comment_content, "field 'tv_comment_content'");
    view = finder.findRequiredView(source, R.id.tv_my_order_detail_comment_time, "field 'tv_comment_time'");
    target.tv_comment_time = finder.castView(view, R.id.tv_my_order_detail_comment_time, "field 'tv_comment_time'");
    // castView infers its result type from the assignment, so the view here must be a
    // NoScrollGridView, and the view under the evidence id must be a NoScrollListView.
    view = finder.findRequiredView(source, R.id.ngv_my_order_detail_comment_pic, "field 'noScrollGridView'");
    target.noScrollGridView = finder.castView(view, R.id.ngv_my_order_detail_comment_pic, "field 'noScrollGridView'");
    view = finder.findRequiredView(source, R.id.rb_my_order_detail_comment, "field 'rb_comment'");
    target.rb_comment = finder.castView(view, R.id.rb_my_order_detail_comment, "field 'rb_comment'");
    view = finder.findRequiredView(source, R.id.iv_my_order_detail_worker_head, "field 'iv_worker_head'");
    target.iv_worker_head = finder.castView(view, R.id.iv_my_order_detail_worker_head, "field 'iv_worker_head'");
    view = finder.findRequiredView(source, R.id.tv_my_order_detail_worker_name, "field 'tv_worker_name'");
    target.tv_worker_name = finder.castView(view, R.id.tv_my_order_detail_worker_name, "field 'tv_worker_name'");
    view = finder.findRequiredView(source, R.id.tv_my_order_detail_worker_appraise, "field 'tv_worker_appraise'");
    target.tv_worker_appraise = finder.castView(view, R.id.tv_my_order_detail_worker_appraise, "field 'tv_worker_appraise'");
    view = finder.findRequiredView(source, R.id.tv_my_order_detail_worker_create, "field 'tv_worker_create'");
    target.tv_worker_create = finder.castView(view, R.id.tv_my_order_detail_worker_create, "field 'tv_worker_create'");
    view = finder.findRequiredView(source, R.id.tv_my_order_detail_worker_start, "field 'tv_worker_start'");
    target.tv_worker_start = finder.castView(view, R.id.tv_my_order_detail_worker_start, "field 'tv_worker_start'");
    view = finder.findRequiredView(source, R.id.tv_my_order_detail_worker_finish, "field 'tv_worker_finish'");
    target.tv_worker_finish = finder.castView(view, R.id.tv_my_order_detail_worker_finish, "field 'tv_worker_finish'");
    view = finder.findRequiredView(source, R.id.iv_my_order_detail_worker_phone, "field 'iv_worker_phone'");
    target.iv_worker_phone = finder.castView(view, R.id.iv_my_order_detail_worker_phone, "field 'iv_worker_phone'");
    view = finder.findRequiredView(source, R.id.iv_my_order_detail_worker_location, "field 'iv_worker_location'");
    target.iv_worker_location = finder.castView(view, R.id.iv_my_order_detail_worker_location, "field 'iv_worker_location'");
    // tv_cancel is bound to tv_tab_right, an id without the my_order_detail prefix that the other
    // ids carry. It must still be found under source, or bind fails like any other required view.
    view = finder.findRequiredView(source, R.id.tv_tab_right, "field 'tv_cancel'");
    target.tv_cancel = finder.castView(view, R.id.tv_tab_right, "field 'tv_cancel'");
    view = finder.findRequiredView(source, R.id.iv_my_order_detail_comment_head, "field 'iv_comment_head'");
    target.iv_comment_head = finder.castView(view, R.id.iv_my_order_detail_comment_head, "field 'iv_comment_head'");
    // The view under this id must be a FlexboxLayout from the flexbox library, because the
    // activity adds tag TextViews to it with FlexboxLayout.LayoutParams.
    view = finder.findRequiredView(source, R.id.fx_my_order_detail_comment_tag, "field 'flexboxLayout'");
    target.flexboxLayout = finder.castView(view, R.id.fx_my_order_detail_comment_tag, "field 'flexboxLayout'");
    view = finder.findRequiredView(source, R.id.nlv_my_order_detail_comment_evidence, "field 'nlv_evidence'");
    target.nlv_evidence = finder.castView(view, R.id.nlv_my_order_detail_comment_evidence, "field 'nlv_evidence'");
  }

  /**
   * Nulls the same 32 fields that bind assigns, one for one, so each reference taken in bind is
   * released. Any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.tv_car_name = null;
    target.tv_car_type = null;
    target.tv_order_type = null;
    target.tv_order_address = null;
    target.tv_order_project = null;
    target.tv_order_number = null;
    target.tv_order_time = null;
    target.tv_user_name = null;
    target.tv_user_mobile = null;
    target.tv_order_state = null;
    target.tv_order_money = null;
    target.tv_pay_money = null;
    target.tv_pay_time = null;
    // After unbind, code in the activity that reads these fields, such as the listeners and
    // setters in initDetailInfo, would throw NullPointerException.
    target.ll_worker = null;
    target.ll_comment = null;
    target.button = null;
    target.tv_comment_content = null;
    target.tv_comment_time = null;
    target.noScrollGridView = null;
    target.rb_comment = null;
    target.iv_worker_head = null;
    target.tv_worker_name = null;
    target.tv_worker_appraise = null;
    target.tv_worker_create = null;
    target.tv_worker_start = null;
    target.tv_worker_finish = null;
    target.iv_worker_phone = null;
    target.iv_worker_location = null;
    target.tv_cancel = null;
    target.iv_comment_head = null;
    target.flexboxLayout = null;
    target.nlv_evidence = null;
  }
}
