/*
 * A SimpleDialog subtype carried by the ViewModel dialog events; show forwards to the parent's
 * show with the given activity.
 */
package com.milador.mvvm.base;

import androidx.annotation.NonNull;

import com.dorvivia.framwork.ui.BaseActivity;
import com.dorvivia.framwork.ui.BaseDialog;
import com.dorvivia.framwork.ui.SimpleDialog;

public abstract class SuperBaseDialog extends SimpleDialog {

    private final static String TAG = "SuperBaseDialog";

    @NonNull
    public BaseDialog show(@NonNull BaseActivity baseActivity) {
        return super.show(baseActivity);
    }
}
