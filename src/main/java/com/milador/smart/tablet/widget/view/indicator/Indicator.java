package com.milador.smart.tablet.widget.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.milador.smart.tablet.widget.view.indicator.slidebar.ColorBar;
import com.milador.smart.tablet.widget.view.indicator.transition.OnTransitionTextListener;

/**
 * The other version's row of tabs (filled by an IndicatorViewPager): one tab is selected, drawn
 * with the selected look and the scroll bar under it; a tap selects a tab unless the item click
 * listener says it handled the tap.
 */
public class Indicator extends LinearLayout {

    public interface OnIndicatorItemClickListener {
        /** Returns true when the tap is handled and the tab is not to be selected. */
        boolean onItemClick(View clickItemView, int position);
    }

    interface OnItemSelectedListener {
        void onItemSelected(int select, int preSelect);
    }

    private ColorBar scrollBar;
    private OnTransitionTextListener transitionListener;
    private OnIndicatorItemClickListener itemClickListener;
    private OnItemSelectedListener itemSelectedListener;
    private int selected = -1;

    public Indicator(Context context) {
        this(context, null);
    }

    public Indicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
    }

    public void setScrollBar(ColorBar scrollBar) {
        this.scrollBar = scrollBar;
        invalidate();
    }

    public void setOnTransitionListener(OnTransitionTextListener listener) {
        this.transitionListener = listener;
        updateTabs();
    }

    void setOnIndicatorItemClickListener(OnIndicatorItemClickListener listener) {
        this.itemClickListener = listener;
    }

    void setOnItemSelectListener(OnItemSelectedListener listener) {
        this.itemSelectedListener = listener;
    }

    /** Puts the tabs in the row; the first is selected. */
    void setTabs(View[] tabs) {
        removeAllViews();
        for (int i = 0; i < tabs.length; i++) {
            final int position = i;
            tabs[i].setOnClickListener(v -> {
                if (itemClickListener != null && itemClickListener.onItemClick(v, position)) return;
                setCurrentItem(position);
            });
            addView(tabs[i], new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        selected = -1;
        if (tabs.length > 0) setCurrentItem(0);
    }

    public int getCurrentItem() {
        return selected;
    }

    void setCurrentItem(int position) {
        if (position == selected) return;
        int pre = selected;
        selected = position;
        updateTabs();
        if (itemSelectedListener != null) itemSelectedListener.onItemSelected(position, pre);
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == selected);
            if (transitionListener != null) transitionListener.onTransition(getChildAt(i), i == selected);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (scrollBar != null && selected >= 0 && selected < getChildCount()) {
            View tab = getChildAt(selected);
            scrollBar.draw(canvas, tab.getLeft(), tab.getRight(), getHeight());
        }
    }
}
