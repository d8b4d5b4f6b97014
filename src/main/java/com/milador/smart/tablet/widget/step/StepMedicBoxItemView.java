/*
 * Item view for one medicine box entry. getLayoutId names layout_health_step_medic_box_item for
 * BaseCustomerView, and setDataToView hands each StepMedicBoxItemViewData unchanged to the
 * binding's setViewData.
 */
package com.milador.smart.tablet.widget.step;

import android.content.Context;
import android.view.View;

import com.milador.mvvm.widget.base.BaseCustomerView;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.databinding.LayoutHealthStepMedicBoxItemBinding;

public class StepMedicBoxItemView extends BaseCustomerView<LayoutHealthStepMedicBoxItemBinding, StepMedicBoxItemViewData> {

    public StepMedicBoxItemView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_health_step_medic_box_item;
    }

    @Override
    protected void onRootClick(View view) {

    }

    @Override
    protected void setDataToView(StepMedicBoxItemViewData data) {
        getDataBinding().setViewData(data);
    }
}
