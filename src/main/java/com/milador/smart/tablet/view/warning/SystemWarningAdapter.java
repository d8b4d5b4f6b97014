/*
 * Shows SystemWarningViewData entries as SystemWarningItemView rows through the shared binding
 * base adapter. After each row is bound, it restyles that row according to its position in the
 * list.
 */
package com.milador.smart.tablet.view.warning;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.milador.mvvm.databinding.BaseBindingQuickAdapter;
import com.milador.mvvm.databinding.BaseBindingViewHolder;
import com.milador.smart.tablet.utils.StepUtil;
import com.milador.smart.tablet.widget.warning.SystemWarningItemView;
import com.milador.smart.tablet.widget.warning.SystemWarningViewData;

import java.util.List;

public class SystemWarningAdapter extends BaseBindingQuickAdapter<SystemWarningItemView, SystemWarningViewData, BaseBindingViewHolder> {

    @Override
    public void onBindViewHolder(@NonNull BaseBindingViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Base binding runs first, then StepUtil gets the position and total count so the style
        // can depend on where the row sits.
        super.onBindViewHolder(holder, position, payloads);
        //按位置设置步骤样式
        StepUtil.setStepType(holder,position,getItemCount());
    }

    @Override
    @NonNull
    public SystemWarningItemView getView(ViewGroup parent, int viewType) {
        return new SystemWarningItemView(parent.getContext());
    }
}
