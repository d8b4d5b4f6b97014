package com.milador.smart.tablet.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The other version's picture of a thing's two states: setS says which state holds, and
 * setImageResource(normal, other) shows the first picture while it holds, the second otherwise.
 */
public class ThingImageView extends AppCompatImageView {

    private boolean s;

    public ThingImageView(Context context) {
        super(context);
    }

    public ThingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setS(boolean s) {
        this.s = s;
    }

    public void setImageResource(int resIdS, int resIdOther) {
        setImageResource(s ? resIdS : resIdOther);
    }
}
