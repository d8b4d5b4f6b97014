/*
 * Shows a search history list whose contents the caller supplies through setData, while the same
 * entries are kept as a JSON array in preferences under their own key. The static helpers read the
 * whole array, change it and write it back, returning the new list. They rely on the context
 * stored by the most recently constructed layout. A row tap saves the tapped text and reports it
 * outward with the current editable flag and the row position. Long presses happen only while
 * editing is on, and they delete by position.
 */
package com.milador.smart.tablet.widget.history;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.dorvivia.base.utils.StringUtils;
import com.dorvivia.framwork.preferences.BasePreferenceManager;
import com.milador.smart.tablet.R;
import com.library.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

public class MapHistoryLayout extends LinearLayout implements MapHistoryItemAdapter.HistoryItemLisenner {

    private static Context context;

    public static final String STR_DATA_HISTORY_MAP_SEARTCH = "historyMapSeartch";

    private MapHistoryItemAdapter historyItemAdapter;
    private SearchListView lvHistory;
    private HistoryLayoutLisenner lisenner;

    public MapHistoryLayout(Context context) {
        super(context);
        initContentView(context);
    }

    public MapHistoryLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initContentView(context);
    }

    public MapHistoryLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initContentView(context);
    }

    /**
     * Unlike the login history layout, nothing is loaded here. The list stays empty until setData
     * is called.
     */
    private void initContentView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_login_history_popup, this);
        lvHistory = (SearchListView) this.findViewById(R.id.lv_history);
        historyItemAdapter = new MapHistoryItemAdapter(context, this);
        lvHistory.setAdapter(historyItemAdapter);
    }

    /**
     * Uses the same dedupe as the login history. An existing entry returns the stored list
     * unchanged and unwritten; otherwise the text is appended at the end and saved.
     */
    public static List<LoginHistoryItem> saveHistory(String userName) {
        List<LoginHistoryItem> jsonlist = getHistory();
        for (int i = 0; i < jsonlist.size(); i++) {
            if (("" + jsonlist.get(i).getUsernname()).equals(userName)) {
                return jsonlist;
            }
        }
        jsonlist.add(new LoginHistoryItem(userName));
        BasePreferenceManager.getInstance(context).writeString(STR_DATA_HISTORY_MAP_SEARTCH, GsonUtil.GsonString(jsonlist));
        return jsonlist;
    }

    public static List<LoginHistoryItem> delItemHistory(String userName) {
        List<LoginHistoryItem> jsonlist = getHistory();
        for (int i = 0; i < jsonlist.size(); i++) {
            if (("" + jsonlist.get(i).getUsernname()).equals(userName)) {
                jsonlist.remove(i);
                break;
            }
        }
        BasePreferenceManager.getInstance(context).writeString(STR_DATA_HISTORY_MAP_SEARTCH, GsonUtil.GsonString(jsonlist));
        return jsonlist;
    }

    /**
     * Deletes by the adapter row index, which matches the stored entry only when the list passed
     * to setData is the stored list in stored order.
     */
    public static List<LoginHistoryItem> delItemHistory(int i) {
        List<LoginHistoryItem> jsonlist = getHistory();
        jsonlist.remove(i);
        BasePreferenceManager.getInstance(context).writeString(STR_DATA_HISTORY_MAP_SEARTCH, GsonUtil.GsonString(jsonlist));
        return jsonlist;
    }

    public static List<LoginHistoryItem> delAllHistory() {
        List<LoginHistoryItem> jsonlist = new ArrayList<>();
        BasePreferenceManager.getInstance(context).writeString(STR_DATA_HISTORY_MAP_SEARTCH, GsonUtil.GsonString(jsonlist));
        return jsonlist;
    }

    public static List<LoginHistoryItem> getHistory() {
        String jsonData = BasePreferenceManager.getInstance(context).readString(STR_DATA_HISTORY_MAP_SEARTCH, "");
        if ("".equals(jsonData)) {
            return new ArrayList<>();
        } else {
            return GsonUtil.jsonToList(jsonData, LoginHistoryItem.class);
        }
    }

    @Override
    public void doHistory(String string, int position) {
        if (StringUtils.isEmpty(string)) {
            return;
        }
        // The adapter is refilled from storage through the single-argument setter, so the editable
        // flag carries over to the refreshed rows.
        historyItemAdapter.setObjects(saveHistory(string));
        // The position is the row index from the list shown when the row was tapped, taken before
        // the refresh above.
        lisenner.doHistory(string, historyItemAdapter.isDel(), position);
    }


    public void setData(List<LoginHistoryItem> list, boolean editable) {
        historyItemAdapter.setObjects(list, editable);
    }

    @Override
    public void delHistory(int i) {
        // Reloads storage after the removal while keeping the editable flag. Once no rows remain,
        // it reports the empty history outward.
        historyItemAdapter.setObjects(delItemHistory(i));
        if (historyItemAdapter.getCount() == 0) {
            lisenner.delHistory();
        }
    }

    public void setLisenner(HistoryLayoutLisenner lisenner) {
        this.lisenner = lisenner;
    }

    public interface HistoryLayoutLisenner {
        void doHistory(String tag, boolean editable, int position);

        void delHistory();

    }

}
