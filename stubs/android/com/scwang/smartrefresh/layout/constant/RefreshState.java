/*
 * Stand-in for SmartRefreshLayout 1.x (not served): the states SmartRefreshLayout goes through
 * and reports to its header and footer through onStateChanged.
 */
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None,
    PullDownToRefresh,
    PullUpToLoad,
    ReleaseToRefresh,
    ReleaseToLoad,
    RefreshReleased,
    LoadReleased,
    Refreshing,
    Loading,
    RefreshFinish,
    LoadFinish
}
