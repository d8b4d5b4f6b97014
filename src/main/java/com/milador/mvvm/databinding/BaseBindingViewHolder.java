/*
 * Wraps a RecyclerView row view and, when that view implements ICustomerView, hands each row's
 * data object to it through setData during binding.
 */
package com.milador.mvvm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.milador.mvvm.widget.base.ICustomerView;

/**
 * 列表ViewHolder，条目View实现{@link ICustomerView}时，通过{@link #binding(Object)}把数据交给条目View
 */
public class BaseBindingViewHolder extends RecyclerView.ViewHolder {

    public BaseBindingViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * 绑定条目数据
     *
     * @param viewData 条目数据
     */
    @SuppressWarnings("unchecked")
    public void binding(Object viewData) {
        // Row views that are not ICustomerView ignore the call, so binding a plain View row does
        // nothing instead of failing.
        if (itemView instanceof ICustomerView) {
            ((ICustomerView) itemView).setData(viewData);
        }
    }
}
