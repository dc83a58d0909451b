/*
 * Binds the ticket ListView of a MyTicketActivity by its id in bind and clears that field in
 * unbind.
 */
package com.torroro.washing.user.view;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.torroro.washing.R;

public class MyTicketActivity$$ViewBinder<T extends com.torroro.washing.user.view.MyTicketActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails if no view with this id exists in the layout.
    view = finder.findRequiredView(source, R.id.lv_my_ticket, "field 'lv_ticket'");
    target.lv_ticket = finder.castView(view, R.id.lv_my_ticket, "field 'lv_ticket'");
  }

  @Override
  public void unbind(T target) {
    target.lv_ticket = null;
  }
}
