/*
 * Attaches WorkOrderInfoActivity's view fields and click handling to its layout. bind looks up
 * each required view, casts it and stores it in its field. It routes clicks on btn_update_progress
 * and lay_back to onViewClicked, whose switch on the view id tells them apart. lay_back gets only
 * a listener and no field; unbind nulls the six fields but leaves the listeners on the views.
 */
package com.garletro.modelhouses.activity.myWorkOrder;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garletro.modelhouses.R;
import com.garletro.modelhouses.widget.NavitationLayout;

public class WorkOrderInfoActivity$$ViewBinder<T extends WorkOrderInfoActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.layout_navitation_info, "field 'navitationlayout'");
    target.navitationlayout = finder.castView(view, R.id.layout_navitation_info, "field 'navitationlayout'");
    view = finder.findRequiredView(source, R.id.viewpager_info, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager_info, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.txt_customer_name_info, "field 'txtCustomerName'");
    target.txtCustomerName = finder.castView(view, R.id.txt_customer_name_info, "field 'txtCustomerName'");
    view = finder.findRequiredView(source, R.id.txt_contract_name_info, "field 'txtContractName'");
    target.txtContractName = finder.castView(view, R.id.txt_contract_name_info, "field 'txtContractName'");
    view = finder.findRequiredView(source, R.id.btn_update_progress, "field 'btnUpdateProgress' and method 'onViewClicked'");
    target.btnUpdateProgress = finder.castView(view, R.id.btn_update_progress, "field 'btnUpdateProgress'");
    // ButterKnife's debouncing listener drops further clicks until the current one has been
    // handled, so a quick double tap counts as one click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names only the method, because this view is looked up just to receive the
    // listener.
    view = finder.findRequiredView(source, R.id.lay_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.txtTitle = null;
    target.navitationlayout = null;
    target.viewPager = null;
    target.txtCustomerName = null;
    target.txtContractName = null;
    target.btnUpdateProgress = null;
  }
}
