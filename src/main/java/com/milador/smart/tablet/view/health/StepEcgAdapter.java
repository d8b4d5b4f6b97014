/*
 * Adapts electrocardiograph records into StepEcgItemView rows, with one new view per created
 * holder. After the default binding, StepUtil.setStepType adjusts each row from its position and
 * the current item count.
 */
package com.milador.smart.tablet.view.health;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.milador.mvvm.databinding.BaseBindingQuickAdapter;
import com.milador.mvvm.databinding.BaseBindingViewHolder;
import com.milador.smart.tablet.utils.StepUtil;
import com.milador.smart.tablet.widget.step.StepEcgItemView;
import com.milador.smart.tablet.widget.step.StepEcgItemViewData;

import java.util.List;

/**
 * @ClassName: StepEcgAdapter
 * @Description: 心电监测记录列表适配器
 */
public class StepEcgAdapter extends BaseBindingQuickAdapter<StepEcgItemView, StepEcgItemViewData, BaseBindingViewHolder> {

    @NonNull
    @Override
    public StepEcgItemView getView(ViewGroup parent, int viewType) {
        return new StepEcgItemView(parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull BaseBindingViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);

        // This runs on every bind, including payload-only rebinds, so the position-based styling
        // is reapplied after the count changes.
        StepUtil.setStepType(holder, position, getItemCount());
    }
}
