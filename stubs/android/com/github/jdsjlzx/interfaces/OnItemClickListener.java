/* Stand-in for LRecyclerView (com.github.jdsjlzx, not served): listener interface. */
package com.github.jdsjlzx.interfaces;

public interface OnItemClickListener {
    void onItemClick(android.view.View view, int position);
}
