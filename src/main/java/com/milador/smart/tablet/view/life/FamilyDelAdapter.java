/*
 * Supplies the list rows for the family delete screen. Each row is a new FamilyDelView built from
 * the parent's context, and the base adapter binds a FamilyDelViewData to it.
 */
package com.milador.smart.tablet.view.life;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.milador.mvvm.databinding.BaseBindingQuickAdapter;
import com.milador.mvvm.databinding.BaseBindingViewHolder;
import com.milador.smart.tablet.widget.life.FamilyDelView;
import com.milador.smart.tablet.widget.life.FamilyDelViewData;

public class FamilyDelAdapter extends BaseBindingQuickAdapter<FamilyDelView, FamilyDelViewData, BaseBindingViewHolder> {

    @NonNull
    @Override
    public FamilyDelView getView(ViewGroup parent, int viewType) {
        return new FamilyDelView(parent.getContext());
    }


}
