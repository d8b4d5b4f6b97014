/*
 * Draws a full ring in the ring colour, a progress arc over it starting at the top, and the
 * percentage in the middle; each setter stores its value and redraws. The view asks for a square
 * five times the text size on a side unless its parent's bounds decide otherwise.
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
 * The other version's ring progress: a ring of the ring colour filled with the progress colour up
 * to progress/max, with the percentage written in its middle.
 */
public class RingProgressBar extends View {

    private int max = 100;
    private int progress;
    private int ringColor = Color.LTGRAY;
    private int ringProgressColor = Color.GREEN;
    private int textColor = Color.BLACK;
    private int textSize = 30;
    private int ringWidth = 10;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RingProgressBar(Context context) {
        super(context);
    }

    public RingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMax(int max) { this.max = max; invalidate(); }

    /**
     * Progress is capped at max but not floored, and a later setMax does not cap it again.
     */
    public void setProgress(int progress) { this.progress = Math.min(progress, max); invalidate(); }

    public void setRingColor(int color) { ringColor = color; invalidate(); }

    public void setRingProgressColor(int color) { ringProgressColor = color; invalidate(); }

    public void setTextColor(int color) { textColor = color; invalidate(); }

    public void setTextSize(int size) { textSize = size; invalidate(); }

    public void setRingWidth(int width) { ringWidth = width; invalidate(); }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With the default text size of 30, the wanted side is 150 px; resolveSize lets an exact
        // or smaller bound win, and the height follows the width.
        int size = resolveSize(textSize * 5, widthMeasureSpec);
        setMeasuredDimension(size, resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        // The oval is inset by a full ring width, so the stroke, which is centred on the oval,
        // stays inside the view.
        RectF oval = new RectF(ringWidth, ringWidth, size - ringWidth, size - ringWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ringWidth);
        paint.setColor(ringColor);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(ringProgressColor);
        // -90 degrees is 12 o'clock; for example, progress 25 of max 100 sweeps 360 * 25 / 100 =
        // 90 degrees clockwise.
        canvas.drawArc(oval, -90, 360f * progress / max, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        // Integer division gives a whole percent, so 1 of 3 shows 100 / 3 = 33%; the baseline is
        // lowered by a third of the text size to roughly centre the digits.
        canvas.drawText(progress * 100 / max + "%", size / 2, size / 2 + textSize / 3f, paint);
    }
}
