/*
 * Data-bound list item for a blood-sugar reading. Besides binding its data, it exposes two methods
 * that hide the top or bottom connector line of the binding's slayoutParent. With these, a caller
 * can cut the line at the ends of a sequence of items.
 */
package com.milador.smart.tablet.widget.step;

import android.content.Context;
import android.view.View;

import com.milador.mvvm.widget.base.BaseCustomerView;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.databinding.LayoutHealthStepBsItemBinding;

public class StepBsItemView extends BaseCustomerView<LayoutHealthStepBsItemBinding, StepBsItemViewData> {

    public StepBsItemView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_health_step_bs_item;
    }

    @Override
    protected void onRootClick(View view) {

    }

    @Override
    protected void setDataToView(StepBsItemViewData data) {
        getDataBinding().setViewData(data);
    }

    public void setLineTopVisibility() {
        // Uses INVISIBLE rather than GONE, so the line keeps its layout space and the item height
        // does not change.
        getDataBinding().slayoutParent.setLineTopVisibility(View.INVISIBLE);
    }

    public void setLineBottomVisibility() {
        getDataBinding().slayoutParent.setLineBottomVisibility(View.INVISIBLE);
    }
}
