/*
 * Draws a round progress indicator: a full grey ring, a blue arc over it for the share done, and
 * the whole percentage as text in the centre. setProgress clamps and stores the value, then
 * invalidate asks for a redraw, and onDraw derives all geometry from the current size, padding and
 * stroke width on each pass.
 */
package com.milador.smart.tablet.widget.mine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 下载进度圆环: a grey ring with the progress drawn over it as an arc from the top, clockwise, and
 * the percentage in the middle. Progress runs from 0 to 100.
 */
public class CircleProgressView extends View {

    /**
     * Full-circle value; the sweep angle is 360 times progress over this, so 100 closes the ring.
     */
    private static final int MAX_PROGRESS = 100;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    private int progress;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // Stroke width in pixels from 8dp; on a density of 2 this is 16px, used by both the ring
        // and the arc so they line up.
        float strokeWidth = 8 * density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(strokeWidth);
        ringPaint.setColor(Color.parseColor("#E5E5E5"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        // Rounded ends on the arc only; the grey ring is a closed circle and has no ends.
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#3F8CFF"));
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(24 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Values outside 0..100 are drawn as the nearest end.
     */
    public void setProgress(int progress) {
        // Clamps, e.g. 150 becomes 100 and -5 becomes 0, so the sweep stays within 0..360 degrees.
        this.progress = Math.max(0, Math.min(MAX_PROGRESS, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float half = ringPaint.getStrokeWidth() / 2;
        // The stroke is centred on the radius, so half its width is taken off to keep it inside
        // the view: a 200x160 content area with a 16px stroke gives 80 - 8 = 72.
        float radius = Math.min(width, height) / 2 - half;
        // A view smaller than its stroke draws nothing at all.
        if (radius <= 0) {
            return;
        }
        float cx = getPaddingLeft() + width / 2;
        float cy = getPaddingTop() + height / 2;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawCircle(cx, cy, radius, ringPaint);
        // -90 degrees starts the arc at twelve o'clock; progress 25 sweeps 90 degrees, to three
        // o'clock.
        canvas.drawArc(oval, -90, 360f * progress / MAX_PROGRESS, false, progressPaint);
        // ascent is negative and descent positive, so this shifts the baseline down by half the
        // text's height, putting the glyphs' middle on cy.
        float baseline = cy - (textPaint.ascent() + textPaint.descent()) / 2;
        canvas.drawText(progress + "%", cx, baseline, textPaint);
    }
}
