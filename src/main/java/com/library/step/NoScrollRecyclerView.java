/*
 * Makes a RecyclerView measure itself tall enough for all of its items, so the list never needs to
 * scroll on its own. The three constructors pass straight through to RecyclerView, and only the
 * height measure spec is replaced.
 */
package com.library.step;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class NoScrollRecyclerView extends RecyclerView {

    public NoScrollRecyclerView(Context context) {
        super(context);
    }

    public NoScrollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Let the height grow to fit all items so the list itself never scrolls
        int heightMeasureSpecNew = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The size must fit in the low 30 bits of a MeasureSpec because the top two bits carry the
        // mode. Integer.MAX_VALUE >> 2 fits there and is far larger than any real screen.
        super.onMeasure(widthMeasureSpec, heightMeasureSpecNew);
    }
}
