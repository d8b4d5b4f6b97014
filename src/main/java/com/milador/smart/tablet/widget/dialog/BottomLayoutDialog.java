/*
 * Bottom-anchored two-button dialog: it supplies bottom gravity and its layout resource to
 * FanMiSuperDialog and wires the layout's negative and positive text views to caller actions. Each
 * click handler runs the caller's action first and then dismisses the dialog.
 */
package com.milador.smart.tablet.widget.dialog;

import android.content.Context;
import android.view.Gravity;

import com.dorvivia.framwork.ui.BaseDialog;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.base.FanMiSuperDialog;
import com.milador.smart.tablet.databinding.LayoutBottomDialogBinding;

public class BottomLayoutDialog extends FanMiSuperDialog<LayoutBottomDialogBinding> {

    private final static String TAG = "BottomLayoutDialog";

    public BottomLayoutDialog(Context context) {
        this(context, null);
    }

    public BottomLayoutDialog(Context context, DialogEntity dialogEntity) {
        super(context, dialogEntity);
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getLayout() {
        return R.layout.layout_bottom_dialog;
    }

    @Override
    public void onNegativeClick(BaseDialog.OnAction listener) {
        // Setting a listener replaces any earlier one on the view, so only the latest action
        // passed here runs, and it runs while the dialog is still showing because dismiss() comes
        // after it.
        viewDataBinding.tvNegative.setOnClickListener(view -> {
            listener.call();
            dismiss();
        });
    }

    @Override
    public void onPositiveClick(BaseDialog.OnAction listener) {
        // The same rule holds for the positive view: the last registered action wins, and
        // dismissal follows the action.
        viewDataBinding.tvPositive.setOnClickListener(view -> {
            listener.call();
            dismiss();
        });
    }
}
