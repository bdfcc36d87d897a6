/*
 * Wires UserInfoActivity's annotated fields and click handler to its layout. bind looks up each id
 * in source with findRequiredView, which throws with the quoted description when the view is
 * absent, casts the view into the matching field, and for both rows and the back button installs a
 * listener that forwards to onViewClicked. unbind clears only the field references.
 */
package com.garletro.modelhouses.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garletro.modelhouses.R;

public class UserInfoActivity$$ViewBinder<T extends com.garletro.modelhouses.activity.UserInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field, so a missing view in the layout is reported by name.
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.txt_related_per_type, "field 'txtRelatedPerType'");
    target.txtRelatedPerType = finder.castView(view, R.id.txt_related_per_type, "field 'txtRelatedPerType'");
    view = finder.findRequiredView(source, R.id.imag_face_icon, "field 'imagFaceIcon'");
    target.imagFaceIcon = finder.castView(view, R.id.imag_face_icon, "field 'imagFaceIcon'");
    view = finder.findRequiredView(source, R.id.imag_right, "field 'imagRight'");
    target.imagRight = finder.castView(view, R.id.imag_right, "field 'imagRight'");
    view = finder.findRequiredView(source, R.id.rl_user_icon, "field 'rlUserIcon' and method 'onViewClicked'");
    target.rlUserIcon = finder.castView(view, R.id.rl_user_icon, "field 'rlUserIcon'");
    // DebouncingOnClickListener drops rapid repeat taps, so one tap does not open the dialog
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_user_tel, "field 'txtUserTel'");
    target.txtUserTel = finder.castView(view, R.id.txt_user_tel, "field 'txtUserTel'");
    view = finder.findRequiredView(source, R.id.imag_right2, "field 'imagRight2'");
    target.imagRight2 = finder.castView(view, R.id.imag_right2, "field 'imagRight2'");
    view = finder.findRequiredView(source, R.id.rl_user_tel, "field 'rlUserTel' and method 'onViewClicked'");
    target.rlUserTel = finder.castView(view, R.id.rl_user_tel, "field 'rlUserTel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button has no field, only a click listener, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.lay_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Listeners set in bind stay on the views; only the activity's references are cleared.
   */
  @Override public void unbind(T target) {
    target.txtTitle = null;
    target.txtRelatedPerType = null;
    target.imagFaceIcon = null;
    target.imagRight = null;
    target.rlUserIcon = null;
    target.txtUserTel = null;
    target.imagRight2 = null;
    target.rlUserTel = null;
  }
}
