package com.milador.smart.tablet.widget.swiview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The other version's row of switch tabs (texts from the layout's android:entries or setText): one tab is
 * selected at a time; a tap selects it and tells the listener its position and text.
 */
public class SwitchMultiButton extends LinearLayout {

    public interface OnSwitchListener {
        void onSwitch(int position, String tabText);
    }

    private OnSwitchListener onSwitchListener;
    private int selectedTab;

    public SwitchMultiButton(Context context) {
        this(context, null);
    }

    public SwitchMultiButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.entries});
        CharSequence[] tabs = a.getTextArray(0);
        a.recycle();
        if (tabs != null) setText(tabs);
    }

    /** Puts one tab for each text and selects the first. */
    public SwitchMultiButton setText(CharSequence... tabs) {
        removeAllViews();
        Context context = getContext();
        for (int i = 0; i < tabs.length; i++) {
            TextView tab = new TextView(context);
            tab.setText(tabs[i]);
            tab.setGravity(Gravity.CENTER);
            final int position = i;
            tab.setOnClickListener(v -> {
                setSelectedTab(position);
                if (onSwitchListener != null) onSwitchListener.onSwitch(position, tab.getText().toString());
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        setSelectedTab(0);
        return this;
    }

    public SwitchMultiButton setOnSwitchListener(OnSwitchListener listener) {
        this.onSwitchListener = listener;
        return this;
    }

    public SwitchMultiButton setSelectedTab(int position) {
        selectedTab = position;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(i == position);
        return this;
    }
}
