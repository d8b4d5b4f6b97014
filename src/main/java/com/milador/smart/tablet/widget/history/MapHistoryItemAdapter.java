/*
 * Binds history entries to username rows in the same way as the login history adapter, with two
 * differences. Taps report both the username and the row position. Long-press deletion is switched
 * on or off by a flag that is set together with the list.
 */
package com.milador.smart.tablet.widget.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.milador.smart.tablet.R;

import java.util.ArrayList;
import java.util.List;

public class MapHistoryItemAdapter extends BaseAdapter {


    /**
     * Whether rows accept a long press for deletion. The single-argument setObjects leaves this
     * flag as it was.
     */
    private boolean del = false;

    private List<LoginHistoryItem> objects = new ArrayList<>();
    private Context context;
    private LayoutInflater layoutInflater;
    private HistoryItemLisenner lisenner;

    public MapHistoryItemAdapter(Context context, HistoryItemLisenner lisenner) {
        this.context = context;
        this.lisenner = lisenner;
        this.layoutInflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public LoginHistoryItem getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.layout_history_item, null);
            convertView.setTag(new ViewHolder(convertView));
        }
        initializeViews(getItem(position), position, (ViewHolder) convertView.getTag());
        return convertView;
    }

    /**
     * Binding also runs for recycled rows, so when deletion is off the long-click listener is
     * cleared. This drops any listener left from an earlier bind made while the flag was on.
     */
    private void initializeViews(LoginHistoryItem object, int position, ViewHolder holder) {
        holder.tvHistory.setText(object.getUsernname());
        holder.tvHistory.setOnClickListener(view -> lisenner.doHistory(object.getUsernname(), position));
        if (del) {
            holder.tvHistory.setOnLongClickListener(v -> {
                lisenner.delHistory(position);
                return true;
            });
        } else {
            holder.tvHistory.setOnLongClickListener(null);
        }
    }

    public List<LoginHistoryItem> getObjects() {
        return objects;
    }

    public void setObjects(List<LoginHistoryItem> objects) {
        this.objects = objects;
        this.notifyDataSetChanged();
    }

    /**
     * Sets the list and the flag together before the single notify, so every row redrawn by it
     * sees the new flag.
     */
    public void setObjects(List<LoginHistoryItem> objects, boolean del) {
        this.objects = objects;
        this.del = del;
        this.notifyDataSetChanged();
    }

    public boolean isDel() {
        return del;
    }

    protected class ViewHolder {
        private TextView tvHistory;

        public ViewHolder(View view) {
            tvHistory = (TextView) view.findViewById(R.id.tv_history);
        }
    }

    /**
     * doHistory receives the tapped username and its row position; delHistory receives the
     * long-pressed row position.
     */
    public static interface HistoryItemLisenner {
        void doHistory(String string, int position);

        void delHistory(int position);

    }
}
