/* Stand-in for LRecyclerView (com.github.jdsjlzx, not served): listener interface. */
package com.github.jdsjlzx.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
