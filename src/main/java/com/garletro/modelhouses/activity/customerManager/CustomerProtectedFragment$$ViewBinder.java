package com.garletro.modelhouses.activity.customerManager;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garletro.modelhouses.R;

/**
 * Wires the fragment's five annotated view fields to their layout ids and routes clicks on the
 * list through a debouncing listener to onViewClicked.
 */
public class CustomerProtectedFragment$$ViewBinder<T extends com.garletro.modelhouses.activity.customerManager.CustomerProtectedFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing from the inflated
    // layout, so a layout change that drops an id shows up here at bind time.
    view = finder.findRequiredView(source, R.id.lay_refresh_list, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = finder.castView(view, R.id.lay_refresh_list, "field 'smartRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyview_customer_list, "field 'recyclerView' and method 'onViewClicked'");
    target.recyclerView = finder.castView(view, R.id.recyview_customer_list, "field 'recyclerView'");
    // The debouncing listener drops clicks that arrive in quick succession before forwarding one
    // to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_notice, "field 'noticeLay'");
    target.noticeLay = finder.castView(view, R.id.lay_notice, "field 'noticeLay'");
    view = finder.findRequiredView(source, R.id.checkbox_notice, "field 'checkboxNotice'");
    target.checkboxNotice = finder.castView(view, R.id.checkbox_notice, "field 'checkboxNotice'");
    view = finder.findRequiredView(source, R.id.imag_empty_data, "field 'imagEmptyData'");
    target.imagEmptyData = finder.castView(view, R.id.imag_empty_data, "field 'imagEmptyData'");
  }

  @Override
  public void unbind(T target) {
    // Unbinding nulls every bound field, so after onDestroyView any use of these views would hit
    // null.
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.noticeLay = null;
    target.checkboxNotice = null;
    target.imagEmptyData = null;
  }
}
