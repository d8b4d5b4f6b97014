/*
 * Lists ThingListBean entries as rows showing a status icon and a label, and setData swaps the
 * list and redraws the rows. getView inflates a row once, keeps its two views in a Holder stored
 * as the row's tag, and on every bind asks ThingUtils.setImageIcon for the icon, using the thing's
 * type UID and status.
 */
package com.milador.smart.tablet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.bean.ThingListBean;
import com.milador.smart.tablet.util.ThingUtils;

import java.util.ArrayList;
import java.util.List;

public class MainItemAdapter extends BaseAdapter {

    private List<ThingListBean> thingListBeans = new ArrayList<>();
    private Context context;

    public MainItemAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ThingListBean> thingListBeans) {
        this.thingListBeans = thingListBeans;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so setData(null) yields no rows.
        if (thingListBeans == null) return 0;
        return thingListBeans.size();
    }

    @Override
    public ThingListBean getItem(int position) {
        return thingListBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.tab_items_main, null);
            holder.icon = convertView.findViewById(R.id.iv_tab);
            holder.name = convertView.findViewById(R.id.tv_tab);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        ThingListBean thing = thingListBeans.get(position);
        // getStatusInfo() is dereferenced directly, so each bean shown needs a non-null status
        // info object.
        ThingUtils.setImageIcon(holder.icon, thing.getThingTypeUID(), thing.getStatusInfo().getStatus());
        // null2Length0 turns a null label into an empty string before it is shown.
        holder.name.setText(StringUtils.null2Length0(thingListBeans.get(position).getLabel()));
        return convertView;

    }

    /**
     * Icon and name views of one inflated row, stored as that row's tag so recycled rows reuse
     * them.
     */
    class Holder {
        public ImageView icon;
        public TextView name;
    }
}
