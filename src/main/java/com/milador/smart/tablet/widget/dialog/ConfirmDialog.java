/*
 * Centered confirm dialog built on FanMiSuperDialog with the same DialogEntity-based constructors
 * as the bottom variant, differing only in gravity and layout resource. Its negative and positive
 * text views each run the caller's action, then dismiss the dialog.
 */
package com.milador.smart.tablet.widget.dialog;

import android.content.Context;
import android.view.Gravity;

import com.dorvivia.framwork.ui.BaseDialog;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.base.FanMiSuperDialog;
import com.milador.smart.tablet.databinding.LayoutConfirmDialogBinding;

/**
 *  通用Dialog样式
 */
public class ConfirmDialog extends FanMiSuperDialog<LayoutConfirmDialogBinding> {

    private final static String TAG = "FanMiSuperDialog";

    public ConfirmDialog(Context context) {
        this(context, null);
    }

    public ConfirmDialog(Context context, DialogEntity dialogEntity) {
        super(context, dialogEntity);
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getLayout() {
        return R.layout.layout_confirm_dialog;
    }

    @Override
    public void onNegativeClick(BaseDialog.OnAction listener) {
        // Each call replaces the previous click listener on tvNegative, and the action runs before
        // dismiss().
        viewDataBinding.tvNegative.setOnClickListener(view -> {
            listener.call();
            dismiss();
        });
    }

    @Override
    public void onPositiveClick(BaseDialog.OnAction listener) {
        // Each call replaces the previous listener on tvPositive, and the action runs before
        // dismiss().
        viewDataBinding.tvPositive.setOnClickListener(view -> {
            listener.call();
            dismiss();
        });
    }
}
