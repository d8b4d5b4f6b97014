/*
 * LinearLayout that fills itself from layout_step_type. Every constructor calls initView after
 * super, so the layout gets its children whether it is created in code or inflated from XML.
 */
package com.milador.smart.tablet.widget.step;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.milador.smart.tablet.R;

public class StepTypeLayout extends LinearLayout  {


    public StepTypeLayout(Context context) {
        super(context);
        initView(context);
    }

    public StepTypeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public StepTypeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public StepTypeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Inflating with this as root attaches the layout's views to this layout and returns this;
     * calling initView again would add a second set of children.
     */
    public View initView(Context context){
        return LayoutInflater.from(context).inflate(R.layout.layout_step_type,this);
    }
}
