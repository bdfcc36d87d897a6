/*
 * Puts the search screen's views into the activity's fields and attaches click handling, and later
 * clears those fields again. bind looks up each view by resource id in source, casts it to the
 * field's type and stores it on target. The clear icon, the back area and the query button each
 * get a listener that forwards to target.onViewClicked, and that method tells the three apart by
 * view id. unbind sets every field that bind filled back to null.
 */
package com.garletro.modelhouses.activity.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garletro.modelhouses.R;

public class BussinessOrderSearchActivity$$ViewBinder<T extends BussinessOrderSearchActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup. findRequiredView reports an error that
        // carries the given description when the id is absent, so each id here has to exist in the
        // layout the activity inflates.
        View view;
        view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
        target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
        view = finder.findRequiredView(source, R.id.recycler_view_history, "field 'mHistoryRecyView'");
        target.mHistoryRecyView = finder.castView(view, R.id.recycler_view_history, "field 'mHistoryRecyView'");
        view = finder.findRequiredView(source, R.id.etSearchKeyword, "field 'etSearchKeyword'");
        target.etSearchKeyword = finder.castView(view, R.id.etSearchKeyword, "field 'etSearchKeyword'");
        // iv_clear is the only view that both fills a field and gets a listener, which is why its
        // description names both the field and the method.
        view = finder.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
        target.ivClear = finder.castView(view, R.id.iv_clear, "field 'ivClear'");
        // DebouncingOnClickListener ignores a click that comes right after one it has already
        // passed on, so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_contract_info, "field 'llContractInfo'");
        target.llContractInfo = finder.castView(view, R.id.ll_contract_info, "field 'llContractInfo'");
        view = finder.findRequiredView(source, R.id.recycler_contract_info, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_contract_info, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.txt_business_name, "field 'txtBusinessName'");
        target.txtBusinessName = finder.castView(view, R.id.txt_business_name, "field 'txtBusinessName'");
        view = finder.findRequiredView(source, R.id.txt_contract_code, "field 'txtContractCode'");
        target.txtContractCode = finder.castView(view, R.id.txt_contract_code, "field 'txtContractCode'");
        view = finder.findRequiredView(source, R.id.txt_person, "field 'txtPerson'");
        target.txtPerson = finder.castView(view, R.id.txt_person, "field 'txtPerson'");
        view = finder.findRequiredView(source, R.id.txt_comp_name, "field 'txtCompName'");
        target.txtCompName = finder.castView(view, R.id.txt_comp_name, "field 'txtCompName'");
        view = finder.findRequiredView(source, R.id.txt_creat_time, "field 'txtCreatTime'");
        target.txtCreatTime = finder.castView(view, R.id.txt_creat_time, "field 'txtCreatTime'");
        view = finder.findRequiredView(source, R.id.txt_cost, "field 'txtCost'");
        target.txtCost = finder.castView(view, R.id.txt_cost, "field 'txtCost'");
        // lay_back and txt_query have no field on the activity and only get a click listener.
        view = finder.findRequiredView(source, R.id.lay_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This is the last lookup, so the query button's listener is attached only after every
        // field has been filled.
        view = finder.findRequiredView(source, R.id.txt_query, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the twelve fields are cleared here. The click listeners attached in bind are not
        // removed by this method.
        target.txtTitle = null;
        target.mHistoryRecyView = null;
        target.etSearchKeyword = null;
        target.ivClear = null;
        target.llContractInfo = null;
        target.recyclerView = null;
        target.txtBusinessName = null;
        target.txtContractCode = null;
        target.txtPerson = null;
        target.txtCompName = null;
        target.txtCreatTime = null;
        target.txtCost = null;
    }
}
