/*
 * Renders one row of the emergency-contact delete list. The base custom view inflates
 * layout_neighbor_del_item and passes each NeighborDelItemViewData to the generated binding, so
 * the layout reads that row's fields, including its check flag.
 */
package com.milador.smart.tablet.widget.neighbour;

import android.content.Context;
import android.view.View;

import com.milador.mvvm.widget.base.BaseCustomerView;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.databinding.LayoutNeighborDelItemBinding;

/**
 * function：紧急联系人删除列表item
 */
public class NeighborDelItemView extends BaseCustomerView<LayoutNeighborDelItemBinding, NeighborDelItemViewData> {

    public NeighborDelItemView(Context context) {
        super(context);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.layout_neighbor_del_item;
    }

    @Override
    protected void onRootClick(View view) {//点击item

    }

    @Override
    protected void setDataToView(NeighborDelItemViewData viewData) {
        getDataBinding().setViewData(viewData);
    }


}
