/*
 * Lays out every adapter row from left to right at the view's full height and scrolls them
 * sideways by a pixel offset. Each layout removes all children and asks the adapter for new views,
 * shifted left by offset. Adapter changes and each drag step simply request a new layout. Touches
 * pass through to the rows until a move exceeds the touch slop. From then on the list intercepts
 * the gesture, and onTouchEvent moves offset between 0 and the content width minus the view width.
 */
package com.milador.smart.tablet.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * The other version's horizontal list: the adapter's rows side by side, scrolled by a sideways
 * drag; a tap or a long press on a row calls the item click or long-click listener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter adapter;
    /**
     * Pixels scrolled from the left edge; 0 shows the first row at x = 0.
     */
    private int offset;
    private float lastX;
    private boolean dragging;
    private final int touchSlop;
    /**
     * Any data change just requests a layout, which rebuilds all rows from the adapter.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            requestLayout();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The observer moves from the old adapter to the new one, and the scroll returns to the
        // start.
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(observer);
        offset = 0;
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Children are rebuilt from scratch on each layout, so getView always receives null as its
        // convert view and row views are not reused.
        removeAllViewsInLayout();
        if (adapter == null) return;
        int x = -offset;
        int height = bottom - top;
        for (int i = 0; i < adapter.getCount(); i++) {
            final View child = adapter.getView(i, null, this);
            final int position = i;
            // Listeners are set on each row here, so a tap goes through performItemClick with the
            // row's index and adapter id.
            child.setOnClickListener(v -> performItemClick(v, position, adapter.getItemId(position)));
            // The long press is consumed only when a long-click listener is set and returns true.
            child.setOnLongClickListener(v -> getOnItemLongClickListener() != null
                    && getOnItemLongClickListener().onItemLongClick(this, v, position, adapter.getItemId(position)));
            LayoutParams lp = child.getLayoutParams();
            if (lp == null) lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            addViewInLayout(child, -1, lp, true);
            // Rows keep their natural width and are forced to the list's height.
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }

    /**
     * Sum of the laid-out children's widths, which is the full row strip as of the last layout.
     */
    private int contentWidth() {
        int w = 0;
        for (int i = 0; i < getChildCount(); i++) w += getChildAt(i).getWidth();
        return w;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = ev.getX();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - lastX) > touchSlop) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            int max = Math.max(0, contentWidth() - getWidth());
            // For example, with content 1000 px wide and the view 400 px, offset stays within
            // 0..600, and moving the finger 30 px left adds 30.
            offset = Math.max(0, Math.min(max, offset + (int) (lastX - ev.getX())));
            lastX = ev.getX();
            requestLayout();
        }
        // Returns true so the list keeps receiving the rest of the gesture.
        return true;
    }
}
