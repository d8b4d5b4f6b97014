/*
 * Turns NeighborItemViewData entries into NeighborItemView rows for the neighbor list. getView
 * builds a fresh row from the parent's context for every viewType, and BaseBindingQuickAdapter
 * provides the rest.
 */
package com.milador.smart.tablet.view.neighbour;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.milador.mvvm.databinding.BaseBindingQuickAdapter;
import com.milador.mvvm.databinding.BaseBindingViewHolder;
import com.milador.smart.tablet.widget.neighbour.NeighborItemView;
import com.milador.smart.tablet.widget.neighbour.NeighborItemViewData;

/**
 * Describe: 邻居列表适配器
 */
public class NeighborAdapter extends BaseBindingQuickAdapter<NeighborItemView, NeighborItemViewData, BaseBindingViewHolder> {

    @NonNull
    @Override
    public NeighborItemView getView(ViewGroup parent, int viewType) {
        return new NeighborItemView(parent.getContext());
    }

}
