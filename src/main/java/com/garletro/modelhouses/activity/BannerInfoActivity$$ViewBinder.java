/*
 * Binds BannerInfoActivity's title text and back layout to their view ids, and clears them again
 * on unbind.
 */
package com.garletro.modelhouses.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garletro.modelhouses.R;

public class BannerInfoActivity$$ViewBinder<T extends BannerInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the inflated layout, and the quoted
        // field name is used in that failure message.
        view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
        target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
        view = finder.findRequiredView(source, R.id.lay_back, "field 'layBack'");
        target.layBack = finder.castView(view, R.id.lay_back, "field 'layBack'");
    }

    @Override
    public void unbind(T target) {
        // Unbinding nulls both fields, so the activity must not touch them after unbind.
        target.txtTitle = null;
        target.layBack = null;
    }
}
