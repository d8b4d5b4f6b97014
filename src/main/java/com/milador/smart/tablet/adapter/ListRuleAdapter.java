/*
 * Shows RuleItemState entries as one-line text rows, using each state's getStateName. Data comes
 * in as a List or an array, through a constructor or setData, and rows are recycled through a
 * tagged ViewHolder.
 */
package com.milador.smart.tablet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.bean.RuleItemState;

import java.util.Arrays;
import java.util.List;

public class ListRuleAdapter extends BaseAdapter {
    private Context mContext;

    private LayoutInflater inflater;

    private List<RuleItemState> mData;

    public ListRuleAdapter(Context context, List<RuleItemState> data) {
        mContext = context;
        mData = data;
        inflater = LayoutInflater.from(context);
    }

    public ListRuleAdapter(Context context, RuleItemState[] data) {
        mContext = context;
        // Arrays.asList wraps the array without copying it, so later writes to the array show
        // through and the list cannot grow or shrink.
        mData = Arrays.asList(data);
        inflater = LayoutInflater.from(context);
    }

    public void setData( List<RuleItemState> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void setData(RuleItemState[] data) {
        mData = Arrays.asList(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // mData must be non-null, since size is called on it directly.
        return mData.size();
    }

    @Override
    public RuleItemState getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // The row is inflated without a parent, and the holder caches its single text view so
            // recycled rows skip the lookup.
            convertView = inflater.inflate(R.layout.list_view_item, null);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_string);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }
        RuleItemState s = getItem(position);
        holder.tvTitle.setText(s.getStateName());
        return convertView;
    }

    private class ViewHolder {
        private TextView tvTitle;
    }

}
