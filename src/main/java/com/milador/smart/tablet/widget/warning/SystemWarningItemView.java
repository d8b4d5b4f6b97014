/*
 * Item view for one system warning. getLayoutId names layout_system_warning_item for
 * BaseCustomerView, and setDataToView hands each SystemWarningViewData unchanged to the binding's
 * setViewData.
 */
package com.milador.smart.tablet.widget.warning;

import android.content.Context;
import android.view.View;

import com.milador.mvvm.widget.base.BaseCustomerView;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.databinding.LayoutSystemWarningItemBinding;

public class SystemWarningItemView extends BaseCustomerView<LayoutSystemWarningItemBinding,SystemWarningViewData> {
    public SystemWarningItemView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_system_warning_item;
    }

    @Override
    protected void onRootClick(View view) {

    }

    @Override
    protected void setDataToView(SystemWarningViewData data) {
        getDataBinding().setViewData(data);
    }
}
