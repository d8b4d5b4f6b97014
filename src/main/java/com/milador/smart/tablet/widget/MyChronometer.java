/*
 * Chronometer that always reports its window as visible to the base class, whatever the real
 * visibility is.
 */
package com.milador.smart.tablet.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Chronometer;

public class MyChronometer extends Chronometer {
    public MyChronometer(Context context) {
        super(context);
    }

    public MyChronometer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyChronometer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        // Passing VISIBLE keeps the base class from treating a hidden window as a reason to stop
        // updating, so the timer keeps ticking in the background.
        super.onWindowVisibilityChanged(VISIBLE);
    }
}
