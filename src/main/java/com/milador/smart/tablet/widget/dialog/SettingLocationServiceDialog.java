/*
 * Centered dialog about location service settings, showing an optional title and message. The
 * constructor inflates the layout into its own mDataBinding field, fills the two binding
 * variables, and installs the root as the dialog view. The click methods then attach to buttons
 * through that same field, which the constructor always sets before they can be called.
 */
package com.milador.smart.tablet.widget.dialog;

import android.content.Context;
import android.view.Gravity;

import androidx.databinding.DataBindingUtil;

import com.dorvivia.framwork.ui.BaseActivity;
import com.dorvivia.framwork.ui.BaseDialog;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.base.FanMiSuperDialog;
import com.milador.smart.tablet.databinding.LayoutSettingLocServiceDialogBinding;

/**
 *  定位服务设置 Dialog
 */
public class SettingLocationServiceDialog extends FanMiSuperDialog<LayoutSettingLocServiceDialogBinding> {

    private final static String TAG = "SettingLocationServiceDialog";

    /**
     * The buttons of this dialog are reached through this field, not through the inherited
     * viewDataBinding.
     */
    private LayoutSettingLocServiceDialogBinding mDataBinding;

    public SettingLocationServiceDialog(Context context) {
        this(context, null, null);
    }

    /**
     * Title and message are applied only when message is non-null, so a null message leaves both
     * unset even when a title is given. executePendingBindings pushes the values to the views at
     * once instead of waiting for the next frame.
     */
    public SettingLocationServiceDialog(Context context, String title, String message) {
        mDataBinding = DataBindingUtil.inflate(((BaseActivity)context).getLayoutInflater(), getLayout(), null, false);
        if(null != message) {
            // 8 and 20: generated binding variable ids
            mDataBinding.setVariable(8, title);
            mDataBinding.setVariable(20, message);
            mDataBinding.executePendingBindings();
        }
        setView(mDataBinding.getRoot());
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getLayout() {
        return R.layout.layout_setting_loc_service_dialog;
    }

    @Override
    public void onNegativeClick(BaseDialog.OnAction listener) {
        // The action runs before dismiss(), and a later call replaces this listener.
        mDataBinding.tvNegative.setOnClickListener(view -> {
            listener.call();
            dismiss();
        });
    }

    @Override
    public void onPositiveClick(BaseDialog.OnAction listener) {
        mDataBinding.tvPositive.setOnClickListener(view -> {
            listener.call();
            dismiss();
        });
    }
}
