/*
 * Supplies rows for a list widget from CustomerContactBean objects given through setData. Each row
 * shows the contact name twice, then phone, QQ and WeChat with "/" for blanks, then up to three
 * companies with their areas. getView inflates item_contacts_info only when no recycled view is
 * offered and caches the child views in a ViewHolder kept as the view's tag. On every bind it sets
 * an edit listener that passes the row position to the listener given to setOnEditClickListener.
 * getCount reads the stored list directly, so setData must come before the widget asks for its
 * count.
 */
package com.garletro.modelhouses.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garletro.modelhouses.R;
import com.garletro.modelhouses.data.CustomerContactBean;

import java.util.List;

/**
 * 客户 联系人信息 适配器
 */

public class CustomerContactInfoAdapter extends BaseAdapter {

    private Context mContext;
    private List<CustomerContactBean> mContactBeanList;

    public CustomerContactInfoAdapter(Context context) {
        this.mContext = context;

    }
    /**
     * Stores the given list by reference, so getCount, getItem and getView all read the caller's
     * list as it is at the time of each call.
     */
    public void setData(List<CustomerContactBean> customerContactBeans){
        this.mContactBeanList = customerContactBeans;
    }

    public List<CustomerContactBean> getData(){
        return this.mContactBeanList;
    }

    @Override
    public int getCount() {
        return mContactBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return mContactBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so an id follows its row only while the list order
        // stays the same.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder vHolder;
        // A null convertView means no recycled row is available. A new row is inflated and its
        // views are cached in the tag, so reused rows skip the lookups.
        if (convertView == null) {
            vHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_contacts_info, null);

            vHolder.txt_user_name = (TextView) convertView.findViewById(R.id.txt_user_name);
            vHolder.txt_edit2 = (TextView) convertView.findViewById(R.id.txt_edit2);
            vHolder.txt_name = (TextView) convertView.findViewById(R.id.txt_name);
            vHolder.txt_phone = (TextView) convertView.findViewById(R.id.txt_phone);
            vHolder.txt_qq = (TextView) convertView.findViewById(R.id.txt_qq);
            vHolder.txt_weixin = (TextView) convertView.findViewById(R.id.txt_weixin);

            vHolder.txt_comp_name = (TextView) convertView.findViewById(R.id.txt_comp_name);
            vHolder.txt_area = (TextView) convertView.findViewById(R.id.txt_area);
            vHolder.lay_comp_second = (LinearLayout) convertView.findViewById(R.id.lay_comp_second);
            vHolder.lay_comp_third = (LinearLayout) convertView.findViewById(R.id.lay_comp_third);

            vHolder.txt_comp_name2 = (TextView) convertView.findViewById(R.id.txt_comp_name2);
            vHolder.txt_area2 = (TextView) convertView.findViewById(R.id.txt_area2);
            vHolder.txt_comp_name3 = (TextView) convertView.findViewById(R.id.txt_comp_name3);
            vHolder.txt_area3 = (TextView) convertView.findViewById(R.id.txt_area3);


            convertView.setTag(vHolder);
        } else {
            vHolder = (ViewHolder) convertView.getTag();
        }

        // The listener is replaced on every bind and captures this call's position, so a recycled
        // row reports the contact it now shows.
        vHolder.txt_edit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    editClickListener.onEditClick(position);
            }
        });

        CustomerContactBean itemBean = mContactBeanList.get(position);

        vHolder.txt_user_name.setText(itemBean.getContact_name());
        vHolder.txt_name.setText(itemBean.getContact_name());
        // Null or empty mobile, QQ and WeChat values each show "/". This way a recycled row never
        // keeps the previous contact's values.
        vHolder.txt_phone.setText(itemBean.getContact_mobile() == null
                || itemBean.getContact_mobile().isEmpty()? "/" : itemBean.getContact_mobile());
        vHolder.txt_qq.setText(itemBean.getQq() == null|| itemBean.getQq().isEmpty()? "/" : itemBean.getQq());
        vHolder.txt_weixin.setText(itemBean.getWechat() == null|| itemBean.getWechat().isEmpty()? "/" : itemBean.getWechat());

        // 所属公司
        if (itemBean.getCompany_list() != null && !itemBean.getCompany_list().isEmpty()) {
            vHolder.txt_comp_name.setText(itemBean.getCompany_list().get(0).getCompany_name());
            vHolder.txt_area.setText(itemBean.getCompany_list().get(0).getArea_name());

            // 第2个
            if (itemBean.getCompany_list().size() == 2) {
                vHolder.lay_comp_second.setVisibility(View.VISIBLE);
                vHolder.txt_comp_name2.setText(itemBean.getCompany_list().get(1).getCompany_name());
                vHolder.txt_area2.setText(itemBean.getCompany_list().get(1).getArea_name());
                // Row three is hidden explicitly because a recycled view may last have shown a
                // contact with three companies.
                vHolder.lay_comp_third.setVisibility(View.GONE);
            } else if (itemBean.getCompany_list().size() == 3) {  // 第2、3个
                vHolder.lay_comp_second.setVisibility(View.VISIBLE);
                vHolder.txt_comp_name2.setText(itemBean.getCompany_list().get(1).getCompany_name());
                vHolder.txt_area2.setText(itemBean.getCompany_list().get(1).getArea_name());
                vHolder.lay_comp_third.setVisibility(View.VISIBLE);
                vHolder.txt_comp_name3.setText(itemBean.getCompany_list().get(2).getCompany_name());
                vHolder.txt_area3.setText(itemBean.getCompany_list().get(2).getArea_name());
            }else{
                vHolder.lay_comp_second.setVisibility(View.GONE);
                vHolder.lay_comp_third.setVisibility(View.GONE);
            }
        } else {
            // With a null or empty company list a recycled row drops the company text and extra
            // rows of the contact it last showed.
            vHolder.txt_comp_name.setText("/");
            vHolder.txt_area.setText("");
            vHolder.lay_comp_second.setVisibility(View.GONE);
            vHolder.lay_comp_third.setVisibility(View.GONE);
        }

        return convertView;
    }
    // 每一项里面的组件
    class ViewHolder {
        TextView txt_user_name;
        TextView txt_edit2;
        TextView txt_name;
        TextView txt_phone;
        TextView txt_qq;
        TextView txt_weixin;

        TextView txt_comp_name;
        TextView txt_area;

        LinearLayout lay_comp_second;
        TextView txt_comp_name2;
        TextView txt_area2;

        LinearLayout lay_comp_third;
        TextView txt_comp_name3;
        TextView txt_area3;
    }

    /**
     * 点击编辑时，触发监听事件
     */
    private OnEditClickListener editClickListener;
    /**
     * Receives the list position of the row whose edit text was tapped.
     */
    public interface OnEditClickListener{
        void onEditClick(int position);
    }
    public void setOnEditClickListener(OnEditClickListener editClickListener){
        this.editClickListener=editClickListener;
    }

}
