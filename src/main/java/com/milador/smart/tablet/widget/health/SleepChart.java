package com.milador.smart.tablet.widget.health;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.library.utils.DateTimeUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 睡眠分期图: draws the night's sleep-stage segments built by SleepReportActivity on one time axis.
 * Each stage has its own row (wake at the top, then REM, light, deep at the bottom); a segment is a
 * bar in its stage's row, as wide as its share of the night. The first start and the last end are
 * written under the axis.
 */
public class SleepChart extends View {

    //睡眠分期, the values SleepReportActivity gives SleepCalitem
    private static final int SLEEP_QUALITY_DEEP = 1;
    private static final int SLEEP_QUALITY_LIGHT = 2;
    private static final int SLEEP_QUALITY_WAKE = 3;
    private static final int SLEEP_QUALITY_REM = 4;

    /**
     * Rows from top to bottom and their labels and colours.
     */
    private static final int[] ROW_TYPES = {SLEEP_QUALITY_WAKE, SLEEP_QUALITY_REM, SLEEP_QUALITY_LIGHT, SLEEP_QUALITY_DEEP};
    private static final String[] ROW_LABELS = {"清醒", "REM", "浅睡", "深睡"};
    private static final int[] ROW_COLORS = {0xFFFFB74D, 0xFF4DD0E1, 0xFF64B5F6, 0xFF3F51B5};

    private final List<SleepCalitem> items = new ArrayList<>();
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SleepChart(Context context) {
        this(context, null);
    }

    public SleepChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SleepChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        barPaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        linePaint.setStrokeWidth(1 * density);
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextSize(12 * density);
    }

    /**
     * Replaces the segments and redraws. The list is copied, so later changes to it do not show.
     */
    public void setData(List<SleepCalitem> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float labelWidth = 0;
        for (String label : ROW_LABELS) {
            labelWidth = Math.max(labelWidth, textPaint.measureText(label));
        }
        float left = getPaddingLeft() + labelWidth + 8 * density;
        float right = getWidth() - getPaddingRight();
        float top = getPaddingTop();
        float axisTextHeight = textPaint.getFontSpacing();
        float bottom = getHeight() - getPaddingBottom() - axisTextHeight - 4 * density;
        if (right <= left || bottom <= top) {
            return;
        }
        float rowHeight = (bottom - top) / ROW_TYPES.length;

        // Row labels and row separators.
        for (int i = 0; i < ROW_TYPES.length; i++) {
            float rowTop = top + rowHeight * i;
            float baseline = rowTop + rowHeight / 2 - (textPaint.ascent() + textPaint.descent()) / 2;
            canvas.drawText(ROW_LABELS[i], getPaddingLeft(), baseline, textPaint);
            canvas.drawLine(left, rowTop + rowHeight, right, rowTop + rowHeight, linePaint);
        }

        if (items.isEmpty()) {
            return;
        }
        long start = DateTimeUtil.getTimeMillisecond(items.get(0).getTimeStart(), DateTimeUtil.TIME_TYPE_1);
        long end = DateTimeUtil.getTimeMillisecond(items.get(items.size() - 1).getTimeEnd(), DateTimeUtil.TIME_TYPE_1);
        long total = end - start;
        if (total <= 0) {
            return;
        }
        float scale = (right - left) / total;
        for (SleepCalitem item : items) {
            int row = rowOf(item.getSleepQualityAvg());
            long itemStart = DateTimeUtil.getTimeMillisecond(item.getTimeStart(), DateTimeUtil.TIME_TYPE_1);
            long itemEnd = DateTimeUtil.getTimeMillisecond(item.getTimeEnd(), DateTimeUtil.TIME_TYPE_1);
            float rowTop = top + rowHeight * row;
            rect.set(left + (itemStart - start) * scale, rowTop + rowHeight * 0.15f,
                    left + (itemEnd - start) * scale, rowTop + rowHeight * 0.85f);
            barPaint.setColor(ROW_COLORS[row]);
            canvas.drawRect(rect, barPaint);
        }

        // Start and end time under the axis.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
        float baseline = bottom + 4 * density - textPaint.ascent();
        canvas.drawText(format.format(new Date(start)), left, baseline, textPaint);
        String endText = format.format(new Date(end));
        canvas.drawText(endText, right - textPaint.measureText(endText), baseline, textPaint);
    }

    /**
     * Row of a stage; an unknown stage is drawn as deep sleep, as SleepReportActivity.getSleepType
     * does for values outside the other ranges.
     */
    private int rowOf(int sleepType) {
        for (int i = 0; i < ROW_TYPES.length; i++) {
            if (ROW_TYPES[i] == sleepType) {
                return i;
            }
        }
        return ROW_TYPES.length - 1;
    }
}
