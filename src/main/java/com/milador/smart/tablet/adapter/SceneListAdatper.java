/*
 * Shows scene rules as rows with a name, an icon and two buttons, run and delete. The icon comes
 * from the rule's first tag: a tag containing "http" is loaded by Glide as a URL, and any other
 * tag is an asset name resolved in data/rule through SceneIconAdapter.setByData, using a type
 * derived from the rule's actions and status. Both buttons go through SceneListTodoLisenner to the
 * single SceneListLisenner, which receives the position, the clicked view's id and the Rule. The
 * receiver tells run from delete by that id.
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
import com.milador.smart.tablet.bean.Rule;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedList;
import java.util.List;

/**
 * 场景列表
 */
public class SceneListAdatper extends BaseAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    private List<Rule> objects = new LinkedList<>();
    private SceneListLisenner sceneListLisenner;

    public SceneListAdatper(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    public SceneListLisenner getSceneListLisenner() {
        return sceneListLisenner;
    }

    public void setSceneListLisenner(SceneListLisenner sceneListLisenner) {
        this.sceneListLisenner = sceneListLisenner;
    }

    /**
     * The list is kept by reference. Null is accepted because getCount then returns 0.
     */
    public void setData(List<Rule> objects) {
        this.objects = objects;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (objects==null) return 0;
        return objects.size();
    }

    @Override
    public Rule getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated every time and convertView is ignored, so a rule that gets no
        // icon below shows an empty image.
        convertView = layoutInflater.inflate(R.layout.tab_scene_list_main, null);
        ImageView ivIcon = (ImageView) convertView.findViewById(R.id.iv_icon);
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
        TextView tvContent = (TextView) convertView.findViewById(R.id.tv_content);
        TextView tvRun = (TextView) convertView.findViewById(R.id.tv_run);
        TextView tvDel = (TextView) convertView.findViewById(R.id.tv_del);

        tvName.setText(getItem(position).getName());
        tvContent.setVisibility(View.GONE);
        InputStream is = null;
        RequestOptions requestOptions = new RequestOptions().error(R.mipmap.img_loading_error).fitCenter();
                // Only the first tag is used. A rule with no tags gets no icon.
                if (getItem(position).getTags() != null && getItem(position).getTags().size() > 0) {
            List<String> tag = getItem(position).getTags();

            String tagStr = tag.get(0);

            if (tagStr.contains("http")) {
                Glide.with(context).load(tagStr).apply(requestOptions).into(ivIcon);
            } else {
                try {
                    // Type 1 means the rule has no actions and selects the "_e" asset. Type 2
                    // means it has actions and a status other than "IDLE"; setByData maps that to
                    // a null name, so no asset is found and no icon is loaded. Otherwise type 0
                    // selects the "_n" asset.
                    int type = 0;
                    if (getItem(position).getActions()==null || getItem(position).getActions().size()==0){
                        type = 1;
                    }else if (getItem(position).getStatus()!=null&&!StringUtils.null2Length0(getItem(position).getStatus().getStatus()).equals("IDLE")){
                        type = 2;
                    }
                    String iconPath = SceneIconAdapter.setByData(context, "data/rule", tagStr,type);
                    // setByData returns null when nothing matches, and null2Length0 turns that
                    // into "", so the asset is opened only for a real path.
                    if (!StringUtils.null2Length0(iconPath).isEmpty()) {
                        is = context.getAssets().open(iconPath);
                        Glide.with(context).load(ConvertUtils.bytes2Bitmap(ConvertUtils.inputStream2Bytes(is)))
                                .apply(requestOptions).into(ivIcon);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Both buttons get the same background and text color on every bind.
        tvRun.setBackgroundResource(R.drawable.bg_green_quan_little);
        tvRun.setTextColor(context.getResources().getColor(R.color.color_login_button));
        tvDel.setBackgroundResource(R.drawable.bg_green_quan_little);
        tvDel.setTextColor(context.getResources().getColor(R.color.color_login_button));

        // Each bind creates new listeners that capture the position and Rule as they are now.
        tvRun.setOnClickListener(new SceneListTodoLisenner(position, getItem(position)));
        tvDel.setOnClickListener(new SceneListTodoLisenner(position, getItem(position)));

        return convertView;
    }

    class SceneListTodoLisenner implements View.OnClickListener {
        private int position;
        private Rule rule;

        public SceneListTodoLisenner(int position1, Rule rule) {
            this.rule = rule;
            this.position = position1;
        }

        @Override
        public void onClick(View v) {
            // sceneListLisenner has to be set before a click, since it is called without a null
            // check.
            sceneListLisenner.doList(position, v.getId(), rule);
        }
    }

    /* 按钮点击事件对应的接口回调 */
    public interface SceneListLisenner {
        /**
         * key is the id of the clicked view, either R.id.tv_run or R.id.tv_del.
         */
        public void doList(int position, int key,Rule rule);
    }

}
