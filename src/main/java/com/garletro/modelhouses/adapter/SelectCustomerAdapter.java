/*
 * Lists business customers for selection, showing the contact name, the company name in the type
 * slot, and a round avatar from the first two characters of the contact name. It uses the
 * item_select_customer row layout. When an item listener is set, row taps report the customer, its
 * position at click time and the view to it. The payload-aware bind is empty, so payload-carrying
 * updates change nothing.
 */
package com.garletro.modelhouses.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrevo.mvpbase.presentation.BaseRecyclerAdapter;
import com.welrevo.mvpbase.presentation.SimpleViewHolder;
import com.garletro.modelhouses.R;
import com.garletro.modelhouses.data.BusiCustomerBean;
import com.garletro.modelhouses.widget.TextDrawable;

import java.util.List;

public class SelectCustomerAdapter extends BaseRecyclerAdapter<BusiCustomerBean> {

    Context context;

    public SelectCustomerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, BusiCustomerBean bean) {
        holder.getView(R.id.txt_customer_name_item, TextView.class).setText(bean.getContact_name());
        // The company name goes into the view the layout names for customer type.
        holder.getView(R.id.txt_customer_type_item, TextView.class).setText(bean.getCompany_name());
        holder.getView(R.id.image_user_icon, ImageView.class).setImageDrawable(getDefaultDrawable(bean.getContact_name(),8,25,25));
        if (hasItemListener()) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    adapterItemListener.onItemClickListener(bean, holder.getAdapterPosition(), 0, view);
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, BusiCustomerBean bean, List<Object> payloads) {

    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SimpleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_customer, parent, false));
    }

    /**
     * 'ABCD' yields 'AB', 'A' stays 'A', and null or empty yields an empty label; the drawable is
     * rebuilt on every bind with a fixed red fill.
     */
    private TextDrawable getDefaultDrawable(String name, int fontSize, int width, int height) {
        String username;
        if (name != null && name.length() >= 2) {
            username = name.substring(0, 2);
        } else if (name != null && !name.isEmpty()){
            username = name;
        } else {
            username = "";
        }
        TextDrawable drawable = TextDrawable.builder()
                .beginConfig()
                .fontSize(fontSize)
                .width(width) // width in px
                .height(height) // height in px
                .endConfig()
                .buildRound(username, Color.parseColor("#E51C28"));
        return drawable;
    }

}
