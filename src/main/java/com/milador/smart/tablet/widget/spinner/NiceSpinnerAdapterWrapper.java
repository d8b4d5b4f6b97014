/*
 * Hides the selected entry just as the list-backed adapter does, but takes its count and items
 * from another ListAdapter. The popup sees one row fewer than the wrapped adapter, and
 * getItemInDataset skips the shift to reach the wrapped adapter's own positions.
 */
package com.milador.smart.tablet.widget.spinner;

import android.content.Context;
import android.widget.ListAdapter;

/**
 * Adapter that takes another {@link android.widget.ListAdapter} to take all the data from
 * {@link NiceSpinnerBaseAdapter}.
 */
public class NiceSpinnerAdapterWrapper extends NiceSpinnerBaseAdapter {

    private final ListAdapter baseAdapter;

    NiceSpinnerAdapterWrapper(Context context,
                              ListAdapter baseAdapter,
                              int textColor,
                              int backgroundSelector,
                              SpinnerTextFormatter spinnerTextFormatter, PopUpTextAlignment horizontalAlignment) {
        super(context, textColor, backgroundSelector, spinnerTextFormatter, horizontalAlignment);
        this.baseAdapter = baseAdapter;
    }

    @Override
    public int getCount() {
        return baseAdapter.getCount() - 1;
    }

    @Override
    public Object getItem(int position) {
        // With a wrapped count of 4 and selectedIndex 2, popup positions 0, 1 and 2 map to wrapped
        // positions 0, 1 and 3.
        return baseAdapter.getItem((position >= selectedIndex) ? position + 1 : position);
    }

    @Override
    public Object getItemInDataset(int position) {
        return baseAdapter.getItem(position);
    }
}
