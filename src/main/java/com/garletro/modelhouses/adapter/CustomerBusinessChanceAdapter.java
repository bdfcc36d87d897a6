/*
 * Supplies rows for a list widget from a list of BusinessChanceBean given through setData.
 * getCount, getItem and getView all read that one stored list, so setData has to be called before
 * the widget asks for rows. getView reuses the ViewHolder kept in a row's tag and fills five text
 * fields. It also wires the row's edit text so that a tap reports the row position to the listener
 * set through setOnEditClickListener.
 */
package com.garletro.modelhouses.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garletro.modelhouses.R;
import com.garletro.modelhouses.data.BusinessChanceBean;

import java.util.List;

/**
 * 客户 业务机会 适配器
 */

public class CustomerBusinessChanceAdapter extends BaseAdapter {

    private Context mContext;
    private List<BusinessChanceBean> mBusinessChanceList;

    public CustomerBusinessChanceAdapter(Context context) {
        this.mContext = context;

    }

    /**
     * Keeps a reference to the caller's list, not a copy, so later changes to that list are what
     * getCount and getView read.
     */
    public void setData(List<BusinessChanceBean> mBusinessChances) {
        this.mBusinessChanceList = mBusinessChances;

    }

    public List<BusinessChanceBean> getData() {
        return this.mBusinessChanceList;
    }

    @Override
    public int getCount() {
        return mBusinessChanceList.size();
    }

    @Override
    public Object getItem(int position) {
        return mBusinessChanceList.get(position);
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
        // child views are cached in a ViewHolder stored as the tag, so a reused row skips the
        // findViewById lookups.
        if (convertView == null) {
            vHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_business_chance, null);

            vHolder.txt_business_name = (TextView) convertView.findViewById(R.id.txt_business_name);
            vHolder.txt_edit = (TextView) convertView.findViewById(R.id.txt_edit);
            vHolder.txt_price = (TextView) convertView.findViewById(R.id.txt_price);
            vHolder.txt_intent = (TextView) convertView.findViewById(R.id.txt_intent);
            vHolder.txt_comp = (TextView) convertView.findViewById(R.id.txt_comp);
            vHolder.txt_contacts_name = (TextView) convertView.findViewById(R.id.txt_contacts_name);
            convertView.setTag(vHolder);
        } else {
            vHolder = (ViewHolder) convertView.getTag();
        }

        // 数据绑定
        BusinessChanceBean itemBean = mBusinessChanceList.get(position);
        vHolder.txt_business_name.setText(itemBean.getBusiness_type_name());
        // A null or empty price becomes "/", so a recycled row never keeps the price of the item
        // it showed before.
        vHolder.txt_price.setText(itemBean.getPrice() == null || itemBean.getPrice().isEmpty() ? "/":itemBean.getPrice());
        vHolder.txt_intent.setText(itemBean.getIntend_name());
        vHolder.txt_comp.setText(itemBean.getContact_company_name());
        // The first contact's name; an empty or null contact list is shown as "/".
        vHolder.txt_contacts_name.setText(itemBean.getContactList() == null || itemBean.getContactList().isEmpty() ? "/" : itemBean.getContactList().get(0).getContact_name());

        // A new listener is set on every bind and captures this call's position. A recycled row
        // therefore reports the position it now shows, not the one it was created for.
        vHolder.txt_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editClickListener.onEditClick(position);
            }
        });
        return convertView;
    }
    // 每一项里面的组件
    class ViewHolder {
        TextView txt_business_name;
        TextView txt_edit;
        TextView txt_price;
        TextView txt_intent;
        TextView txt_comp;
        TextView txt_contacts_name;
    }

    /**
     * 点击编辑时，触发监听事件
     */
    private OnEditClickListener editClickListener;
    public interface OnEditClickListener{
        void onEditClick(int position);
    }
    public void setOnEditClickListener(OnEditClickListener editClickListener){
        this.editClickListener=editClickListener;
    }

}
