/*
 * ViewHolder that caches findViewById results per id in a SparseArray, so getView searches the
 * row's views only the first time each id is requested.
 */
package com.welrevo.mvpbase.presentation;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * 通用ViewHolder，缓存查找过的控件
 */
public class SimpleViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public SimpleViewHolder(View itemView) {
        super(itemView);
    }

    public <V extends View> V getView(int id, Class<V> type) {
        View view = views.get(id);
        // A lookup that found nothing stores null, which looks like a missing entry, so that id is
        // searched again on the next call.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // Throws ClassCastException when the cached view is not of the requested type; a null view
        // passes through as null.
        return type.cast(view);
    }
}
