/*
 * Connects SelectCustomerActivity's title, search view and list fields to the layout by id. It
 * also sends clicks on the back area to onViewClicked through a debouncing listener. unbind clears
 * the three fields, but the back listener stays attached.
 */
package com.garletro.modelhouses.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garletro.modelhouses.R;

public class SelectCustomerActivity$$ViewBinder<T extends SelectCustomerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.view_search_customer, "field 'mSearchView'");
    target.mSearchView = finder.castView(view, R.id.view_search_customer, "field 'mSearchView'");
    view = finder.findRequiredView(source, R.id.recycler_view_customer, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view_customer, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.lay_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.txtTitle = null;
    target.mSearchView = null;
    target.recyclerView = null;
  }
}
