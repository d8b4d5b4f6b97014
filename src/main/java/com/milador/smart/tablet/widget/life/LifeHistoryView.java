/*
 * Displays one group of life-history records. The group's data is bound to the layout, and the
 * svData container gets both the item list and a factory that builds one LifeHistoryItemView per
 * record, hiding the connector lines at the two ends of the timeline.
 */
package com.milador.smart.tablet.widget.life;

import android.content.Context;
import android.view.View;

import com.dorvivia.base.utils.ListUtil;
import com.milador.mvvm.widget.base.BaseCustomerView;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.databinding.LayoutLifeHistoryItemBinding;
import com.milador.smart.tablet.widget.step.StepHistoryTypeLayout;

import java.util.List;

public class LifeHistoryView extends BaseCustomerView<LayoutLifeHistoryItemBinding, LifeHistoryViewData> {

    public LifeHistoryView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_life_history_item;
    }

    @Override
    protected void setDataToView(LifeHistoryViewData viewData) {
        getDataBinding().setViewData(viewData);
        // The lambda is called for each item, with its position, and builds the child view from
        // it.
        getDataBinding().svData.setStepViewData(viewData.getLifeDataList())
                .setStepViewLayout((item, position) ->{
                    LifeHistoryItemView view =  new LifeHistoryItemView(getContext());
                    // When the list is empty or null, the line settings are skipped and the row
                    // keeps the layout's defaults.
                    if (!ListUtil.isEmpty(viewData.getLifeDataList())){
                        List<LifeHistoryItemViewData> dataList = viewData.getLifeDataList();
                        // The connector lines are drawn by a StepHistoryTypeLayout inside the item
                        // layout, and it is found by id.
                        StepHistoryTypeLayout typeLayout = view.getRootView().findViewById(R.id.layout_type);
                        // A single record has no neighbour on either side, so both lines are
                        // hidden.
                        if (dataList.size() == 1){
                            typeLayout.setLineBottomVisibility(false);
                            typeLayout.setLineTopVisibility(false);
                        }else {
                            // With three records, position 0 hides only the top line, position 2
                            // hides only the bottom line, and position 1 keeps both, which joins
                            // the dots into one continuous line.
                            if (position == 0) {
                                typeLayout.setLineTopVisibility(false);
                                typeLayout.setLineBottomVisibility(true);
                            } else if (position == dataList.size() - 1) {
                                typeLayout.setLineTopVisibility(true);
                                typeLayout.setLineBottomVisibility(false);
                            }else {
                                typeLayout.setLineTopVisibility(true);
                                typeLayout.setLineBottomVisibility(true);
                            }
                        }
                    }
                    // The item is cast, so the list given to setStepViewData must contain
                    // LifeHistoryItemViewData objects.
                    view.setData((LifeHistoryItemViewData) item);
                    return view;
                });
    }

    @Override
    protected void onRootClick(View v) {

    }
}
