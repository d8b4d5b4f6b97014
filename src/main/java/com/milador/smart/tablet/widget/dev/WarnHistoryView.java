/*
 * Shows one warning-history group as a vertical timeline. setDataToView binds the group, then
 * gives its message list and a row factory to the svData step view. For each position the factory
 * builds a WarnHistoryItemView and sets the connector lines from the position and list size. It
 * then fills the row with that position's message.
 */
package com.milador.smart.tablet.widget.dev;

import android.content.Context;
import android.view.View;

import com.dorvivia.base.utils.ListUtil;
import com.milador.mvvm.widget.base.BaseCustomerView;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.databinding.LayoutWarnHistoryItemBinding;
import com.milador.smart.tablet.widget.step.StepHistoryTypeLayout;

import java.util.List;

public class WarnHistoryView extends BaseCustomerView<LayoutWarnHistoryItemBinding, WarnHistoryViewData> {


    public WarnHistoryView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_warn_history_item;
    }

    @Override
    protected void onRootClick(View v) {

    }

    @Override
    protected void setDataToView(WarnHistoryViewData data) {
        getDataBinding().setViewData(data);

        // The factory captures data from this call, so line visibility always follows the list of
        // the group currently being bound.
        getDataBinding().svData
                .setStepViewData(data.warnDataList)
                .setStepViewLayout((stepViewData, pos) -> {
                    WarnHistoryItemView itemView = new WarnHistoryItemView(getContext());
                    // With an empty list no lines are touched, and the row keeps the layout's
                    // defaults.
                    if (!ListUtil.isEmpty(data.getWarnDataList())) {

                        List<StepMsgItemViewData> realData = data.getWarnDataList();
                        View rootView = itemView.getRootView();
                        StepHistoryTypeLayout layout = (StepHistoryTypeLayout) rootView.findViewById(R.id.layout_type);
                        // hide the connector lines at the ends of the timeline
                        if (realData.size() == 1) {
                            layout.setLineBottomVisibility(false);
                            layout.setLineTopVisibility(false);
                        } else if (pos == 0){
                            layout.setLineTopVisibility(false);
                            layout.setLineBottomVisibility(true);
                        } else if (pos == realData.size() - 1){
                            layout.setLineTopVisibility(true);
                            layout.setLineBottomVisibility(false);
                        }else {
                            layout.setLineTopVisibility(true);
                            layout.setLineBottomVisibility(true);
                        }
                    }

                    // The step data is cast to StepMsgItemViewData, so the list passed to
                    // setStepViewData must hold only that type.
                    itemView.setData((StepMsgItemViewData) stepViewData);
                    return itemView;
                });
    }
}
