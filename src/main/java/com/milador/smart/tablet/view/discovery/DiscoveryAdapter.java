/*
 * Adapter for the discovery list. It binds each DiscoveryItemViewData to a new DiscoveryItemView
 * built from the parent's context. viewType is ignored and nothing is added to the base binding,
 * so every row uses the same view class.
 */
package com.milador.smart.tablet.view.discovery;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.milador.mvvm.databinding.BaseBindingQuickAdapter;
import com.milador.mvvm.databinding.BaseBindingViewHolder;
import com.milador.smart.tablet.widget.discovery.DiscoveryItemView;
import com.milador.smart.tablet.widget.discovery.DiscoveryItemViewData;

/**
 * 发现页面的适配器
 */
public class DiscoveryAdapter extends BaseBindingQuickAdapter<DiscoveryItemView, DiscoveryItemViewData,
        BaseBindingViewHolder> {
    /**
     * 创建item视图
     *
     * @param viewGroup 父组件
     * @return item视图
     */
    @NonNull
    @Override
    public DiscoveryItemView getView(ViewGroup viewGroup, int viewType) {

        return new DiscoveryItemView(viewGroup.getContext());
    }
}
