/*
 * Binds one StepMsgItemViewData message to the window-device message row layout. The row has no
 * click behaviour and no logic beyond binding.
 */
package com.milador.smart.tablet.widget.dev;

import android.content.Context;
import android.view.View;

import com.milador.mvvm.widget.base.BaseCustomerView;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.databinding.LayoutWindowsDeviceMsgItemBinding;

public class WindowsDeviceView extends BaseCustomerView<LayoutWindowsDeviceMsgItemBinding,StepMsgItemViewData> {


    public WindowsDeviceView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_windows_device_msg_item;
    }

    @Override
    protected void onRootClick(View v) {

    }
    @Override
    protected void setDataToView(StepMsgItemViewData data) {
        // The message is bound unchanged, and the layout reads createTime and msgText from it.
        getDataBinding().setViewData(data);
    }
}
