/*
 * Draws a row of equal dots centred in the view, one per page, with the current page's dot white
 * and the rest grey; PageGridView pushes both counts through setPages.
 */
package com.milador.smart.tablet.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The other version's page dots under a PageGridView: one dot for each page, the current one
 * filled.
 */
public class MyPageIndicator extends View {

    private int pageCount;
    private int current;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MyPageIndicator(Context context) {
        super(context);
    }

    public MyPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Package-private: only classes in this package, such as PageGridView, can set the pages.
     */
    void setPages(int pageCount, int current) {
        this.pageCount = pageCount;
        this.current = current;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With zero or one page nothing is drawn.
        if (pageCount < 2) return;
        // Radius is a quarter of the height and the spacing four radii: height 20 and width 100
        // with 3 pages give r 5, gap 20, dots at x 30, 50 and 70.
        float r = getHeight() / 4f, gap = r * 4, x = getWidth() / 2f - gap * (pageCount - 1) / 2f;
        for (int i = 0; i < pageCount; i++) {
            paint.setColor(i == current ? Color.WHITE : Color.GRAY);
            canvas.drawCircle(x + i * gap, getHeight() / 2f, r, paint);
        }
    }
}
