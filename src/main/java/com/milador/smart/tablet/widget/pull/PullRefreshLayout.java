/*
 * Watches touches on its way to the content child and takes over a downward drag only when that
 * child cannot scroll further up. On release after a long enough pull it shows the spinner and
 * calls the listener once; the refreshing flag then blocks new pulls until setRefreshing(false) is
 * called.
 */
package com.milador.smart.tablet.widget.pull;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * The other version's pull-to-refresh layout around one scrolling child: pulling down while the
 * child is at its top (and the layout is enabled) shows the spinner and calls the refresh listener;
 * setRefreshing(false) hides it again.
 */
public class PullRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private OnRefreshListener onRefreshListener;
    private boolean refreshing;
    private float downY;
    /**
     * Smallest movement the system treats as a drag; the pull thresholds below are built from it.
     */
    private final int touchSlop;
    private final ProgressBar spinner;

    public PullRefreshLayout(Context context) {
        this(context, null);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        spinner = new ProgressBar(context);
        spinner.setVisibility(GONE);
        // Added in the constructor, so the spinner is a child before any content from the layout
        // file.
        addView(spinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER_HORIZONTAL));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        spinner.setVisibility(refreshing ? VISIBLE : GONE);
        // Moves the spinner to the end of the child order so it draws above the content; this
        // changes its index, which the check below allows for.
        spinner.bringToFront();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // No takeover while disabled or already refreshing, so a second pull cannot start a second
        // refresh.
        if (!isEnabled() || refreshing) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downY = ev.getY();
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getY() - downY > touchSlop) {
            // Takes the drag if the spinner is the only child, or if the content child (whichever
            // of index 0 and 1 is not the spinner) is already at its top.
            return getChildCount() < 2 || !(getChildAt(0) == spinner ? getChildAt(1) : getChildAt(0)).canScrollVertically(-1);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A release needs four times the slop, e.g. 32px for an 8px slop, measured from the down
        // point.
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && isEnabled() && !refreshing && ev.getY() - downY > touchSlop * 4) {
            setRefreshing(true);
            if (onRefreshListener != null) onRefreshListener.onRefresh();
        }
        // Consumes every event it gets, so the content gets none for the rest of the gesture.
        return true;
    }
}
