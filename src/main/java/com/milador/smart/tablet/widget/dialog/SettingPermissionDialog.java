/*
 * Centered dialog prompting a permission change, with an optional message. The constructor
 * inflates the layout straight into the inherited viewDataBinding, sets the message if one is
 * given, and makes the root the dialog view. The negative and positive buttons each run the
 * caller's action and then dismiss.
 */
package com.milador.smart.tablet.widget.dialog;

import android.content.Context;
import android.view.Gravity;

import androidx.databinding.DataBindingUtil;

import com.dorvivia.framwork.ui.BaseActivity;
import com.dorvivia.framwork.ui.BaseDialog;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.base.FanMiSuperDialog;
import com.milador.smart.tablet.databinding.LayoutSettingPermissionDialogBinding;

/**
 *  权限设置 Dialog
 */
public class SettingPermissionDialog extends FanMiSuperDialog<LayoutSettingPermissionDialogBinding> {

    private final static String TAG = "SettingPermissionDialog";

    public SettingPermissionDialog(Context context) {
        this(context, null);
    }

    /**
     * Requires a BaseActivity context for the cast. The layout id is written out here rather than
     * taken from getLayout(), so both must be kept equal when the layout changes. With a null
     * message the binding variable stays unset.
     */
    public SettingPermissionDialog(Context context, String message) {
        viewDataBinding = DataBindingUtil.inflate(((BaseActivity)context).getLayoutInflater(),
                R.layout.layout_setting_permission_dialog, null, false);
        if (null != message) {
            // 20: generated binding variable id of the message
            viewDataBinding.setVariable(20, message);
            viewDataBinding.executePendingBindings();
        }
        setView(viewDataBinding.getRoot());
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getLayout() {
        return R.layout.layout_setting_permission_dialog;
    }

    @Override
    public void onNegativeClick(BaseDialog.OnAction listener) {
        // The action runs before dismiss(), and a later call replaces this listener.
        viewDataBinding.tvNegative.setOnClickListener(view -> {
            listener.call();
            dismiss();
        });
    }

    @Override
    public void onPositiveClick(BaseDialog.OnAction listener) {
        viewDataBinding.tvPositive.setOnClickListener(view -> {
            listener.call();
            dismiss();
        });
    }
}
