/*
 * Extends LinearLayoutManager so that an IndexOutOfBoundsException thrown while laying out
 * children is logged instead of crashing the app. Any other exception still propagates.
 */
package com.milador.smart.tablet.databinding;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.milador.smart.tablet.log.Logcat;

/**
 * Linear layout manager that logs an IndexOutOfBoundsException during layout instead of letting it
 * propagate.
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    private static final String TAG = "WrapContentLinearLayoutManager";

    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }

    public WrapContentLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // When the exception is caught, the rest of this layout pass does not run, and the message
        // is logged under TAG.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Logcat.e(TAG, "onLayoutChildren get exception" + e.getMessage());
        }
    }
}
