/*
 * Turns MineElderViewData items into MineElderView rows, creating a new view from the parent's
 * context for each view type; all binding comes from BaseBindingQuickAdapter.
 */
package com.milador.smart.tablet.view.mine;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.milador.mvvm.databinding.BaseBindingQuickAdapter;
import com.milador.mvvm.databinding.BaseBindingViewHolder;
import com.milador.smart.tablet.widget.mine.MineElderView;
import com.milador.smart.tablet.widget.mine.MineElderViewData;

public class MineElderAdapter extends BaseBindingQuickAdapter<MineElderView, MineElderViewData, BaseBindingViewHolder> {
    @NonNull
    @Override
    public MineElderView getView(ViewGroup parent, int viewType) {
        return new MineElderView(parent.getContext());
    }
}
