/*
 * Displays one entry of the life history by binding its LifeHistoryItemViewData to the
 * layout_life_history_msg_item layout. LifeHistoryView creates these rows.
 */
package com.milador.smart.tablet.widget.life;

import android.content.Context;
import android.view.View;

import com.milador.mvvm.widget.base.BaseCustomerView;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.databinding.LayoutLifeHistoryMsgItemBinding;

public class LifeHistoryItemView extends BaseCustomerView<LayoutLifeHistoryMsgItemBinding, LifeHistoryItemViewData> {

    public LifeHistoryItemView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_life_history_msg_item;
    }

    @Override
    protected void setDataToView(LifeHistoryItemViewData viewData) {
        // The caller sets the top and bottom connector lines before this method runs, so this
        // method only supplies the text.
        getDataBinding().setViewData(viewData);
    }

    @Override
    protected void onRootClick(View v) {

    }
}
