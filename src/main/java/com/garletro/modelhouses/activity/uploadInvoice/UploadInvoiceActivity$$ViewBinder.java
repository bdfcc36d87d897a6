/*
 * Connects each annotated field of the upload screen to its view in the inflated layout, and
 * routes taps on five of those views into the screen's single click handler. bind must run before
 * the screen touches any field. unbind drops the field references afterwards. Both sides depend on
 * the fields being reachable from this package, since the binder assigns them directly rather than
 * through setters.
 */
package com.garletro.modelhouses.activity.uploadInvoice;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garletro.modelhouses.R;

/**
 * The generic bound lets one binder serve the screen class and any subclass, since every field
 * write goes through the typed target.
 */
public class UploadInvoiceActivity$$ViewBinder<T extends UploadInvoiceActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup asks for a required view, so a layout lacking any of these ids fails here, with
   * the quoted description naming the field in the error, rather than leaving a null field for
   * later code to trip over.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    // This description names both the field and the click method because the same view feeds both.
    view = finder.findRequiredView(source, R.id.lay_back, "field 'layBack' and method 'onViewClicked'");
    target.layBack = finder.castView(view, R.id.lay_back, "field 'layBack'");
    // The debouncing listener drops a second tap that arrives while the first is still being
    // handled, so a double tap on upload does not send the images twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // All five listeners call the same method; it tells the views apart by id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_curr_comp_upload_invoice, "field 'layCurrComp' and method 'onViewClicked'");
    target.layCurrComp = finder.castView(view, R.id.lay_curr_comp_upload_invoice, "field 'layCurrComp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_curr_comp_upload, "field 'txtCurrComp'");
    target.txtCurrComp = finder.castView(view, R.id.txt_curr_comp_upload, "field 'txtCurrComp'");
    view = finder.findRequiredView(source, R.id.imag_drop_upload, "field 'imagDropUpload'");
    target.imagDropUpload = finder.castView(view, R.id.imag_drop_upload, "field 'imagDropUpload'");
    view = finder.findRequiredView(source, R.id.txt_curr_time_upload, "field 'txtPeriod'");
    target.txtPeriod = finder.castView(view, R.id.txt_curr_time_upload, "field 'txtPeriod'");
    view = finder.findRequiredView(source, R.id.imag_drop_time_upload, "field 'imagDropTimeUpload'");
    target.imagDropTimeUpload = finder.castView(view, R.id.imag_drop_time_upload, "field 'imagDropTimeUpload'");
    view = finder.findRequiredView(source, R.id.lay_select_time, "field 'laySelectTime' and method 'onViewClicked'");
    target.laySelectTime = finder.castView(view, R.id.lay_select_time, "field 'laySelectTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The included layout root and the grid are bound only as fields, with no click listener; grid
    // item taps come from the adapter instead.
    view = finder.findRequiredView(source, R.id.include_upload_invoice, "field 'layUploadInvoice'");
    target.layUploadInvoice = finder.castView(view, R.id.include_upload_invoice, "field 'layUploadInvoice'");
    view = finder.findRequiredView(source, R.id.txt_add_invoice, "field 'txtAddInvoice' and method 'onViewClicked'");
    target.txtAddInvoice = finder.castView(view, R.id.txt_add_invoice, "field 'txtAddInvoice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_tips_add, "field 'layTipsAdd'");
    target.layTipsAdd = finder.castView(view, R.id.lay_tips_add, "field 'layTipsAdd'");
    view = finder.findRequiredView(source, R.id.recycler_view_image_grid, "field 'gridUploadInvoice'");
    target.gridUploadInvoice = finder.castView(view, R.id.recycler_view_image_grid, "field 'gridUploadInvoice'");
    view = finder.findRequiredView(source, R.id.btn_upload_now, "field 'btnUploadNow' and method 'onViewClicked'");
    target.btnUploadNow = finder.castView(view, R.id.btn_upload_now, "field 'btnUploadNow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the thirteen field references are cleared; the target object itself stays alive and can
   * be bound again.
   */
  @Override public void unbind(T target) {
    target.txtTitle = null;
    target.layBack = null;
    target.layCurrComp = null;
    target.txtCurrComp = null;
    target.imagDropUpload = null;
    target.txtPeriod = null;
    target.imagDropTimeUpload = null;
    target.laySelectTime = null;
    target.layUploadInvoice = null;
    target.txtAddInvoice = null;
    target.layTipsAdd = null;
    target.gridUploadInvoice = null;
    target.btnUploadNow = null;
  }
}
