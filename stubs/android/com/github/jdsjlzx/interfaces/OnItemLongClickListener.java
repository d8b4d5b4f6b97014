/* Stand-in for LRecyclerView (com.github.jdsjlzx, not served): listener interface. */
package com.github.jdsjlzx.interfaces;

public interface OnItemLongClickListener {
    void onItemLongClick(android.view.View view, int position);
}
