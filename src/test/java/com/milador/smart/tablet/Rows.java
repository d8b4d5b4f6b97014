package com.milador.smart.tablet;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.milador.mvvm.databinding.BaseBindingQuickAdapter;

import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

/** Reading and tapping the rows of a list screen. */
public final class Rows {
    private Rows() {}

    @SuppressWarnings("unchecked")
    public static <T> List<String> of(RecyclerView list, Function<T, String> field) {
        List<T> data = ((BaseBindingQuickAdapter<?, T, ?>) list.getAdapter()).getData();
        return data == null ? List.of() : data.stream().map(field).collect(Collectors.toList());
    }

    /** The row view at the position, laid out by the list. */
    public static View at(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 1200);
        AppHost.waitFor(() -> true);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a row: a BaseCustomerView row listens on its bound root, its first child. */
    public static void tap(RecyclerView list, int position) {
        ((android.view.ViewGroup) at(list, position)).getChildAt(0).performClick();
        AppHost.waitFor(() -> true);
    }
}
