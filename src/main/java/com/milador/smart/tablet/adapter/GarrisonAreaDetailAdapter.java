/*
 * Shows rules, each with an icon, a name, a status text and an arm or disarm button, plus a
 * checkbox for multi-selection in edit mode. Rows come from updateItem. Each Rule's checked flag
 * is its selection state: setItemCheck or the checkbox toggles it, and getStringData reads it back
 * as a list of uids. The icon comes from the rule's last tag, loaded by URL when the tag contains
 * "http" and otherwise picked from assets under data/rule by SceneIconAdapter.setByData. Only
 * DISABLED and IDLE rows get a click handler, which calls SceneListLisenner.doList with the
 * position, the view id and the rule.
 */
package com.milador.smart.tablet.adapter;

import android.content.Context;
import androidx.appcompat.widget.AppCompatCheckBox;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.bean.Rule;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class GarrisonAreaDetailAdapter extends BaseAdapter {

    /**
     * May become null through updateItem(null); getCount and getStringData both treat null as
     * empty.
     */
    private List<Rule> objects = new LinkedList<>();
    private boolean isEdit = false;// 默认不可编辑
    private Context context;
    private SceneListLisenner sceneListLisenner;

    public GarrisonAreaDetailAdapter(Context context) {
        this.context = context;
    }

    public SceneListLisenner getSceneListLisenner() {
        return sceneListLisenner;
    }

    public void setSceneListLisenner(SceneListLisenner sceneListLisenner) {
        this.sceneListLisenner = sceneListLisenner;
    }

    @Override
    public int getCount() {
        if (objects == null) {
            return 0;
        } else {
            return objects.size();
        }
    }

    public void updateItem(List<Rule> objects) {
        this.objects = objects;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setItemCheck(int position) {
        objects.get(position).setChecked(!objects.get(position).isChecked());
        notifyDataSetChanged();
    }

    @Override
    public Rule getItem(int position) {
        return objects.get(position);
    }

    @Override
    public View getView(final int position, View rowView, ViewGroup parent) {
        // Every call inflates a fresh row; rowView is not reused.
        View convertView = LayoutInflater.from(context).inflate(R.layout.tab_garrison_area_list_main, null);
        AppCompatCheckBox cbCheck = convertView.findViewById(R.id.cb_check);
        ImageView ivIcon = convertView.findViewById(R.id.iv_icon);
        TextView tvName = convertView.findViewById(R.id.tv_name);
        TextView tvUse = convertView.findViewById(R.id.tv_use);
        TextView tvState = convertView.findViewById(R.id.tv_state);

        final Rule rule = objects.get(position);
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.img_loading_error)
                .fitCenter();
        if (null != rule.getTags() && rule.getTags().size() > 0) {
            // Only the last tag is used as the icon source.
            String iconPath = rule.getTags().get(rule.getTags().size() - 1);
            if(iconPath.contains("http")){
                Glide
                        .with(context)
                        .load(iconPath)
                        .apply(options)
                        .into(ivIcon);
            }else {
                try {
                    // The variant is 1 when the rule has no actions. It is 0 when the rule has
                    // actions and either no status object or status "IDLE". Otherwise it is 2, so
                    // a rule with actions and status "RUNNING" gets 2.
                    int isInit = 1;
                    if(rule.getActions()!=null&&rule.getActions().size() != 0){
                        isInit = 0;
                        if (getItem(position).getStatus() != null
                                && !StringUtils.null2Length0(getItem(position).getStatus().getStatus()).equals("IDLE")) {
                            isInit = 2;
                        }
                    }
                    String icon = SceneIconAdapter.setByData(context, "data/rule",
                            iconPath, isInit);
                    // A null or empty result leaves the icon view without an image.
                    if (!StringUtils.null2Length0(icon).isEmpty())
                        Glide
                                .with(context)
                                .load(ConvertUtils.bytes2Bitmap(ConvertUtils.inputStream2Bytes(this.context.getAssets().open(icon))))
                                .apply(options)
                                .into(ivIcon);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        cbCheck.setVisibility(isEdit() ? View.VISIBLE : View.GONE);
        // The row is freshly inflated and has no listener yet, so this setChecked does not write
        // back into the rule.
        cbCheck.setChecked(rule.isChecked());

        cbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Updates the rule without notifyDataSetChanged, unlike setItemCheck, because the
                // box already shows the new state.
                objects.get(position).setChecked(isChecked);
            }
        });

        tvName.setText(rule.getName());

        // A rule with no status object returns early, with no state text set and no click handler
        // attached.
        if (getItem(position).getStatus() == null) {
            tvUse.setVisibility(View.GONE);
            tvUse.setVisibility(View.GONE);

            return convertView;
        }

        String status = getItem(position).getStatus().getStatus();

        // A null status string looks the same as UNINITIALIZED: a gray button with no handler.
        if (status == null) {
            tvState.setText("初始化中");
            tvUse.setBackgroundResource(R.drawable.bg_gray_quan_little);
            tvUse.setTextColor(context.getResources().getColor(R.color.ccc_gray));

        } else if (status.equals("DISABLED")) {
            tvState.setText("撤防中");
            tvUse.setText("布防");
            tvUse.setBackgroundResource(R.drawable.bg_green_quan_little);
            tvUse.setTextColor(context.getResources().getColor(R.color.color_login_button));
            tvUse.setOnClickListener(new SceneListTodoLisenner(position, rule));

        } else if (status.equals("IDLE")) {
            tvState.setText("布防中");
            tvUse.setText("撤防");
            tvUse.setBackgroundResource(R.drawable.bg_green_quan_little);
            tvUse.setTextColor(context.getResources().getColor(R.color.color_login_button));
            tvUse.setOnClickListener(new SceneListTodoLisenner(position, rule));

        } else if (status.equals("RUNNING")) {
            tvState.setText("运行中");
            tvUse.setBackgroundResource(R.drawable.bg_gray_quan_little);
            tvUse.setTextColor(context.getResources().getColor(R.color.ccc_gray));

        } else if (status.equals("UNINITIALIZED")) {
            tvState.setText("初始化中");
            tvUse.setBackgroundResource(R.drawable.bg_gray_quan_little);
            tvUse.setTextColor(context.getResources().getColor(R.color.ccc_gray));
        }

        return convertView;
    }

    public boolean isEdit() {
        return isEdit;
    }

    /**
     * Refreshes the list so every row rebinds with the checkbox shown or hidden.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

    /**
     * Collects the uids of checked rules in list order. It returns an empty list when objects is
     * null or nothing is checked.
     */
    public List<String> getStringData() {
        List<String> stringBuffer = new ArrayList<>();
        if (objects == null)
            return stringBuffer;
        for (int i = 0; i < objects.size(); i++) {
            if (objects.get(i).isChecked()) {
                stringBuffer.add(objects.get(i).getUid());
            }
        }
        return stringBuffer;
    }

    /**
     * Holds the position and rule captured at bind time; sceneListLisenner must be set before a
     * click.
     */
    class SceneListTodoLisenner implements View.OnClickListener {
        private int position;
        private Rule rule;

        public SceneListTodoLisenner(int position, Rule rule) {
            this.rule = rule;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            sceneListLisenner.doList(position, v.getId(), rule);
        }
    }

    public interface SceneListLisenner {
        void doList(int position, int id, Rule rule);
    }
}
