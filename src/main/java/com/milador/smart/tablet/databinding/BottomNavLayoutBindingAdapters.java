/*
 * Connects the onSelectTabAction layout attribute to BottomNavLayout by handing the bound
 * ItemTabListener to setItemListener, so tab selections reach it.
 */
package com.milador.smart.tablet.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;

import com.milador.smart.tablet.widget.BottomNavLayout;
import com.milador.smart.tablet.widget.listener.ItemTabListener;

public class BottomNavLayoutBindingAdapters {
    private final String TAG = "BottomNavLayoutBindingAdapters";

    @BindingAdapter("onSelectTabAction")
    public static void setOnSelectTab(BottomNavLayout layout, @NonNull ItemTabListener listener) {
        layout.setItemListener(listener);
    }
}
