package com.milador.smart.tablet.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import com.milador.smart.tablet.bean.ThingListBean;

import java.util.ArrayList;
import java.util.List;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The other version's list of things to put in an area: in edit mode a tap checks or unchecks a thing, and getStringData gives the checked things' UIDs.
 */
public class AreaDetailAdapter extends BaseAdapter {

    private final Context context;
    private List<ThingListBean> objects = new ArrayList<>();

    private boolean edit;
    private final Set<String> checked = new LinkedHashSet<>();

    public AreaDetailAdapter(Context context) {
        this.context = context;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
        notifyDataSetChanged();
    }

    /** Checks the thing at the position, or unchecks it if it was checked. */
    public void setItemCheck(int position) {
        String uid = objects.get(position).getUID();
        if (!checked.remove(uid)) checked.add(uid);
        notifyDataSetChanged();
    }

    /** The UIDs of the checked things. */
    public List<String> getStringData() {
        return new ArrayList<>(checked);
    }

    public void updateItem(List<ThingListBean> objects) {
        this.objects = objects;
        checked.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public ThingListBean getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        ThingListBean item = objects.get(position);
        tv.setText((edit ? (checked.contains(item.getUID()) ? "[x] " : "[ ] ") : "") + item.getLabel());
        return tv;
    }
}
