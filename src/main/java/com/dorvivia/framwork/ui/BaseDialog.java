/*
 * Wraps an AlertDialog in a configurable object: settings and callbacks go into an Args holder
 * first, and show() later builds the real dialog through the overridable onCreate, wires listeners
 * that forward to the Args callbacks, and shows it. cancel, show and dismiss each hand their work
 * to an *Impl method through ThreadUtils.runOnUiThread. When the context is a BaseActivity, a
 * status listener is registered before the dialog exists and receives it afterwards through a
 * one-element array slot, so the dialog is dismissed when that activity is destroyed. If the
 * activity is no longer valid, nothing is shown and the dismiss callback runs instead.
 */
package com.dorvivia.framwork.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvivia.base.concurrent.Action0;
import com.dorvivia.base.log.Logger;
import com.dorvivia.base.utils.ClassCastUtils;
import com.dorvivia.base.utils.ThreadUtils;

/**
 * Dialog的基类，支持activity生命周期绑定，当activity被destroy时dialog 也被dismiss。 该基类目前支持的东西不
 * 多，你可以另外继承使其支持更多或者更个性化的功能。 例如，目前Size and position（大小和位置）并不支持
 *
 */
public class BaseDialog {
    private static final String TAG = "BaseDialog";
    /**
     * Holds every setting and callback; the listeners installed in showImpl read it at event time,
     * so a callback replaced after show() still takes effect.
     */
    private final Args mArgs = new Args();
    /**
     * Null until showImpl has shown a dialog; volatile so callers off the UI thread see the
     * instance assigned there.
     */
    @Nullable
    private volatile AlertDialog mDialog;
    /**
     * Set by tryHookBaseActivity and filled by showImpl with the dialog that the activity
     * listener belongs to. Used only on the UI thread.
     */
    @Nullable
    private AlertDialog[] mHookSlot;

    /**
     * finish the Dialog.
     * <p>
     * if Dialog has been created, it will be cancel, otherwise {@link
     * Args#getOnCancelAction()} will be called.
     */
    public void cancel() {
        ThreadUtils.runOnUiThread(() -> BaseDialog.this.cancelImpl());
    }

    /**
     * Runs on the UI thread. If no dialog has been created yet, for example because cancel() ran
     * before show() or the activity was invalid, the cancel callback is called directly, so
     * callers still get it exactly once from this path.
     */
    private void cancelImpl() {
        AlertDialog dialog = mDialog;
        if (dialog != null) {
            dialog.cancel();
        } else {
            Action0 action = getArgs().onCancelAction;
            if (action != null) {
                action.call();
            }
        }
    }

    /**
     * we will try to hook the activity's life cycle. if it is eventually destroyed, we will dismiss
     * this dialog too.
     *
     * @param context
     * @return
     */
    @NonNull
    public BaseDialog show(@NonNull Context context) {
        // The context is captured by the posted task, so it must still be usable when showImpl
        // runs on the UI thread.
        ThreadUtils.runOnUiThread(() -> BaseDialog.this.showImpl(context));
        return this;
    }

    /**
     * dismiss the Dialog if showing
     */
    public void dismiss() {
        ThreadUtils.runOnUiThread(() -> BaseDialog.this.dismissImpl());
    }

    /**
     * A no-op before show() has created the dialog; any dismiss callback then fires through the
     * dialog's own listener.
     */
    private void dismissImpl() {
        AlertDialog dialog = mDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    Args getArgs() {
        return mArgs;
    }

    /**
     * Returns the Button for the specified widget.
     *
     * @param which Which button to return
     */
    public Button getButton(int which) {
        // Returns null before show(); AlertDialog itself creates its buttons only once the dialog
        // is shown.
        if (mDialog != null) {
            return mDialog.getButton(which);
        } else {
            return null;
        }
    }

    /**
     * @return may null, if not be invoked show()
     */
    public AlertDialog getDialog() {
        return mDialog;
    }

    public Action0 getOnCancelAction() {
        return mArgs.onCancelAction;
    }

    public Action0 getOnDismissAction() {
        return mArgs.onDismissAction;
    }

    public boolean isShowing() {
        AlertDialog dialog = mDialog;
        return dialog != null && dialog.isShowing();
    }

    /**
     * 当前Dialog cancel的时候调用, show的时候, cancel 和 dismiss都会回调,only like androidOs
     */
    public void onCancel(Action0 action) {
        mArgs.onCancelAction = action;
    }

    /**
     * @param context
     * @return may not null
     */
    AlertDialog onCreate(@NonNull Context context) {
        // Base implementation gives an empty AlertDialog; subclasses replace it to apply title,
        // message, buttons or a different dialog type.
        return new AlertDialog.Builder(context).create();
    }

    /**
     * 当前Dialog dismiss的时候调用, show的时候, cancel 和 dismiss都会回调,only like androidOs
     */
    public void onDismiss(Action0 action) {
        mArgs.onDismissAction = action;
    }

    public void onKeyDown(OnKeyDownAction action) {
        mArgs.onKeyDownAction = action;
    }

    /**
     * 当前Dialog 显示的时候,only like androidOs
     *
     * @see DialogInterface.OnShowListener
     */
    public void onShow(Action0 action) {
        mArgs.onShowAction = action;
    }

    /**
     * Sets whether this dialog is cancelable with the {@link KeyEvent#KEYCODE_BACK BACK} key.
     */
    public BaseDialog setCancelable(boolean flag) {
        getArgs().setCancelable(flag);
        return this;
    }

    /**
     * Sets whether this dialog is canceled when touched outside the window's bounds.
     *
     * @param canceledOnTouchOutside Whether the dialog should be canceled when touched outside the
     *                               window.
     */
    public BaseDialog setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        getArgs().setCanceledOnTouchOutside(canceledOnTouchOutside);
        return this;
    }

    /**
     * Order matters: the activity hook is installed first and can abort the show; the slot is
     * filled right after creation so the destroy listener has a dialog; listeners and flags are
     * set before show(); mDialog is assigned last.
     */
    void showImpl(@NonNull Context context) {
        // False only when the context is a BaseActivity that is no longer valid; the dismiss
        // callback has already run in that case.
        if (!tryHookBaseActivity(context)) return;

        AlertDialog dialog = onCreate(context);
        if (mHookSlot != null) {
            mHookSlot[0] = dialog;
            // Cleared after filling so a later show() without a BaseActivity does not write into
            // the slot of an earlier listener.
            mHookSlot = null;
        }
        dialog.setCanceledOnTouchOutside(mArgs.canceledOnTouchOutside);
        dialog.setCancelable(mArgs.cancelable);
        dialog.setOnDismissListener(dialog1 -> {
            if (mArgs.onDismissAction != null) {
                mArgs.onDismissAction.call();
            }
        });
        dialog.setOnShowListener(dialog1 -> {
            if (mArgs.onShowAction != null) {
                mArgs.onShowAction.call();
            }

        });
        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
            if (mArgs.onKeyDownAction != null) {
                mArgs.onKeyDownAction.call(keyCode, event);
            }
            // Returning false leaves the key unconsumed, so the back key still cancels the dialog
            // according to the cancelable flag.
            return false;
        });
        dialog.setOnCancelListener(dialog1 -> {
            if (mArgs.onCancelAction != null) {
                mArgs.onCancelAction.call();
            }
        });
        final Window window = dialog.getWindow();
        if (window != null) {
            // 允许对话框与输入法交互
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            // 始终显示软键盘，并平移窗口以免内容被遮盖
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE |
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
        dialog.show();
        // Set only after show(), so getDialog(), getButton() and isShowing() report the new dialog
        // from here on; a second show() replaces the reference to the first one.
        mDialog = dialog;
    }

    /**
     * 尝试hook BaseActivity，如果不是一个baseActivity 那就忽略
     *
     * @param context
     * @return true 代表try成功 或者 忽略
     */
    boolean tryHookBaseActivity(@NonNull Context context) {
        // A null result is treated as "not a BaseActivity", and the hook is skipped while showing
        // proceeds.
        BaseActivity activity = ClassCastUtils.cast(context, BaseActivity.class);
        if (activity == null) {
            return true;
        }
        if (!activity.isValid()) {
            Logger.i(TAG, "showImpl fail, activity invalid");
            Action0 onDismissAction = getArgs().getOnDismissAction();
            if (onDismissAction != null) {
                onDismissAction.call();
            }
            return false;
        }
        // The listener is created before onCreate has made the dialog, so it reads the dialog from
        // this slot, which showImpl fills immediately after creation.
        final AlertDialog[] slot = new AlertDialog[1];
        mHookSlot = slot;
        activity.addStatusListener(new BaseActivity.OnActivityStatusListener() {
            @Override
            public void onDestroy() {
                // Unregisters itself before dismissing so the activity keeps no reference to this
                // dialog afterwards.
                activity.removeStatusListener(this);
                slot[0].dismiss();
            }

            @Override
            public void onPause() {
                // A dialog that is no longer showing drops its listener at the next pause or
                // resume instead of staying registered until the activity is destroyed.
                if (!slot[0].isShowing()) {
                    activity.removeStatusListener(this);
                }
            }

            @Override
            public void onResume() {
                if (!slot[0].isShowing()) {
                    activity.removeStatusListener(this);
                }
            }
        });
        return true;
    }

    /**
     * Settings shared by the dialog subclasses; fields are volatile because setters may run on any
     * thread while showImpl and the listeners read them on the UI thread. Both cancel flags
     * default to true.
     */
    static class Args {
        private final ButtonArgs positiveArgs = new ButtonArgs();
        private final ButtonArgs negativeArgs = new ButtonArgs();
        private final ButtonArgs neutralArgs = new ButtonArgs();
        private volatile CharSequence title;
        private volatile CharSequence message;
        private volatile @Nullable View view;
        private volatile boolean cancelable = true;
        private volatile boolean canceledOnTouchOutside = true;

        private volatile Action0 onCancelAction;
        private volatile Action0 onDismissAction;
        private volatile Action0 onShowAction;
        private volatile BaseDialog.OnKeyDownAction onKeyDownAction;

        public CharSequence getMessage() {
            return message;
        }

        public ButtonArgs getNegativeArgs() {
            return negativeArgs;
        }

        public ButtonArgs getNeutralArgs() {
            return neutralArgs;
        }

        public Action0 getOnCancelAction() {
            return onCancelAction;
        }

        public Action0 getOnDismissAction() {
            return onDismissAction;
        }

        public BaseDialog.OnKeyDownAction getOnKeyDownAction() {
            return onKeyDownAction;
        }

        public Action0 getOnShowAction() {
            return onShowAction;
        }

        public ButtonArgs getPositiveArgs() {
            return positiveArgs;
        }

        public CharSequence getTitle() {
            return title;
        }

        public @Nullable View getView() {
            return view;
        }

        public boolean isCancelable() {
            return cancelable;
        }

        public boolean isCanceledOnTouchOutside() {
            return canceledOnTouchOutside;
        }

        public Args setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Args setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Args setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public void setNegativeArgs() {

        }

        public void setNeutralArgs() {

        }

        /**
         * 当前Dialog cancel的时候调用, show的时候, cancel 和
         * dismiss都会回调,only like androidOs
         */
        public Args setOnCancelAction(Action0 onCancelAction) {
            this.onCancelAction = onCancelAction;
            return this;
        }

        /**
         * 当前Dialog dismiss的时候调用, show的时候, cancel 和
         * dismiss都会回调,only like androidOs
         */
        public Args setOnDismissAction(Action0 onDismissAction) {
            this.onDismissAction = onDismissAction;
            return this;
        }

        public Args setOnKeyDownAction(BaseDialog.OnKeyDownAction onKeyDownAction) {
            this.onKeyDownAction = onKeyDownAction;
            return this;
        }

        /**
         * 当前Dialog 显示的时候,only like androidOs
         */
        public Args setOnShowAction(Action0 onShowAction) {
            this.onShowAction = onShowAction;
            return this;
        }

        public void setPositiveArgs() {
        }

        public Args setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Args setView(@Nullable View view) {
            this.view = view;
            return this;
        }
    }

    /**
     * Per-button settings read by SimpleDialog; a text color of 0 is treated there as "not set"
     * and leaves the button's color unchanged.
     */
    static class ButtonArgs {
        private volatile CharSequence text;
        private volatile OnAction onClickAction;
        private volatile int textColor;

        public OnAction getOnClickAction() {
            return onClickAction;
        }

        public CharSequence getText() {
            return text;
        }

        public int getTextColor() {
            return textColor;
        }

        public ButtonArgs setOnClickAction(OnAction onClickAction) {
            this.onClickAction = onClickAction;
            return this;
        }

        public ButtonArgs setText(CharSequence text) {
            this.text = text;
            return this;
        }

        /**
         * 文字颜色
         */
        public ButtonArgs setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

    }

    /**
     * Button click callback; the default returns true, so a button with this plain action
     * dismisses the dialog after a click.
     */
    public static class OnAction {

        /**
         * @return true--dismiss, false-- not dismiss
         */
        public boolean call() {
            return true;
        }
    }

    /**
     * Key callback invoked from the dialog's key listener with the key code and event; the default
     * returns true.
     */
    public static class OnKeyDownAction {

        public boolean call(int keyCode, KeyEvent event) {
            return true;
        }
    }
}
