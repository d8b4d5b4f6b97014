/*
 * Shows a dialog whose content view is built by a callback from the caller, which receives the
 * dialog itself when the dialog is first created.
 */
package com.milador.smart.tablet.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

public class EditknowDialog extends android.app.Dialog {
    private OnEditBindView bindView;
    private Context context;

    public EditknowDialog(Context context, OnEditBindView bindView) {
        super(context);
        this.bindView = bindView;
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is requested here rather than in the constructor, so the callback runs only
        // when the dialog is created.
        setContentView(bindView.setContent(this));
    }


    public interface OnEditBindView {

        View setContent(Dialog dialog);//返回 View

    }
}
