/*
 * Sets the top and bottom connector lines of one timeline row from its position. With a
 * BaseBindingQuickAdapter, the position is shifted by the header count and the count is taken from
 * the data size, so header and footer rows are never treated as steps. Rows outside that range, or
 * rows without a step view, are left as they are.
 */
package com.milador.smart.tablet.utils;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.milador.mvvm.databinding.BaseBindingQuickAdapter;
import com.milador.smart.tablet.widget.step.StepHistoryTypeLayout;
import com.milador.smart.tablet.widget.step.StepLinearLayout;

/**
 * 步骤（时间轴）列表条目的连接线设置：第一条隐藏上方连接线，最后一条隐藏下方连接线，其余都显示。
 */
public class StepUtil {

    /**
     * 按条目在列表中的位置设置连接线
     *
     * @param holder    条目ViewHolder
     * @param position  适配器位置
     * @param itemCount 适配器条目数
     */
    public static void setStepType(RecyclerView.ViewHolder holder, int position, int itemCount) {
        int index = position;
        int count = itemCount;
        // 头部、尾部View不属于步骤条目，按数据位置计算
        RecyclerView.Adapter<?> adapter = holder.getBindingAdapter();
        if (adapter instanceof BaseBindingQuickAdapter) {
            BaseBindingQuickAdapter<?, ?, ?> quickAdapter = (BaseBindingQuickAdapter<?, ?, ?>) adapter;
            // For example, with one header, position 1 maps to index 0, the first step, so its top
            // line is hidden.
            index = position - quickAdapter.getHeaderLayoutCount();
            count = quickAdapter.getData().size();
        }
        // Skips header and footer rows, whose index falls below zero or at or past the data size.
        if (index < 0 || index >= count) {
            return;
        }
        // The search is depth-first and stops at the first matching view, so a row should contain
        // only one step layout.
        View step = findStepView(holder.itemView);
        if (step == null) {
            return;
        }
        boolean showTop = index != 0;
        // In a one-item list index 0 equals count - 1, so both lines are hidden.
        boolean showBottom = index != count - 1;
        // The cast in the else branch holds because findStepView returns only one of these two
        // types.
        if (step instanceof StepLinearLayout) {
            ((StepLinearLayout) step).setLineTopVisibility(showTop);
            ((StepLinearLayout) step).setLineBottomVisibility(showBottom);
        } else {
            ((StepHistoryTypeLayout) step).setLineTopVisibility(showTop);
            ((StepHistoryTypeLayout) step).setLineBottomVisibility(showBottom);
        }
    }

    /**
     * Returns null for a view that is neither step type and has no children to search.
     */
    private static View findStepView(View view) {
        if (view instanceof StepLinearLayout || view instanceof StepHistoryTypeLayout) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View step = findStepView(group.getChildAt(i));
                if (step != null) {
                    return step;
                }
            }
        }
        return null;
    }
}
