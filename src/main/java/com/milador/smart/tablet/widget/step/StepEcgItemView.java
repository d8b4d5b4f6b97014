/*
 * Data-bound list item for an ECG heart-rate reading. It only passes its view data to the binding
 * and ignores clicks.
 */
package com.milador.smart.tablet.widget.step;

import android.content.Context;
import android.view.View;

import com.milador.mvvm.widget.base.BaseCustomerView;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.databinding.LayoutHealthStepEcgItemBinding;

public class StepEcgItemView extends BaseCustomerView<LayoutHealthStepEcgItemBinding, StepEcgItemViewData> {

    public StepEcgItemView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_health_step_ecg_item;
    }

    @Override
    protected void onRootClick(View view) {

    }

    @Override
    protected void setDataToView(StepEcgItemViewData data) {
        // The layout binding reads all fields from the view data directly.
        getDataBinding().setViewData(data);
    }

}
