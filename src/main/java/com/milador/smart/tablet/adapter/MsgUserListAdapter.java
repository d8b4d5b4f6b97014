/*
 * Lists Userlist entries as rows labelled applicant, message and time, each with two buttons. The
 * buttons report the entry's user value to a UserDelListener through userTrue or userFalse.
 * updateItem swaps the list and redraws the rows.
 */
package com.milador.smart.tablet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.bean.Userlist;

import java.util.ArrayList;
import java.util.List;

public class MsgUserListAdapter extends BaseAdapter {

    /**
     * getCount reads this list with no null check, so updateItem needs a non-null list.
     */
    private List<Userlist> userlists = new ArrayList<>();
    private Context context;
    private UserDelListener delListener;

    public UserDelListener getDelListener() {
        return delListener;
    }

    public void setDelListener(UserDelListener delListener) {
        this.delListener = delListener;
    }

    public MsgUserListAdapter(Context context, UserDelListener listener) {
        this.context = context;
        setDelListener(listener);
    }

    public void updateItem(List<Userlist> userlists) {
        this.userlists = userlists;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return userlists.size();
    }

    @Override
    public Userlist getItem(int position) {
        return userlists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated on every call and convertView is not reused, so each row gets
        // fresh views and fresh click listeners.
        convertView = LayoutInflater.from(context).inflate(R.layout.tab_gateway_msg_list_main, null);
        LinearLayout layout_right = (LinearLayout) convertView.findViewById(R.id.layout_right);
        TextView tv_true = (TextView) convertView.findViewById(R.id.tv_true);
        TextView tv_false = (TextView) convertView.findViewById(R.id.tv_false);
        TextView tv_join_username = (TextView) convertView.findViewById(R.id.tv_join_username);
        TextView tv_join_message = (TextView) convertView.findViewById(R.id.tv_join_message);
        TextView tv_type = (TextView) convertView.findViewById(R.id.tv_type);


        Userlist userlist = userlists.get(position);

        tv_join_username.setText("申请人：" + userlist.getUsername());
        tv_join_message.setText("消息：" + userlist.getJoinmessage());
        tv_type.setText("时间:" + userlist.getCreateDate());

        tv_true.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one must be set by then, and a later
                // setDelListener also applies to rows already shown.
                getDelListener().userTrue(userlist.getUser());
            }
        });

        tv_false.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDelListener().userFalse(userlist.getUser());
            }
        });

        return convertView;
    }

    /**
     * Callbacks for the two row buttons; each receives the entry's getUser() value.
     */
    public interface UserDelListener {

        void userTrue(String id);

        void userFalse(String id);
    }
}
