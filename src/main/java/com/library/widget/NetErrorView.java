/*
 * Displays a network-error layout inflated into this LinearLayout and keeps its image and refresh
 * area, so callers can push the image down by a dp margin and attach a click handler to the
 * refresh area.
 */
package com.library.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.library.R;

public class NetErrorView extends LinearLayout {
    private ImageView ivNetError;
    private LinearLayout llRefresh;

    public NetErrorView(Context context) {
        this(context, null);
    }

    public NetErrorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NetErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this view as root attaches the layout's children to it; the lookups
        // return null if those ids are missing, which the setters check for.
        LayoutInflater.from(context).inflate(R.layout.net_error_view, this);
        ivNetError = findViewById(R.id.iv_net_error);
        llRefresh = findViewById(R.id.ll_refresh);
    }

    /**
     * Rounds to the nearest pixel using the system display density: 10dp at density 2.75 gives
     * 27.5 + 0.5 = 28.
     */
    public static int dp2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }


    public void setErrorViewMarginTop(int marginTop) {
        try {
            if (ivNetError != null) {
                // The cast assumes LinearLayout params; any failure is caught below and leaves the
                // margin as it was.
                LinearLayout.LayoutParams layoutParams = (LayoutParams) ivNetError.getLayoutParams();
                layoutParams.topMargin = dp2px(marginTop);
                ivNetError.setLayoutParams(layoutParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setRefreshListener(View.OnClickListener listener){
        if (llRefresh != null){
            llRefresh.setOnClickListener(listener);
        }
    }
}
