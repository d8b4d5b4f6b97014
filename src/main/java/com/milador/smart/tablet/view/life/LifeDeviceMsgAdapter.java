/*
 * Supplies the rows for the device message list. Each row is a new LifeDeviceMsgView. After the
 * base adapter binds a LifeDeviceMsgViewData, it passes the holder, its position and the item
 * count to StepUtil.
 */
package com.milador.smart.tablet.view.life;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.milador.mvvm.databinding.BaseBindingQuickAdapter;
import com.milador.mvvm.databinding.BaseBindingViewHolder;
import com.milador.smart.tablet.utils.StepUtil;
import com.milador.smart.tablet.widget.life.LifeDeviceMsgView;
import com.milador.smart.tablet.widget.life.LifeDeviceMsgViewData;

import java.util.List;

public class LifeDeviceMsgAdapter extends BaseBindingQuickAdapter<LifeDeviceMsgView, LifeDeviceMsgViewData, BaseBindingViewHolder> {

    @NonNull
    @Override
    public LifeDeviceMsgView getView(ViewGroup parent, int viewType) {
        return new LifeDeviceMsgView(parent.getContext());
    }

    /**
     * Binding is done by the base class first, so StepUtil works on a row that already shows its
     * data.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseBindingViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // Uses getItemCount, so the total it receives is read again on every bind.
        StepUtil.setStepType(holder, position, getItemCount());
    }
}
