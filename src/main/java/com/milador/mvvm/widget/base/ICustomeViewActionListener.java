/*
 * Callback through which a custom view reports actions with their view and data.
 */
package com.milador.mvvm.widget.base;

import android.view.View;

public interface ICustomeViewActionListener<V> {
    int ACTION_ROOT_VIEW_CLICKED = 0x01;

    void onAction(int action, View view, V viewData);
}
