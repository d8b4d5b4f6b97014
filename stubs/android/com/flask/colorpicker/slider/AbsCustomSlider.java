/*
 * Stand-in for ColorPicker's slider base (com.flask.colorpicker, not served): a horizontal slider
 * whose value runs from 0 to 1; a touch moves it and tells the listener.
 */
package com.flask.colorpicker.slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public abstract class AbsCustomSlider extends View {

    protected float value = 1f;
    private OnValueChangedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AbsCustomSlider(Context context) {
        super(context);
    }

    public AbsCustomSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnValueChangedListener(OnValueChangedListener listener) {
        this.listener = listener;
    }

    /** Moves the handle to the value (0..1). */
    public void onValueChanged(float value) {
        this.value = Math.max(0f, Math.min(1f, value));
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() > 0) onValueChanged(event.getX() / getWidth());
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null) listener.onValueChanged(value);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        canvas.drawLine(0, y, getWidth(), y, paint);
        canvas.drawCircle(value * getWidth(), y, y / 2f, paint);
    }
}
