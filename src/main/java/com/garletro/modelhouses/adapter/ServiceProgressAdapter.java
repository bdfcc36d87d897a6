/*
 * Shows a timeline of service progress entries. Each row splits the creation time into two text
 * parts, shows the department plus user name and an explanation, and loads a thumbnail from the
 * entry's file field. A comma-separated file field shows only its first URL, and an empty or null
 * one shows a built-in placeholder. Row taps report code 0, while thumbnail taps report
 * R.id.image_remark and only when files exist, so one listener can tell them apart.
 */
package com.garletro.modelhouses.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welrevo.mvpbase.presentation.BaseRecyclerAdapter;
import com.welrevo.mvpbase.presentation.SimpleViewHolder;
import com.garletro.modelhouses.R;
import com.garletro.modelhouses.data.ServiceProgressItemBean;

import java.util.Arrays;
import java.util.List;

public class ServiceProgressAdapter extends BaseRecyclerAdapter<ServiceProgressItemBean> {

    private Context context;

    public ServiceProgressAdapter(Context context){
        this.context = context;
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, ServiceProgressItemBean itemBean) {
        // getCrt_time must contain a space: 'A B' splits into 'A' and 'B'; without a space,
        // time[1] is out of bounds and the bind throws.
        String[] time = itemBean.getCrt_time().split(" ");
        holder.getView(R.id.txt_time_year_month, TextView.class).setText(time[0]);
        holder.getView(R.id.txt_time_hour, TextView.class).setText(time[1]);
        // Department and user names are joined with no separator.
        holder.getView(R.id.txt_dept_name, TextView.class).setText(itemBean.getDeptName() + itemBean.getUserName());
        holder.getView(R.id.txt_contract_name, TextView.class).setText(itemBean.getTransact_explain());

        if (itemBean.getTransact_files() != null && !itemBean.getTransact_files().isEmpty()){
            if (itemBean.getTransact_files().contains(",")){//多图需要过滤
                // For 'u1,u2,u3' only 'u1' is loaded into the thumbnail.
                List<String> imageUrlList = Arrays.asList(itemBean.getTransact_files().split(","));
                Glide.with(context).load(imageUrlList.get(0)).into(holder.getView(R.id.image_remark, ImageView.class));
            }else {
                Glide.with(context).load(itemBean.getTransact_files()).into(holder.getView(R.id.image_remark, ImageView.class));
            }
        }else {
            Glide.with(context).load(R.mipmap.imag_remark).into(holder.getView(R.id.image_remark, ImageView.class));
        }
        if (hasItemListener()) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    adapterItemListener.onItemClickListener(itemBean, holder.getAdapterPosition(), 0, view);
                }
            });
        }
        holder.getView(R.id.image_remark,ImageView.class).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the placeholder does nothing, because the file field is checked again at
                // click time.
                if (itemBean.getTransact_files() != null && !itemBean.getTransact_files().isEmpty()){
                    adapterItemListener.onItemClickListener(itemBean, holder.getAdapterPosition(), R.id.image_remark, view);
                }
            }
        });

    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, ServiceProgressItemBean itemBean, List<Object> payloads) {
        // Payload updates are ignored; only a notification without payloads rebinds.
        if (payloads == null || payloads.size() < 1) {
            onBindViewHolder(holder, itemBean);
        }
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SimpleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_info_service_progress, parent, false));
    }

}
