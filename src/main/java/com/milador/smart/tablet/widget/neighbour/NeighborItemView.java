/*
 * Renders one row of the emergency-contact list through the generated binding and, when the row is
 * tapped, asks the hosting NeighborActivity to open that contact's details.
 */
package com.milador.smart.tablet.widget.neighbour;

import android.content.Context;
import android.view.View;

import com.milador.mvvm.widget.base.BaseCustomerView;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.databinding.LayoutNeighborContactItemBinding;
import com.milador.smart.tablet.view.neighbour.NeighborActivity;

/**
 * function：紧急联系人列表item
 */
public class NeighborItemView extends BaseCustomerView<LayoutNeighborContactItemBinding, NeighborItemViewData> {

    public NeighborItemView(Context context) {
        super(context);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.layout_neighbor_contact_item;
    }

    /**
     * The cast requires that the view was created with a NeighborActivity context; any other
     * context throws ClassCastException on tap.
     */
    @Override
    protected void onRootClick(View view) {//点击item
        ((NeighborActivity) getContext()).goNeighborDetail(getViewData());
    }

    @Override
    protected void setDataToView(NeighborItemViewData viewData) {
        getDataBinding().setViewData(viewData);
    }


}
