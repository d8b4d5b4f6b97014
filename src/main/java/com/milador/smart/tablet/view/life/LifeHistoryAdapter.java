/*
 * Supplies the rows for the life history list. Each row is a new LifeHistoryView built from the
 * parent's context, and the base adapter binds a LifeHistoryViewData to it.
 */
package com.milador.smart.tablet.view.life;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.milador.mvvm.databinding.BaseBindingQuickAdapter;
import com.milador.mvvm.databinding.BaseBindingViewHolder;
import com.milador.smart.tablet.widget.life.LifeHistoryView;
import com.milador.smart.tablet.widget.life.LifeHistoryViewData;

public class LifeHistoryAdapter extends BaseBindingQuickAdapter<LifeHistoryView, LifeHistoryViewData, BaseBindingViewHolder> {

    @NonNull
    @Override
    public LifeHistoryView getView(ViewGroup parent, int viewType) {
        return new LifeHistoryView(parent.getContext());
    }


}
