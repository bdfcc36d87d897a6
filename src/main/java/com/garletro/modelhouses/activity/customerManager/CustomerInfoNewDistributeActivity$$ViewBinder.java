/*
 * Wires the activity's annotated view fields and click handler: bind looks up each view by id in
 * source through the Finder, casts it into the matching field of target, and for the back layout
 * and the three action texts attaches a listener that forwards the click to target.onViewClicked.
 * unbind clears every field so the activity holds no view references through them afterwards. bind
 * must run before any of these fields are read, and onViewClicked can only be reached from the
 * four ids registered here.
 */
package com.garletro.modelhouses.activity.customerManager;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garletro.modelhouses.R;

public class CustomerInfoNewDistributeActivity$$ViewBinder<T extends CustomerInfoNewDistributeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and, where present, the method, for the error
    // findRequiredView raises when the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.lay_back, "field 'layBack' and method 'onViewClicked'");
    target.layBack = finder.castView(view, R.id.lay_back, "field 'layBack'");
    // The shared view variable still holds lay_back here, so the listener must be set before the
    // next lookup reassigns it. DebouncingOnClickListener ignores further clicks arriving in the
    // same short window, so a double tap starts only one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_info_customer_name, "field 'txtInfoCustomerName'");
    target.txtInfoCustomerName = finder.castView(view, R.id.txt_info_customer_name, "field 'txtInfoCustomerName'");
    view = finder.findRequiredView(source, R.id.txt_info_service_type, "field 'txtInfoServiceType'");
    target.txtInfoServiceType = finder.castView(view, R.id.txt_info_service_type, "field 'txtInfoServiceType'");
    view = finder.findRequiredView(source, R.id.txt_cell_phone, "field 'txtCellPhone'");
    target.txtCellPhone = finder.castView(view, R.id.txt_cell_phone, "field 'txtCellPhone'");
    view = finder.findRequiredView(source, R.id.txt_tel_phone, "field 'txtTelPhone'");
    target.txtTelPhone = finder.castView(view, R.id.txt_tel_phone, "field 'txtTelPhone'");
    view = finder.findRequiredView(source, R.id.txt_qq, "field 'txtQQ'");
    target.txtQQ = finder.castView(view, R.id.txt_qq, "field 'txtQQ'");
    view = finder.findRequiredView(source, R.id.txt_wechat, "field 'txtWechat'");
    target.txtWechat = finder.castView(view, R.id.txt_wechat, "field 'txtWechat'");
    view = finder.findRequiredView(source, R.id.imag_zxing_code, "field 'imagZxingCode'");
    target.imagZxingCode = finder.castView(view, R.id.imag_zxing_code, "field 'imagZxingCode'");
    view = finder.findRequiredView(source, R.id.txt_source, "field 'txtSource'");
    target.txtSource = finder.castView(view, R.id.txt_source, "field 'txtSource'");
    view = finder.findRequiredView(source, R.id.txt_remark, "field 'txtRemark'");
    target.txtRemark = finder.castView(view, R.id.txt_remark, "field 'txtRemark'");
    // The same forward-to-onViewClicked listener is repeated for follow-up, call and delete;
    // onViewClicked tells them apart by view id.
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
    view = finder.findRequiredView(source, R.id.txt_info_delete, "field 'txtInfoDelete' and method 'onViewClicked'");
    target.txtInfoDelete = finder.castView(view, R.id.txt_info_delete, "field 'txtInfoDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared; the click listeners stay on the views, which still reach target
    // through them.
    target.txtTitle = null;
    target.layBack = null;
    target.txtInfoCustomerName = null;
    target.txtInfoServiceType = null;
    target.txtCellPhone = null;
    target.txtTelPhone = null;
    target.txtQQ = null;
    target.txtWechat = null;
    target.imagZxingCode = null;
    target.txtSource = null;
    target.txtRemark = null;
    target.txtInfoFollowUp = null;
    target.txtInfoCallPhone = null;
    target.txtInfoDelete = null;
  }
}
