/*
 * Shows one step message row by binding a StepMsgItemViewData to the step message layout. Clicks
 * on the row are ignored.
 */
package com.milador.smart.tablet.widget.dev;

import android.content.Context;
import android.view.View;

import com.milador.mvvm.widget.base.BaseCustomerView;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.databinding.LayoutStepMsgItemBinding;

public class StepMsgItemView extends BaseCustomerView<LayoutStepMsgItemBinding, StepMsgItemViewData> {


    public StepMsgItemView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_step_msg_item;
    }

    @Override
    protected void onRootClick(View v) {

    }

    @Override
    protected void setDataToView(StepMsgItemViewData data) {
        // The data object is handed to the binding unchanged; this view keeps no state of its own.
        getDataBinding().setViewData(data);
    }
}
