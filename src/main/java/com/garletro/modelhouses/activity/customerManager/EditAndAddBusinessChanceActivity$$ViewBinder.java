/*
 * Binds the activity's annotated view fields and its click handler at runtime. bind looks up each
 * required view by id in source, casts it into the target field, and routes the five clickable
 * layouts and the submit button to target.onViewClicked through a debouncing listener. unbind
 * clears only the field references; the click listeners stay on the views.
 */
package com.garletro.modelhouses.activity.customerManager;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garletro.modelhouses.R;

public class EditAndAddBusinessChanceActivity$$ViewBinder<T extends EditAndAddBusinessChanceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the field name in its message if the layout lacks the id, so a
    // renamed id fails at bind time instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    // castView checks the view against the field type, so editPrice must be an EditText and
    // layPrice a LinearLayout.
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.txt_business_type, "field 'txtBusinessType'");
    target.txtBusinessType = finder.castView(view, R.id.txt_business_type, "field 'txtBusinessType'");
    view = finder.findRequiredView(source, R.id.edit_price_business_chance, "field 'editPrice'");
    target.editPrice = finder.castView(view, R.id.edit_price_business_chance, "field 'editPrice'");
    view = finder.findRequiredView(source, R.id.txt_comp, "field 'txtComp'");
    target.txtComp = finder.castView(view, R.id.txt_comp, "field 'txtComp'");
    view = finder.findRequiredView(source, R.id.txt_customer, "field 'txtCustomer'");
    target.txtCustomer = finder.castView(view, R.id.txt_customer, "field 'txtCustomer'");
    view = finder.findRequiredView(source, R.id.txt_customer_intent, "field 'txtCustomerIntent'");
    target.txtCustomerIntent = finder.castView(view, R.id.txt_customer_intent, "field 'txtCustomerIntent'");
    view = finder.findRequiredView(source, R.id.lay_price, "field 'layPrice'");
    target.layPrice = finder.castView(view, R.id.lay_price, "field 'layPrice'");
    // Each of the six ids in @OnClick gets its own listener that forwards the clicked view, and
    // onViewClicked then switches on that view's id.
    view = finder.findRequiredView(source, R.id.lay_back, "method 'onViewClicked'");
    // DebouncingOnClickListener drops a click that arrives right after another, so a fast double
    // tap on submit sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_business_type, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_comp, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_contact, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_intent, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_summit_business_chance, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The field references are nulled so the views are not held after unbind; code that touches
    // them afterwards sees null.
    target.txtTitle = null;
    target.txtBusinessType = null;
    target.editPrice = null;
    target.txtComp = null;
    target.txtCustomer = null;
    target.txtCustomerIntent = null;
    target.layPrice = null;
  }
}
