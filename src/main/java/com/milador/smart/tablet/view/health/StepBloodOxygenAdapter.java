/*
 * Recycler adapter that creates a StepBloodOxygenItemView for each row and, after the base class
 * binds it, passes the row's position and the item count to StepUtil.setStepType.
 */
package com.milador.smart.tablet.view.health;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.milador.mvvm.databinding.BaseBindingQuickAdapter;
import com.milador.mvvm.databinding.BaseBindingViewHolder;
import com.milador.smart.tablet.utils.StepUtil;
import com.milador.smart.tablet.widget.step.StepBloodOxygenItemView;
import com.milador.smart.tablet.widget.step.StepBloodOxygenItemViewData;

import java.util.List;

public class StepBloodOxygenAdapter extends BaseBindingQuickAdapter<StepBloodOxygenItemView, StepBloodOxygenItemViewData, BaseBindingViewHolder> {
    @NonNull
    @Override
    public StepBloodOxygenItemView getView(ViewGroup parent, int viewType) {
        return new StepBloodOxygenItemView(parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull BaseBindingViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // This runs after the base binding, so the row's position and the total count are applied
        // on top of the bound data.
        StepUtil.setStepType(holder, position, getItemCount());
    }
}
