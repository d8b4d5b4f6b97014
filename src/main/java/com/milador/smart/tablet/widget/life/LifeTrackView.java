/*
 * Displays one track message by binding its LifeTrackViewData to the layout_life_track_item
 * layout; tapping the row does nothing here.
 */
package com.milador.smart.tablet.widget.life;

import android.content.Context;
import android.view.View;

import com.milador.mvvm.widget.base.BaseCustomerView;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.databinding.LayoutLifeTrackItemBinding;

public class LifeTrackView extends BaseCustomerView<LayoutLifeTrackItemBinding, LifeTrackViewData> {

    public LifeTrackView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_life_track_item;
    }

    @Override
    protected void setDataToView(LifeTrackViewData viewData) {
        // The layout reads the message text, its type, its area and its time straight from this
        // object.
        getDataBinding().setViewData(viewData);
    }

    @Override
    protected void onRootClick(View v) {

    }
}
