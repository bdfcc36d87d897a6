/*
 * Copies each view the activity needs from the inflated layout into the activity's fields, and
 * attaches click listeners that all forward to one onViewClicked method, which tells the sources
 * apart by view id. bind must run before the activity reads any of these fields. unbind sets the
 * same fields back to null, so any read after it sees null. The back view gets a listener but no
 * field.
 */
package com.garletro.modelhouses.activity.customerManager;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garletro.modelhouses.R;

/**
 * T lets a subclass of the activity reuse this binder for the fields it inherits; each assignment
 * writes straight into the activity's package-private fields.
 */
public class EditAndAddContactActivity$$ViewBinder<T extends EditAndAddContactActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with this description in its message when the id is absent from
    // source, so binding stops at the first missing id. castView then checks the view against the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.edit_input_name, "field 'editName'");
    target.editName = finder.castView(view, R.id.edit_input_name, "field 'editName'");
    view = finder.findRequiredView(source, R.id.edit_input_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.edit_input_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.edit_input_qq, "field 'editQq'");
    target.editQq = finder.castView(view, R.id.edit_input_qq, "field 'editQq'");
    view = finder.findRequiredView(source, R.id.edit_input_wechat, "field 'editWechat'");
    target.editWechat = finder.castView(view, R.id.edit_input_wechat, "field 'editWechat'");
    view = finder.findRequiredView(source, R.id.edit_input_comp, "field 'editComp'");
    target.editComp = finder.castView(view, R.id.edit_input_comp, "field 'editComp'");
    // The description names both the field and the method because this view serves both. The same
    // view local is reused for the listener set just below, before it is overwritten by the next
    // lookup.
    view = finder.findRequiredView(source, R.id.txt_comp_area, "field 'txtCompArea' and method 'onViewClicked'");
    target.txtCompArea = finder.castView(view, R.id.txt_comp_area, "field 'txtCompArea'");
    // DebouncingOnClickListener drops a click that arrives before it re-enables itself after a
    // previous click, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_add_comp, "field 'txtAddComp' and method 'onViewClicked'");
    target.txtAddComp = finder.castView(view, R.id.txt_add_comp, "field 'txtAddComp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_summit_contact, "field 'btnSummitContact' and method 'onViewClicked'");
    target.btnSummitContact = finder.castView(view, R.id.btn_summit_contact, "field 'btnSummitContact'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two optional company rows and their controls are bound whether or not they are visible;
    // the activity alone decides their visibility.
    view = finder.findRequiredView(source, R.id.rl_add_comp1, "field 'rlAddComp1'");
    target.rlAddComp1 = finder.castView(view, R.id.rl_add_comp1, "field 'rlAddComp1'");
    view = finder.findRequiredView(source, R.id.edit_input_comp_new1, "field 'editCompNew1'");
    target.editCompNew1 = finder.castView(view, R.id.edit_input_comp_new1, "field 'editCompNew1'");
    view = finder.findRequiredView(source, R.id.txt_comp_area_new1, "field 'txtCompAreaNew1' and method 'onViewClicked'");
    target.txtCompAreaNew1 = finder.castView(view, R.id.txt_comp_area_new1, "field 'txtCompAreaNew1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_delete_comp1, "field 'imageDeleteComp1' and method 'onViewClicked'");
    target.imageDeleteComp1 = finder.castView(view, R.id.image_delete_comp1, "field 'imageDeleteComp1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_add_comp2, "field 'rlAddComp2'");
    target.rlAddComp2 = finder.castView(view, R.id.rl_add_comp2, "field 'rlAddComp2'");
    view = finder.findRequiredView(source, R.id.edit_input_comp_new2, "field 'editCompNew2'");
    target.editCompNew2 = finder.castView(view, R.id.edit_input_comp_new2, "field 'editCompNew2'");
    view = finder.findRequiredView(source, R.id.txt_comp_area_new2, "field 'txtCompAreaNew2' and method 'onViewClicked'");
    target.txtCompAreaNew2 = finder.castView(view, R.id.txt_comp_area_new2, "field 'txtCompAreaNew2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_delete_comp2, "field 'imageDeleteComp2' and method 'onViewClicked'");
    target.imageDeleteComp2 = finder.castView(view, R.id.image_delete_comp2, "field 'imageDeleteComp2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is attached here because the activity keeps no field for this view, which is
    // why the description mentions just the method.
    view = finder.findRequiredView(source, R.id.lay_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Listeners attached in bind stay on the views; only the activity's references are cleared, and
   * the back view has none to clear.
   */
  @Override
  public void unbind(T target) {
    target.txtTitle = null;
    target.editName = null;
    target.editPhone = null;
    target.editQq = null;
    target.editWechat = null;
    target.editComp = null;
    target.txtCompArea = null;
    target.txtAddComp = null;
    target.btnSummitContact = null;
    target.rlAddComp1 = null;
    target.editCompNew1 = null;
    target.txtCompAreaNew1 = null;
    target.imageDeleteComp1 = null;
    target.rlAddComp2 = null;
    target.editCompNew2 = null;
    target.txtCompAreaNew2 = null;
    target.imageDeleteComp2 = null;
  }
}
