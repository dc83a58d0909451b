/*
 * Binds MessageActivity's list, refresh container and empty-state text to their layout views, and
 * clears them again. bind finds each view by id and casts it to the field's type, failing with the
 * quoted field name if a view is absent or mismatched. unbind nulls the same three fields.
 */
package com.torroro.washing.user.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torroro.washing.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageActivity$$ViewBinder<T extends MessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_message, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rv_message, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.srl_message, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.srl_message, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_message_no_data, "field 'tv_no_data'");
    target.tv_no_data = finder.castView(view, R.id.tv_message_no_data, "field 'tv_no_data'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.refreshLayout = null;
    target.tv_no_data = null;
  }
}
