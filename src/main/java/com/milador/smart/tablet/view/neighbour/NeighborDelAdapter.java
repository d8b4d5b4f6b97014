/*
 * Turns NeighborDelItemViewData entries into NeighborDelItemView rows for the delete screen's
 * list. getView makes a fresh row from the parent's context regardless of viewType, and
 * BaseBindingQuickAdapter supplies the rest of the adapter.
 */
package com.milador.smart.tablet.view.neighbour;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.milador.mvvm.databinding.BaseBindingQuickAdapter;
import com.milador.mvvm.databinding.BaseBindingViewHolder;
import com.milador.smart.tablet.widget.neighbour.NeighborDelItemView;
import com.milador.smart.tablet.widget.neighbour.NeighborDelItemViewData;

/**
 * Describe: 紧急联系人删除
 */
public class NeighborDelAdapter extends BaseBindingQuickAdapter<NeighborDelItemView, NeighborDelItemViewData, BaseBindingViewHolder> {

    @NonNull
    @Override
    public NeighborDelItemView getView(ViewGroup parent, int viewType) {
        return new NeighborDelItemView(parent.getContext());
    }
}
