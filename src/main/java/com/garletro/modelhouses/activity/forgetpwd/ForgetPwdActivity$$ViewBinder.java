/*
 * Connects ForgetPwdActivity to its layout. It finds the title, back area, mobile,
 * verification-code and new-password fields and the get-code text by id and stores each in the
 * activity. Clicks on the back area, the get-code text and the reset button all go to the
 * activity's single onViewClicked handler, which switches on the view id. Every lookup is
 * required, so a layout missing any of these ids fails at bind time. Unbind clears the stored
 * fields; the click listeners stay on their views.
 */
package com.garletro.modelhouses.activity.forgetpwd;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garletro.modelhouses.R;

public class ForgetPwdActivity$$ViewBinder<T extends ForgetPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    // The back area is both stored as a field and given a click listener, so one lookup serves
    // both.
    view = finder.findRequiredView(source, R.id.lay_back, "field 'layBack' and method 'onViewClicked'");
    target.layBack = finder.castView(view, R.id.lay_back, "field 'layBack'");
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one has
    // been handled, which stops a double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_usermobile_resetpwd, "field 'editUsermobile'");
    target.editUsermobile = finder.castView(view, R.id.edit_usermobile_resetpwd, "field 'editUsermobile'");
    view = finder.findRequiredView(source, R.id.edit_vercode_resetpwd, "field 'editVercode'");
    target.editVercode = finder.castView(view, R.id.edit_vercode_resetpwd, "field 'editVercode'");
    // The get-code text is stored so the activity can disable it and change its text and
    // background during the countdown.
    view = finder.findRequiredView(source, R.id.txt_get_verify_code, "field 'txtGetVerifyCode' and method 'onViewClicked'");
    target.txtGetVerifyCode = finder.castView(view, R.id.txt_get_verify_code, "field 'txtGetVerifyCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_pwd_resetpwd, "field 'editPwd'");
    target.editPwd = finder.castView(view, R.id.edit_pwd_resetpwd, "field 'editPwd'");
    // The reset button gets only a listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_reset_pwd, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.txtTitle = null;
    target.layBack = null;
    target.editUsermobile = null;
    target.editVercode = null;
    target.txtGetVerifyCode = null;
    target.editPwd = null;
  }
}
