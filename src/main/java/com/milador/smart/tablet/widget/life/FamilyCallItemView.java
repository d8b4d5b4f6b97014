/*
 * Displays one family-call entry by passing its view data to the generated layout binding. On a
 * tap it sends that same data object to the hosting activity's goFamilyCallDetail, and the entry's
 * index decides which activity class the context is taken to be.
 */
package com.milador.smart.tablet.widget.life;

import android.content.Context;
import android.view.View;

import com.milador.mvvm.widget.base.BaseCustomerView;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.databinding.LayoutFamilyCallItemBinding;
import com.milador.smart.tablet.view.life.FamilyCallActivity;
import com.milador.smart.tablet.view.life.SOSCallActivity;

public class FamilyCallItemView extends BaseCustomerView<LayoutFamilyCallItemBinding, FamilyCallViewData> {

    public FamilyCallItemView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_family_call_item;
    }

    @Override
    protected void setDataToView(FamilyCallViewData viewData) {
        getDataBinding().setViewData(viewData);
    }

    @Override
    protected void onRootClick(View v) {
        // An index of 10 means the row sits inside SOSCallActivity, and any other index means
        // FamilyCallActivity. The context is cast directly, so the view must be inflated with that
        // exact activity as its context.
        if (getViewData().getIndex() == 10){
            ((SOSCallActivity)v.getContext()).goFamilyCallDetail(getViewData());
        }else {
            ((FamilyCallActivity) v.getContext()).goFamilyCallDetail(getViewData());
        }
    }
}
