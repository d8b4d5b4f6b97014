/*
 * RecyclerView adapter for StepMsgItemViewData rows. The base adapter does the binding, and this
 * class supplies a new SwitchDeviceView for each row. After binding, it sets each row's step type
 * from its position in the list.
 */
package com.milador.smart.tablet.view.dev;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.milador.mvvm.databinding.BaseBindingQuickAdapter;
import com.milador.mvvm.databinding.BaseBindingViewHolder;
import com.milador.smart.tablet.utils.StepUtil;
import com.milador.smart.tablet.widget.dev.StepMsgItemViewData;
import com.milador.smart.tablet.widget.dev.SwitchDeviceView;

import java.util.List;

public class SwitchDeviceAdapter extends BaseBindingQuickAdapter<SwitchDeviceView,
        StepMsgItemViewData, BaseBindingViewHolder> {

    @NonNull
    @Override
    public SwitchDeviceView getView(ViewGroup parent, int viewType) {
        return new SwitchDeviceView(parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull BaseBindingViewHolder helper,
                                 int position, @NonNull List<Object> payloads) {
        // Runs the base binding first, so the step type is applied on top of the freshly bound
        // row.
        super.onBindViewHolder(helper, position, payloads);
        // StepUtil gets the row position together with the current item count, so the result
        // depends on where the row falls in the whole list.
        StepUtil.setStepType(helper, position, getItemCount());
    }
}
