/*
 * Builds a vertical list of caller-supplied item views inside an inflated container. Callers set
 * the data list first, then call setStepViewLayout with a listener that makes one view per item.
 */
package com.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.library.R;

import java.util.List;

public class VerticalStepView<T> extends LinearLayout {

    private List<T> mBean;

    private LinearLayout mLayoutContainer;
    private View contentView;


    public VerticalStepView(Context context) {
        this(context, null);
    }

    public VerticalStepView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalStepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating with this as root attaches the layout's views as children of this
        // LinearLayout.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.widget_vertical_stepsview, this);
        mLayoutContainer = contentView.findViewById(R.id.rl_text_container);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Only stores the list; no views appear until setStepViewLayout runs.
     */
    public VerticalStepView setStepViewData(List<T> mBean) {
        this.mBean = mBean;
        return this;
    }

    /**
     * Rebuilds the container by removing all old rows, then adding the listener's view for each
     * item in list order at full width and wrap-content height. A null list leaves the container
     * empty, and a missing container leaves everything unchanged.
     */
    public VerticalStepView setStepViewLayout(VerticalStepViewItemListener loadLayoutListener) {
        if (null == mLayoutContainer) return this;
        mLayoutContainer.removeAllViews();
        if (null == mBean) return this;
        for (int i = 0; i < mBean.size(); i++) {
            T t = mBean.get(i);
            View itemView = loadLayoutListener.getItemView(t, i);
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mLayoutContainer.addView(itemView);
        }
        return this;
    }
}
