/*
 * Lists entries as rows, each with a label and an icon picked from the entry's name.
 * initializeViews matches the name against three suffix constants in a fixed order. The string
 * codes and int constants are not read inside this class. setObjects replaces the list and
 * redraws, and rows are recycled through a tagged ViewHolder.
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
import com.milador.smart.tablet.bean.ItemsListBean;

import java.util.ArrayList;
import java.util.List;

public class KnowDriveAdapter extends BaseAdapter {

    /**
     * Public string codes "1" to "3"; nothing in this class reads them.
     */
    public static final String STRING_KNOW_DRIVE_KONGTIAO = "1";
    public static final String STRING_KNOW_DRIVE_DIANSHI = "2";
    public static final String STRING_KNOW_DRIVE_DIANSHIHE = "3";

    /**
     * These are matched with contains in initializeViews, so they can appear anywhere in the name,
     * not only at its end.
     */
    public static final String STRING_TYPE_KNOW_DRIVE_KONGTIAO = "_AIR";
    public static final String STRING_TYPE_KNOW_DRIVE_DIANSHI = "_TV";
    public static final String STRING_TYPE_KNOW_DRIVE_DIANSHIHE = "_STB";

    /**
     * Public int constants 0 to 2; not read inside this class.
     */
    public static final int INT_KNOW_DRIVE_KONGTIAO = 0;
    public static final int INT_KNOW_DRIVE_DIANSHI = 1;
    public static final int INT_KNOW_DRIVE_DIANSHIHE = 2;

    private Context context;

    private LayoutInflater layoutInflater;

    private List<ItemsListBean> objects = new ArrayList<ItemsListBean>();

    public KnowDriveAdapter(Context context) {
        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;
    }

    public List<ItemsListBean> getObjects() {
        return objects;
    }

    /**
     * Keeps the list by reference and redraws at once; a null list would fail in getCount.
     */
    public void setObjects(List<ItemsListBean> objects) {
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

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        ViewHolder viewHolder;
        if (null == convertView) {
            view = layoutInflater.inflate(R.layout.layout_know_drive_list, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }
        initializeViews(this.getItem(position), viewHolder);
        return view;
    }

    private void initializeViews(ItemsListBean object, ViewHolder holder) {
        // The checks run in order and the first hit wins. "ROOM_AIR_TV" contains "_AIR" and gets
        // the air icon, while "LIVING_TV" gets the TV icon. A null name becomes "" and matches
        // none.
        if (StringUtils.null2Length0(object.getName()).contains(STRING_TYPE_KNOW_DRIVE_KONGTIAO)) {
            holder.ivKnow.setImageResource(R.mipmap.icon_kongtiao);
        } else if (StringUtils.null2Length0(object.getName()).contains(STRING_TYPE_KNOW_DRIVE_DIANSHI)) {
            holder.ivKnow.setImageResource(R.mipmap.icon_dianshi);
        } else if (StringUtils.null2Length0(object.getName()).contains(STRING_TYPE_KNOW_DRIVE_DIANSHIHE)) {
            // If no suffix matches, the image is cleared, so a recycled row shows no icon.
            holder.ivKnow.setImageResource(R.mipmap.device_icon_stb);
        } else {
            holder.ivKnow.setImageDrawable(null);
        }
        // A null label is shown as an empty string.
        holder.tvKnow.setText(StringUtils.null2Length0(object.getLabel()));
    }

    protected class ViewHolder {

        private ImageView ivKnow;
        private TextView tvKnow;

        @SuppressWarnings("unchecked")
        public ViewHolder(View view) {
            this.ivKnow = (ImageView) view.findViewById(R.id.iv_know);
            this.tvKnow = (TextView) view.findViewById(R.id.tv_know);
        }
    }
}
