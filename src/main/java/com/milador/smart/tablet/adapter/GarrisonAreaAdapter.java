/*
 * Lists area items, each with a label, a rule-state icon and use and delete actions. Rows come
 * from updateItem. setRules supplies a Rule array read at the same position, so it must be set and
 * be at least as long as the item list. A rule whose status is "IDLE" shows the "_e" icon and the
 * delete action, and any other status shows the "_n" icon and the use action. Both action clicks
 * go to SceneListLisenner.useGarrison with the row position and the clicked view's id. setByData
 * is a static helper that resolves an asset icon file for a state name and a variant.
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
import com.milador.smart.tablet.bean.Rule;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GarrisonAreaAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private List<ItemsListBean> objects = new ArrayList<>();
    private Context context;
    private SceneListLisenner sceneListLisenner;
    private String path;
    private Rule[] rules;

    public void setRules(Rule[] rules){
        this.rules = rules;
    }

    public SceneListLisenner getSceneListLisenner() {
        return sceneListLisenner;
    }

    public void setSceneListLisenner(SceneListLisenner sceneListLisenner) {
        this.sceneListLisenner = sceneListLisenner;
    }


    public void setPath(String path) {
        this.path = path;
    }

    public GarrisonAreaAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    public void updateItem(List<ItemsListBean> objects) {
        this.objects = objects;
        notifyDataSetChanged();
    }

    /**
     * Returns null for a null or empty state. Otherwise the state must have at least two
     * characters for the suffix check below to work.
     */
    public static String setByData(Context context, String path, String state, int type) {
        try {

            if (StringUtils.null2Length0(state).isEmpty())
                return null;
            String s = state.substring(state.length() - 2);
            // A trailing "_n" or "_e" is stripped so a new suffix can be applied. For example,
            // "door_e" becomes "door".
            if (s.equals("_n") || (s.equals("_e"))) {
                state = state.substring(0, state.length() - 2);
            }
            String iconName;
            // type 0 appends "_n", 1 appends "_e" and 2 appends "_g", so "door" with type 0
            // becomes "door_n". Any other type leaves iconName null, so no file matches.
            switch (type) {
                case 0:
                    iconName = state + "_n";
                    break;
                case 1:
                    iconName = state + "_e";
                    break;
                case 2:
                    iconName = state + "_g";
                    break;
                default:
                    iconName = null;
                    break;
            }
            String[] pic = context.getAssets().list(path);
            if (pic == null || pic.length == 0)
                return null;
            for (int i = 0; i < pic.length; i++) {
                if (pic[i].split("\\u002e")[0].equals(iconName)) {
                    return path + "/" + pic[i];
                }
            }
        } catch (IOException e) {
            // A failure to list the folder is printed, and the method falls through to return
            // null.
            e.printStackTrace();
        }
        return null;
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
    public View getView(final int position, View rowView, ViewGroup parent) {
        // A new row is inflated on every call, so the passed-in rowView is never reused.
        rowView = layoutInflater.inflate(R.layout.tab_garrison_area_list, null);
        ImageView iv_icon = rowView.findViewById(R.id.iv_item);
        TextView iv_name = rowView.findViewById(R.id.iv_name);
        TextView tv_use = rowView.findViewById(R.id.tv_use);
        TextView tv_del = rowView.findViewById(R.id.tv_del);

        iv_name.setText(getItem(position).getLabel());
        // With no rule, both actions are hidden. Reading its status below then throws inside the
        // try, and the catch skips loading the icon.
        if (rules[position] == null){
            tv_use.setVisibility(View.GONE);
            tv_del.setVisibility(View.GONE);
        }
        // Both actions share one listener type, and the receiver tells them apart by the view id
        // it gets.
        tv_use.setOnClickListener(new SceneListTodoLisenner(position));
        tv_del.setOnClickListener(new SceneListTodoLisenner(position));

        RequestOptions options = new RequestOptions()
                .error(R.mipmap.img_loading_error)
                .fitCenter();
        try {

            String strUrl="";
            // null2Length0 makes a null status string count as not IDLE, so that case takes the
            // "_n" branch.
            if (StringUtils.null2Length0(rules[position].getStatus().getStatus()).equals("IDLE")){
                strUrl = "data/garrison_area/rules" + "_e" + ".png";
                tv_use.setVisibility(View.GONE);
                tv_del.setVisibility(View.VISIBLE);
            }else {
                strUrl = "data/garrison_area/rules" + "_n" + ".png";
                tv_use.setVisibility(View.VISIBLE);
                tv_del.setVisibility(View.GONE);
            }
            // The asset is read and decoded to a Bitmap on the calling thread before Glide
            // receives it. The error drawable from options covers a failed load.
            Glide
                .with(context)
                .load(ConvertUtils.bytes2Bitmap(ConvertUtils.inputStream2Bytes(context.getAssets().open(strUrl))))
                .apply(options)
                .into(iv_icon);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rowView;
    }
    /**
     * Captures the row position at bind time; the listener must be set before any click, because
     * onClick calls it directly.
     */
    class SceneListTodoLisenner implements View.OnClickListener {
        private int position;

        public SceneListTodoLisenner(int position){
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            sceneListLisenner.useGarrison(position,v.getId());
        }
    }
    public interface SceneListLisenner{
        void useGarrison(int position,int id);
    }
}
