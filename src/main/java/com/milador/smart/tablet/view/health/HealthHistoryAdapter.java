/*
 * Adapter for health history rows, building every row as a HealthHistoryItemView bound to
 * HealthHistoryItemViewData.
 */
package com.milador.smart.tablet.view.health;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.milador.mvvm.databinding.BaseBindingQuickAdapter;
import com.milador.mvvm.databinding.BaseBindingViewHolder;
import com.milador.smart.tablet.widget.health.HealthHistoryItemView;
import com.milador.smart.tablet.widget.health.HealthHistoryItemViewData;

public class HealthHistoryAdapter extends BaseBindingQuickAdapter<HealthHistoryItemView, HealthHistoryItemViewData, BaseBindingViewHolder> {

    /**
     * viewType is ignored, so every row gets the same view type, created from the parent's
     * context.
     */
    @NonNull
    @Override
    public HealthHistoryItemView getView(ViewGroup parent, int viewType) {
        return new HealthHistoryItemView(parent.getContext());
    }
}
