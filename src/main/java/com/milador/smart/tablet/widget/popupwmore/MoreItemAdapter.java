/*
 * Feeds MoreItemViewData entries to a RecyclerView. Each holder wraps a new MoreItemView sized to
 * the parent's width, and binding hands the item at that position to the holder. setData replaces
 * the whole list by reference and redraws every row.
 */
package com.milador.smart.tablet.widget.popupwmore;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.milador.mvvm.databinding.BaseBindingViewHolder;

import java.util.List;

/**
 * function：更多操作条目列表适配器
 */
public class MoreItemAdapter extends RecyclerView.Adapter<BaseBindingViewHolder> {
    private List<MoreItemViewData> mItems;

    @Override
    public int getItemCount() {
        // A null list, as before setData is called, counts as empty, so the adapter can be
        // attached before data arrives.
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseBindingViewHolder holder, int position) {
        holder.binding(mItems.get(position));
    }

    @NonNull
    @Override
    public BaseBindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MoreItemView view = new MoreItemView(parent.getContext());
        // RecyclerView.LayoutParams are used because the view is added to a RecyclerView; full
        // width makes each row as wide as the list.
        ViewGroup.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        return new BaseBindingViewHolder(view);
    }

    public void setData(List<MoreItemViewData> items) {
        this.mItems = items;
        notifyDataSetChanged();
    }
}
