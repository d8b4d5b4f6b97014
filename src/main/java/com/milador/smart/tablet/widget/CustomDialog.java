/*
 * Shows a platform Dialog whose whole content is a caller's view, either given directly or
 * inflated from a layout id. The constructor shows the dialog at once, so the returned object
 * serves only to close it or change whether it can be cancelled.
 */
package com.milador.smart.tablet.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The other version's dialog with a content of the caller's: a layout (or a view) that the
 * BindView fills before the dialog is shown.
 */
public class CustomDialog {

    public interface BindView {
        void onBind(View rootView);
    }

    private final Dialog dialog;

    private CustomDialog(Context context, View view, BindView bindView) {
        dialog = new Dialog(context);
        // A view can have only one parent, so it is detached from its current one before being set
        // as content.
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        // The bind callback runs before show, so the content is already filled in when the dialog
        // first appears.
        if (bindView != null) bindView.onBind(view);
        dialog.setContentView(view);
        dialog.show();
    }

    public static CustomDialog show(Context context, int layoutId, BindView bindView) {
        // Inflated with no parent, so the layout's root layout params are not applied.
        return new CustomDialog(context, LayoutInflater.from(context).inflate(layoutId, null), bindView);
    }

    public static CustomDialog show(Context context, View view, BindView bindView) {
        return new CustomDialog(context, view, bindView);
    }

    public void doDismiss() {
        dialog.dismiss();
    }

    public CustomDialog setCanCancel(boolean canCancel) {
        dialog.setCancelable(canCancel);
        return this;
    }
}
