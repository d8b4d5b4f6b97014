/*
 * Shows a grid of Fruit items, each cell showing the item's name as text and its photo as an image
 * resource, with cells recycled through a tagged ViewHolder.
 */
package com.milador.smart.tablet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.bean.Fruit;

import java.util.List;

public class GridSelectorAdapter extends BaseAdapter {
    private Context mContext;
    
    private LayoutInflater inflater;

    private List<Fruit> mData;

    public GridSelectorAdapter(Context context, List<Fruit> data) {
        mContext = context;
        mData = data;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the list by reference and redraws. Later changes made to that list elsewhere appear
     * only on the next redraw.
     */
    public void setData( List<Fruit> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // mData must be non-null, since size is called on it directly.
        return mData.size();
    }

    @Override
    public Fruit getItem(int position) {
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
            convertView = inflater.inflate(R.layout.grid_view_item, null);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_string);
            holder.imageView = (ImageView) convertView.findViewById(R.id.image_view);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }
        Fruit s = getItem(position);
        holder.tvTitle.setText(s.getName().toString());
        // getPhoto is used as a drawable resource id.
        holder.imageView.setImageResource(s.getPhoto());
        return convertView;
    }

    private class ViewHolder {
        private TextView tvTitle;
        private ImageView imageView;
    }

}
