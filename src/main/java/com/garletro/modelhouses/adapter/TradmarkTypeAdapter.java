/*
 * Lists trademark categories by reusing the order-cost row layout, putting category, subject and
 * composition into the views that layout names for business name, amount and detail. Full rebinds
 * happen only for notifications without payloads; any payload leaves the row untouched. No click
 * handling is wired.
 */
package com.garletro.modelhouses.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrevo.mvpbase.presentation.BaseRecyclerAdapter;
import com.welrevo.mvpbase.presentation.SimpleViewHolder;
import com.garletro.modelhouses.R;
import com.garletro.modelhouses.data.TrademarkCategory;

import java.util.List;

public class TradmarkTypeAdapter extends BaseRecyclerAdapter<TrademarkCategory> {

    private Context context;

    public TradmarkTypeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, TrademarkCategory bean) {
        // Category text goes into the name slot, subject into the amount slot and composition into
        // the detail slot of item_order_cost.
        holder.getView(R.id.txt_business_name, TextView.class).setText(bean.getCategory());
        holder.getView(R.id.txt_business_amount, TextView.class).setText(bean.getSubject());
        holder.getView(R.id.txt_business_detail, TextView.class).setText(bean.getComposition());;
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, TrademarkCategory bean, List<Object> payloads) {
        if (payloads == null || payloads.size() < 1) {
            onBindViewHolder(holder, bean);
        }
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SimpleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_cost, parent, false));
    }

}
