/*
 * RecyclerView holder that caches child views by id in a SparseArray, so each findViewById lookup
 * runs once per holder and later calls return the cached view.
 */
package com.milador.smart.tablet.base;

import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

public class SuperViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> views;

    public SuperViewHolder(View itemView) {
        super(itemView);

        this.views = new SparseArray<>();
    }

    public <T extends View> T getView(int id) {

        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }

        // The cast is unchecked, so a T that does not match the real view type fails where the
        // caller uses the result.
        return (T) view;
    }

}
