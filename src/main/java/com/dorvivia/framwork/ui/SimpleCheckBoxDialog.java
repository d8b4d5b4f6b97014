/*
 * Builds an AlertDialog that shows a multi-choice list from the items, checked states and listener
 * stored by setMultiChoiceItems, plus the title and any button texts from Args. Its onCreate
 * replaces SimpleDialog's entirely and does not call it, so the message and custom view are not
 * applied. Button clicks are still wired by SimpleDialog.showImpl after the dialog is shown.
 */
package com.dorvivia.framwork.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dorvivia.base.log.Logger;

/**
 * @see SimpleDialog
 *
 */
public class SimpleCheckBoxDialog extends SimpleDialog {
    private static final String TAG = "SimpleCheckBoxDialog";
    private boolean[] checkedItems;
    private CharSequence[] items;
    private DialogInterface.OnMultiChoiceClickListener listener;

    @NonNull
    private static DialogInterface.OnClickListener getListener() {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Logger.w(TAG, "EmptyClickListener is called, Button:" + which);
            }
        };
    }

    /**
     * Adds a button only when the text is non-empty, with a logging placeholder listener that
     * SimpleDialog.showImpl later replaces when a click action is set.
     */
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
    AlertDialog onCreate(@NonNull Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Reads the fields at creation time, so setMultiChoiceItems must be called before show().
        builder.setMultiChoiceItems(items, checkedItems, listener);

        AlertDialog dialog = builder.create();
        Args args = getArgs();
        CharSequence title = args.getTitle();
        if (!TextUtils.isEmpty(title)) {
            dialog.setTitle(title);
        }
        setButtonText(dialog, DialogInterface.BUTTON_POSITIVE, args.getPositiveArgs().getText());
        setButtonText(dialog, DialogInterface.BUTTON_NEGATIVE, args.getNegativeArgs().getText());
        setButtonText(dialog, DialogInterface.BUTTON_NEUTRAL, args.getNeutralArgs().getText());
        return dialog;
    }

    /**
     * Stores the arrays as given; checkedItems is expected to have one entry per item, as
     * AlertDialog requires.
     */
    public void setMultiChoiceItems(
            CharSequence[] items,
            boolean[] checkedItems,
            DialogInterface.OnMultiChoiceClickListener listener) {
        this.items = items;
        this.checkedItems = checkedItems;
        this.listener = listener;
    }
}
