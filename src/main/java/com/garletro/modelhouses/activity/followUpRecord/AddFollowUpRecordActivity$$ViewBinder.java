/*
 * Binds the follow-up form's views to the activity. bind looks up each view by id inside source
 * and stores it in the matching field of target. Each tappable view also gets a debouncing
 * listener that forwards to target.onViewClicked, so one method handles every tap and tells the
 * views apart by id. unbind later nulls the stored fields. bind must finish before the activity
 * reads any of those fields, and every id it looks up must exist in the inflated layout.
 */
package com.garletro.modelhouses.activity.followUpRecord;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garletro.modelhouses.R;

/**
 * Generic over the activity type so the same binder also accepts subclasses of the activity. It
 * reads and writes the activity's fields directly, which works because they are declared without
 * an access modifier and this class shares their package.
 */
public class AddFollowUpRecordActivity$$ViewBinder<T extends com.garletro.modelhouses.activity.followUpRecord.AddFollowUpRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each lookup overwrites it before the cast and the
    // listener that follow read it.
    View view;
    // findRequiredView fails when the id is absent from source, so removing a view from the layout
    // breaks binding instead of leaving a null field. The quoted text only feeds that failure
    // message.
    view = finder.findRequiredView(source, R.id.txt_customer_name_followup, "field 'txtCustomerName'");
    target.txtCustomerName = finder.castView(view, R.id.txt_customer_name_followup, "field 'txtCustomerName'");
    view = finder.findRequiredView(source, R.id.rl_customer_name, "field 'rlCustomerName' and method 'onViewClicked'");
    target.rlCustomerName = finder.castView(view, R.id.rl_customer_name, "field 'rlCustomerName'");
    // DebouncingOnClickListener ignores a click that arrives right after one it has just passed
    // on, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_contact_followup, "field 'txtContact' and method 'onViewClicked'");
    target.txtContact = finder.castView(view, R.id.txt_contact_followup, "field 'txtContact'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_way_followup, "field 'txtWay' and method 'onViewClicked'");
    target.txtWay = finder.castView(view, R.id.txt_way_followup, "field 'txtWay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_business_chance_followup, "field 'txtBusinessChance' and method 'onViewClicked'");
    target.txtBusinessChance = finder.castView(view, R.id.txt_business_chance_followup, "field 'txtBusinessChance'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The price field gets no listener; it is typed into, not tapped to open a picker.
    view = finder.findRequiredView(source, R.id.edit_price_followup, "field 'editPrice'");
    target.editPrice = finder.castView(view, R.id.edit_price_followup, "field 'editPrice'");
    view = finder.findRequiredView(source, R.id.txt_intent_followup, "field 'txtIntent' and method 'onViewClicked'");
    target.txtIntent = finder.castView(view, R.id.txt_intent_followup, "field 'txtIntent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The feedback field still gets a listener; the activity uses that tap only to warn users who
    // lack the required role.
    view = finder.findRequiredView(source, R.id.txt_feedback_followup, "field 'txtFeedback' and method 'onViewClicked'");
    target.txtFeedback = finder.castView(view, R.id.txt_feedback_followup, "field 'txtFeedback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_time_followup, "field 'txtTime'");
    target.txtTime = finder.castView(view, R.id.txt_time_followup, "field 'txtTime'");
    view = finder.findRequiredView(source, R.id.txt_next_time_followup, "field 'txtNextTime'");
    target.txtNextTime = finder.castView(view, R.id.txt_next_time_followup, "field 'txtNextTime'");
    view = finder.findRequiredView(source, R.id.btn_summit_followup_record, "field 'btnSummit' and method 'onViewClicked'");
    target.btnSummit = finder.castView(view, R.id.btn_summit_followup_record, "field 'btnSummit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.rl_select_contact, "field 'rlSelectContact'");
    target.rlSelectContact = finder.castView(view, R.id.rl_select_contact, "field 'rlSelectContact'");
    view = finder.findRequiredView(source, R.id.rl_reason_remove, "field 'rlRemoveReason'");
    target.rlRemoveReason = finder.castView(view, R.id.rl_reason_remove, "field 'rlRemoveReason'");
    view = finder.findRequiredView(source, R.id.txt_reason_remove, "field 'txtReasonRemove' and method 'onViewClicked'");
    target.txtReasonRemove = finder.castView(view, R.id.txt_reason_remove, "field 'txtReasonRemove'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Stored without a cast because the target field is declared as a plain View.
    view = finder.findRequiredView(source, R.id.view_no_has_auth, "field 'view_no_has_auth' and method 'onViewClicked'");
    target.view_no_has_auth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button and the two time rows get listeners but no fields, because the activity
    // never reads them after binding.
    view = finder.findRequiredView(source, R.id.lay_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_followup_time, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_next_followup_time, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears exactly the sixteen fields bind assigned. The listeners set in bind are not removed
   * here, so they can still call onViewClicked while the views exist.
   */
  @Override
  public void unbind(T target) {
    target.txtCustomerName = null;
    target.rlCustomerName = null;
    target.txtContact = null;
    target.txtWay = null;
    target.txtBusinessChance = null;
    target.editPrice = null;
    target.txtIntent = null;
    target.txtFeedback = null;
    target.txtTime = null;
    target.txtNextTime = null;
    target.btnSummit = null;
    target.txtTitle = null;
    target.rlSelectContact = null;
    target.rlRemoveReason = null;
    target.txtReasonRemove = null;
    target.view_no_has_auth = null;
  }
}
