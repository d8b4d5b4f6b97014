/*
 * Adapter for the curtain screen's list. Each row is a new WindowsDeviceView bound to a
 * StepMsgItemViewData. After the base binding, every row goes to StepUtil with its position and
 * the total item count.
 */
package com.milador.smart.tablet.view.dev;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.milador.mvvm.databinding.BaseBindingQuickAdapter;
import com.milador.mvvm.databinding.BaseBindingViewHolder;
import com.milador.smart.tablet.utils.StepUtil;
import com.milador.smart.tablet.widget.dev.StepMsgItemViewData;
import com.milador.smart.tablet.widget.dev.WindowsDeviceView;

import java.util.List;

/**
 * 窗户帘子界面适配器
 */
public class WindowsDeviceAdapter extends BaseBindingQuickAdapter<WindowsDeviceView, StepMsgItemViewData,
        BaseBindingViewHolder> {
    /**
     * 创建item视图
     *
     * @param viewGroup 父组件
     * @return item视图
     */
    @NonNull
    @Override
    public WindowsDeviceView getView(ViewGroup viewGroup, int viewType) {

        // viewType is ignored, so every row uses the same view class.
        return new WindowsDeviceView(viewGroup.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull BaseBindingViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // Called after super, so StepUtil's changes are applied on top of the base binding. It
        // receives the current item count, so it can tell where this row sits in the list.
        StepUtil.setStepType(holder, position,getItemCount());
    }

}
