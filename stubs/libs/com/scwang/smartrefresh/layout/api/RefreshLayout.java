package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout's RefreshLayout (1.0.x API): the layout handed to the refresh and
 * load-more listeners, with the calls that end a refresh or a load-more.
 */
public interface RefreshLayout {

    boolean isRefreshing();

    boolean isLoading();

    void finishRefresh();

    void finishLoadmore();
}
