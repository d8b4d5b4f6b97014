/*
 * Turns HelperItemViewData rows into HelperItemView instances, creating a new item view from the
 * parent's context for every view type and leaving binding and data handling to
 * BaseBindingQuickAdapter.
 */
package com.milador.smart.tablet.view.mine;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.milador.mvvm.databinding.BaseBindingQuickAdapter;
import com.milador.mvvm.databinding.BaseBindingViewHolder;
import com.milador.smart.tablet.widget.mine.HelperItemView;
import com.milador.smart.tablet.widget.mine.HelperItemViewData;

public class HelperAdapter extends BaseBindingQuickAdapter<HelperItemView, HelperItemViewData, BaseBindingViewHolder> {

    @NonNull
    @Override
    public HelperItemView getView(ViewGroup parent, int viewType) {
        return new HelperItemView(parent.getContext());
    }

}
