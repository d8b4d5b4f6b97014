/*
 * Renders blood pressure meter history rows as StepPBItemView, creating one view for each holder.
 * After the base class binds an item, StepUtil sets that row's step type from its position and the
 * adapter's item count.
 */
package com.milador.smart.tablet.view.health;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.milador.mvvm.databinding.BaseBindingQuickAdapter;
import com.milador.mvvm.databinding.BaseBindingViewHolder;
import com.milador.smart.tablet.utils.StepUtil;
import com.milador.smart.tablet.widget.step.StepMattressItemViewData;
import com.milador.smart.tablet.widget.step.StepPBItemView;

import java.util.List;

/**
 * The item data type is StepMattressItemViewData, so each list given to this adapter holds that
 * type.
 */
public class StepPBAdapter extends BaseBindingQuickAdapter<StepPBItemView, StepMattressItemViewData, BaseBindingViewHolder> {


    @NonNull
    @Override
    public StepPBItemView getView(ViewGroup parent, int viewType) {
        return new StepPBItemView(parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull BaseBindingViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // Runs after super binding; the step type depends on the position relative to getItemCount
        // and is recomputed on every bind.
        StepUtil.setStepType(holder, position, getItemCount());
    }
}
