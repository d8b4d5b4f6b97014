/*
 * Lists Rule entries as rows showing a scene icon and a name cut to four characters. getView first
 * loads the rule's first tag through Glide when it contains "http". It then picks an asset icon
 * through SceneIconAdapter.setByData under "data/rule", using a frame number and name that depend
 * on whether the rule has actions and whether it is idle. The asset is decoded into a Bitmap and
 * handed to Glide, so when both loads run, the asset is the later request for the same ImageView.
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
import com.milador.smart.tablet.bean.Rule;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedList;
import java.util.List;

public class MainModelAdapter extends BaseAdapter {

    /**
     * getCount reads this list with no null check, so setData needs a non-null list.
     */
    private List<Rule> rules = new LinkedList<>();
    private Context context;

    public MainModelAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<Rule> rules) {
        this.rules = rules;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return rules.size();
    }

    @Override
    public Rule getItem(int position) {
        return rules.get(position);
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
            convertView = LayoutInflater.from(context).inflate(R.layout.tab_modol_main, null);
            holder.icon = convertView.findViewById(R.id.iv_tab);
            holder.name = convertView.findViewById(R.id.tv_tab);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        Rule rule = rules.get(position);
        // Clears any pending Glide load on a recycled row, so an image requested for an earlier
        // rule cannot land in this row.
        Glide.with(context).clear(holder.icon);

        String string = null;
        RequestOptions options = new RequestOptions()
            .error(R.mipmap.img_loading_error)
            .fitCenter();

        if (getItem(position).getTags() != null && getItem(position).getTags().size() > 0) {

            // The first tag also becomes the default icon name that setByData receives below.
            string = getItem(position).getTags().get(0);
            if (string.contains("http")) {
                Glide.with(context).load(string).apply(options).into(holder.icon);
            }
        }

        try {
            // 默认使用标签作为图标名，无动作的场景按 uid 选择图标
            String scene_uid = string;
            // Frame passed to setByData: 0 by default, 1 for rules with no actions, and 2 for
            // rules with actions whose status is not IDLE; e.g. a non-idle rule with two actions
            // gets 2.
            int fram = 0;
            if (rule.getActions() == null || rule.getActions().size() == 0) {
                fram = 1;
                // The uid checks run in order and each match overwrites the previous one, so a uid
                // containing both "sleep" and "read" ends with scene_read.
                if (StringUtils.null2Length0(getItem(position).getUid()).contains("backHome")) {
                    scene_uid = "scene_back";
                }
                if (StringUtils.null2Length0(getItem(position).getUid()).contains("leaveHome")) {
                    scene_uid = "scene_out";
                }
                if (StringUtils.null2Length0(getItem(position).getUid()).contains("sleep")) {
                    scene_uid = "scene_sleep";
                }
                if (StringUtils.null2Length0(getItem(position).getUid()).contains("read")) {
                    scene_uid = "scene_read";
                }
            } else {
                // A missing status, or an IDLE one, keeps frame 0.
                if (getItem(position).getStatus() != null && getItem(position).getStatus() != null &&
                    !StringUtils.null2Length0(getItem(position).getStatus().getStatus()).equals("IDLE")) {
                    fram = 2;
                }
            }
            string = SceneIconAdapter.setByData(context, "data/rule", scene_uid, fram);
            if (!StringUtils.null2Length0(string).isEmpty()) {
                InputStream imageStream = context.getAssets().open(string);
                Bitmap bitmap = ConvertUtils.bytes2Bitmap(ConvertUtils.inputStream2Bytes(imageStream));
                Glide.with(context).load(bitmap).apply(options).into(holder.icon);
            }
        } catch (IOException e) {
            // A missing asset only logs, and the row keeps any icon loaded above for this rule.
            e.printStackTrace();
        }
        // 只显示前四个字符
        String name = StringUtils.null2Length0(rule.getName());
        // Names longer than four characters keep their first four and gain "...", e.g. "Morning"
        // becomes "Morn..."; names of four or fewer are shown whole.
        if (name.length() > 4) {
            name = name.substring(0, 4) + "...";
        }
        holder.name.setText(name);

        return convertView;

    }

    class Holder {
        public ImageView icon;
        public TextView name;
    }
}
