package com.milador.smart.tablet.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The other version's hint shown under a field (for example "please enter the user name"): a
 * small popup below the view, offset by x and y dp, closed by a touch outside it.
 */
public class Pop {

    public static PopupWindow show(Context context, View anchor, String text, int x, int y) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        tv.setBackgroundColor(0xCC333333);
        int pad = dp(context, 6);
        tv.setPadding(pad, pad, pad, pad);
        PopupWindow popup = new PopupWindow(tv, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popup.setOutsideTouchable(true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.showAsDropDown(anchor, dp(context, x), dp(context, y));
        return popup;
    }

    private static int dp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
