/*
 * Fills rows of a recycler list with Personnel records. onCreateViewHolder inflates one
 * item_personel row per holder, and the two-argument onBindViewHolder copies four text fields of
 * the record into that row's TextViews.
 */
package com.garletro.modelhouses.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrevo.mvpbase.presentation.BaseRecyclerAdapter;
import com.welrevo.mvpbase.presentation.SimpleViewHolder;
import com.garletro.modelhouses.R;
import com.garletro.modelhouses.data.Personnel;

import java.util.List;

/**
 * 个人信息适配器
 */

public class BusinessInfoPersonelAdapter extends BaseRecyclerAdapter<Personnel> {

    private Context context;

    public BusinessInfoPersonelAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, final Personnel bean) {

        // Each getView call looks up a child of the row by id as a TextView. The four setText
        // calls touch separate views, so their order has no effect.
        holder.getView(R.id.txt_personnel_name, TextView.class).
                setText(bean.getPersonnel_name());
        holder.getView(R.id.txt_capital_ratio, TextView.class).
                setText(bean.getCapital_ratio());
        holder.getView(R.id.txt_capital_contribution, TextView.class).
                setText(bean.getCapital_contribution());
        holder.getView(R.id.txt_capital_telphone, TextView.class).
                setText(bean.getCapital_telphone());

    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, final Personnel personnel, List<Object> payloads) {
        // A full bind runs only when the payload list is null or empty. With one or more payloads
        // this overload changes nothing in the row.
        if (payloads == null || payloads.size() < 1) {
            onBindViewHolder(holder, personnel);
        }
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row take its layout parameters from
        // the parent, while the list itself attaches the view.
        return new SimpleViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_personel, parent, false));
    }

}
