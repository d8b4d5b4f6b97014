/*
 * Feeds ThingListBean entries to a PageGridView as square tiles, each with a status icon and a
 * label. The constructor sizes each tile at a quarter of the screen width, and onCreateViewHolder
 * forces that size on every tile it inflates. onBindViewHolder fills the icon through
 * ThingUtils.setImageIcon from the thing's type UID and status. getData and getEmpty answer the
 * paging base class's requests for the list and for a filler value.
 */
package com.milador.smart.tablet.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.bean.ThingListBean;
import com.milador.smart.tablet.util.ThingUtils;
import com.milador.smart.tablet.widget.view.PageGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页适配器
 **/
public class MainItemPageAdapter extends PageGridView.PagingAdapter<MainItemPageAdapter.Holder> {

    private List<ThingListBean> thingListBeans = new ArrayList<>();
    private Context context;
    /**
     * Tile edge in pixels: the screen width divided by four with integer division, e.g. 1280 px
     * gives 320 px, so four tiles span a row.
     */
    int width;
    int screenWidth;

    public MainItemPageAdapter(Context context) {
        this.context = context;
        width = context.getResources().getDisplayMetrics().widthPixels / 4;
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }

    public void setData(List<ThingListBean> thingListBeans) {
        this.thingListBeans = thingListBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the view layout params from that
        // parent, which the next lines resize; a null parent would leave getLayoutParams returning
        // null.
        View convertView = LayoutInflater.from(context).inflate(R.layout.tab_items_main, parent, false);
        ViewGroup.LayoutParams layoutParams = convertView.getLayoutParams();
        layoutParams.height = width;
        layoutParams.width = width;
        convertView.setLayoutParams(layoutParams);
        return new Holder(convertView);
    }


    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Reads the bean's status info directly, so each bean shown needs a non-null one.
        ThingUtils.setImageIcon(holder.icon, thingListBeans.get(position).getThingTypeUID(),
            thingListBeans.get(position).getStatusInfo().getStatus());
        holder.name.setText(StringUtils.null2Length0(thingListBeans.get(position).getLabel()));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so setData(null) shows no tiles.
        if (thingListBeans == null) {
            return 0;
        }
        return thingListBeans.size();
    }

    @Override
    public List<ThingListBean> getData() {
        return thingListBeans;
    }

    /**
     * An empty string is the filler object handed to the paging base class when it asks for one.
     */
    @Override
    public Object getEmpty() {
        return "";
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class Holder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView name;

        public Holder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_tab);
            name = itemView.findViewById(R.id.tv_tab);
        }
    }


}
