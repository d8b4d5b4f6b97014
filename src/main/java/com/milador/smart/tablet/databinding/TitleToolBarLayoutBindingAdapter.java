/*
 * Provides two binding adapters for TitleToolBarLayout, so layouts can set its title text and
 * toolbar item listener through the titleText and onTitleBarAction attributes.
 */
package com.milador.smart.tablet.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;

import com.milador.smart.tablet.widget.TitleToolBarLayout;

public class TitleToolBarLayoutBindingAdapter {

    private final String TAG = "TitleToolBarLayoutBindingAdapter";

    @BindingAdapter("titleText")
    public static void setTitleText(TitleToolBarLayout titleToolBarLayout,@NonNull String text){
        titleToolBarLayout.setTitleText(text);
        // The layout is refreshed right after the title is stored, so the new text shows without
        // any other call.
        titleToolBarLayout.notifyDataSetChanged();
    }

    @BindingAdapter("onTitleBarAction")
    public static void setOnTitleBarAction(TitleToolBarLayout titleToolBarLayout,
                                           TitleToolBarLayout.ToolbarItemViewListener itemListener
    ) {
        // A null listener is skipped, which leaves any listener set earlier in place.
        if (null != itemListener) {
            titleToolBarLayout.setItemListener(itemListener);
        }
    }
}
