/*
 * Binds FollowUpRecordBean records to item_follow_up_record rows in a recycler list. Each record's
 * time is split into a date part and a time part for the two timeline labels. A row click listener
 * is attached only when the base class reports an item listener, and it passes the record, its
 * current adapter position and an id of 0.
 */
package com.garletro.modelhouses.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrevo.mvpbase.presentation.BaseRecyclerAdapter;
import com.welrevo.mvpbase.presentation.SimpleViewHolder;
import com.garletro.modelhouses.R;
import com.garletro.modelhouses.data.FollowUpRecordBean;

import java.util.List;

/**
 * 客户跟进记录 适配器
 */

public class CustomerFollowUpRecordAdapter extends BaseRecyclerAdapter<FollowUpRecordBean> {

    private Context context;

    public CustomerFollowUpRecordAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, final FollowUpRecordBean itemBean) {

        // this_time is split on single spaces. A value of the form "A B" gives "A" to the
        // year-month label and "B" to the hour label, and any text after a second space is not
        // shown.
        String [] time = itemBean.getThis_time().split(" ");
        holder.getView(R.id.txt_timeaxis_year_month, TextView.class).
                setText(time[0]);
        holder.getView(R.id.txt_timeaxis_hour, TextView.class).
                setText(time[1]);

        holder.getView(R.id.txt_contract_name_contactway, TextView.class).
                setText(itemBean.getContact_name());

        holder.getView(R.id.txt_business_name_price, TextView.class).
                setText(itemBean.getBusiness_chance_name() + itemBean.getPrice());

        holder.getView(R.id.txt_remark, TextView.class).
                setText(itemBean.getRemark());

        if (hasItemListener()) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition is read when the click happens, not captured at bind
                    // time, so the reported position follows later insertions or removals.
                    adapterItemListener.onItemClickListener(itemBean, holder.getAdapterPosition(), 0, view);
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, final FollowUpRecordBean itemBean, List<Object> payloads) {
        // A full bind runs only for a null or empty payload list. Calls that carry payloads leave
        // the row unchanged.
        if (payloads == null || payloads.size() < 1) {
            onBindViewHolder(holder, itemBean);
        }
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SimpleViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_follow_up_record, parent, false));
    }

}
