/*
 * Adapter for the home device list that builds a MainDevItemView from the parent's context for
 * each row, ignoring viewType. Binding DeviceItemViewData into rows is left to
 * BaseBindingQuickAdapter.
 */
package com.milador.smart.tablet.view.dev;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.milador.mvvm.databinding.BaseBindingQuickAdapter;
import com.milador.mvvm.databinding.BaseBindingViewHolder;
import com.milador.smart.tablet.widget.dev.DeviceItemViewData;
import com.milador.smart.tablet.widget.dev.MainDevItemView;

/**
 * <p>
 * 描    述：智能设备列表适配器
 * <p>
 */
public class MainDevAdapter extends BaseBindingQuickAdapter<MainDevItemView, DeviceItemViewData, BaseBindingViewHolder> {
    @NonNull
    @Override
    public MainDevItemView getView(ViewGroup parent, int viewType) {
        return new MainDevItemView(parent.getContext());
    }
}
