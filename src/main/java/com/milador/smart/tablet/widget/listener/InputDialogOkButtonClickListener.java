package com.milador.smart.tablet.widget.listener;

import android.app.Dialog;

/**
 * Called when the OK button of an InputDialog is pressed, with the text typed in.
 */
public interface InputDialogOkButtonClickListener {

    void onClick(Dialog dialog, String inputText);
}
