/*
 * Stand-in for LoadSir (com.kingja.loadsir, not served): the frame a LoadService puts in place of
 * its target view; it holds either the target (success) or one status page.
 */
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class LoadLayout extends FrameLayout {

    public LoadLayout(Context context) {
        super(context);
    }

    void show(View view) {
        if (getChildCount() == 1 && getChildAt(0) == view) {
            return;
        }
        removeAllViews();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
