/*
 * Displays one device message by binding its LifeDeviceMsgViewData to the
 * layout_life_device_msg_item layout; tapping the row does nothing here.
 */
package com.milador.smart.tablet.widget.life;

import android.content.Context;
import android.view.View;

import com.milador.mvvm.widget.base.BaseCustomerView;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.databinding.LayoutLifeDeviceMsgItemBinding;

public class LifeDeviceMsgView extends BaseCustomerView<LayoutLifeDeviceMsgItemBinding, LifeDeviceMsgViewData> {

    public LifeDeviceMsgView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_life_device_msg_item;
    }

    @Override
    protected void setDataToView(LifeDeviceMsgViewData viewData) {
        // Every field the row shows comes from binding expressions in the layout that read this
        // object.
        getDataBinding().setViewData(viewData);
    }

    @Override
    protected void onRootClick(View v) {

    }
}
