package com.wyt.searchbox.custom;

/**
 * Stand-in for the searchbox IOnItemClickListener: a tap on a search-history row, or on its delete
 * button, with the row's text.
 */
public interface IOnItemClickListener {

    void onItemClick(String keyword);

    void onItemDeleteClick(String keyword);
}
