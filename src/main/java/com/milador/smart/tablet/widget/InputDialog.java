package com.milador.smart.tablet.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import com.milador.smart.tablet.widget.listener.InputDialogOkButtonClickListener;

/**
 * The other version's input dialog: a title, a tip and a text field. OK hands the dialog and the
 * text to the listener, which closes it when it is done (the dialog stays open otherwise); cancel
 * closes it.
 */
public class InputDialog {

    private final AlertDialog dialog;
    private final EditText editText;

    private InputDialog(Context context, String title, String tip, String okText, final InputDialogOkButtonClickListener okListener,
                        String cancelText, DialogInterface.OnClickListener cancelListener) {
        editText = new EditText(context);
        editText.setSingleLine();
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(tip)
                .setView(editText)
                .setPositiveButton(okText, null)
                .setNegativeButton(cancelText, cancelListener)
                .create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v ->
                okListener.onClick(dialog, editText.getText().toString()));
    }

    public static InputDialog show(Context context, String title, String tip, InputDialogOkButtonClickListener okListener) {
        return new InputDialog(context, title, tip, "确定", okListener, "取消", null);
    }

    public static InputDialog show(Context context, String title, String tip, String okText, InputDialogOkButtonClickListener okListener,
                                   String cancelText, DialogInterface.OnClickListener cancelListener) {
        return new InputDialog(context, title, tip, okText, okListener, cancelText, cancelListener);
    }

    public void setText(String text) {
        editText.setText(text);
        editText.setSelection(editText.getText().length());
    }

    /** Puts a text in the field to start from. */
    public InputDialog setDefaultInputText(String text) {
        setText(text);
        return this;
    }

    public void doDismiss() {
        dialog.dismiss();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
