/*
 * Builds a list of icon entries from one folder in the app's assets and shows each as an image
 * with a caption. setData lists the folder, keeps only files whose name before the first dot is
 * rules_e, labels them and appends them to objects. getView then opens each entry's asset path,
 * decodes the bytes to a bitmap and hands it to Glide. The static setByData does the same
 * name-to-path lookup for any icon name and never touches adapter state.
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.bean.ImageBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * <p classa="description">icon图适配器</p>
 */
public class GarrisonAreaIconAdapter extends BaseAdapter {


    private Context context;
    //打开指定文件夹
    String[] strings;
    private LayoutInflater layoutInflater;

    private List<ImageBean> objects = new ArrayList<ImageBean>();

    public GarrisonAreaIconAdapter(Context context) {
        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;
    }

    public List<ImageBean> getObjects() {
        return objects;
    }

    /**
     * Swaps the list without calling notifyDataSetChanged, so the caller must refresh the view.
     */
    public void setObjects(List<ImageBean> objects) {
        this.objects = objects;
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    /**
     * Each call appends to objects and never clears it, so two calls with the same folder add the
     * matching entries twice.
     */
    public void setData(String fileName) {
        try {
            //获取指定文件下的所有文件
            strings = context.getAssets().list(fileName);

            if (strings != null && strings.length != 0) {
                for (int i = 0; i < strings.length; i++) {
                    ImageBean imageBean = new ImageBean();
                    // The pattern matches a literal dot and index 0 is the text before the first
                    // one. For example, "rules_e.png" gives "rules_e", and a name with no dot is
                    // kept whole.
                    String fileNames = strings[i].split("\\u002E")[0];
                    imageBean.setName(fileNames);
                    // Every file with this base name is added, for example both rules_e.png and
                    // rules_e.jpg, and each stored path keeps the full filename.
                    if (fileNames.equals("rules_e")) {
                        imageBean.setLikeName("防区");
                        imageBean.setPath(fileName + "/" + strings[i]);
                        objects.add(imageBean);
                    }
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        // This runs even after an IOException, so the list redraws with whatever it already held.
        notifyDataSetChanged();
    }


    /**
     * Returns "folder/file" for the first asset whose text before the first dot equals iconName.
     * For example, folder "icons" holding "a.png" and "b.png" with iconName "b" gives
     * "icons/b.png". It returns null for an empty folder, no match, or a failed listing.
     */
    public static String setByData(Context context, String fileName,String iconName) {
        try {
            //获取指定文件下的所有文件
            String[] strings = context.getAssets().list(fileName);

            if (strings == null || strings.length == 0) {
                return null;
            }

            for (int i = 0; i < strings.length; i++) {
                String fileNames = strings[i].split("\\u002E")[0];
                if(fileNames.equals(iconName))
                {
                    fileName = fileName + "/" + strings[i];
                    return fileName;
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public ImageBean getItem(int position) {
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
            view = layoutInflater.inflate(R.layout.layout_rule_icom_list, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }
        initializeViews(this.getItem(position), viewHolder);
        return view;
    }

    private void initializeViews(ImageBean object, ViewHolder holder) {

        holder.tvName.setText(object.getLikeName());

        RequestOptions options =
                new RequestOptions()
                        .error(R.mipmap.area_coatroom)
                        .fitCenter();
        try {
            // The asset is read fully into memory before decoding. If opening fails, the
            // IOException is only logged and the view keeps its earlier image.
            Glide.with(context)
                    .load(ConvertUtils.bytes2Bitmap(ConvertUtils.inputStream2Bytes(context.getAssets().open(object.getPath()))))
                    .apply(options).into(holder.ivIcon);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    protected class ViewHolder {

        private ImageView ivIcon;
        private TextView tvName;

        @SuppressWarnings("unchecked")
        public ViewHolder(View view) {
            this.ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
            this.tvName = (TextView) view.findViewById(R.id.tv_name);
        }
    }
}
