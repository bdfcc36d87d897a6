/*
 * Connects PhoneBookActivity's annotated fields and click method to the inflated views. bind looks
 * up txt_title and recycler_view_phonebook by id and casts them into the fields, then gives
 * lay_back a debouncing click listener that forwards to onViewClicked. unbind clears only the two
 * view fields.
 */
package com.garletro.modelhouses.activity.phonebook;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garletro.modelhouses.R;

public class PhoneBookActivity$$ViewBinder<T extends PhoneBookActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.recycler_view_phonebook, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view_phonebook, "field 'recyclerView'");
    // findRequiredView fails if the id is absent, and the string names the member that needed it.
    view = finder.findRequiredView(source, R.id.lay_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override public void unbind(T target) {
    target.txtTitle = null;
    target.recyclerView = null;
  }
}
