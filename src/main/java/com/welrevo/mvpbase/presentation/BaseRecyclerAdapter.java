/*
 * Base RecyclerView adapter that holds the data list and the click and long-click listeners, and
 * turns each bind position into a data item. Both onBindViewHolder overrides go through getItem
 * and hand the item to a subclass's abstract binders; a bind that carries payloads reaches the
 * partial-refresh binder. setDatas stores the caller's list as it is, while addDatas builds a new
 * list. Neither method notifies the RecyclerView.
 */
package com.welrevo.mvpbase.presentation;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类。按位置取数据后交给子类绑定；位置超出数据时（如末尾的添加按钮）数据为null。
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<SimpleViewHolder> {

    /**
     * Null until setDatas or addDatas runs; getItemCount and getItem treat null as an empty list.
     */
    private List<T> datas;
    protected AdapterItemListener<T> adapterItemListener;
    protected AdapterItemLongListener<T> adapterItemLongListener;

    public List<T> getDatas() {
        return datas;
    }

    /**
     * 直接持有传入的列表（不复制、不刷新），调用方自己notifyDataSetChanged
     */
    public void setDatas(List<T> datas) {
        this.datas = datas;
    }

    /**
     * 追加一页数据；放进新列表，不改动调用方传入的那一页
     */
    public void addDatas(List<T> moreDatas) {
        // The old and the new rows go into a fresh list, so the list passed to setDatas is left
        // unchanged; moreDatas must not be null, or addAll throws.
        List<T> all = datas == null ? new ArrayList<T>() : new ArrayList<>(datas);
        all.addAll(moreDatas);
        datas = all;
    }

    public void setAdapterItemListener(AdapterItemListener<T> adapterItemListener) {
        this.adapterItemListener = adapterItemListener;
    }

    public void setAdapterItemLongListener(AdapterItemLongListener<T> adapterItemLongListener) {
        this.adapterItemLongListener = adapterItemLongListener;
    }

    protected boolean hasItemListener() {
        return adapterItemListener != null;
    }

    @Override
    public int getItemCount() {
        // Reports only the data size; a subclass that wants an extra row such as an add button
        // must override this and handle the null item it then gets.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position) {
        onBindViewHolder(holder, getItem(position));
    }

    /**
     * 没有payloads时走完整绑定，有payloads时才走局部刷新
     */
    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position, List<Object> payloads) {
        // RecyclerView passes an empty payload list for a full rebind, so only non-empty payloads
        // reach the partial binder.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, getItem(position));
        } else {
            onBindViewHolder(holder, getItem(position), payloads);
        }
    }

    private T getItem(int position) {
        // Returns null when there is no list or the position is at or past the end, e.g. 3 items
        // and position 3 gives null, so binders must accept a null item.
        return datas != null && position < datas.size() ? datas.get(position) : null;
    }

    public abstract void onBindViewHolder(SimpleViewHolder holder, T item);

    public abstract void onBindViewHolder(SimpleViewHolder holder, T item, List<Object> payloads);

    /**
     * 条目长按（图片列表用它报告删除）
     */
    public interface AdapterItemLongListener<T> {
        void onItemLongClickListener(T data);
    }
}
