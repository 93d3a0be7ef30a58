/*
 * Stand-in for the SmartRefreshLayout library's RefreshLayout: what the refresh and load-more
 * listeners are handed.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    void setEnableLoadmore(boolean enable);

    void finishRefresh();

    void finishLoadmore();

    boolean isRefreshing();

    boolean isLoading();
}
