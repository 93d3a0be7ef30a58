package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for the SmartRefreshLayout library's RefreshLayout: what the refresh and load-more
 * listeners are handed.
 */
public interface RefreshLayout {

    void setEnableLoadmore(boolean enable);

    void finishRefresh();

    void finishLoadmore();

    boolean isRefreshing();

    boolean isLoading();
}
