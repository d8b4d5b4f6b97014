/*
 * Creates a StepBsItemView for each row holding a StepBsItemViewData. After the base class binds a
 * row, it hands the holder, the position and the adapter's item count to StepUtil.setStepType.
 */
package com.milador.smart.tablet.view.health;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.milador.mvvm.databinding.BaseBindingQuickAdapter;
import com.milador.mvvm.databinding.BaseBindingViewHolder;
import com.milador.smart.tablet.utils.StepUtil;
import com.milador.smart.tablet.widget.step.StepBsItemView;
import com.milador.smart.tablet.widget.step.StepBsItemViewData;

import java.util.List;

public class StepBsAdapter extends BaseBindingQuickAdapter<StepBsItemView, StepBsItemViewData, BaseBindingViewHolder> {

    @Override
    @NonNull
    public StepBsItemView getView(ViewGroup parent, int viewType) {
        return new StepBsItemView(parent.getContext());
    }


    @Override
    public void onBindViewHolder(@NonNull BaseBindingViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // Runs after super, so the row is already bound to its item when this is called.
        StepUtil.setStepType(holder,position,getItemCount());
    }
}
