/*
 * Shows plain strings as one-line text rows, accepting either a List or an array, and recycles
 * rows through a tagged ViewHolder.
 */
package com.milador.smart.tablet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.milador.smart.tablet.R;

import java.util.Arrays;
import java.util.List;

public class ListSelectorAdapter extends BaseAdapter {
    private Context mContext;

    private LayoutInflater inflater;

    private List<String> mData;

    public ListSelectorAdapter(Context context, List<String> data) {
        mContext = context;
        mData = data;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the list by reference and redraws; a null list would fail in getCount.
     */
    public void setData( List<String> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public ListSelectorAdapter(Context context, String[] data) {
        mContext = context;
        // The array is wrapped, not copied, so edits to its slots appear on the next redraw and
        // the list size stays fixed.
        mData = Arrays.asList(data);
        inflater = LayoutInflater.from(context);
    }

    public void setData(String[] data) {
        mData = Arrays.asList(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public String getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Rows are inflated once and tagged with their holder; recycled rows only get their text
        // reset.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.list_view_item, null);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_string);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }
        String s = getItem(position);
        holder.tvTitle.setText(s);
        return convertView;
    }

    private class ViewHolder {
        private TextView tvTitle;
    }

}
