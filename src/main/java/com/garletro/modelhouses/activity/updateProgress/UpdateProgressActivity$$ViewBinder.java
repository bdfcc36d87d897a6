/*
 * Binds the progress-update screen's views to the activity's fields and sends their clicks to the
 * activity. bind looks up each view by id, casts it to its field type and stores it. It gives five
 * of the views, plus the back button, a listener that calls the activity's single onViewClicked
 * handler. unbind clears the stored fields afterwards.
 */
package com.garletro.modelhouses.activity.updateProgress;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garletro.modelhouses.R;

public class UpdateProgressActivity$$ViewBinder<T extends UpdateProgressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not in the layout, and its message uses the
    // description string, so each string names the field or method that needed the view.
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.txt_customer_name_up, "field 'txtCustomerName'");
    target.txtCustomerName = finder.castView(view, R.id.txt_customer_name_up, "field 'txtCustomerName'");
    view = finder.findRequiredView(source, R.id.rl_customer_name, "field 'rlCustomerName' and method 'onViewClicked'");
    target.rlCustomerName = finder.castView(view, R.id.rl_customer_name, "field 'rlCustomerName'");
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked, which
    // picks its action by switching on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_progress_content, "field 'editProgressContent'");
    target.editProgressContent = finder.castView(view, R.id.edit_progress_content, "field 'editProgressContent'");
    view = finder.findRequiredView(source, R.id.recycler_view_image_grid_upload, "field 'imageGridUpload' and method 'onViewClicked'");
    target.imageGridUpload = finder.castView(view, R.id.recycler_view_image_grid_upload, "field 'imageGridUpload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_upload_progress, "field 'btnUploadProgress' and method 'onViewClicked'");
    target.btnUploadProgress = finder.castView(view, R.id.btn_upload_progress, "field 'btnUploadProgress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_contract, "field 'txtContract'");
    target.txtContract = finder.castView(view, R.id.txt_contract, "field 'txtContract'");
    view = finder.findRequiredView(source, R.id.rl_contract, "field 'rlContract' and method 'onViewClicked'");
    target.rlContract = finder.castView(view, R.id.rl_contract, "field 'rlContract'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_no_has_auth, "field 'view_no_has_auth' and method 'onViewClicked'");
    // No cast is needed here because the field is a plain View.
    target.view_no_has_auth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button has no field, so it is bound only for its click, and unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.lay_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // unbind nulls only the fields. The listeners set in bind stay on the views.
    target.txtTitle = null;
    target.txtCustomerName = null;
    target.rlCustomerName = null;
    target.editProgressContent = null;
    target.imageGridUpload = null;
    target.btnUploadProgress = null;
    target.txtContract = null;
    target.rlContract = null;
    target.view_no_has_auth = null;
  }
}
