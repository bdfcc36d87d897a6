/*
 * Connects ModifyPhoneActivity's annotated fields and click handler to the views in its layout.
 * bind looks up each view by id, casts it to the field's type and assigns it directly to the
 * target. It also installs click listeners for the modify button and the back area. unbind clears
 * the same fields afterwards.
 */
package com.garletro.modelhouses.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garletro.modelhouses.R;

public class ModifyPhoneActivity$$ViewBinder<T extends ModifyPhoneActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails with an error that includes the given description if the id is
   * missing from source. A layout that lacks any of these ids therefore stops binding.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.ll_default_update_mobile, "field 'llDefaultUpdateMobile'");
    target.llDefaultUpdateMobile = finder.castView(view, R.id.ll_default_update_mobile, "field 'llDefaultUpdateMobile'");
    view = finder.findRequiredView(source, R.id.ll_curr_phone, "field 'llCurrPhone'");
    target.llCurrPhone = finder.castView(view, R.id.ll_curr_phone, "field 'llCurrPhone'");
    view = finder.findRequiredView(source, R.id.txt_curr_phone, "field 'txtCurrPhone'");
    target.txtCurrPhone = finder.castView(view, R.id.txt_curr_phone, "field 'txtCurrPhone'");
    // btn_do_modify is both stored in a field and given a click handler, so one lookup serves
    // both.
    view = finder.findRequiredView(source, R.id.btn_do_modify, "field 'btn_modify' and method 'onViewClicked'");
    target.btn_modify = finder.castView(view, R.id.btn_do_modify, "field 'btn_modify'");
    // DebouncingOnClickListener ignores a click that follows closely after another. Quick double
    // taps therefore reach onViewClicked only once, which avoids sending two verification
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_verify_code, "field 'llVerifyCode'");
    target.llVerifyCode = finder.castView(view, R.id.ll_verify_code, "field 'llVerifyCode'");
    view = finder.findRequiredView(source, R.id.txt_send_phone, "field 'txtSendPhone'");
    target.txtSendPhone = finder.castView(view, R.id.txt_send_phone, "field 'txtSendPhone'");
    view = finder.findRequiredView(source, R.id.edit_verify_code, "field 'editVerifyCode'");
    target.editVerifyCode = finder.castView(view, R.id.edit_verify_code, "field 'editVerifyCode'");
    view = finder.findRequiredView(source, R.id.txt_count_down, "field 'txtCountDown'");
    target.txtCountDown = finder.castView(view, R.id.txt_count_down, "field 'txtCountDown'");
    view = finder.findRequiredView(source, R.id.ll_input_new_phone, "field 'llInputNewPhone'");
    target.llInputNewPhone = finder.castView(view, R.id.ll_input_new_phone, "field 'llInputNewPhone'");
    view = finder.findRequiredView(source, R.id.ll_hint_modify, "field 'llHintModify'");
    target.llHintModify = finder.castView(view, R.id.ll_hint_modify, "field 'llHintModify'");
    view = finder.findRequiredView(source, R.id.edit_new_phone, "field 'editNewPhone'");
    target.editNewPhone = finder.castView(view, R.id.edit_new_phone, "field 'editNewPhone'");
    view = finder.findRequiredView(source, R.id.txt_bottom_hint_curr_phone, "field 'txtBottomHintCurrPhone'");
    target.txtBottomHintCurrPhone = finder.castView(view, R.id.txt_bottom_hint_curr_phone, "field 'txtBottomHintCurrPhone'");
    view = finder.findRequiredView(source, R.id.ll_modify_success, "field 'llmodifySuccess'");
    target.llmodifySuccess = finder.castView(view, R.id.ll_modify_success, "field 'llmodifySuccess'");
    view = finder.findRequiredView(source, R.id.txt_count_down_modify_success, "field 'TxtmodifySuccessCountdown'");
    target.TxtmodifySuccessCountdown = finder.castView(view, R.id.txt_count_down_modify_success, "field 'TxtmodifySuccessCountdown'");
    // lay_back gets only a click handler and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.lay_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // Clears exactly the fields set in bind. The click listeners stay attached to the views.
    target.txtTitle = null;
    target.llDefaultUpdateMobile = null;
    target.llCurrPhone = null;
    target.txtCurrPhone = null;
    target.btn_modify = null;
    target.llVerifyCode = null;
    target.txtSendPhone = null;
    target.editVerifyCode = null;
    target.txtCountDown = null;
    target.llInputNewPhone = null;
    target.llHintModify = null;
    target.editNewPhone = null;
    target.txtBottomHintCurrPhone = null;
    target.llmodifySuccess = null;
    target.TxtmodifySuccessCountdown = null;
  }
}
