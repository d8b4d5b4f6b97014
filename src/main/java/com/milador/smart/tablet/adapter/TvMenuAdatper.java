/*
 * Adapts a list of strings to cells, one string per cell, each a TextView built in code. The list
 * is set through setObjects and read by position in getView.
 */
package com.milador.smart.tablet.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The other version's grid of a TV remote's number keys, one key a cell.
 */
public class TvMenuAdatper extends BaseAdapter {

    private final Context context;
    private List<String> objects = new ArrayList<>();

    public TvMenuAdatper(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list itself, not a copy, and then redraws. It must not be null, since
     * getCount calls size on it.
     */
    public void setObjects(List<String> objects) {
        this.objects = objects;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public String getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a recycled TextView is reused. Padding is 12 × density, cut to an int: at density
        // 3.0 that gives 36 px.
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        String item = objects.get(position);
        tv.setText(item);
        return tv;
    }
}
