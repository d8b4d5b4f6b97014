/*
 * Adapts a list of strings to list rows, one string per row, each row being a plain TextView built
 * in code rather than from a layout file. The list comes in through setStringList, and getView
 * reads it by position.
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
 * The other version's list of the gateway's alarm call numbers, one number a row.
 */
public class AlarmCallAdapter extends BaseAdapter {

    private final Context context;
    private List<String> objects = new ArrayList<>();

    public AlarmCallAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list itself, not a copy, and then redraws. Later edits to that list show
     * only after another notifyDataSetChanged. The list must not be null, since getCount calls
     * size on it.
     */
    public void setStringList(List<String> objects) {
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
        // Reuses the recycled view only when it is a TextView. Padding is 12 times the screen
        // density, truncated to an int: at density 1.5 that gives 18 px on each side.
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        String item = objects.get(position);
        tv.setText(item);
        return tv;
    }
}
