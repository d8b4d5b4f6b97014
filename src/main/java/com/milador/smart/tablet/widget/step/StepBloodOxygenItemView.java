/*
 * Data-bound list item for a blood-oxygen reading. It only hands its view data to the binding, and
 * clicks do nothing. Because it has only a Context constructor, it is created in code rather than
 * inflated from XML.
 */
package com.milador.smart.tablet.widget.step;

import android.content.Context;
import android.view.View;

import com.milador.mvvm.widget.base.BaseCustomerView;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.databinding.LayoutHealthStepBloodoxygenItemBinding;

/**
 * 血氧的数据展示
 */
public class StepBloodOxygenItemView extends BaseCustomerView<LayoutHealthStepBloodoxygenItemBinding, StepBloodOxygenItemViewData> {

    public StepBloodOxygenItemView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_health_step_bloodoxygen_item;
    }

    @Override
    protected void onRootClick(View view) {

    }

    @Override
    protected void setDataToView(StepBloodOxygenItemViewData data) {
        // The layout binding does all the formatting; this view adds no logic.
        getDataBinding().setViewData(data);
    }
}
