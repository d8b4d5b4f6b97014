/*
 * Callback reporting a click on a view together with its position.
 */
package com.milador.smart.tablet.widget.listener;

import android.view.View;

public interface ItemTabListener {
    void onItemOnclick(View view, int position);
}
