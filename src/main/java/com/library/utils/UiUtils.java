/*
 * Shows or hides the soft keyboard for a view through the input method service; a null view or a
 * missing service does nothing.
 */
package com.library.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 界面工具：软键盘显示/隐藏
 */
public class UiUtils {

    /**
     * 让view获取焦点并弹出软键盘
     */
    public static void showKeyboard(View view) {
        if (view == null) {
            return;
        }
        // The input method shows the keyboard only for a focused view, so focus is requested
        // first.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 隐藏view所在窗口的软键盘
     */
    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Hiding uses the view's window token, so any view in the same window can close the
            // keyboard.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
