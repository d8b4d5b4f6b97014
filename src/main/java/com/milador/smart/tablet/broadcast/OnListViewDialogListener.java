package com.milador.smart.tablet.broadcast;

/**
 * Called with the position of the row chosen in a list dialog (DialogUtil).
 */
public interface OnListViewDialogListener {

    void onItemClick(int position);
}
