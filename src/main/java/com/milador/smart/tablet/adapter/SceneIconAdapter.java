/*
 * Lists scene icons packaged as app assets and resolves icon asset paths by name. setData scans an
 * asset folder and keeps files whose third underscore-separated name part is "n". For each one it
 * builds an ImageBean holding a label chosen by keyword, the name without extension, and the asset
 * path. getView decodes each asset into a bitmap and hands it to Glide. The three static setByData
 * overloads find an asset in a folder by its name without extension; two of them first force an
 * "_n" or "_e" suffix onto the name, and SceneListAdatper uses the int version to pick its icons.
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
import com.milador.smart.tablet.bean.ImageBean;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 场景icon列表
 */
public class SceneIconAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    private List<ImageBean> objects = new ArrayList<>();

    public SceneIconAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    public List<ImageBean> getObjects() {
        return objects;
    }

    /**
     * Replaces the list without calling notifyDataSetChanged.
     */
    public void setObjects(List<ImageBean> objects) {
        this.objects = objects;
    }

    /**
     * Appends to objects without clearing them first, so calling it twice with the same folder
     * lists every icon twice.
     */
    public void setData(String filePath) {
        try {
            strings = context.getAssets().list(filePath);
            if (strings != null && strings.length != 0) {
                for (int i = 0; i < strings.length; i++) {
                    ImageBean imageBean = new ImageBean();
                    // Takes the part of the file name before the first dot. For "a_back_n.png"
                    // this gives "a_back_n", whose third underscore part is "n". A name with fewer
                    // than three parts throws ArrayIndexOutOfBoundsException, which the
                    // IOException handler does not catch.
                    String fileName = strings[i].split("\\u002e")[0];
                    String type = fileName.split("_")[2];

                    if (StringUtils.null2Length0(type).equals("n")) {

                        // The keywords are tested in this order and the first match wins. A name
                        // containing none of them leaves the label unset, and the row then shows
                        // null text.
                        if (fileName.contains("back")) {
                            imageBean.setLikeName("回家");
                        } else if (fileName.contains("more")) {
                            imageBean.setLikeName("更多");
                        } else if (fileName.contains("out")) {
                            imageBean.setLikeName("出门");
                        } else if (fileName.contains("read")) {
                            imageBean.setLikeName("阅读");
                        } else if (fileName.contains("sleep")) {
                            imageBean.setLikeName("睡觉");
                        }

                        imageBean.setName(fileName);
                        imageBean.setPath(filePath + "/" + strings[i]);
                        objects.add(imageBean);
                    }
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        // Runs even after an IOException, so the list refreshes with whatever had already been
        // added.
        notifyDataSetChanged();
    }

    /**
     * Holds the last folder listing read by setData; the static lookups use their own local
     * arrays.
     */
    String[] strings;

//读取本地指定文件
    public static String setByData(Context mContext, String path, String name,boolean isNew) {
        try {
            // A name that does not already end in "_n" or "_e" gets "_n" when isNew is true and
            // "_e" otherwise, so "x_back" with isNew becomes "x_back_n". A name shorter than two
            // characters throws StringIndexOutOfBoundsException, which is not caught.
            String s=name.substring(name.length()-2,name.length());
            if(!s.equals("_n")&&!s.equals("_e")) {
                if (isNew) name += "_n";
                else name += "_e";
            }

            // Returns the first asset whose name before the first dot equals the suffixed name, as
            // path plus "/" plus the full file name. It returns null for an empty folder or when
            // nothing matches.
            String[] strings = mContext.getAssets().list(path);
            if (strings == null || strings.length == 0) return null;
            for (int i = 0; i < strings.length; i++) {
                String fileName = strings[i].split("\\u002e")[0];
                if (fileName.equals(name)) {
                    return path + "/" + strings[i];
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }
    //按图标类型读取本地指定文件（0 为 _n，1 为 _e，其他不匹配）
    public static String setByData(Context mContext, String path, String name,int int_icon) {
        try {
            // A null or empty name returns null before any substring call.
            if (StringUtils.null2Length0(name).isEmpty()){
                return null;
            }
            String s = name.substring(name.length() - 2);

            // An existing suffix is removed so the requested type replaces it; "x_read_e" with
            // int_icon 0 becomes "x_read_n". Any other int_icon sets name to null, so no asset can
            // match and the method returns null.
            if (s.equals("_n") || s.equals("_e")) {
                name = name.substring(0, name.length() - 2);
            }
            switch (int_icon){
                case 0:
                    name+="_n";
                    break;
                case 1:
                    name+="_e";
                    break;
                default:
                    name = null;
                    break;
            }
            String[] strings = mContext.getAssets().list(path);
            if (strings == null || strings.length == 0) return null;
            for (int i = 0; i < strings.length; i++) {
                String fileName = strings[i].split("\\u002e")[0];
                if (fileName.equals(name)) {
                    return path + "/" + strings[i];
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    //读取本地指定文件
    public static String setByData(Context mContext, String path, String name) {
        try {

            // Matches the name exactly against each asset name without its extension; no suffix is
            // added.
            String[] strings = mContext.getAssets().list(path);
            if (strings == null || strings.length == 0) return null;
            for (int i = 0; i < strings.length; i++) {
                String fileName = strings[i].split("\\u002e")[0];
                if (fileName.equals(name)) {
                    return path + "/" + strings[i];
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public ImageBean getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Rows are inflated only when none is recycled. The holder is kept in the tag so later
            // binds skip findViewById.
            convertView = layoutInflater.inflate(R.layout.layout_rule_icom_list, null);
            convertView.setTag(new ViewHolder(convertView));
        }
        initializeViews(getItem(position), (ViewHolder) convertView.getTag());
        return convertView;
    }

    private void initializeViews(final ImageBean object, ViewHolder holder) {
        holder.tvName.setText(object.getLikeName());
        RequestOptions requestOptions = new RequestOptions().error(R.mipmap.img_loading_error).fitCenter();
        try {
            // The asset is read fully into bytes, decoded to a bitmap, and given to Glide with an
            // error placeholder. If opening fails, the exception is only logged, and a recycled
            // row keeps the image it showed before.
            InputStream is = context.getAssets().open(object.getPath());
            Glide.with(context)
                    .load(ConvertUtils.bytes2Bitmap(ConvertUtils.inputStream2Bytes(is)))
                    .apply(requestOptions)
                    .into(holder.ivIcon);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    protected class ViewHolder {
        private ImageView ivIcon;
        private TextView tvName;

        public ViewHolder(View view) {
            ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
            tvName = (TextView) view.findViewById(R.id.tv_name);
        }
    }
}
