/*
 * Adapter for the device grid that builds a DeviceItemView from the parent's context for each row,
 * ignoring viewType. Binding DeviceItemViewData into rows is left to BaseBindingQuickAdapter.
 */
package com.milador.smart.tablet.view.dev;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.milador.mvvm.databinding.BaseBindingQuickAdapter;
import com.milador.mvvm.databinding.BaseBindingViewHolder;
import com.milador.smart.tablet.widget.dev.DeviceItemView;
import com.milador.smart.tablet.widget.dev.DeviceItemViewData;

/**
 * <p>
 * 描    述：智能设备列表适配器
 * <p>
 */
public class DeviceAdapter extends BaseBindingQuickAdapter<DeviceItemView, DeviceItemViewData, BaseBindingViewHolder> {

    @NonNull
    @Override
    public DeviceItemView getView(ViewGroup parent, int viewType) {
        return new DeviceItemView(parent.getContext());
    }
}
