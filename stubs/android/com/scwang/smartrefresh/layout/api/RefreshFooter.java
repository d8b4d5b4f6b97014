/*
 * Stand-in for SmartRefreshLayout 1.x (not served): a load-more footer.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {

    /** Returns whether the footer shows a no-more-data state of its own. */
    boolean setNoMoreData(boolean noMoreData);
}
