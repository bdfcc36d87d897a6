/*
 * Looks up MsgFragment's title text and back layout by id in the given source, casts each to its
 * field type and assigns it, failing if either view is missing; unbind sets both fields back to
 * null.
 */
package com.garletro.modelhouses.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garletro.modelhouses.R;

public class MsgFragment$$ViewBinder<T extends MsgFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.lay_back, "field 'layBack'");
    target.layBack = finder.castView(view, R.id.lay_back, "field 'layBack'");
  }

  @Override
  public void unbind(T target) {
    target.txtTitle = null;
    target.layBack = null;
  }
}
