/*
 * Binds a list of history entries to rows that show each entry's username, and passes row taps and
 * long presses to the owning listener. Taps report the username, but long presses report the row
 * position. The listener must therefore read that position against the same list order the adapter
 * holds.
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

public class HistoryItemAdapter extends BaseAdapter {


    private List<LoginHistoryItem> objects = new ArrayList<>();
    private Context context;
    private LayoutInflater layoutInflater;
    private HistoryItemLisenner lisenner;

    public HistoryItemAdapter(Context context, HistoryItemLisenner lisenner) {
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

    /**
     * Reuses a recycled row when one is given. A fresh row gets a ViewHolder stored as its tag, so
     * later reuse skips the view lookup.
     */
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
     * Listeners are set again on every bind because a recycled row would otherwise keep callbacks
     * that capture an earlier item and position.
     */
    private void initializeViews(LoginHistoryItem object, int position, ViewHolder holder) {
        holder.tvHistory.setText(object.getUsernname());
        holder.tvHistory.setOnClickListener(view -> lisenner.doHistory(object.getUsernname()));
        // Returning true consumes the long press, so the click listener does not also fire for the
        // same gesture.
        holder.tvHistory.setOnLongClickListener(v -> {
            lisenner.delHistory(position);
            return true;
        });
    }

    public List<LoginHistoryItem> getObjects() {
        return objects;
    }

    /**
     * Replaces the backing list by reference rather than copying it, then asks the list view to
     * redraw.
     */
    public void setObjects(List<LoginHistoryItem> objects) {
        this.objects = objects;
        this.notifyDataSetChanged();
    }

    protected class ViewHolder {
        private TextView tvHistory;

        public ViewHolder(View view) {
            tvHistory = (TextView) view.findViewById(R.id.tv_history);
        }
    }

    public static interface HistoryItemLisenner {
        void doHistory(String string);

        void delHistory(int position);

    }
}
