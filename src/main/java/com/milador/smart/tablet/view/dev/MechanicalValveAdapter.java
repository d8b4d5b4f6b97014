/*
 * Binds the mechanical valve history rows. Each row is a MechanicalValveItemView filled from a
 * StepMsgItemViewData, the same data type StepMsgAdapter uses.
 */
package com.milador.smart.tablet.view.dev;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.milador.mvvm.databinding.BaseBindingQuickAdapter;
import com.milador.mvvm.databinding.BaseBindingViewHolder;
import com.milador.smart.tablet.utils.StepUtil;
import com.milador.smart.tablet.widget.dev.MechanicalValveItemView;
import com.milador.smart.tablet.widget.dev.StepMsgItemViewData;

import java.util.List;

public class MechanicalValveAdapter extends BaseBindingQuickAdapter<MechanicalValveItemView, 
        StepMsgItemViewData, BaseBindingViewHolder> {

    @NonNull
    @Override
    public MechanicalValveItemView getView(ViewGroup parent, int viewType) {
        // Every view type gets the same row view, built with the parent's context.
        return new MechanicalValveItemView(parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull BaseBindingViewHolder holder, int position,
                                 @NonNull List<Object> payloads) {
        // setStepType runs after the base bind on every bind, including payload binds, and
        // receives the row position and the current item count.
        super.onBindViewHolder(holder, position, payloads);
        StepUtil.setStepType(holder, position, getItemCount());
    }
}
