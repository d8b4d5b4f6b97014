/*
 * Shows one sleep-report history entry. getLayoutId supplies the layout resource, and
 * setDataToView passes each SleepHistoryItemViewData to that layout's generated binding through
 * setViewData. Taps on the root are ignored.
 */
package com.milador.smart.tablet.widget.health;

import android.content.Context;
import android.view.View;

import com.milador.mvvm.widget.base.BaseCustomerView;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.databinding.LayoutSleepHistoryItemBinding;

/**
 * 睡眠报告历史数据item 展示
 *
 */
public class SleepHistoryItemView extends BaseCustomerView<LayoutSleepHistoryItemBinding, SleepHistoryItemViewData> {
    public SleepHistoryItemView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_sleep_history_item;
    }

    @Override
    protected void setDataToView(SleepHistoryItemViewData viewData) {
        getDataBinding().setViewData(viewData);
    }

    /**
     * Left empty, so tapping an item does nothing in this view.
     */
    @Override
    protected void onRootClick(View v) {

    }
}
