/*
 * Connects SelectCanFollowUpCustomerActivity to its layout. It looks up the title text, search
 * view and customer list by id and stores them in the activity's fields. It also sends clicks on
 * the back area to the activity's onViewClicked handler. Every lookup is required, so a layout
 * that lacks any of these ids fails at bind time rather than later.
 */
package com.garletro.modelhouses.activity.followUpRecord;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garletro.modelhouses.R;

public class SelectCanFollowUpCustomerActivity$$ViewBinder<T extends SelectCanFollowUpCustomerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.view_search_customer, "field 'mSearchView'");
    target.mSearchView = finder.castView(view, R.id.view_search_customer, "field 'mSearchView'");
    view = finder.findRequiredView(source, R.id.recycler_view_customer, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view_customer, "field 'recyclerView'");
    // The back area gets only a click listener and no field, which is why unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.lay_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the three stored view fields are cleared here; the back-area click listener stays on its
   * view.
   */
  @Override public void unbind(T target) {
    target.txtTitle = null;
    target.mSearchView = null;
    target.recyclerView = null;
  }
}
