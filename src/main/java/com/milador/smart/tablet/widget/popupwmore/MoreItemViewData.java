/*
 * Describes one menu entry: a title that MoreItemView matches against its constants to choose the
 * action, plus drawable ids for the selected and unselected icons.
 */
package com.milador.smart.tablet.widget.popupwmore;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.milador.mvvm.widget.base.BaseCustomerViewData;

/**
 * function：更多操作条目数据
 */
public class MoreItemViewData extends BaseCustomerViewData {

    public MoreItemViewData(@NonNull String title, @DrawableRes int selectedIcon, @DrawableRes int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    public String title;
    @DrawableRes public int selectedIcon;
    @DrawableRes public int unSelectedIcon;
}
