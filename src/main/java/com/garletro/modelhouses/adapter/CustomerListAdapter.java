/*
 * Binds CustomerBean records to the shared item_customer layout and reshapes each row by the
 * bean's customer type. Each type branch relabels the three label/content pairs, hides the parts
 * that type does not use and fills the contents, with empty follow-up times shown as "/". A type
 * that matches none of the six constants gets only the name and the listeners. Taps on the whole
 * row and on the follow-up text both go to the base class's item listener, told apart by the id
 * argument: 0 for the row, R.id.txt_follow_up for the follow-up text.
 */
package com.garletro.modelhouses.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrevo.mvpbase.presentation.BaseRecyclerAdapter;
import com.welrevo.mvpbase.presentation.SimpleViewHolder;
import com.garletro.modelhouses.Constant;
import com.garletro.modelhouses.R;
import com.garletro.modelhouses.data.CustomerBean;

import java.util.List;

/**
 * 客户列表 适配器
 */

public class CustomerListAdapter extends BaseRecyclerAdapter<CustomerBean> {

    private Context context;

    public CustomerListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, final CustomerBean bean) {

        holder.getView(R.id.txt_customer_name, TextView.class).setText(bean.getContact_name());

        // New-distribution customers show a category tag and hide the last-follow block. Their
        // three content fields hold the business, a contact way and a formatted time, and this
        // branch does not set the label texts txt1 to txt3.
        if (bean.getCustomerType().equals(Constant.CUSTOMER_NEW_DISTRIBUTION)) {
            TextView txt_customerType = holder.getView(R.id.txt_customer_types, TextView.class);
            txt_customerType.setVisibility(View.VISIBLE);
            // info_category "0" and "1" each map to their own tag. Every other value, including
            // one that is neither, gets the third tag.
            if (bean.getInfo_category().equals("0")) {
                txt_customerType.setText("优质");
            } else if (bean.getInfo_category().equals("1")) {
                txt_customerType.setText("潜在");
            } else {
                txt_customerType.setText("精准");
            }

            holder.getView(R.id.lay_last_follow, LinearLayout.class).setVisibility(View.GONE);

            holder.getView(R.id.txt1_content, TextView.class).setText(bean.getConsulting_business_name());

            String contactWay;
            // Takes the first non-empty contact channel in the order mobile, WeChat, QQ and
            // prefixes it with its kind. For example, an empty mobile with WeChat "abc" gives "微信
            // abc", and with all three empty the field shows "/".
            if (bean.getContact_mobile() != null && !bean.getContact_mobile().isEmpty()) {
                contactWay = "电话 " + bean.getContact_mobile();
            } else if (bean.getWechat() != null && !bean.getWechat().isEmpty()) {
                contactWay = "微信 " + bean.getWechat();
            } else if (bean.getQq() != null && !bean.getQq().isEmpty()) {
                contactWay = "QQ " + bean.getQq();
            } else {
                contactWay = "/";
            }

            holder.getView(R.id.txt2_content, TextView.class).setText(contactWay);

            holder.getView(R.id.txt3_content, TextView.class).setText(bean.getFormatTime());

        } else if (bean.getCustomerType().equals(Constant.CUSTOMER_HIGH_QUALITY)) {
            holder.getView(R.id.txt_customer_types, TextView.class).setVisibility(View.GONE);
            // High-quality customers use all three pairs: business chance, status and next
            // follow-up, plus the last follow-up time.
            holder.getView(R.id.txt1, TextView.class).setText("业务机会：");
            holder.getView(R.id.txt2, TextView.class).setText("客户状态：");
            holder.getView(R.id.txt3, TextView.class).setText("下次跟进：");
            holder.getView(R.id.txt1_content, TextView.class).setText(bean.getConsulting_business_name());
            holder.getView(R.id.txt2_content, TextView.class).setText(bean.getStatus_name());
            holder.getView(R.id.txt3_content, TextView.class).
                    setText(bean.getFollow_up_next_time() == null || bean.getFollow_up_next_time().isEmpty() ? "/" : bean.getFollow_up_next_time());
            holder.getView(R.id.txt_last_follow_time, TextView.class).
                    setText(bean.getFollow_up_last_time() == null || bean.getFollow_up_last_time().isEmpty() ? "/" : bean.getFollow_up_last_time());

        } else if (bean.getCustomerType().equals(Constant.CUSTOMER_ACCURATE)) {
            holder.getView(R.id.txt_customer_types, TextView.class).setVisibility(View.GONE);
            holder.getView(R.id.txt1, TextView.class).setText("业务机会：");
            // Accurate customers hide the second label, and this branch does not fill
            // txt2_content.
            holder.getView(R.id.txt2, TextView.class).setVisibility(View.GONE);
            holder.getView(R.id.txt3, TextView.class).setText("下次跟进：");
            holder.getView(R.id.txt1_content, TextView.class).setText(bean.getConsulting_business_name());
            holder.getView(R.id.txt3_content, TextView.class).
                    setText(bean.getFollow_up_next_time() == null || bean.getFollow_up_next_time().isEmpty() ? "/" : bean.getFollow_up_next_time());
            holder.getView(R.id.txt_last_follow_time, TextView.class).
                    setText(bean.getFollow_up_last_time() == null || bean.getFollow_up_last_time().isEmpty() ? "/" : bean.getFollow_up_last_time());

        } else if (bean.getCustomerType().equals(Constant.CUSTOMER_POTENTIAL)) {
            holder.getView(R.id.txt_customer_types, TextView.class).setVisibility(View.GONE);
            // Potential customers hide the first pair's layout lay1 and move the business text
            // into the second pair.
            holder.getView(R.id.lay1, LinearLayout.class).setVisibility(View.GONE);
            holder.getView(R.id.txt2, TextView.class).setText("业务机会：");
            holder.getView(R.id.txt3, TextView.class).setText("下次跟进：");
            holder.getView(R.id.txt2_content, TextView.class).setText(bean.getConsulting_business_name());
            holder.getView(R.id.txt3_content, TextView.class).
                    setText(bean.getFollow_up_next_time() == null || bean.getFollow_up_next_time().isEmpty() ? "/" : bean.getFollow_up_next_time());
            holder.getView(R.id.txt_last_follow_time, TextView.class).
                    setText(bean.getFollow_up_last_time() == null || bean.getFollow_up_last_time().isEmpty() ? "/" : bean.getFollow_up_last_time());

        } else if (bean.getCustomerType().equals(Constant.CUSTOMER_PRIVATE)) {
            // Private customers also hide lay1 and use the second pair for the customer status.
            holder.getView(R.id.lay1, LinearLayout.class).setVisibility(View.GONE);
            holder.getView(R.id.txt_customer_types, TextView.class).setVisibility(View.GONE);
            holder.getView(R.id.txt2, TextView.class).setText("客户状态：");
            holder.getView(R.id.txt3, TextView.class).setText("下次跟进：");
            holder.getView(R.id.txt2_content, TextView.class).setText(bean.getStatus_name());
            holder.getView(R.id.txt3_content, TextView.class).
                    setText(bean.getFollow_up_next_time() == null || bean.getFollow_up_next_time().isEmpty() ? "/" : bean.getFollow_up_next_time());
            holder.getView(R.id.txt_last_follow_time, TextView.class).
                    setText(bean.getFollow_up_last_time() == null || bean.getFollow_up_last_time().isEmpty() ? "/" : bean.getFollow_up_last_time());
        } else if (bean.getCustomerType().equals(Constant.CUSTOMER_PROTECTED)) {
            holder.getView(R.id.txt_customer_types, TextView.class).setVisibility(View.GONE);
            // Protected customers show the legal person in the first pair and the remaining days
            // in the second.
            holder.getView(R.id.txt1, TextView.class).setText("法人：");
            holder.getView(R.id.txt2, TextView.class).setText("剩余天数：");
            holder.getView(R.id.txt3, TextView.class).setText("下次跟进：");
            holder.getView(R.id.txt1_content, TextView.class).setText(bean.getLegal_person_name());

            // left_days is parsed as an integer. A negative count shows the timeout text and hides
            // the follow-up action. Zero or more shows the count with 天 appended and shows the
            // action, so "3" gives "3天" and "-1" gives the timeout text.
            if (Integer.valueOf(bean.getLeft_days()) < 0){
                holder.getView(R.id.txt2_content, TextView.class).setText("已超时");
                holder.getView(R.id.txt_follow_up, TextView.class).setVisibility(View.GONE);
            }else {
                holder.getView(R.id.txt2_content, TextView.class).setText(bean.getLeft_days() + "天");
                holder.getView(R.id.txt_follow_up, TextView.class).setVisibility(View.VISIBLE);
            }

            holder.getView(R.id.txt3_content, TextView.class).
                    setText(bean.getFollow_up_next_time() == null || bean.getFollow_up_next_time().isEmpty() ? "/" : bean.getFollow_up_next_time());
            holder.getView(R.id.txt_last_follow_time, TextView.class).
                    setText(bean.getFollow_up_last_time() == null || bean.getFollow_up_last_time().isEmpty() ? "/" : bean.getFollow_up_last_time());
        }


        // The follow-up text is looked up for every type, and its click listener is set on every
        // bind. The row listener, by contrast, is set only when an item listener exists at bind
        // time.
        TextView txtFollow = holder.getView(R.id.txt_follow_up, TextView.class);
        if (hasItemListener()) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the click happens, so it stays correct after items
                    // are moved or removed.
                    adapterItemListener.onItemClickListener(bean, holder.getAdapterPosition(), 0, view);
                }
            });
        }

        txtFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item listener is checked again when the click happens, so a tap on the
                // follow-up text does nothing while no listener is set.
                if (hasItemListener()) {
                    adapterItemListener.onItemClickListener(bean, holder.getAdapterPosition(), R.id.txt_follow_up, v);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, final CustomerBean bean, List<Object> payloads) {
        // A full rebind runs only for a null or empty payload list. Payload-carrying calls leave
        // the row as it is.
        if (payloads == null || payloads.size() < 1) {
            onBindViewHolder(holder, bean);
        }
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every customer type inflates the same layout, and the bind step then hides or relabels
        // its parts per type.
        return new SimpleViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_customer, parent, false));
    }

}
