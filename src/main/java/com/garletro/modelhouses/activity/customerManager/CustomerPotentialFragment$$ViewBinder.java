/*
 * Connects the views of the customer list layout to a CustomerPotentialFragment. bind finds each
 * view by id and casts it into the matching field. It also makes taps on the list and the notice
 * checkbox call onViewClicked. unbind sets the same five fields back to null, so the fragment
 * keeps no views once its layout is gone.
 */
package com.garletro.modelhouses.activity.customerManager;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garletro.modelhouses.R;

public class CustomerPotentialFragment$$ViewBinder<T extends CustomerPotentialFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not in the inflated layout, and the quoted text names
    // the field in that error, so every id here must exist in the layout.
    view = finder.findRequiredView(source, R.id.lay_refresh_list, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = finder.castView(view, R.id.lay_refresh_list, "field 'smartRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyview_customer_list, "field 'recyclerView' and method 'onViewClicked'");
    target.recyclerView = finder.castView(view, R.id.recyview_customer_list, "field 'recyclerView'");
    // The debouncing listener drops a click that comes right after another one, then passes the
    // view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_notice, "field 'noticeLay'");
    target.noticeLay = finder.castView(view, R.id.lay_notice, "field 'noticeLay'");
    view = finder.findRequiredView(source, R.id.checkbox_notice, "field 'checkboxNotice' and method 'onViewClicked'");
    target.checkboxNotice = finder.castView(view, R.id.checkbox_notice, "field 'checkboxNotice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imag_empty_data, "field 'imagEmptyData'");
    target.imagEmptyData = finder.castView(view, R.id.imag_empty_data, "field 'imagEmptyData'");
  }

  @Override
  public void unbind(T target) {
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.noticeLay = null;
    target.checkboxNotice = null;
    target.imagEmptyData = null;
  }
}
