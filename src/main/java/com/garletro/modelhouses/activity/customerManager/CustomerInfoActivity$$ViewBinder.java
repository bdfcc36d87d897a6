/*
 * Connects CustomerInfoActivity's fields and click handler to its layout. bind looks up each
 * required view by id in source and casts it into the matching field. For the five clickable ids
 * it also attaches a listener that forwards to onViewClicked. findRequiredView throws when an id
 * is missing, and its quoted text names the field or method that needed that id. unbind only nulls
 * the fields; the click listeners stay on the views.
 */
package com.garletro.modelhouses.activity.customerManager;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garletro.modelhouses.R;

/**
 * The type parameter lets the same binder serve CustomerInfoActivity and any subclass.
 */
public class CustomerInfoActivity$$ViewBinder<T extends CustomerInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for each lookup, because each view is used only until the next
    // lookup.
    View view;
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.lay_back, "field 'layBack' and method 'onViewClicked'");
    target.layBack = finder.castView(view, R.id.lay_back, "field 'layBack'");
    // DebouncingOnClickListener drops a second click that arrives before the first click's
    // re-enable has been posted back to the main thread, so a double tap starts only one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_info_customer_name, "field 'txtInfoCustomerName'");
    target.txtInfoCustomerName = finder.castView(view, R.id.txt_info_customer_name, "field 'txtInfoCustomerName'");
    view = finder.findRequiredView(source, R.id.txt_info_customer_type, "field 'txtCustomerType'");
    target.txtCustomerType = finder.castView(view, R.id.txt_info_customer_type, "field 'txtCustomerType'");
    view = finder.findRequiredView(source, R.id.txt_business_chance, "field 'txtBusinessChance'");
    target.txtBusinessChance = finder.castView(view, R.id.txt_business_chance, "field 'txtBusinessChance'");
    view = finder.findRequiredView(source, R.id.radiogroup_customer_info, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.radiogroup_customer_info, "field 'mRadioGroup'");
    view = finder.findRequiredView(source, R.id.recycler_follow_up_record, "field 'recyclerFollowUpRecord'");
    target.recyclerFollowUpRecord = finder.castView(view, R.id.recycler_follow_up_record, "field 'recyclerFollowUpRecord'");
    view = finder.findRequiredView(source, R.id.recycler_business_chance, "field 'recyclerBusinessChance'");
    target.recyclerBusinessChance = finder.castView(view, R.id.recycler_business_chance, "field 'recyclerBusinessChance'");
    view = finder.findRequiredView(source, R.id.layout_add, "field 'layout_add'");
    target.layout_add = finder.castView(view, R.id.layout_add, "field 'layout_add'");
    view = finder.findRequiredView(source, R.id.recycler_contact_info, "field 'recyclerContactInfo'");
    target.recyclerContactInfo = finder.castView(view, R.id.recycler_contact_info, "field 'recyclerContactInfo'");
    view = finder.findRequiredView(source, R.id.txt_info_follow_up, "field 'txtInfoFollowUp' and method 'onViewClicked'");
    target.txtInfoFollowUp = finder.castView(view, R.id.txt_info_follow_up, "field 'txtInfoFollowUp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_info_call_phone, "field 'txtInfoCallPhone' and method 'onViewClicked'");
    target.txtInfoCallPhone = finder.castView(view, R.id.txt_info_call_phone, "field 'txtInfoCallPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_info_protect, "field 'txtInfoProtect' and method 'onViewClicked'");
    target.txtInfoProtect = finder.castView(view, R.id.txt_info_protect, "field 'txtInfoProtect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_info_delete, "field 'txtInfoDelete' and method 'onViewClicked'");
    target.txtInfoDelete = finder.castView(view, R.id.txt_info_delete, "field 'txtInfoDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // txt_add has no field, only a click handler. The lookup happens at bind time in the activity
    // layout, so footer copies inflated later are not wired here.
    view = finder.findRequiredView(source, R.id.txt_add, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * After this, any field access in the activity's code would see null. txt_add has nothing to
   * clear because it was never stored.
   */
  @Override
  public void unbind(T target) {
    target.txtTitle = null;
    target.layBack = null;
    target.txtInfoCustomerName = null;
    target.txtCustomerType = null;
    target.txtBusinessChance = null;
    target.mRadioGroup = null;
    target.recyclerFollowUpRecord = null;
    target.recyclerBusinessChance = null;
    target.layout_add = null;
    target.recyclerContactInfo = null;
    target.txtInfoFollowUp = null;
    target.txtInfoCallPhone = null;
    target.txtInfoProtect = null;
    target.txtInfoDelete = null;
  }
}
