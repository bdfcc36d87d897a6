/*
 * Binds order cost lines, each showing a business name, amount and detail text in the
 * item_order_cost row layout. The payload-aware bind does a full rebind only when there are no
 * payloads, so partial-update notifications leave the row as it was.
 */
package com.garletro.modelhouses.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrevo.mvpbase.presentation.BaseRecyclerAdapter;
import com.welrevo.mvpbase.presentation.SimpleViewHolder;
import com.garletro.modelhouses.R;
import com.garletro.modelhouses.data.OrderCostItemBean;

import java.util.List;

public class OrderInfoCostAdapter extends BaseRecyclerAdapter<OrderCostItemBean> {

    private Context context;

    public OrderInfoCostAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, OrderCostItemBean bean) {
        holder.getView(R.id.txt_business_name, TextView.class).setText(bean.getBusiness_name());
        holder.getView(R.id.txt_business_amount, TextView.class).setText(bean.getBusiness_amount());
        holder.getView(R.id.txt_business_detail, TextView.class).setText(bean.getBusiness_details());;
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, OrderCostItemBean bean, List<Object> payloads) {
        // Null or empty payloads mean a full bind; any non-empty payload list is ignored and no
        // views change.
        if (payloads == null || payloads.size() < 1) {
            onBindViewHolder(holder, bean);
        }
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SimpleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_cost, parent, false));
    }

}
