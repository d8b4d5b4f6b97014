package com.milador.smart.tablet.widget.view.indicator.transition;

import android.view.View;
import android.widget.TextView;

/**
 * The other version's look of the tabs' texts: one colour and size (sp) for the selected tab,
 * another for the others. It finds the text in a tab view (the view itself or its first TextView).
 */
public class OnTransitionTextListener {

    private int selectColor;
    private int unSelectColor;
    private float selectSize;
    private float unSelectSize;

    public OnTransitionTextListener setColor(int selectColor, int unSelectColor) {
        this.selectColor = selectColor;
        this.unSelectColor = unSelectColor;
        return this;
    }

    public OnTransitionTextListener setSize(float selectSize, float unSelectSize) {
        this.selectSize = selectSize;
        this.unSelectSize = unSelectSize;
        return this;
    }

    /** Gives the tab the look of a selected or an unselected tab. */
    public void onTransition(View tab, boolean selected) {
        TextView tv = findText(tab);
        if (tv == null) return;
        tv.setTextColor(selected ? selectColor : unSelectColor);
        float size = selected ? selectSize : unSelectSize;
        if (size > 0) tv.setTextSize(size);
    }

    private static TextView findText(View v) {
        if (v instanceof TextView) return (TextView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView tv = findText(g.getChildAt(i));
                if (tv != null) return tv;
            }
        }
        return null;
    }
}
