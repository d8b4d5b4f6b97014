/*
 * Creates a new StepBraceletItemView for each row, backed by StepBloodOxygenItemViewData items.
 * After the base class binds a row, it passes the holder, the position and the adapter's item
 * count to StepUtil.setStepType.
 */
package com.milador.smart.tablet.view.health;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.milador.mvvm.databinding.BaseBindingQuickAdapter;
import com.milador.mvvm.databinding.BaseBindingViewHolder;
import com.milador.smart.tablet.utils.StepUtil;
import com.milador.smart.tablet.widget.step.StepBloodOxygenItemViewData;
import com.milador.smart.tablet.widget.step.StepBraceletItemView;

import java.util.List;

public class StepBraceletAdapter extends BaseBindingQuickAdapter<StepBraceletItemView, StepBloodOxygenItemViewData, BaseBindingViewHolder> {

    @Override
    @NonNull
    public StepBraceletItemView getView(ViewGroup parent, int viewType) {
        return new StepBraceletItemView(parent.getContext());
    }


    @Override
    public void onBindViewHolder(@NonNull BaseBindingViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // Called after super, so it acts on a row that is already bound to its item.
        StepUtil.setStepType(holder,position,getItemCount());
    }
}
