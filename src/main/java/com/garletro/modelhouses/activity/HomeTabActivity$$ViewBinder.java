/*
 * Binds HomeTabActivity's navigation tab bar to the mainTabBar view id, and nulls it on unbind.
 */
package com.garletro.modelhouses.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garletro.modelhouses.R;
import com.garletro.modelhouses.widget.NavigateTabBar;

public class HomeTabActivity$$ViewBinder<T extends HomeTabActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A layout without mainTabBar makes binding fail before onCreate can touch
        // mNavigateTabBar.
        view = finder.findRequiredView(source, R.id.mainTabBar, "field 'mNavigateTabBar'");
        target.mNavigateTabBar = finder.castView(view, R.id.mainTabBar, "field 'mNavigateTabBar'");
    }

    @Override
    public void unbind(T target) {
        target.mNavigateTabBar = null;
    }
}
