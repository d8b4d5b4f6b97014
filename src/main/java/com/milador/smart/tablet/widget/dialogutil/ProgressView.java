/*
 * Draws a spinner that redraws itself: each onDraw paints a 270° arc, advances a frame counter and
 * schedules the next frame 30 ms later.
 */
package com.milador.smart.tablet.widget.dialogutil;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The other version's busy indicator: a turning arc drawn in the stroke colours given, one after
 * the other.
 */
public class ProgressView extends View {

    private int[] strokeColors = {Color.GRAY};
    private int turn;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ProgressView(Context context) {
        super(context);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * colors needs at least one entry, since onDraw takes a modulo by its length.
     */
    public void setStrokeColors(int[] colors) {
        strokeColors = colors;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a twelfth of the smaller side, at least 2 px, and the arc box is inset by
        // one stroke.
        float size = Math.min(getWidth(), getHeight()), stroke = Math.max(2, size / 12);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        // The colour changes every 36 frames, one full turn in 10° steps; e.g. turn 75 with three
        // colours gives 75/36 = 2, so index 2.
        paint.setColor(strokeColors[(turn / 36) % strokeColors.length]);
        canvas.drawArc(new RectF(stroke, stroke, size - stroke, size - stroke), turn * 10 % 360, 270, false, paint);
        turn++;
        postInvalidateDelayed(30);
    }
}
