/*
 * Centered dialog with a single settings button. It inflates its layout into viewDataBinding and
 * sets the root as the dialog view, and onPositiveClick hooks the button to the caller's action
 * before dismissing.
 */
package com.milador.smart.tablet.widget.dialog;

import android.content.Context;
import android.view.Gravity;

import androidx.databinding.DataBindingUtil;

import com.dorvivia.framwork.ui.BaseActivity;
import com.dorvivia.framwork.ui.BaseDialog;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.base.FanMiSuperDialog;
import com.milador.smart.tablet.databinding.LayoutStartSafeAreaDialogBinding;

/**
 *  设置安全区域 Dialog
 */
public class SettingSafeAreaDialog extends FanMiSuperDialog<LayoutStartSafeAreaDialogBinding> {

    private final static String TAG = "FanMiSuperDialog";

    /**
     * Needs a BaseActivity context, and the inflated layout id must match getLayout().
     */
    public SettingSafeAreaDialog(Context context) {
        // 由于不使用 [message] 参数，所以重写构造函数
        viewDataBinding = DataBindingUtil.inflate(((BaseActivity)context).getLayoutInflater(),
                R.layout.layout_start_safe_area_dialog, null, false);
        setView(viewDataBinding.getRoot());
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getLayout() {
        return R.layout.layout_start_safe_area_dialog;
    }

    @Override
    public void onPositiveClick(BaseDialog.OnAction listener) {
        // The positive action is bound to btnSettings, and no negative handler is overridden in
        // this class.
        viewDataBinding.btnSettings.setOnClickListener(view -> {
            listener.call();
            dismiss();
        });
    }


}
