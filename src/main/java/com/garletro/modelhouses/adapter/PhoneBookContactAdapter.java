/*
 * Lists phone-book contacts with their name, role names and a round red avatar built from part of
 * the name. Each bind sets the texts and builds a new TextDrawable avatar. When an item listener
 * exists, the row tap reports the contact, its current position and the tapped view. Full binds
 * run only for payload-free notifications.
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
import com.garletro.modelhouses.data.PhoneBookContactBean;
import com.garletro.modelhouses.widget.TextDrawable;

import java.util.List;

public class PhoneBookContactAdapter extends BaseRecyclerAdapter<PhoneBookContactBean> {


    private Context context;

    public PhoneBookContactAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, PhoneBookContactBean bean) {
        holder.getView(R.id.txt_phonebook_contact_name, TextView.class).setText(bean.getName());
        holder.getView(R.id.txt_phonebook_contact_type, TextView.class).setText(bean.getRoleNames());
        // The avatar uses font size 8 on a 25 by 25 pixel canvas.
        holder.getView(R.id.imag_phonebook_contact, ImageView.class).setImageDrawable(getDefaultDrawable(bean.getName(),8,25,25));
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
    public void onBindViewHolder(SimpleViewHolder holder, PhoneBookContactBean bean, List<Object> payloads) {
        // Non-empty payloads are ignored, leaving the row unchanged.
        if (payloads == null || payloads.size() < 1) {
            onBindViewHolder(holder, bean);
        }
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SimpleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_phonebook_contact, parent, false));
    }

    /**
     * The avatar text is the last two characters of the name: 'ABCD' gives 'CD', a two-character
     * name is kept whole, a one-character name is used as is, and null or empty gives an empty
     * label. Every call builds a fresh drawable with a fixed red fill parsed from the hex color.
     */
    private TextDrawable getDefaultDrawable(String name, int fontSize, int width, int height) {
        String username;
        if (name != null && name.length() >= 2) {
            if (name.length() == 2) {
                username = name.substring(0, 2);
            } else {
                username = name.substring(name.length() - 2, name.length());
            }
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
