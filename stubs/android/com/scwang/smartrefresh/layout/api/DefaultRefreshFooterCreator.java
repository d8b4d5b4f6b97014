/*
 * Stand-in for SmartRefreshLayout 1.x (not served): makes the footer of every layout that has
 * none of its own (App sets it with a lambda).
 */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshFooterCreator {
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
