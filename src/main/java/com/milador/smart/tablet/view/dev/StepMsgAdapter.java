/*
 * Binds the step message rows. Each row is a StepMsgItemView filled from a StepMsgItemViewData,
 * and StepUtil.setStepType is applied on every bind.
 */
package com.milador.smart.tablet.view.dev;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.milador.mvvm.databinding.BaseBindingQuickAdapter;
import com.milador.mvvm.databinding.BaseBindingViewHolder;
import com.milador.smart.tablet.utils.StepUtil;
import com.milador.smart.tablet.widget.dev.StepMsgItemView;
import com.milador.smart.tablet.widget.dev.StepMsgItemViewData;

import java.util.List;

public class StepMsgAdapter extends BaseBindingQuickAdapter<StepMsgItemView, StepMsgItemViewData,
        BaseBindingViewHolder> {

    @NonNull
    @Override
    public StepMsgItemView getView(ViewGroup parent, int viewType) {
        // One row view class serves every viewType.
        return new StepMsgItemView(parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull BaseBindingViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The base bind runs first, then setStepType gets the row position and the current item
        // count.
        super.onBindViewHolder(holder, position, payloads);
        StepUtil.setStepType(holder, position, getItemCount());
    }
}
