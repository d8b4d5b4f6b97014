/*
 * Serves a list to the spinner popup with one entry hidden: the count drops by one and positions
 * at or past the base class's selectedIndex shift up by one, so the selected item never shows,
 * while getItemInDataset reads the list unshifted.
 */
package com.milador.smart.tablet.widget.spinner;

import android.content.Context;

import java.util.List;

/**
 * Default adapter for {@link NiceSpinner}.
 *
 * @param <T> Content object
 */
public class NiceSpinnerAdapter<T> extends NiceSpinnerBaseAdapter {

    private final List<T> items;

    NiceSpinnerAdapter(Context context,
                              List<T> items,
                              int textColor,
                              int backgroundSelector,
                              SpinnerTextFormatter spinnerTextFormatter, PopUpTextAlignment horizontalAlignment) {
        super(context, textColor, backgroundSelector, spinnerTextFormatter, horizontalAlignment);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size() - 1;
    }

    @Override
    public T getItem(int i) {
        // With items A, B, C and selectedIndex 1, positions 0 and 1 give A and C.
        if (i >= selectedIndex) {
            return items.get(i + 1);
        } else {
            return items.get(i);
        }
    }

    @Override
    public T getItemInDataset(int position) {
        return items.get(position);
    }
}
