/*
 * Stand-in for ChocoBar (com.pd.chocobar, not served): a coloured message bar shown over the top of
 * an activity's content, with an icon and a text. A duration of 0 keeps it shown. Only the
 * members the app calls.
 */
package com.pd.chocobar;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class ChocoBar {

    private final Builder builder;
    private TextView view;

    private ChocoBar(Builder builder) {
        this.builder = builder;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Adds the bar over the activity's content; hides it again after the duration unless it is 0. */
    public void show() {
        Activity activity = builder.activity;
        if (activity == null) return;
        ViewGroup content = activity.findViewById(android.R.id.content);
        view = new TextView(activity);
        view.setBackgroundColor(builder.backgroundColor);
        view.setTextColor(builder.textColor);
        if (builder.textSize > 0) view.setTextSize(builder.textSize);
        view.setTypeface(view.getTypeface(), builder.typefaceStyle);
        view.setText(builder.text);
        view.setMaxLines(builder.maxLines);
        view.setGravity(Gravity.CENTER_VERTICAL);
        if (builder.icon != 0) view.setCompoundDrawablesWithIntrinsicBounds(builder.icon, 0, 0, 0);
        content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        // Only a positive duration is ever removed here. ChocoBar passes its duration to a
        // Material Snackbar, where LENGTH_LONG is 0 and LENGTH_SHORT is -1, and both hide the bar,
        // so with those values this stub keeps the bar shown where the library hides it.
        if (builder.duration > 0) {
            view.postDelayed(() -> content.removeView(view), builder.duration);
        }
    }

    public static class Builder {
        private Activity activity;
        private int backgroundColor;
        private float textSize;
        private int textColor;
        private int typefaceStyle;
        private String text;
        private int maxLines = Integer.MAX_VALUE;
        private int icon;
        private int duration;

        public Builder setBackgroundColor(int color) { backgroundColor = color; return this; }

        public Builder setTextSize(float size) { textSize = size; return this; }

        public Builder setTextColor(int color) { textColor = color; return this; }

        public Builder setTextTypefaceStyle(int style) { typefaceStyle = style; return this; }

        public Builder setText(String text) { this.text = text; return this; }

        public Builder setMaxLines(int maxLines) { this.maxLines = maxLines; return this; }

        public Builder setIcon(int icon) { this.icon = icon; return this; }

        public Builder setActivity(Activity activity) { this.activity = activity; return this; }

        public Builder setDuration(int duration) { this.duration = duration; return this; }

        public ChocoBar build() { return new ChocoBar(this); }
    }
}
