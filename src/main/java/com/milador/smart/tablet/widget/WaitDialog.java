package com.milador.smart.tablet.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The other version's waiting dialog: a progress indicator (a spinner, or the view given) with a
 * tip. The last one shown is closed by the static dismiss().
 */
public class WaitDialog {

    private static WaitDialog last;
    private final Dialog dialog;

    private WaitDialog(Context context, String tip, View progress) {
        dialog = new Dialog(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(progress != null ? progress : new ProgressBar(context));
        TextView tvTip = new TextView(context);
        tvTip.setText(tip);
        layout.addView(tvTip);
        dialog.setContentView(layout);
    }

    public static WaitDialog show(Context context, String tip) {
        return show(context, tip, null);
    }

    public static WaitDialog show(Context context, String tip, View progress) {
        last = new WaitDialog(context, tip, progress);
        last.dialog.show();
        return last;
    }

    /** Closes the waiting dialog shown last. */
    public static void dismiss() {
        if (last != null) last.doDismiss();
    }

    public void doDismiss() {
        dialog.dismiss();
        if (last == this) last = null;
    }

    public WaitDialog setCanCancel(boolean canCancel) {
        dialog.setCancelable(canCancel);
        return this;
    }
}
