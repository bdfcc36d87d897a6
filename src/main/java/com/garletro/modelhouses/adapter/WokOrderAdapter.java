/*
 * Lists work orders, binding the order code, contract code, contact name and contract name into
 * the item_myorder row layout. When an item listener is set, a row tap reports the order, its
 * position at click time, action code 0 and the tapped view. Payload notifications skip rebinding,
 * while payload-free ones run the full bind.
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
import com.garletro.modelhouses.data.WorkOrderBean;

import java.util.List;

public class WokOrderAdapter extends BaseRecyclerAdapter<WorkOrderBean> {

    private Context context;

    public WokOrderAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, WorkOrderBean bean) {
        // The order code fills the view with the id name txt_order_id, and the contract code fills
        // txt_order_code.
        holder.getView(R.id.txt_order_id, TextView.class).setText(bean.getOrder_code());
        holder.getView(R.id.txt_order_code, TextView.class).setText(bean.getContract_code());
        holder.getView(R.id.txt_order_customer, TextView.class).setText(bean.getContact_name());
        holder.getView(R.id.txt_contract_name, TextView.class).setText(bean.getContract_name());
        if (hasItemListener()) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position comes from getAdapterPosition at tap time, which can differ
                    // from the bind-time position after inserts or removals.
                    adapterItemListener.onItemClickListener(bean, holder.getAdapterPosition(), 0, view);
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, WorkOrderBean bean, List<Object> payloads) {
        if (payloads == null || payloads.size() < 1) {
            onBindViewHolder(holder, bean);
        }
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SimpleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_myorder, parent, false));
    }

}
