/*
 * A RecyclerView laid out as a sideways grid with a fixed number of rows. A gesture detector
 * watches touches without taking them and turns a single tap into an item click. When scrolling
 * stops, the scroll listener snaps to the nearest whole page and tells the linked MyPageIndicator
 * the page, and onLayout refreshes the indicator after each layout pass.
 */
package com.milador.smart.tablet.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The other version's paged grid: the adapter's cells in two rows, scrolled sideways page by page
 * (a page is the cells that fit the width), with page dots in a MyPageIndicator; a tap on a cell
 * calls the item click listener with its position.
 */
public class PageGridView extends RecyclerView {

    public interface OnItemClickListener {
        void onItemClick(PageGridView pageGridView, int position);
    }

    /** The grid's adapter: getData gives the cells' data, getEmpty what stands for no data. */
    public static abstract class PagingAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        public abstract List getData();

        public abstract Object getEmpty();
    }

    /**
     * In a horizontal GridLayoutManager the span count is the number of rows.
     */
    private static final int ROWS = 2;
    private OnItemClickListener onItemClickListener;
    private MyPageIndicator pageIndicator;

    public PageGridView(@NonNull Context context) {
        this(context, null);
    }

    public PageGridView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, ROWS, GridLayoutManager.HORIZONTAL, false));
        final GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                View child = findChildViewUnder(e.getX(), e.getY());
                if (child != null && onItemClickListener != null) {
                    // The position is the adapter position of the view under the tap point.
                    onItemClickListener.onItemClick(PageGridView.this, getChildAdapterPosition(child));
                }
                return child != null;
            }
        });
        addOnItemTouchListener(new SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                detector.onTouchEvent(e);
                // Returning false only observes the events, so the grid still scrolls and children
                // still get their touches.
                return false;
            }
        });
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    // Rounds to the nearest page: offset 1500 with width 1000 gives page 2, offset
                    // 1400 gives page 1.
                    int page = getWidth() == 0 ? 0 : Math.round(computeHorizontalScrollOffset() / (float) getWidth());
                    // Scrolls by the distance left to that page's start, e.g. 500px from offset
                    // 1500; once aligned the distance is zero.
                    smoothScrollBy(page * getWidth() - computeHorizontalScrollOffset(), 0);
                    updateIndicator(page);
                }
            }
        });
    }

    public void setPageIndicator(MyPageIndicator pageIndicator) {
        this.pageIndicator = pageIndicator;
        // Draws the dots at once, starting on the first page.
        updateIndicator(0);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Integer division here floors, so a partly scrolled page counts as the earlier one.
        updateIndicator(getWidth() == 0 ? 0 : computeHorizontalScrollOffset() / getWidth());
    }

    private void updateIndicator(int page) {
        if (pageIndicator == null || getAdapter() == null || getWidth() == 0) return;
        // Page count is the scroll range over the width, rounded up: range 2500 and width 1000
        // give 3 pages.
        int pages = getWidth() == 0 ? 1 : (int) Math.ceil(computeHorizontalScrollRange() / (float) getWidth());
        pageIndicator.setPages(Math.max(1, pages), page);
    }
}
