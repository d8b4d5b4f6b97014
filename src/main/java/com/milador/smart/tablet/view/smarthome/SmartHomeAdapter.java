/*
 * Binds SmartSubSystemViewData items to SmartSubSystemView rows through the shared binding base
 * adapter, which calls getView for each new row.
 */
package com.milador.smart.tablet.view.smarthome;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.milador.mvvm.databinding.BaseBindingQuickAdapter;
import com.milador.mvvm.databinding.BaseBindingViewHolder;
import com.milador.smart.tablet.widget.smarthome.SmartSubSystemView;
import com.milador.smart.tablet.widget.smarthome.SmartSubSystemViewData;

public class SmartHomeAdapter extends BaseBindingQuickAdapter<SmartSubSystemView, SmartSubSystemViewData, BaseBindingViewHolder> {

    @NonNull
    @Override
    public SmartSubSystemView getView(ViewGroup parent, int viewType) {
        // Every view type gets the same custom view, created with the parent's context.
        return new SmartSubSystemView(parent.getContext());
    }
}
