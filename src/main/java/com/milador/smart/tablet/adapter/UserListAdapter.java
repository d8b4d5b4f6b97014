/*
 * Binds a list of Userlist entries to rows that show a nickname, a role label and an avatar loaded
 * with Glide. When manager mode is on, each row also shows delete and transfer buttons whose
 * clicks pass that row's user id to the UserDelListener. Callers supply data through updateItem
 * and switch the buttons with setManager, and both redraw the list.
 */
package com.milador.smart.tablet.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.bean.Userlist;
import com.milador.smart.tablet.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class UserListAdapter extends BaseAdapter {
    private Context context;
    private boolean isManager = false;

    private UserDelListener delListener;
    /**
     * Starts empty, so getCount is 0 before the first updateItem; updateItem keeps the caller's
     * list itself, so later changes to it appear on the next redraw.
     */
    private List<Userlist> userlists = new ArrayList<>();

    public interface UserDelListener {
        void userDel(String id);

        void transfer(String id);
    }

    public boolean isManager() {
        return isManager;
    }

    /**
     * Redraws at once so every visible row adds or drops its buttons.
     */
    public void setManager(boolean manager) {
        isManager = manager;
        notifyDataSetChanged();
    }

    public UserListAdapter(Context context, UserDelListener delListener) {
        this.context = context;
        setDelListener(delListener);
    }

    public UserDelListener getDelListener() {
        return delListener;
    }

    public void setDelListener(UserDelListener delListener) {
        this.delListener = delListener;
    }

    /**
     * The list must not be null, because getCount and getView call into it directly.
     */
    public void updateItem(List<Userlist> userlists) {
        this.userlists = userlists;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return userlists.size();
    }

    @Override
    public Userlist getItem(int i) {
        return userlists.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are positions, so an item's id changes when items before it are added or removed.
        return i;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A fresh row is inflated on each call, so the listeners set below always belong to this
        // position's user.
        final View convertView = LayoutInflater.from(context).inflate(R.layout.tab_gateway_bindusers_list_main, null);
        LinearLayout deleteLayout = convertView.findViewById(R.id.layout_right);
        TextView deleteTv = convertView.findViewById(R.id.tv_del);
        TextView transforTv = convertView.findViewById(R.id.tv_transfer);
        TextView layoutName = convertView.findViewById(R.id.tv_name);
        TextView layoutType = convertView.findViewById(R.id.tv_type);
        final CircleImageView ivUser = convertView.findViewById(R.id.iv_user);
        final Userlist userlist = userlists.get(position);

        layoutName.setText(userlist.getNikeName());
        // null2Length0 turns a null role into an empty string, so only "master" reads as
        // administrator and every other role, including none, reads as ordinary member.
        layoutType.setText(StringUtils.null2Length0(userlist.getRole()).equals("master") ? "管理员" : "普通组员");
        if (isManager()) {
            deleteTv.setVisibility(View.VISIBLE);
            transforTv.setVisibility(View.VISIBLE);
            deleteTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is read at click time, so one set later through setDelListener
                    // is used; it must be non-null whenever manager mode can be on.
                    getDelListener().userDel(userlist.getUserid());
                }
            });


            transforTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getDelListener().transfer(userlist.getUserid());
                }
            });
        } else {
            deleteTv.setVisibility(View.GONE);
            transforTv.setVisibility(View.GONE);
        }

        RequestListener requestListener = new RequestListener() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                // Shows a fixed icon when the avatar fails to load; returning true keeps Glide
                // from replacing it with its own failure drawable.
                ivUser.setImageResource(R.mipmap.icon_imag_content);

                return true;

            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                // Returning false lets Glide put the loaded avatar into the view itself.
                return false;
            }
        };
        RequestOptions options = new RequestOptions();
        options.priority(Priority.HIGH);
        options.placeholder(ContextCompat.getDrawable(ActivityUtils.getTopActivity(), R.drawable.img_animated_loading));
        // The avatar path is appended to a fixed base URL; thumbnail(0.1f) first shows a copy at a
        // tenth of the full size, and the top activity ties the request to that activity's
        // lifecycle.
        Glide.with(ActivityUtils.getTopActivity()).load("https://cloud.example/" + userlist.getAvatarUrl()).apply(options).thumbnail(0.1f).listener(requestListener).into(ivUser);
        // the master user cannot be deleted
        deleteTv.setVisibility(isManager() && !"master".equals(userlist.getRole()) ? View.VISIBLE : View.GONE);
        // By now the delete button's visibility has been reset from the role check, so in manager
        // mode a master row keeps only its transfer button.
        return convertView;
    }
}
