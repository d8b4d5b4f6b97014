/*
 * Lists things as rows, each with the thing's label, an icon that ThingUtils picks from its type
 * UID and status, and an online-state text in Chinese. updateItem replaces the whole list and
 * redraws. getView builds a fresh row from the item at that position.
 */
package com.milador.smart.tablet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.bean.ThingListBean;
import com.milador.smart.tablet.controller.ItemsListController;
import com.milador.smart.tablet.util.ThingUtils;
import com.milador.smart.tablet.widget.swiview.SwitchMultiButton;

import java.util.LinkedList;
import java.util.List;

public class ItemListAdapter extends BaseAdapter {

    private Context context;

    private ItemsListController itemsListController;

    private List<ThingListBean> objects = new LinkedList<ThingListBean>();

    public ItemListAdapter(Context context, ItemsListController itemsListController) {
        this.context = context;
        this.itemsListController = itemsListController;
    }

    /**
     * The list is taken by reference and may be null, which getCount treats as empty.
     */
    public void updateItem(List<ThingListBean> thingListBeen) {
        objects = thingListBeen;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (objects == null) return 0;
        return objects.size();
    }

    @Override
    public ThingListBean getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is never reused, so nothing carries
        // over between rows.
        View view = LayoutInflater.from(context).inflate(R.layout.tab_items_list_main, null);

        ImageView iv_item = ((ImageView) view.findViewById(R.id.iv_item));
        TextView tv_name = ((TextView) view.findViewById(R.id.iv_name));
        TextView tv_is_online = ((TextView) view.findViewById(R.id.tv_is_online));

        TextView tv_address = ((TextView) view.findViewById(R.id.tv_address));

        SwitchMultiButton switchMultiButton = ((SwitchMultiButton) view.findViewById(R.id.switch_items));

        LinearLayout ll_back = (LinearLayout) view.findViewById(R.id.layout_item);


        ThingListBean thingListBean = objects.get(position);

        tv_name.setText(thingListBean.getLabel());

        // With no status info the icon is not set and the online text keeps the layout's default.
        if (thingListBean.getStatusInfo() != null)
            ThingUtils.setImageIcon(iv_item, thingListBean.getThingTypeUID(),
                    thingListBean.getStatusInfo().getStatus());

        if (thingListBean.getStatusInfo() != null) {

            // null2Length0 turns a null status into "". "OFFLINE" shows 离线 and "ONLINE" shows 在线;
            // anything else, including null, "UNKNOWN" or lower-case "online", shows 未知状态.
            if(StringUtils.null2Length0(thingListBean.getStatusInfo().getStatus()).equals("OFFLINE"))
            {
                tv_is_online.setText("离线");
            }
            else if (StringUtils.null2Length0(thingListBean.getStatusInfo().getStatus()).equals("ONLINE")) {
                tv_is_online.setText("在线");
            }
            else {
                tv_is_online.setText("未知状态");
            }

        }

        return view;
    }
}
