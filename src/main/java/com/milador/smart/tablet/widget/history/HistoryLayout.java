/*
 * Shows the saved login usernames in a list and keeps that list in preferences as one JSON array
 * under a single key. Each static helper reads the whole array, edits it in memory and writes it
 * back. It returns the new list so the caller can hand it straight to the adapter. The static
 * helpers use the context stored by the most recently constructed layout, so a layout has to be
 * created before any of them runs. Row taps and long presses come in from the adapter, update
 * storage, and are then passed on to the outer listener.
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

public class HistoryLayout extends LinearLayout implements HistoryItemAdapter.HistoryItemLisenner {

    private static Context context;

    public static final String STR_DATA_HISTORY_LOGIN_USER = "historyLoginUser";

    private HistoryItemAdapter historyItemAdapter;
    private SearchListView lvHistory;
    private HistoryLayoutLisenner lisenner;

    public HistoryLayout(Context context) {
        super(context);
        initContentView(context);
    }

    public HistoryLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initContentView(context);
    }

    public HistoryLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initContentView(context);
    }

    /**
     * Loads the stored history right after the adapter is attached, so the list is filled as soon
     * as the view is inflated.
     */
    private void initContentView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_login_history_popup, this);
        lvHistory = (SearchListView) this.findViewById(R.id.lv_history);
        historyItemAdapter = new HistoryItemAdapter(context, this);
        lvHistory.setAdapter(historyItemAdapter);
        historyItemAdapter.setObjects(getHistory());
    }

    /**
     * Appends the name only if no stored entry matches. A duplicate returns the list unchanged and
     * writes nothing. Example: with [a, b] stored, saving b returns [a, b], while saving c writes
     * and returns [a, b, c]. Prefixing with an empty string turns a null username into the text
     * "null", so the comparison never dereferences null.
     */
    public static List<LoginHistoryItem> saveHistory(String userName) {
        List<LoginHistoryItem> jsonlist = getHistory();
        for (int i = 0; i < jsonlist.size(); i++) {
            if (("" + jsonlist.get(i).getUsernname()).equals(userName)) {
                return jsonlist;
            }
        }
        jsonlist.add(new LoginHistoryItem(userName));
        BasePreferenceManager.getInstance(context).writeString(STR_DATA_HISTORY_LOGIN_USER, GsonUtil.GsonString(jsonlist));
        return jsonlist;
    }

    /**
     * Removes only the first match. When nothing matches, the unchanged list is still written
     * back.
     */
    public static List<LoginHistoryItem> delItemHistory(String userName) {
        List<LoginHistoryItem> jsonlist = getHistory();
        for (int i = 0; i < jsonlist.size(); i++) {
            if (("" + jsonlist.get(i).getUsernname()).equals(userName)) {
                jsonlist.remove(i);
                break;
            }
        }
        BasePreferenceManager.getInstance(context).writeString(STR_DATA_HISTORY_LOGIN_USER, GsonUtil.GsonString(jsonlist));
        return jsonlist;
    }

    /**
     * The index comes from the adapter row, so it points at the right entry only while the adapter
     * shows the stored list in stored order.
     */
    public static List<LoginHistoryItem> delItemHistory(int i) {
        List<LoginHistoryItem> jsonlist = getHistory();
        jsonlist.remove(i);
        BasePreferenceManager.getInstance(context).writeString(STR_DATA_HISTORY_LOGIN_USER, GsonUtil.GsonString(jsonlist));
        return jsonlist;
    }

    public static List<LoginHistoryItem> delAllHistory() {
        List<LoginHistoryItem> jsonlist = new ArrayList<>();
        BasePreferenceManager.getInstance(context).writeString(STR_DATA_HISTORY_LOGIN_USER, GsonUtil.GsonString(jsonlist));
        return jsonlist;
    }

    /**
     * A missing value reads as the default empty string and yields a new empty list instead of
     * being parsed.
     */
    public static List<LoginHistoryItem> getHistory() {
        String jsonData = BasePreferenceManager.getInstance(context).readString(STR_DATA_HISTORY_LOGIN_USER, "");
        if ("".equals(jsonData)) {
            return new ArrayList<>();
        } else {
            return GsonUtil.jsonToList(jsonData, LoginHistoryItem.class);
        }
    }

    @Override
    public void doHistory(String string) {
        if (StringUtils.isEmpty(string)) {
            return;
        }
        historyItemAdapter.setObjects(saveHistory(string));
        lisenner.doHistory(string);
    }

    @Override
    public void delHistory(int i) {
        historyItemAdapter.setObjects(delItemHistory(i));
        if (historyItemAdapter.getCount() == 0) {
            lisenner.delHistory();
        }
    }

    public void setLisenner(HistoryLayoutLisenner lisenner) {
        this.lisenner = lisenner;
    }

    public interface HistoryLayoutLisenner {
        void doHistory(String tag);

        void delHistory();

    }

}
