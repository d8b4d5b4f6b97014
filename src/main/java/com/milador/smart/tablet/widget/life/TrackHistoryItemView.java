/*
 * Displays one location entry by binding its TrackHistoryItemViewData to the
 * layout_track_history_item layout; tapping the row does nothing here.
 */
package com.milador.smart.tablet.widget.life;

import android.content.Context;
import android.view.View;

import com.milador.mvvm.widget.base.BaseCustomerView;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.databinding.LayoutTrackHistoryItemBinding;

public class TrackHistoryItemView extends BaseCustomerView<LayoutTrackHistoryItemBinding, TrackHistoryItemViewData> {

    public TrackHistoryItemView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_track_history_item;
    }

    @Override
    protected void setDataToView(TrackHistoryItemViewData viewData) {
        // The address and time shown in the row come from binding expressions in the layout that
        // read this object.
        getDataBinding().setViewData(viewData);
    }

    @Override
    protected void onRootClick(View v) {

    }
}
