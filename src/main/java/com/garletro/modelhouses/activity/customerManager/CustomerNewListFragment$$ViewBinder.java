/*
 * Connects CustomerNewListFragment's layout to its fields. bind looks up four required views by id
 * in the source and casts each into the matching target field. It also gives the list and the
 * notice checkbox debounced click listeners that both call onViewClicked. unbind nulls the same
 * four fields, so it must come after the layout's views are no longer in use.
 */
package com.garletro.modelhouses.activity.customerManager;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garletro.modelhouses.R;

public class CustomerNewListFragment$$ViewBinder<T extends CustomerNewListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not in the source, and the quoted text names the field
    // and method in that error.
    view = finder.findRequiredView(source, R.id.lay_refresh_list, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = finder.castView(view, R.id.lay_refresh_list, "field 'smartRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyview_customer_list, "field 'recyclerView' and method 'onViewClicked'");
    target.recyclerView = finder.castView(view, R.id.recyview_customer_list, "field 'recyclerView'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.checkboxNotice = null;
    target.imagEmptyData = null;
  }
}
