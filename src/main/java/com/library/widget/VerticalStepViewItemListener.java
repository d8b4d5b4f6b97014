package com.library.widget;

import android.view.View;

/**
 * Builds the row view of one item for {@link VerticalStepView#setStepViewLayout}.
 */
public interface VerticalStepViewItemListener<T> {

    /**
     * @param t        the item
     * @param position its index in the list
     * @return the row view for the item
     */
    View getItemView(T t, int position);
}
