/*
 * Shows group items as text rows, with an optional icon to the left of each label. The icon is
 * found by matching an item's first tag against the file names in the asset folder given to
 * setPath. Rows are built in code as TextViews, and each icon is read from the assets again every
 * time its row is drawn.
 */
package com.milador.smart.tablet.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import com.milador.smart.tablet.bean.ItemsListBean;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The other version's list of areas (group items), each shown by its label with its icon, read from the asset folder set by setPath.
 */
public class AreaAdapter extends BaseAdapter {

    private final Context context;
    private List<ItemsListBean> objects = new ArrayList<>();

    /**
     * getView hands this folder to the icon lookup for every row, so setPath should be called
     * before the rows are drawn.
     */
    private String path;

    public AreaAdapter(Context context) {
        this.context = context;
    }

    /** The asset folder the areas' icons are read from. */
    public void setPath(String path) {
        this.path = path;
    }

    public void updateItem(List<ItemsListBean> objects) {
        this.objects = objects;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public ItemsListBean getItem(int position) {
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
        ItemsListBean item = objects.get(position);
        tv.setText(item.getLabel());
        // Only the first tag is looked up, and a null or empty tag list shows the label alone. The
        // drawable is set only when a file matches, so a reused row with no match keeps whatever
        // icon it already had.
        if (item.getTags() != null && !item.getTags().isEmpty()) {
            // setByData lists the folder and returns "folder/file" for the first file whose name
            // before the first dot equals the tag. For example, the tag "kitchen" matches
            // "kitchen.png" and gives path + "/kitchen.png". It returns null when nothing matches.
            String icon = AreaIconAdapter.setByData(context, path, item.getTags().get(0));
            if (icon != null) {
                // try-with-resources closes the asset stream once the drawable is decoded. An open
                // or read error is only printed.
                try (InputStream in = context.getAssets().open(icon)) {
                    Drawable d = Drawable.createFromStream(in, icon);
                    tv.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return tv;
    }
}
