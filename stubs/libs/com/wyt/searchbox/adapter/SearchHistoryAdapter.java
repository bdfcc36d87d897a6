package com.wyt.searchbox.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wyt.searchbox.custom.IOnItemClickListener;

import java.util.ArrayList;

/**
 * Stand-in for the searchbox SearchHistoryAdapter: shows the caller's list of past search words
 * (the list itself, so the caller's changes show after notifyDataSetChanged), one row each with
 * the word and a "删除" button; taps go to the IOnItemClickListener.
 */
public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<String> histories;
    private IOnItemClickListener listener;

    public SearchHistoryAdapter(Context context, ArrayList<String> histories) {
        this.context = context;
        this.histories = histories;
    }

    public void setOnItemClickListener(IOnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(context);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setGravity(Gravity.CENTER_VERTICAL);
        TextView keyword = new TextView(context);
        TextView delete = new TextView(context);
        delete.setText("删除");
        keyword.setPadding(30, 30, 30, 30);
        delete.setPadding(30, 30, 30, 30);
        row.addView(keyword, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        row.addView(delete);
        return new ViewHolder(row, keyword, delete);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final String history = histories.get(position);
        holder.keyword.setText(history);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(history);
                }
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemDeleteClick(history);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return histories.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView keyword;
        final TextView delete;

        ViewHolder(View itemView, TextView keyword, TextView delete) {
            super(itemView);
            this.keyword = keyword;
            this.delete = delete;
        }
    }
}
