/*
 * Provides a GridLayoutManager whose layout pass catches IndexOutOfBoundsException instead of
 * letting it propagate. The exception is logged under this class's tag, and that layout pass
 * returns without finishing.
 */
package com.milador.smart.tablet.databinding;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.milador.smart.tablet.log.Logcat;

public class WrapContentGridLayoutManager extends GridLayoutManager {

    private static final String TAG = "WrapContentGridLayoutManager";

    public WrapContentGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public WrapContentGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public WrapContentGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only IndexOutOfBoundsException is caught; any other exception from the layout pass still
        // reaches the caller.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Logcat.e(TAG, "onLayoutChildren get exception" + e.getMessage());
        }
    }
}
