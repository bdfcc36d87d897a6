/*
 * Connects SettingActivity to its layout. bind finds each required id, fills the title,
 * password-row and logout-button fields, and routes clicks on those rows and the back area to
 * onViewClicked; unbind nulls the fields.
 */
package com.garletro.modelhouses.activity.setting;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garletro.modelhouses.R;

public class SettingActivity$$ViewBinder<T extends com.garletro.modelhouses.activity.setting.SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    // The password row is both a field and a click target, so one lookup feeds the cast and the
    // listener.
    view = finder.findRequiredView(source, R.id.rl_pwd_setting, "field 'rlPwdSetting' and method 'onViewClicked'");
    target.rlPwdSetting = finder.castView(view, R.id.rl_pwd_setting, "field 'rlPwdSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login_out, "field 'btnLoginOut' and method 'onViewClicked'");
    target.btnLoginOut = finder.castView(view, R.id.btn_login_out, "field 'btnLoginOut'");
    // Debouncing ignores a repeat click before the next frame, so a quick double tap on logout
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The back area has no field, so only three references are cleared; the listeners remain
    // attached to their views.
    target.txtTitle = null;
    target.rlPwdSetting = null;
    target.btnLoginOut = null;
  }
}
