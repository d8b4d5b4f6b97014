/*
 * Binds track history rows. Each row view is a fresh TrackHistoryItemView, and after the base
 * class binds a row, StepUtil styles it from its position and the total item count.
 */
package com.milador.smart.tablet.view.life;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.milador.mvvm.databinding.BaseBindingQuickAdapter;
import com.milador.mvvm.databinding.BaseBindingViewHolder;
import com.milador.smart.tablet.utils.StepUtil;
import com.milador.smart.tablet.widget.life.TrackHistoryItemView;
import com.milador.smart.tablet.widget.life.TrackHistoryItemViewData;

import java.util.List;

public class TrackHistoryAdapter extends BaseBindingQuickAdapter<TrackHistoryItemView, TrackHistoryItemViewData, BaseBindingViewHolder> {



    @NonNull
    @Override
    public TrackHistoryItemView getView(ViewGroup parent, int viewType) {
        // A new item view is created for each view holder, using the parent's context.
        return new TrackHistoryItemView(parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull BaseBindingViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The base binding runs first, then StepUtil.setStepType gets the holder, the position and
        // getItemCount(), so a row's step style is set from where it sits in the list.
        super.onBindViewHolder(holder, position, payloads);
        StepUtil.setStepType(holder,position,getItemCount());
    }


}
