/*
 * Connects the fragment's layout views to its fields and clears them again. bind looks up each of
 * the five views in source by resource id and casts it into the matching field. It also puts
 * debouncing click listeners on the customer list and the notice checkbox, and both listeners pass
 * the click to the fragment's onViewClicked. unbind nulls the same five fields, so the fragment
 * keeps no view references after its view is torn down.
 */
package com.garletro.modelhouses.activity.customerManager;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garletro.modelhouses.R;

public class CustomerHighQualityFragment$$ViewBinder<T extends CustomerHighQualityFragment>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView uses the description string in the error it raises when the id is
        // absent from the layout, so a missing view fails here at bind time instead of later as a
        // null field.
        view = finder.findRequiredView(source, R.id.lay_refresh_list, "field 'smartRefreshLayout'");
        target.smartRefreshLayout = finder.castView(view, R.id.lay_refresh_list, "field 'smartRefreshLayout'");
        view = finder.findRequiredView(source, R.id.recyview_customer_list, "field 'recyclerView' and method 'onViewClicked'");
        target.recyclerView = finder.castView(view, R.id.recyview_customer_list, "field 'recyclerView'");
        // The debouncing listener drops rapid repeat clicks and only forwards the accepted ones to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view = finder.findRequiredView(source, R.id.lay_notice, "field 'noticeLay'");
        target.noticeLay = finder.castView(view, R.id.lay_notice, "field 'noticeLay'");
        view = finder.findRequiredView(source, R.id.checkbox_notice, "field 'checkboxNotice' and method 'onViewClicked'");
        target.checkboxNotice = finder.castView(view, R.id.checkbox_notice, "field 'checkboxNotice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view = finder.findRequiredView(source, R.id.imag_empty_data, "field 'imagEmptyData'");
        target.imagEmptyData = finder.castView(view, R.id.imag_empty_data, "field 'imagEmptyData'");
    }

    @Override
    public void unbind(T target) {
        target.smartRefreshLayout = null;
        target.recyclerView = null;
        target.noticeLay = null;
        target.checkboxNotice = null;
        target.imagEmptyData = null;
    }
}
