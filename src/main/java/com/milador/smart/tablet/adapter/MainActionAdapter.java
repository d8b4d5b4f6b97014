/*
 * Shows action entries as rows, each with a label, a count of group names and an icon. The icon
 * comes from the entry's first tag. A tag containing "http" is loaded by Glide as a URL. Any other
 * tag is resolved through SceneIconAdapter.setByData against the asset folder given by setPath,
 * and that asset's bytes are decoded to a bitmap for Glide. setPath therefore has to be called
 * before rows with local icons are drawn.
 */
package com.milador.smart.tablet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.bean.ItemsListBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MainActionAdapter extends BaseAdapter {

    private Context context;

    private LayoutInflater layoutInflater;

    private List<ItemsListBean> objects = new ArrayList<ItemsListBean>();

    /**
     * The asset folder passed as the folder argument to SceneIconAdapter.setByData; it is null
     * until setPath is called.
     */
    private String path;

    public MainActionAdapter(Context context) {
        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public List<ItemsListBean> getObjects() {
        return objects;
    }

    /**
     * Unlike setData, this does not redraw, so the new list shows only after the next refresh.
     */
    public void setObjects(List<ItemsListBean> objects) {
        this.objects = objects;
    }

    public void setData(List<ItemsListBean> objects) {
        this.objects = objects;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (objects == null) return 0;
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
            view = layoutInflater.inflate(R.layout.tab_actions_main, null);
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

        // Counts group names, not tags. A null or empty list shows "0", and three names show "3".
        List objects = object.getGroupNames();
        if (objects == null || objects.size() == 0) {
            holder.tvHasItems.setText("0");
        } else {
            holder.tvHasItems.setText("" + objects.size());
        }
        holder.tvName.setText(object.getLabel());

        RequestOptions options =
                new RequestOptions()
                        .error(R.mipmap.img_loading_error)
                        .fitCenter();

        // Only the first tag is used. With no tags the image is
        // cleared, so a recycled row shows no icon.
        Glide.with(context).clear(holder.ivItems);
        holder.ivItems.setImageDrawable(null);
        if (object.getTags() != null && object.getTags().size() > 0) {

            String icon = object.getTags().get(0);

            if (icon.contains("http")) {
                //加载图标
                Glide.with(context)
                        .load(icon).apply(options).into(holder.ivItems);
            } else {
                try {
                    // The tag is replaced by whatever SceneIconAdapter.setByData returns for it in
                    // the folder held in path, and that result is then opened from assets.
                    icon = SceneIconAdapter.setByData(context, path, icon);
                    // A null or empty result skips loading and leaves the image empty.
                    if(!StringUtils.null2Length0(icon).isEmpty())
                    {
                        Glide.with(context)
                                .load(ConvertUtils.bytes2Bitmap(ConvertUtils.inputStream2Bytes(context.getAssets().open(icon))))
                                .apply(options).into(holder.ivItems);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    // Glide never received a request here, so the error image is set directly.
                    holder.ivItems.setImageResource(R.mipmap.img_loading_error);
                }


            }

        }
    }

    protected class ViewHolder {

        private ImageView ivItems;
        private TextView tvName;
        private TextView tvHasItems;

        @SuppressWarnings("unchecked")
        public ViewHolder(View view) {
            this.tvName = (TextView) view.findViewById(R.id.tv_name);
            this.tvHasItems = (TextView) view.findViewById(R.id.tv_has_items);
            this.ivItems = (ImageView) view.findViewById(R.id.iv_items);
        }
    }
}
