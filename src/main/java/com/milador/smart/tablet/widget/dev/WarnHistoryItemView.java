/*
 * Row view for a single warning-history message. WarnHistoryView creates one per list position and
 * sets its timeline connector lines before calling setData.
 */
package com.milador.smart.tablet.widget.dev;

import android.content.Context;
import android.view.View;

import com.milador.mvvm.widget.base.BaseCustomerView;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.databinding.LayoutWarnHistoryMsgItemBinding;

public class WarnHistoryItemView extends BaseCustomerView<LayoutWarnHistoryMsgItemBinding, StepMsgItemViewData> {


    public WarnHistoryItemView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_warn_history_msg_item;
    }

    @Override
    protected void onRootClick(View v) {

    }

    @Override
    protected void setDataToView(StepMsgItemViewData data) {
        // Only binds the message; line visibility has already been set by WarnHistoryView on this
        // row's StepHistoryTypeLayout.
        getDataBinding().setViewData(data);
    }
}
