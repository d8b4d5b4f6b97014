/*
 * Adapts a list of KnowDrive objects to list rows, each a TextView built in code that shows the
 * object's name. The list is set through setObjects and read by position in getView.
 */
package com.milador.smart.tablet.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import com.milador.smart.tablet.bean.KnowDrive;

import java.util.ArrayList;
import java.util.List;

/**
 * The other version's row of learned remote-control keys, each shown by its name.
 */
public class AriLearnAdapter extends BaseAdapter {

    private final Context context;
    private List<KnowDrive> objects = new ArrayList<>();

    public AriLearnAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the caller's list by reference and redraws. Edits made to it later need another
     * notifyDataSetChanged, and a null list would make getCount throw.
     */
    public void setObjects(List<KnowDrive> objects) {
        this.objects = objects;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public KnowDrive getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Any TextView passed back is reused, and anything else is replaced by a new TextView.
        // Padding is 12 × density, truncated: at density 2.0 that is 24 px.
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        KnowDrive item = objects.get(position);
        tv.setText(item.getName());
        return tv;
    }
}
