/*
 * Displays one timestamped message from StepMsgItemViewData in the mechanical valve control row
 * layout by binding the data object directly. Tapping the row does nothing.
 */
package com.milador.smart.tablet.widget.dev;

import android.content.Context;
import android.view.View;

import com.milador.mvvm.widget.base.BaseCustomerView;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.databinding.LayoutMechanicalValveControlMsgItemBinding;

public class MechanicalValveItemView extends BaseCustomerView<LayoutMechanicalValveControlMsgItemBinding, StepMsgItemViewData> {

    public MechanicalValveItemView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_mechanical_valve_control_msg_item;
    }

    @Override
    protected void onRootClick(View v) {

    }

    @Override
    protected void setDataToView(StepMsgItemViewData data) {
        // Any formatting of createTime or msgText is left to the layout; nothing is converted here
        // before binding.
        getDataBinding().setViewData(data);
    }
}
