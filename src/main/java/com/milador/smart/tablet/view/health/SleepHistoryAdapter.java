/*
 * Adapter for sleep history rows, building every row as a SleepHistoryItemView bound to
 * SleepHistoryItemViewData.
 */
package com.milador.smart.tablet.view.health;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.milador.mvvm.databinding.BaseBindingQuickAdapter;
import com.milador.mvvm.databinding.BaseBindingViewHolder;
import com.milador.smart.tablet.widget.health.SleepHistoryItemView;
import com.milador.smart.tablet.widget.health.SleepHistoryItemViewData;

public class SleepHistoryAdapter extends BaseBindingQuickAdapter<SleepHistoryItemView, SleepHistoryItemViewData, BaseBindingViewHolder> {

    /**
     * viewType is ignored, so every row gets the same view type, created from the parent's
     * context.
     */
    @Override
    @NonNull
    public SleepHistoryItemView getView(ViewGroup parent, int viewType) {
        return new SleepHistoryItemView(parent.getContext());
    }
}
