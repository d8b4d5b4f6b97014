/*
 * Adapts sleep mattress records into StepMattressItemView rows, creating one view for each new
 * holder. Once the default binding has run, StepUtil.setStepType styles each row from its position
 * and the total item count.
 */
package com.milador.smart.tablet.view.health;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.milador.mvvm.databinding.BaseBindingQuickAdapter;
import com.milador.mvvm.databinding.BaseBindingViewHolder;
import com.milador.smart.tablet.utils.StepUtil;
import com.milador.smart.tablet.widget.step.StepMattressItemView;
import com.milador.smart.tablet.widget.step.StepMattressItemViewData;

import java.util.List;

/**
 * @ClassName: StepMattressAdapter
 * @Description: 睡眠床垫记录列表适配器
 */
public class StepMattressAdapter extends BaseBindingQuickAdapter<StepMattressItemView, StepMattressItemViewData, BaseBindingViewHolder> {

    @NonNull
    @Override
    public StepMattressItemView getView(ViewGroup parent, int viewType) {
        return new StepMattressItemView(parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull BaseBindingViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);

        // Runs on every bind, payload rebinds included, so rows whose position relative to the
        // count has changed get their step styling refreshed.
        StepUtil.setStepType(holder, position, getItemCount());
    }
}
