/*
 * Callback for a list row click, passing the row's data, its position, the clicked view's id and
 * the view itself.
 */
package com.welrevo.mvpbase.presentation;

import android.view.View;

/**
 * 列表条目点击；id为0表示整行点击，否则为被点击控件的id
 */
public interface AdapterItemListener<T> {

    void onItemClickListener(T data, int position, int id, View view);
}
