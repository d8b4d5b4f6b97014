/*
 * Builds one child tab per entity and keeps the selection index in mCurrentTab. setTabData copies
 * the entities and resets an out-of-range index to 0, then notifyDataSetChanged rebuilds every
 * child view. updateTabSelection colours the tabs and triggers a redraw, and onDraw paints the
 * indicator under the selected child using its laid-out bounds. Both rely on each child being a
 * vertical LinearLayout with the value text at index 0 and the title text at index 1.
 */
package com.library.view.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 标题+数值的Tab栏: one equal-width tab per {@link CustomTabTitleEntity}, the value above the
 * title. Tapping a tab selects it; the selected tab is drawn in the accent colour with a line
 * under it. setTabData rebuilds the tabs and keeps the selected index while it still exists.
 */
public class CommonTabTitleLayout extends LinearLayout {

    private static final int COLOR_SELECTED = Color.parseColor("#5684F0");
    private static final int COLOR_TITLE = Color.parseColor("#999999");
    private static final int COLOR_VALUE = Color.parseColor("#333333");

    private final ArrayList<CustomTabTitleEntity> mTabEntities = new ArrayList<>();
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index of the selected child, used by both colouring and drawing.
     */
    private int mCurrentTab = 0;

    public CommonTabTitleLayout(Context context) {
        this(context, null);
    }

    public CommonTabTitleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTabTitleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        // LinearLayout skips onDraw by default; without this line the indicator line would never
        // be painted.
        setWillNotDraw(false);
        mIndicatorPaint.setColor(COLOR_SELECTED);
    }

    public void setTabData(ArrayList<CustomTabTitleEntity> tabEntities) {
        // Copied, so the caller may clear and refill its own list afterwards.
        mTabEntities.clear();
        if (tabEntities != null) {
            mTabEntities.addAll(tabEntities);
        }
        // For example, with tab 3 selected and a new list of two entities, the selection falls
        // back to tab 0.
        if (mCurrentTab >= mTabEntities.size()) {
            mCurrentTab = 0;
        }
        notifyDataSetChanged();
    }

    public int getTabCount() {
        return mTabEntities.size();
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    public void setCurrentTab(int currentTab) {
        // No bounds check is made: an index outside the tabs leaves every tab unselected and
        // onDraw draws no line.
        mCurrentTab = currentTab;
        updateTabSelection();
    }

    private void notifyDataSetChanged() {
        // Old tabs and their click listeners are dropped before the new ones are added.
        removeAllViews();
        for (int i = 0; i < mTabEntities.size(); i++) {
            CustomTabTitleEntity entity = mTabEntities.get(i);
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);

            TextView value = new TextView(getContext());
            value.setGravity(Gravity.CENTER);
            value.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            value.setText(entity.getTabValue());
            tab.addView(value);

            TextView title = new TextView(getContext());
            title.setGravity(Gravity.CENTER);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            title.setText(entity.getTabTitle());
            tab.addView(title);

            // A final copy of i lets each listener select its own tab.
            final int position = i;
            tab.setOnClickListener(v -> setCurrentTab(position));
            // Zero width with weight 1 gives every tab an equal share of the row.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        updateTabSelection();
    }

    private void updateTabSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            // The cast and the child indexes below depend on the view structure built in
            // notifyDataSetChanged.
            LinearLayout tab = (LinearLayout) getChildAt(i);
            boolean selected = i == mCurrentTab;
            tab.setSelected(selected);
            ((TextView) tab.getChildAt(0)).setTextColor(selected ? COLOR_SELECTED : COLOR_VALUE);
            ((TextView) tab.getChildAt(1)).setTextColor(selected ? COLOR_SELECTED : COLOR_TITLE);
        }
        // Forces onDraw so the indicator moves to the new tab.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCurrentTab < 0 || mCurrentTab >= getChildCount()) {
            return;
        }
        // The line is 2 dp tall, for example 6 px at density 3.
        float height = 2 * getResources().getDisplayMetrics().density;
        View tab = getChildAt(mCurrentTab);
        // Spans the selected tab's left to right edge along the bottom of this layout; before
        // layout these bounds are 0, so the line has no width.
        canvas.drawRect(tab.getLeft(), getHeight() - height, tab.getRight(), getHeight(), mIndicatorPaint);
    }
}
