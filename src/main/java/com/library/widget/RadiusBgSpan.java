/*
 * Draws a run of text over a rounded rectangle that is either filled with the background colour or
 * outlined in the text colour. getSize runs first: it sets the text size on the line's paint,
 * records that size, and fixes the span width as either the given background width or the measured
 * text width. draw then reuses that width and size to paint the rectangle and centre the text
 * horizontally inside it.
 */
package com.library.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import com.library.utils.DensityUtil;

public class RadiusBgSpan extends ReplacementSpan {

    public static final int STYLE_FILL = 0X00;//填充
    public static final int STYLE_STROCK = 0X01;//描边

    /**
     * Used only for the rectangle; the text is drawn with the paint passed in.
     */
    private Paint mPaint;
    private int mBgColor;
    private int mRadius;//圆角半径
    private int mStyle = STYLE_FILL;
    private int mTxtColor;
    private float mTextSize;
    /**
     * Set by getSize and read by draw, so draw relies on getSize having run for the same text.
     */
    private int mSize;
    private float mbgWidth;   // 背景宽度
    private float mbgHeight;
    private float mDrawTextSize;

    public RadiusBgSpan(int bgColor, int txtColor, int radius, float textSize,float bgWidth,float bgHeight) {
        this(bgColor, txtColor, radius, STYLE_FILL, textSize, bgWidth, bgHeight);
    }


    public RadiusBgSpan(int bgColor, int txtColor, int radius, int style, float textSize, float bgWidth, float bgHeight) {
        mBgColor = bgColor;
        mTxtColor = txtColor;
        mRadius = radius;
        mStyle = style;
        mTextSize = textSize;
        mbgWidth = bgWidth;
        mbgHeight = bgHeight;
        mPaint = new Paint();
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        mPaint.setAntiAlias(true);
        // In stroke style the outline takes the text colour, and the background colour is not
        // used.
        if (mStyle == STYLE_STROCK) {
            //描边
            mPaint.setColor(mTxtColor);
            mPaint.setStyle(Paint.Style.STROKE);
        } else {
            mPaint.setColor(mBgColor);
            mPaint.setStyle(Paint.Style.FILL);
        }


        RectF rect;
        // The fixed box is used only when both width and height are non-zero. It is centred on the
        // text, between ascent and descent. Otherwise it spans ascent to descent with width mSize.
        if(mbgWidth != 0 && mbgHeight != 0){
            // 使用指定的背景宽高
            float centerY = y + (paint.ascent() + paint.descent()) / 2;
            rect = new RectF(x, centerY - mbgHeight / 2, x + mbgWidth, centerY + mbgHeight / 2);
        }else{
            // 根据文本宽度设置背景宽度
            rect = new RectF(x, y + paint.ascent() , x + mSize, y + paint.descent());
        }

        canvas.drawRoundRect(rect, mRadius, mRadius, mPaint);
        //画文字
        paint.setTextSize(mDrawTextSize);
        paint.setColor(mTxtColor);
        // 这里需要注重下长度：在计算文本长度的时候并不需要加上 x 轴的偏移值

        int len = (int) (mSize - paint.measureText(text.subSequence(start, end).toString())) / 2;
        canvas.drawText(text, start, end, len + x, y, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // A zero text size means 4 px smaller than the paint's current size, so 40 becomes 36;
        // this changes the paint the caller passed in.
        paint.setTextSize(0==mTextSize?paint.getTextSize() - 4:mTextSize);
        mDrawTextSize = paint.getTextSize();
        // fm is left untouched, so the span does not alter the line's ascent or descent.
        mSize = (mbgWidth != 0 && mbgHeight != 0) ? (int) mbgWidth : (int) paint.measureText(text, start, end);
        return mSize;

    }
}
