/*
 * Backs a list widget with one row per ItemsListBean, showing its label, how many group names it
 * has, and an icon taken from its first tag. setData swaps the list and redraws the rows. setPath
 * supplies the path that SceneIconAdapter.setByData uses when a tag is not a web address. getView
 * inflates a row once, keeps its views in a ViewHolder stored as the row's tag, and
 * initializeViews fills those views on every bind.
 */
package com.milador.smart.tablet.adapter;

import android.content.Context;
import android.graphics.Bitmap;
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
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class MainGarrisonAreaAdapter extends BaseAdapter {

    /**
     * Holds the three row views, looked up once per inflated row, so a recycled row skips
     * findViewById and getView only needs the tag cast.
     */
    protected class ViewHolder {

        private TextView tvName;

        private TextView tvHasItems;

        private ImageView ivItems;


        public ViewHolder(View view) {
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvHasItems = (TextView) view.findViewById(R.id.tv_has_items);
            ivItems = (ImageView) view.findViewById(R.id.iv_items);
        }
    }

    private List<ItemsListBean> objects = new ArrayList<>();
    private Context context;
    private LayoutInflater layoutInflater;

    public MainGarrisonAreaAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public List<ItemsListBean> getObjects() {
        return objects;
    }

    /**
     * Replaces the list without notifyDataSetChanged, so the widget shows the new items only after
     * a later refresh; setData does both.
     */
    public void setObjects(List<ItemsListBean> objects) {
        this.objects = objects;
    }

    //路径
    private String path;

    /**
     * Passed to SceneIconAdapter.setByData as its path argument whenever a row's first tag has no
     * "http", so set it before such rows bind.
     */
    public void setPath(String path) {
        this.path = path;
    }

    public void setData(List<ItemsListBean> objects) {
        this.objects = objects;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so setData(null) shows no rows instead of throwing here.
        if (objects == null) {
            return 0;
        }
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


        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.tab_garrison_area_main, null);
            ViewHolder viewHolder = new ViewHolder(convertView);
            // The holder becomes the row's tag, and the cast in the next step relies on every row
            // this adapter inflated carrying one.
            convertView.setTag(viewHolder);
        }


        initializeViews(getItem(position), (ViewHolder) convertView.getTag());

        return convertView;
    }

    private void initializeViews(ItemsListBean object, ViewHolder holder) {
        List list = object.getGroupNames();
        // A null or empty group-name list shows "0"; otherwise the size is shown, e.g. three group
        // names show "3".
        if (list == null || list.size() == 0) {
            holder.tvHasItems.setText("0");
        } else {
            holder.tvHasItems.setText("" + list.size());
        }

        holder.tvName.setText(object.getLabel());

        RequestOptions options = new RequestOptions()
            .error(R.mipmap.img_loading_error)
            .fitCenter();

        // The ImageView is cleared first, so with no tags, or in the asset branch when the
        // lookup returns null or empty, a reused row shows no icon.
        Glide.with(context).clear(holder.ivItems);
        holder.ivItems.setImageDrawable(null);
        if (object.getTags() != null && object.getTags().size() > 0) {
            String image = object.getTags().get(0);
            // Any tag containing "http" anywhere is loaded by Glide as a URL; every other tag is
            // treated as a name that setByData resolves to an asset path.
            if (image.contains("http")) {
                Glide.with(context).load(image).apply(options).into(holder.ivItems);
            } else {
                try {
                    String string = SceneIconAdapter.setByData(context, path, image);
                    if (!StringUtils.null2Length0(string).isEmpty()) {
                        InputStream imageStream = context.getAssets().open(string);
                        Bitmap bitmap = ConvertUtils.bytes2Bitmap(
                            ConvertUtils.inputStream2Bytes(imageStream)
                        );
                        // The asset is decoded to a Bitmap first, so Glide loads it from memory
                        // and the error drawable still applies. An IOException only logs, and the
                        // icon stays empty.
                        Glide.with(context).load(bitmap).apply(options).into(holder.ivItems);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
