/*
 * Supplies family call rows: each row gets a new FamilyCallItemView built with the parent's
 * context, whatever the view type, in an adapter typed to FamilyCallViewData items and
 * BaseBindingViewHolder holders.
 */
package com.milador.smart.tablet.view.life;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.milador.mvvm.databinding.BaseBindingQuickAdapter;
import com.milador.mvvm.databinding.BaseBindingViewHolder;
import com.milador.smart.tablet.widget.life.FamilyCallItemView;
import com.milador.smart.tablet.widget.life.FamilyCallViewData;

public class FamilyCallAdapter extends BaseBindingQuickAdapter<FamilyCallItemView, FamilyCallViewData, BaseBindingViewHolder> {
    @NonNull
    @Override
    public FamilyCallItemView getView(ViewGroup parent, int viewType) {
        return new FamilyCallItemView(parent.getContext());
    }
}
