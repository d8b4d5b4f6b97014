/*
 * Base dialog that inflates a subclass layout through data binding and shows it as a transparent,
 * wrap-content window. The two-argument constructor requires the context to be a BaseActivity. It
 * binds an optional DialogEntity to the layout and hands the root view to SuperBaseDialog. show
 * creates the underlying BaseDialog on its first call and reshows that same instance afterwards.
 * On every call it restyles the window and applies getGravity.
 */
package com.milador.smart.tablet.base;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvivia.framwork.ui.BaseActivity;
import com.dorvivia.framwork.ui.BaseDialog;
import com.milador.mvvm.base.SuperBaseDialog;
import com.milador.smart.tablet.widget.dialog.DialogEntity;

public abstract class FanMiSuperDialog<V extends ViewDataBinding> extends SuperBaseDialog {
    private static final String TAG = "FanMiSuperDialog";
    protected V viewDataBinding;
    protected BaseDialog baseDialog;

    public FanMiSuperDialog() {

    }

    public FanMiSuperDialog(Context context, DialogEntity dialogEntity) {
        viewDataBinding = DataBindingUtil.inflate(((BaseActivity) context).getLayoutInflater(), getLayout(), null, false);
        if (dialogEntity != null) {
            // data binding variable id of the dialog entity
            viewDataBinding.setVariable(27, dialogEntity);
            // Flushes the binding at once so the views hold the entity's values before the dialog
            // is first shown.
            viewDataBinding.executePendingBindings();
        }
        setView(viewDataBinding.getRoot());
    }

    protected abstract int getGravity();

    @LayoutRes
    protected abstract int getLayout();


    @NonNull
    @Override
    public BaseDialog show(@NonNull BaseActivity baseActivity) {
        // The first call builds the dialog through the superclass; later calls reuse the cached
        // instance, so state in its views survives between shows.
        if (baseDialog == null) {
            baseDialog = super.show(baseActivity);
        } else {
            baseDialog.getDialog().show();
        }
        Window window = baseDialog.getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(baseActivity, android.R.color.transparent)));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
            // When getGravity returns 0 the window is centred; any other value, for example
            // Gravity.BOTTOM, is used as given.
            int gravity = getGravity() == 0 ? Gravity.CENTER : getGravity();
            window.setGravity(gravity);
        }
        return baseDialog;
    }
}
