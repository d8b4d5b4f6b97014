/*
 * Turns MsgViewData items into MineMsgView rows, creating a new view from the parent's context for
 * each view type.
 */
package com.milador.smart.tablet.view.mine;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.milador.mvvm.databinding.BaseBindingQuickAdapter;
import com.milador.mvvm.databinding.BaseBindingViewHolder;
import com.milador.smart.tablet.widget.mine.MineMsgView;
import com.milador.smart.tablet.widget.mine.MsgViewData;

public class MineMsgAdapter extends BaseBindingQuickAdapter<MineMsgView, MsgViewData, BaseBindingViewHolder> {

    private int count;

    @NonNull
    @Override
    public MineMsgView getView(ViewGroup parent, int viewType) {
        return new MineMsgView(parent.getContext());
    }

    @Override
    public int getItemCount() {
        // Records the base adapter's count each time RecyclerView asks, so the field always holds
        // the latest value before it is returned.
        count = super.getItemCount();
        return count;
    }

}
