/*
 * Converts density-independent pixels to device pixels for the QR code views.
 */
package com.milador.smart.tablet.widget.zixing;

import android.content.Context;
import android.util.TypedValue;

/**
 * Size helper of the QR code classes.
 */
public class BGAQRCodeUtil {

    public static int dp2px(Context context, float dpValue) {
        // The cast drops the fraction: 1.5dp at density 1.5 is 2.25px, returned as 2.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }
}
