/*
 * Draws a battery icon with a grey outline, a terminal nub on the right, and a fill whose width is
 * proportional to power, green at 20 or more and red below.
 */
package com.milador.smart.tablet.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The other version's battery: an outline filled to the power given (0-100), red below 20.
 */
public class BatteryView extends View {

    private int power = 100;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BatteryView(Context context) {
        super(context);
    }

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPower(int power) {
        // Clamped to 0..100 before the redraw, so 150 becomes 100 and -5 becomes 0.
        this.power = Math.max(0, Math.min(100, power));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a tenth of the height but at least 2 px, and the body ends at 92% of the
        // width to leave room for the nub.
        float w = getWidth(), h = getHeight(), stroke = Math.max(2, h / 10);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.GRAY);
        canvas.drawRect(stroke, stroke, w * 0.92f, h - stroke, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(w * 0.92f, h * 0.3f, w, h * 0.7f, paint);
        paint.setColor(power < 20 ? Color.RED : Color.GREEN);
        // The fill runs from two strokes in across the inner width times power/100; for example, w
        // = 100, h = 40, stroke 4 and power 50 give a right edge of 8 + (92 - 12) * 0.5 = 48.
        canvas.drawRect(stroke * 2, stroke * 2, stroke * 2 + (w * 0.92f - stroke * 3) * power / 100f, h - stroke * 2, paint);
    }
}
