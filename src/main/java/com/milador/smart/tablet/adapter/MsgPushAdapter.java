/*
 * Shows Message items in a recycler list with an edit mode that reveals a checkbox on each row,
 * plus bulk-selection helpers over the data list held by ListBaseAdapter. setEdit and checkAll
 * flip flags and redraw, checkBack inverts each item's check, and getChecked joins the ids of
 * checked items with commas. onBindViewHolder fills each row with the message text, a shortened
 * creation time, a background chosen by severity, an icon for one source and a marker for
 * unacknowledged messages.
 */
package com.milador.smart.tablet.adapter;

import android.content.Context;
import android.icu.util.Calendar;
import android.os.Build;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.base.ListBaseAdapter;
import com.milador.smart.tablet.base.SuperViewHolder;
import com.milador.smart.tablet.bean.Message;

public class MsgPushAdapter extends ListBaseAdapter<Message> {

    /**
     * When true, every row shows its checkbox; setEdit toggles it.
     */
    private boolean isEdit = false;

    /**
     * Last value that checkAll applied to every item; checkBack and single checkbox clicks leave
     * it unchanged.
     */
    private boolean hasAll = false;

    ///定义一个构造函数，有参数的，传入Context即可
    public MsgPushAdapter(Context context) {
        super(context);
    }

    /**
     * Flips edit mode and returns the new state, so the first call returns true.
     */
    public boolean setEdit() {
        isEdit = !isEdit;
        notifyDataSetChanged();
        return isEdit;
    }

    /**
     * Alternates between checking and unchecking every item: the first call checks all, the second
     * unchecks all.
     */
    public void checkAll() {
        hasAll = !hasAll;

        for (int i = 0; i < getDataList().size(); i++) {
            getDataList().get(i).setCheck(hasAll);
        }

        notifyDataSetChanged();
    }

    public String getChecked() {
        // Builds ",id1,id2" and then drops the leading comma, e.g. checked ids 5 and 9 give "5,9";
        // with nothing checked the result is an empty string.
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < getDataList().size(); i++) {
            if (getDataList().get(i).isCheck()) {
                sb.append(",").append(getDataList().get(i).getId());
            }
        }

        if (sb.length() > 0) {
            return sb.toString().substring(1, sb.length());
        }
        return "";
    }

    @Override
    public int getLayoutId() {   //返回item的布局id
        return R.layout.layout_msg_push;
    }

    public void checkBack() {
        for (int i = 0; i < getDataList().size(); i++) {
            getDataList().get(i).setCheck(!getDataList().get(i).isCheck());
        }
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

    }

    //这个是对控件赋值的方法，我们需要赋值的对象都在viewHolder中
    @Override
    public void onBindViewHolder(final SuperViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        CheckBox cb_check = (CheckBox) holder.itemView.findViewById(R.id.cb_check);
        ImageView iv_img = (ImageView) holder.itemView.findViewById(R.id.iv_msg);
        ImageView iv_type_img = (ImageView) holder.itemView.findViewById(R.id.iv_type_img);
        TextView tv_type = (TextView) holder.itemView.findViewById(R.id.tv_type);
        TextView tv_msg = (TextView) holder.itemView.findViewById(R.id.tv_msg);
        TextView tv_time = (TextView) holder.itemView.findViewById(R.id.tv_time);

        cb_check.setVisibility(isEdit ? View.VISIBLE : View.GONE);

        // The listener is attached before setChecked, so that call writes the same value back into
        // the item; setting a new listener on each bind stops a recycled checkbox from updating
        // the position it showed before.
        cb_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                getDataList().get(position).setCheck(isChecked);
            }
        });


        cb_check.setChecked(getDataList().get(position).isCheck());

        Message message = getDataList().get(position);

        tv_msg.setText(message.getMessage());
        String createTime = message.getCreated();
        int currentYear;
        // android.icu Calendar exists only from API 24 (N), so older devices fall back to
        // java.util.Calendar; both give the same year number.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            currentYear = Calendar.getInstance().get(Calendar.YEAR);
        } else {
            currentYear = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
        }
        //替换规则 ， 今年%月 , 如22号 1:30
        createTime = createTime.substring(0, createTime.length() - 8).replace("T", " ");
        // Only text containing the current year loses the "year-" prefix, so entries from other
        // years keep their year.
        if (createTime.contains("" + currentYear)) {
            String year = currentYear + "-";
            createTime = createTime.replace(year, "");
        }

        tv_time.setText(createTime);

        // Green is set first as the default, so any severity other than "bad", including null or
        // unknown values, shows green.
        iv_img.setBackgroundResource(R.drawable.bg_green_yuan50);

        if (StringUtils.null2Length0(message.getSeverity()).equals("good")) {
            iv_img.setBackgroundResource(R.drawable.bg_green_yuan50);

        } else if (StringUtils.null2Length0(message.getSeverity()).equals("bad")) {
            iv_img.setBackgroundResource(R.drawable.bg_error_yuan50);

        }
        if (StringUtils.null2Length0(message.getIcon()).equals("openhab")) {
            iv_img.setImageResource(R.mipmap.ic_launcher);
        } else {
            iv_img.setImageDrawable(null);
        }

        // The marker shows only for messages not yet acknowledged.
        iv_type_img.setVisibility(message.getAcknowledged() ? View.GONE : View.VISIBLE);
    }
}
