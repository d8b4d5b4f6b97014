/*
 * Draws a 270-degree gauge: a light grey track, a green arc covering value out of 100 of it, and
 * the value as text in the middle.
 */
package com.milador.smart.tablet.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The other version's round gauge (a temperature): an arc filled to the value out of 100 with the
 * value written in its middle.
 */
public class CircleProgress extends View {

    private int value;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleProgress(Context context) {
        super(context);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight()), stroke = size / 12;
        RectF oval = new RectF(stroke, stroke, size - stroke, size - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        // The track starts at 135 degrees, the lower left, and sweeps 270 degrees clockwise,
        // leaving a gap at the bottom.
        canvas.drawArc(oval, 135, 270, false, paint);
        paint.setColor(Color.rgb(0x4c, 0xaf, 0x50));
        // Only the arc is clamped to 0..100; for example, value 40 sweeps 270 * 40 / 100 = 108
        // degrees, while the text below shows the raw value.
        canvas.drawArc(oval, 135, 270 * Math.max(0, Math.min(100, value)) / 100f, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(size / 4);
        paint.setTextAlign(Paint.Align.CENTER);
        // The text baseline sits size/12 below the centre, bringing the digits near the middle.
        canvas.drawText(String.valueOf(value), size / 2, size / 2 + size / 12, paint);
    }
}
