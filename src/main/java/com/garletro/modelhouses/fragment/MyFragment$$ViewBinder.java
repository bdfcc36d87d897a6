/*
 * Connects MyFragment's fields to views found by id in the given source: the title, the back
 * layout, three menu layouts, the user icon, the user name and the company name. Every lookup is
 * required, so a missing id makes bind fail with the field's name in the message. The three menu
 * layouts also get a click listener that passes the clicked view to onViewClicked, which tells
 * them apart by id. unbind sets every bound field back to null.
 */
package com.garletro.modelhouses.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garletro.modelhouses.R;

public class MyFragment$$ViewBinder<T extends MyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.lay_back, "field 'layBack'");
    target.layBack = finder.castView(view, R.id.lay_back, "field 'layBack'");
    view = finder.findRequiredView(source, R.id.layout_personfile, "field 'layoutPersonfile' and method 'onViewClicked'");
    target.layoutPersonfile = finder.castView(view, R.id.layout_personfile, "field 'layoutPersonfile'");
    // DebouncingOnClickListener ignores a click that comes before the main thread has run again
    // after the previous one, so a fast double tap on a row opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_phonebook, "field 'layoutPhonebook' and method 'onViewClicked'");
    target.layoutPhonebook = finder.castView(view, R.id.layout_phonebook, "field 'layoutPhonebook'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_setting, "field 'layoutSetting' and method 'onViewClicked'");
    target.layoutSetting = finder.castView(view, R.id.layout_setting, "field 'layoutSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imag_user_icon, "field 'imagUserIcon'");
    target.imagUserIcon = finder.castView(view, R.id.imag_user_icon, "field 'imagUserIcon'");
    view = finder.findRequiredView(source, R.id.txt_username, "field 'txtUsername'");
    target.txtUsername = finder.castView(view, R.id.txt_username, "field 'txtUsername'");
    view = finder.findRequiredView(source, R.id.txt_compname, "field 'txtCompname'");
    target.txtCompname = finder.castView(view, R.id.txt_compname, "field 'txtCompname'");
  }

  /**
   * Only the fields are cleared; the listeners set in bind stay on the views, which are discarded
   * along with the fragment's view.
   */
  @Override
  public void unbind(T target) {
    target.txtTitle = null;
    target.layBack = null;
    target.layoutPersonfile = null;
    target.layoutPhonebook = null;
    target.layoutSetting = null;
    target.imagUserIcon = null;
    target.txtUsername = null;
    target.txtCompname = null;
  }
}
