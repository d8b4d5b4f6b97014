/*
 * Stand-in for ColorPicker's ColorPickerView (com.flask.colorpicker, not served): a colour wheel
 * view. A touch picks the colour under the finger (hue by angle, saturation by distance from the
 * centre) and tells the listeners. Only the members the app calls.
 */
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerView extends View {

    private final List<OnColorSelectedListener> listeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int selectedColor = Color.WHITE;

    public ColorPickerView(Context context) {
        super(context);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * updateSliders is ignored in this stub, unlike the library, which also moves its attached
     * sliders when it is true.
     */
    public void setColor(int color, boolean updateSliders) {
        selectedColor = color;
        invalidate();
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void addOnColorSelectedListener(OnColorSelectedListener listener) {
        listeners.add(listener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float cx = getWidth() / 2f, cy = getHeight() / 2f;
            float dx = event.getX() - cx, dy = event.getY() - cy;
            float radius = Math.max(1f, Math.min(cx, cy));
            float hue = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
            float sat = Math.min(1f, (float) Math.hypot(dx, dy) / radius);
            // Brightness stays at 1 and alpha at full here, unlike the library, which applies its
            // lightness and alpha sliders.
            selectedColor = Color.HSVToColor(new float[]{hue, sat, 1f});
            invalidate();
            for (OnColorSelectedListener l : listeners) l.onColorSelected(selectedColor);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(selectedColor);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
    }
}
