/*
 * Keeps a checked flag and exposes it as android.R.attr.state_checked in the drawable state, so
 * state-list backgrounds can react to selection. setChecked and toggle change the flag and trigger
 * refreshDrawableState, which calls back into onCreateDrawableState to rebuild the state array.
 */
package com.milador.smart.tablet.widget.selection;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

/**
 * A View that implements {@link Checkable} and adds the checked state to its drawable state.
 */
public class SelectableItemHighlightView extends View implements Checkable {
    /**
     * Single-entry state array that is merged into the drawable state while the view is checked.
     */
    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
    public static final int ANIMATION_DURATION_MS = 150;

    private boolean mIsChecked;

    public SelectableItemHighlightView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isChecked() {
        return mIsChecked;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Asks the superclass for one spare slot so that mergeDrawableStates has room for the
        // checked state.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (mIsChecked) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    public void setChecked(boolean checked) {
        // Skipping unchanged values avoids rebuilding the drawable state for nothing.
        if (checked == mIsChecked) return;
        mIsChecked = checked;
        refreshDrawableState();
    }

    @Override
    public void toggle() {
        setChecked(!mIsChecked);
    }
}
