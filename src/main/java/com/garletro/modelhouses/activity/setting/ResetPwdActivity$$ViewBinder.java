/*
 * Connects ResetPwdActivity to its layout. bind looks up each required view by id, casts it into
 * the matching field, and routes clicks on the back area and the reset button to onViewClicked;
 * unbind clears the fields again.
 */
package com.garletro.modelhouses.activity.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garletro.modelhouses.R;

public class ResetPwdActivity$$ViewBinder<T extends com.garletro.modelhouses.activity.setting.ResetPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the inflated
    // layout, so every id here must exist in activity_reset_pwd.
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.edit_oldpwd, "field 'editOldpwd'");
    target.editOldpwd = finder.castView(view, R.id.edit_oldpwd, "field 'editOldpwd'");
    view = finder.findRequiredView(source, R.id.edit_newpwd, "field 'editNewpwd'");
    target.editNewpwd = finder.castView(view, R.id.edit_newpwd, "field 'editNewpwd'");
    view = finder.findRequiredView(source, R.id.edit_again_pwd, "field 'editAgainPwd'");
    target.editAgainPwd = finder.castView(view, R.id.edit_again_pwd, "field 'editAgainPwd'");
    view = finder.findRequiredView(source, R.id.lay_back, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores another click arriving before the next frame, so a quick
    // double tap cannot run onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_reset_pwd, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are nulled; the click listeners set in bind stay on the views.
    target.txtTitle = null;
    target.editOldpwd = null;
    target.editNewpwd = null;
    target.editAgainPwd = null;
  }
}
