/*
 * Stand-in for SmartRefreshLayout 1.x (not served): makes the header of every layout that has
 * none of its own (App sets it with a lambda).
 */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshHeaderCreator {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
