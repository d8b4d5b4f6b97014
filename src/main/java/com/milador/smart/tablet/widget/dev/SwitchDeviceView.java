/*
 * Binds one StepMsgItemViewData message to the switch-device message row layout. The row reacts to
 * no clicks and holds no state beyond its binding.
 */
package com.milador.smart.tablet.widget.dev;

import android.content.Context;
import android.view.View;

import com.milador.mvvm.widget.base.BaseCustomerView;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.databinding.LayoutSwitchDeviceMsgItemBinding;

public class SwitchDeviceView extends BaseCustomerView<LayoutSwitchDeviceMsgItemBinding, StepMsgItemViewData> {


    public SwitchDeviceView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_switch_device_msg_item;
    }

    @Override
    protected void onRootClick(View v) {

    }

    @Override
    protected void setDataToView(StepMsgItemViewData data) {
        // Passed straight to the binding, so the layout decides how time and text appear.
        getDataBinding().setViewData(data);
    }


}
