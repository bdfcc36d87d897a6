/*
 * Connects CustomerManagerActivity's view fields to the views found by id and routes clicks on the
 * back layout to onViewClicked. bind looks up each required view, casts it to the field's type and
 * stores it on the target. unbind clears the same five fields so the activity no longer holds the
 * views.
 */
package com.garletro.modelhouses.activity.customerManager;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garletro.modelhouses.R;
import com.garletro.modelhouses.widget.NavitationFollowScrollLayout;
import com.garletro.modelhouses.widget.NavitationLayout;

public class CustomerManagerActivity$$ViewBinder<T extends CustomerManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    // The same view fills the layBack field and is the click source; DebouncingOnClickListener
    // forwards each click to doClick, which calls onViewClicked with the clicked view.
    view = finder.findRequiredView(source, R.id.lay_back, "field 'layBack' and method 'onViewClicked'");
    target.layBack = finder.castView(view, R.id.lay_back, "field 'layBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_scroll_navitation, "field 'scrollNavitationlayout'");
    target.scrollNavitationlayout = finder.castView(view, R.id.lay_scroll_navitation, "field 'scrollNavitationlayout'");
    view = finder.findRequiredView(source, R.id.lay_navitation, "field 'navitationlayout'");
    target.navitationlayout = finder.castView(view, R.id.lay_navitation, "field 'navitationlayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
  }

  @Override
  public void unbind(T target) {
    // Must clear exactly the fields set in bind, so adding a bound field means changing both
    // methods.
    target.txtTitle = null;
    target.layBack = null;
    target.scrollNavitationlayout = null;
    target.navitationlayout = null;
    target.viewPager = null;
  }
}
