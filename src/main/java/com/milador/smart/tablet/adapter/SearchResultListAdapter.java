/*
 * Displays search results as rows showing each SearchResult's IP and UID fields, reusing rows
 * through a ViewHolder stored in the view tag. updateItem replaces the list by reference and
 * refreshes.
 */
package com.milador.smart.tablet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.bean.SearchResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Wi-Fi 视频时搜索相机列表
 */
public class SearchResultListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    private List<SearchResult> objects = new ArrayList<>();

    public SearchResultListAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    /**
     * The caller's list is used directly, with no copy. getCount does not check for null, so this
     * expects a non-null list.
     */
    public void updateItem(List<SearchResult> objects) {
        this.objects = objects;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public SearchResult getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A row is inflated only when there is none to recycle. Its holder is kept in the tag
            // so later binds skip findViewById.
            convertView = layoutInflater.inflate(R.layout.layout_search_wifi_video, null);
            convertView.setTag(new ViewHolder(convertView));
        }
        initializeViews(getItem(position), (ViewHolder) convertView.getTag());
        return convertView;
    }

    private void initializeViews(SearchResult object, ViewHolder holder) {
        // Both fields are set on every bind, so a recycled row never keeps the previous result's
        // text.
        holder.tvIp.setText(object.IP);
        holder.tvUid.setText(object.UID);
    }

    protected class ViewHolder {
        private TextView tvIp;
        private TextView tvUid;

        public ViewHolder(View view) {
            tvUid = (TextView) view.findViewById(R.id.tv_uid);
            tvIp = (TextView) view.findViewById(R.id.tv_ip);
        }
    }

}
