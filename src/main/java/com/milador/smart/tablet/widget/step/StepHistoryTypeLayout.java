/*
 * Linear layout that inflates layout_step_history_type into itself and exposes the top and bottom
 * connector lines of that layout. Every constructor calls initView, so both line references are
 * set before any setter can run. The setters switch between VISIBLE and INVISIBLE, which keeps the
 * space the lines occupy.
 */
package com.milador.smart.tablet.widget.step;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.milador.smart.tablet.R;

public class StepHistoryTypeLayout extends LinearLayout {

    private View view = null;


    private View vLineTop=null;
    private View vlineBottom=null;

    public StepHistoryTypeLayout(Context context) {
        super(context);
        initView(context);
    }

    public StepHistoryTypeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public StepHistoryTypeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public StepHistoryTypeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public View initView(Context context) {
        // Because the root is this layout, inflate attaches the content and returns this, so view
        // is the layout itself.
        view = LayoutInflater.from(context).inflate(R.layout.layout_step_history_type, this);
        // Both lookups depend on the inflated layout containing v_line_top and v_line_bottom.
        vLineTop = view.findViewById(R.id.v_line_top);
        vlineBottom= view.findViewById(R.id.v_line_bottom);
        return view;
    }


    /**
     * 设置底部中轴线的可见性
     *
     * @param visible true 显示，false 隐藏
     */
    public void setLineBottomVisibility(boolean visible) {
        // INVISIBLE rather than GONE keeps the row height stable when the line is hidden.
        vlineBottom.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setLineTopVisibility(boolean visible) {
        vLineTop.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
}
