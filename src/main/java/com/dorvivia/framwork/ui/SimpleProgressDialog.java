/*
 * Shows an android ProgressDialog, an AlertDialog subclass, with an optional title and message
 * taken from Args; buttons are not configured. The static helper builds one, applies a single flag
 * to both cancel settings and shows it against a BaseActivity so the base class's destroy hook
 * applies.
 */
package com.dorvivia.framwork.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

/**
 * @see SimpleDialog
 *
 */
public class SimpleProgressDialog extends BaseDialog {

    public static SimpleProgressDialog show(
            @NonNull BaseActivity context,
            String message,
            boolean cancelable) {
        SimpleProgressDialog dialog = new SimpleProgressDialog();
        // setMessage must come first in the chain, because setCancelable returns the BaseDialog
        // type, which has no setMessage.
        dialog
                .setMessage(message)
                .setCancelable(cancelable)
                .setCanceledOnTouchOutside(cancelable)
                .show(context);
        return dialog;
    }

    @Override
    AlertDialog onCreate(@NonNull Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        BaseDialog.Args args = getArgs();
        CharSequence title = args.getTitle();
        if (!TextUtils.isEmpty(title)) {
            dialog.setTitle(title);
        }
        CharSequence message = args.getMessage();
        if (!TextUtils.isEmpty(message)) {
            dialog.setMessage(message);
        }
        return dialog;
    }

    public SimpleProgressDialog setMessage(CharSequence message) {
        getArgs().setMessage(message);
        return this;
    }

    public SimpleProgressDialog setTitle(CharSequence title) {
        getArgs().setTitle(title);
        return this;
    }
}
