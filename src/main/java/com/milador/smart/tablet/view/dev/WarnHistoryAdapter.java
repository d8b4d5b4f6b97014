/*
 * RecyclerView adapter that shows each WarnHistoryViewData item in a WarnHistoryView. All data
 * binding is left to the base adapter.
 */
package com.milador.smart.tablet.view.dev;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.milador.mvvm.databinding.BaseBindingQuickAdapter;
import com.milador.mvvm.databinding.BaseBindingViewHolder;
import com.milador.smart.tablet.widget.dev.WarnHistoryView;
import com.milador.smart.tablet.widget.dev.WarnHistoryViewData;

public class WarnHistoryAdapter extends BaseBindingQuickAdapter<WarnHistoryView,
        WarnHistoryViewData, BaseBindingViewHolder> {


    @NonNull
    @Override
    public WarnHistoryView getView(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same view type. Each call creates a new view
        // from the parent's context.
        return new WarnHistoryView(parent.getContext());
    }
}
