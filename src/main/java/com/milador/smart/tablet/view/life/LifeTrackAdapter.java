/*
 * Adapter for life track rows: each row is a new LifeTrackView, and after the base class binds it,
 * StepUtil styles the row by its position within the item count.
 */
package com.milador.smart.tablet.view.life;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.milador.mvvm.databinding.BaseBindingQuickAdapter;
import com.milador.mvvm.databinding.BaseBindingViewHolder;
import com.milador.smart.tablet.utils.StepUtil;
import com.milador.smart.tablet.widget.life.LifeTrackView;
import com.milador.smart.tablet.widget.life.LifeTrackViewData;

import java.util.List;

public class LifeTrackAdapter extends BaseBindingQuickAdapter<LifeTrackView, LifeTrackViewData, BaseBindingViewHolder> {

    @NonNull
    @Override
    public LifeTrackView getView(ViewGroup viewGroup, int i) {
        return new LifeTrackView(viewGroup.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull BaseBindingViewHolder helper, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(helper, position, payloads);
        // Runs after the base binding, so the step styling derived from position and
        // getItemCount() is applied on top of the bound data.
        StepUtil.setStepType(helper, position, getItemCount());
    }
}
