/*
 * Shows a list of images in which the last entry of uriList is always drawn as an add-picture
 * tile, and every earlier entry is drawn as its ResultData bitmap, loaded through Glide, with a
 * delete mark.
 */
package com.milador.smart.tablet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.tellerex.photofactory.result.ResultData;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.milador.smart.tablet.R;

import java.util.LinkedList;

/**
 * 反馈问题
 */
public class ProposeAdapter extends BaseAdapter {
    private Context context;
    /**
     * setUriList replaces this by reference and then refreshes, so the adapter reads the caller's
     * list directly.
     */
    private LinkedList<ResultData> uriList = new LinkedList<>();

    public ProposeAdapter(Context context) {
        this.context = context;
    }

    public void setUriList(LinkedList<ResultData> uriList) {
        this.uriList = uriList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return uriList.size();
    }

    @Override
    public ResultData getItem(int position) {
        return uriList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A new row is inflated on each call and convertView is never reused, so no image or
        // visibility state carries over from a recycled row.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_propose_img_list, null);

        ImageView iv_content = (ImageView) view.findViewById(R.id.iv_content);
        ImageView iv_del_type = (ImageView) view.findViewById(R.id.iv_del_type);
        // With three entries, positions 0 and 1 show their images with the delete mark and
        // position 2 shows the add icon, so the bitmap of the last ResultData is never displayed.
        if (uriList.size() - 1 == position) {
            iv_del_type.setVisibility(View.GONE);
            iv_content.setImageResource(R.mipmap.icon_add_pic);
        } else {
            iv_del_type.setVisibility(View.VISIBLE);
            RequestOptions requestOptions = new RequestOptions().fitCenter().override(300, 300);
            Glide.with(context)
                .load(uriList.get(position).GetBitmap())
                .apply(requestOptions)
                .into(iv_content);
        }

        return view;
    }
}
