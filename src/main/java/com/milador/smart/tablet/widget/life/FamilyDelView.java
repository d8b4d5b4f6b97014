/*
 * Displays one family-deletion row by binding its FamilyDelViewData to the layout_family_del_item
 * layout; the row takes no action of its own when tapped.
 */
package com.milador.smart.tablet.widget.life;

import android.content.Context;
import android.view.View;

import com.milador.mvvm.widget.base.BaseCustomerView;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.databinding.LayoutFamilyDelItemBinding;

public class FamilyDelView extends BaseCustomerView<LayoutFamilyDelItemBinding, FamilyDelViewData> {

    public FamilyDelView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_family_del_item;
    }

    @Override
    protected void setDataToView(FamilyDelViewData viewData) {
        // The layout's binding expressions read the row's text from this object, so swapping the
        // data object is all it takes to redraw the row.
        getDataBinding().setViewData(viewData);
    }

    @Override
    protected void onRootClick(View v) {

    }
}
