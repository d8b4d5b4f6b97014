/*
 * Shows one gateway entry by binding its GatewayItemViewData straight to the layout; taps are
 * ignored.
 */
package com.milador.smart.tablet.widget.dev;

import android.content.Context;
import android.view.View;

import com.milador.mvvm.widget.base.BaseCustomerView;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.databinding.LayoutMainGatewayItemBinding;

public class MainGatewayItemView extends BaseCustomerView<LayoutMainGatewayItemBinding, GatewayItemViewData> {

    public MainGatewayItemView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_main_gateway_item;
    }

    /**
     * Empty handler, so tapping a gateway tile has no effect.
     */
    @Override
    protected void onRootClick(View v) {
    }

    @Override
    protected void setDataToView(GatewayItemViewData data) {
        // Bound as is, with none of the icon or status work the device tiles do.
        getDataBinding().setGatewayItem(data);
    }
}
