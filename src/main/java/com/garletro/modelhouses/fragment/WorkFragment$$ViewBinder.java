/*
 * Connects WorkFragment's layout views to its fields and its click handler. bind looks up each
 * view by id in source, casts it to the field's type and stores it on the target. For the
 * clickable views, bind also attaches a listener that forwards the tap to onViewClicked. unbind
 * only clears the stored fields, so bind must run before any field is read, and unbind after the
 * views are no longer used.
 */
package com.garletro.modelhouses.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garletro.modelhouses.R;
import com.garletro.modelhouses.widget.BgaBannerLayout;
import com.garletro.modelhouses.widget.LimitScrollerView;

public class WorkFragment$$ViewBinder<T extends WorkFragment> implements ButterKnife.ViewBinder<T> {

  /**
   * findRequiredView fails when an id is missing from the inflated layout, so every id listed here
   * must exist in it; the quoted string names the field or method in that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.lay_back, "field 'layBack' and method 'onViewClicked'");
    target.layBack = finder.castView(view, R.id.lay_back, "field 'layBack'");
    // DebouncingOnClickListener drops a click that arrives before the previous click's dispatch
    // has finished, so a quick double tap starts one permission request rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_banner, "field 'layBanner'");
    target.layBanner = finder.castView(view, R.id.lay_banner, "field 'layBanner'");
    view = finder.findRequiredView(source, R.id.scroll_ads, "field 'scrollAds'");
    target.scrollAds = finder.castView(view, R.id.scroll_ads, "field 'scrollAds'");
    view = finder.findRequiredView(source, R.id.txt_customer_manager, "field 'txtCustomerManager' and method 'onViewClicked'");
    target.txtCustomerManager = finder.castView(view, R.id.txt_customer_manager, "field 'txtCustomerManager'");
    // Every clickable view forwards to the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_follow_record, "field 'txtFollowRecord' and method 'onViewClicked'");
    target.txtFollowRecord = finder.castView(view, R.id.txt_follow_record, "field 'txtFollowRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_my_work_order, "field 'txtMyWorkOrder' and method 'onViewClicked'");
    target.txtMyWorkOrder = finder.castView(view, R.id.txt_my_work_order, "field 'txtMyWorkOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_update_progress, "field 'txtUpdateProgress' and method 'onViewClicked'");
    target.txtUpdateProgress = finder.castView(view, R.id.txt_update_progress, "field 'txtUpdateProgress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_upload_invoice, "field 'txtUploadInvoice' and method 'onViewClicked'");
    target.txtUploadInvoice = finder.castView(view, R.id.txt_upload_invoice, "field 'txtUploadInvoice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // txt_progress gets a listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.txt_progress, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are nulled; the click listeners stay on the views, which are dropped
   * with the view hierarchy.
   */
  @Override public void unbind(T target) {
    target.txtTitle = null;
    target.layBack = null;
    target.layBanner = null;
    target.scrollAds = null;
    target.txtCustomerManager = null;
    target.txtFollowRecord = null;
    target.txtMyWorkOrder = null;
    target.txtUpdateProgress = null;
    target.txtUploadInvoice = null;
  }
}
