/*
 * Binds MyWorkOrderActivity's views after layout inflation. bind looks up the title text,
 * navigation bar and ViewPager by id, stores them in the activity's fields and attaches a click
 * handler to the back area; unbind clears those fields.
 */
package com.garletro.modelhouses.activity.myWorkOrder;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garletro.modelhouses.R;
import com.garletro.modelhouses.widget.NavitationLayout;

public class MyWorkOrderActivity$$ViewBinder<T extends MyWorkOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.layout_navitation, "field 'navitationlayout'");
    target.navitationlayout = finder.castView(view, R.id.layout_navitation, "field 'navitationlayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    // Each findRequiredView fails with the given description if its id is missing, so the layout
    // must contain all four views.
    view = finder.findRequiredView(source, R.id.lay_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listener set on the back view stays in place.
   */
  @Override public void unbind(T target) {
    target.txtTitle = null;
    target.navitationlayout = null;
    target.viewPager = null;
  }
}
