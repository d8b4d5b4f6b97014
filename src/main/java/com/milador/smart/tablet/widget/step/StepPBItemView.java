/*
 * Item view for one blood pressure reading. getLayoutId names layout_health_step_pb_item for
 * BaseCustomerView, and setDataToView hands each StepPbItemViewData unchanged to the binding's
 * setViewData.
 */
package com.milador.smart.tablet.widget.step;

import android.content.Context;
import android.view.View;

import com.milador.mvvm.widget.base.BaseCustomerView;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.databinding.LayoutHealthStepPbItemBinding;

public class StepPBItemView extends BaseCustomerView<LayoutHealthStepPbItemBinding, StepPbItemViewData> {

    public StepPBItemView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_health_step_pb_item;
    }

    @Override
    protected void onRootClick(View view) {

    }

    @Override
    protected void setDataToView(StepPbItemViewData data) {
        getDataBinding().setViewData(data);
    }
}
