/*
 * Binds six views of the settings screen to a SettingActivity: one text field that shows the cache
 * size, four clickable rows and the exit button. bind finds each one by its id, casts it to the
 * field's type and stores it, and unbind sets every one of those fields back to null.
 */
package com.torroro.washing.user.view;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torroro.washing.R;

public class SettingActivity$$ViewBinder<T extends com.torroro.washing.user.view.SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for each lookup, and each value is stored before the next lookup
    // replaces it.
    View view;
    // findRequiredView fails if the id is missing from the layout, naming the field in its
    // message.
    view = finder.findRequiredView(source, R.id.tv_setting_cache_byte, "field 'tv_cache'");
    target.tv_cache = finder.castView(view, R.id.tv_setting_cache_byte, "field 'tv_cache'");
    view = finder.findRequiredView(source, R.id.rl_setting_about, "field 'rl_about'");
    target.rl_about = finder.castView(view, R.id.rl_setting_about, "field 'rl_about'");
    view = finder.findRequiredView(source, R.id.rl_setting_clean_cache, "field 'rl_cache'");
    target.rl_cache = finder.castView(view, R.id.rl_setting_clean_cache, "field 'rl_cache'");
    view = finder.findRequiredView(source, R.id.rl_setting_share, "field 'rl_share'");
    target.rl_share = finder.castView(view, R.id.rl_setting_share, "field 'rl_share'");
    view = finder.findRequiredView(source, R.id.btn_setting_exit, "field 'btn_exit'");
    target.btn_exit = finder.castView(view, R.id.btn_setting_exit, "field 'btn_exit'");
    view = finder.findRequiredView(source, R.id.rl_setting_agree, "field 'rl_agree'");
    target.rl_agree = finder.castView(view, R.id.rl_setting_agree, "field 'rl_agree'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is cleared here, so the activity no longer holds its views after
    // unbinding.
    target.tv_cache = null;
    target.rl_about = null;
    target.rl_cache = null;
    target.rl_share = null;
    target.btn_exit = null;
    target.rl_agree = null;
  }
}
