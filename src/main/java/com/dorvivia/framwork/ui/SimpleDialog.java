/*
 * Builds an AlertDialog with an optional title, message, custom view and up to three buttons, all
 * taken from Args through chainable setters. In onCreate each button is added only when its text
 * is non-empty, with a placeholder listener that only logs. After the base showImpl has shown the
 * dialog and the buttons exist, setButtonArgs attaches each button's click action and text color.
 * A button with a click action stays open unless that action returns true.
 */
package com.dorvivia.framwork.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.dorvivia.base.log.Logger;

/**
 * Dialog的简单实现
 *
 */
public class SimpleDialog extends BaseDialog {
    private static final String TAG = "SimpleDialog";

    @NonNull
    private static DialogInterface.OnClickListener getListener() {
        return (dialog, which) -> Logger.w(TAG, "EmptyClickListener is called, Button:" + which);
    }

    /**
     * Setting the button's own OnClickListener replaces AlertDialog's handler, which would
     * otherwise dismiss on every click; so with an action set, dismissing depends only on its
     * return value. Without an action, the placeholder listener and automatic dismiss remain.
     */
    private void setButtonArgs(AlertDialog dialog, int whichButton, ButtonArgs args) {
        if (dialog == null) {
            Logger.w(TAG, "setButtonArgs fail, Dialog is null， whichButton:" + whichButton);
            return;
        }
        final Button button = dialog.getButton(whichButton);
        if (button != null) {
            if (args.getOnClickAction() != null) {
                button.setOnClickListener(v -> {
                    if (args.getOnClickAction().call()) {
                        SimpleDialog.this.dismiss();
                    }
                });
            } else {
                Logger.w(TAG, "setButtonArgs(), Action is null， whichButton:" +
                        whichButton);
            }

            int textColor = args.getTextColor();
            // 0 means "no color set"; for example, setPositiveTextColor(0xFFFF0000) paints the
            // button red, while never calling it leaves the theme color.
            if (textColor != 0) {
                button.setTextColor(textColor);
            } else {
                Logger.w(TAG, "setButtonArgs(), error textColor whichButton:" +
                        whichButton);
            }
        } else {
            // Reached for a button whose text was empty, because onCreate never added it.
            Logger.w(TAG, "setButtonArgs fail, Button is null， whichButton:" + whichButton);
        }
    }

    private void setButtonText(AlertDialog dialog, int whichButton, CharSequence text) {
        if (dialog == null) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            return;
        }
        dialog.setButton(whichButton, text, getListener());
    }

    @Override
    public AlertDialog getDialog() {
        return super.getDialog();
    }

    @Override
    AlertDialog onCreate(@NonNull Context context) {
        AlertDialog dialog = super.onCreate(context);
        Args args = getArgs();
        CharSequence title = args.getTitle();
        if (!TextUtils.isEmpty(title)) {
            dialog.setTitle(title);
        }
        CharSequence message = args.getMessage();
        if (!TextUtils.isEmpty(message)) {
            dialog.setMessage(message);
        }
        setButtonText(dialog, DialogInterface.BUTTON_POSITIVE, args.getPositiveArgs().getText());
        setButtonText(dialog, DialogInterface.BUTTON_NEGATIVE, args.getNegativeArgs().getText());
        setButtonText(dialog, DialogInterface.BUTTON_NEUTRAL, args.getNeutralArgs().getText());

        if (args.getView() != null) {
            dialog.setView(args.getView());
        }
        return dialog;
    }

    public void onNegativeClick(OnAction action) {
        getArgs().getNegativeArgs().setOnClickAction(action);
    }

    public void onNeutralClick(OnAction action) {
        getArgs().getNeutralArgs().setOnClickAction(action);
    }

    public void onPositiveClick(OnAction action) {
        getArgs().getPositiveArgs().setOnClickAction(action);
    }

    public SimpleDialog setMessage(CharSequence message) {
        getArgs().setMessage(message);
        return this;
    }

    public SimpleDialog setNegative(CharSequence text) {
        getArgs().getNegativeArgs().setText(text);
        return this;
    }

    public SimpleDialog setNegativeTextColor(int color) {
        getArgs().getNegativeArgs().setTextColor(color);
        return this;
    }

    public SimpleDialog setNeutral(CharSequence text) {
        getArgs().getNeutralArgs().setText(text);
        return this;
    }

    public SimpleDialog setNeutralTextColor(int color) {
        getArgs().getNeutralArgs().setTextColor(color);
        return this;
    }

    public SimpleDialog setPositive(CharSequence text) {
        getArgs().getPositiveArgs().setText(text);
        return this;
    }

    public SimpleDialog setPositiveTextColor(int color) {
        getArgs().getPositiveArgs().setTextColor(color);
        return this;
    }

    public SimpleDialog setTitle(CharSequence title) {
        getArgs().setTitle(title);
        return this;
    }

    public SimpleDialog setView(View view) {
        getArgs().setView(view);
        return this;
    }

    @Override
    void showImpl(@NonNull Context context) {
        // The button setup must come after super.showImpl, because buttons exist only once the
        // dialog is shown; if the show was aborted or the button was never added, setButtonArgs
        // only logs.
        super.showImpl(context);
        setButtonArgs(getDialog(), DialogInterface.BUTTON_POSITIVE, getArgs().getPositiveArgs());
        setButtonArgs(getDialog(), DialogInterface.BUTTON_NEGATIVE, getArgs().getNegativeArgs());
        setButtonArgs(getDialog(), DialogInterface.BUTTON_NEUTRAL, getArgs().getNeutralArgs());
    }
}
