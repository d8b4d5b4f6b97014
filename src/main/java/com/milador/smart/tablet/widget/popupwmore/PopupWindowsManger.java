/*
 * Caches MorePopupWindow instances by string key in a process-wide singleton, so a screen reuses
 * its popup instead of rebuilding it. create() builds a window only for an unknown key, using the
 * context held in the weak reference, and records that window as current. dismiss() closes every
 * cached window that is showing. A context must be supplied through getInstance(Context) or
 * setContext before create(); otherwise create() logs an error and returns null.
 */
package com.milador.smart.tablet.widget.popupwmore;

import android.content.Context;

import com.milador.smart.tablet.log.Logcat;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * function：更多操作弹窗管理,按key缓存弹窗
 */
public class PopupWindowsManger {

    private final String TAG = "PopupWindowsManger";

    private static PopupWindowsManger mInstance;

    private WeakReference<Context> weakReference;

    private final Map<String, MorePopupWindow> popupWindowMap = new HashMap<>();

    private MorePopupWindow currentPopupWin;

    private PopupWindowsManger() {
        this(null);
    }

    private PopupWindowsManger(Context context) {
        weakReference = new WeakReference<>(context);
    }

    /**
     * The no-arg form leaves the stored context null, so setContext has to be called before
     * create().
     */
    public static PopupWindowsManger getInstance() {
        if (mInstance == null) {
            synchronized (PopupWindowsManger.class) {
                if (mInstance == null) {
                    mInstance = new PopupWindowsManger();
                }
            }
        }
        return mInstance;
    }

    /**
     * The context is used only by the call that first creates the instance; once the singleton
     * exists, later calls ignore it.
     */
    public static PopupWindowsManger getInstance(Context context) {
        if (mInstance == null) {
            synchronized (PopupWindowsManger.class) {
                if (mInstance == null) {
                    mInstance = new PopupWindowsManger(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * Drops all cached windows and the current reference without dismissing any window that is
     * showing.
     */
    public void clear() {
        popupWindowMap.clear();
        currentPopupWin = null;
    }


    public MorePopupWindow create(String key, List<MoreItemViewData> datas) {
        if (weakReference.get() == null) {
            Logcat.e(TAG, "create popupWindow fail");
            return null;
        }
        // For a key already in the cache, the old window is returned and the new datas are
        // ignored; call remove(key) first to build a fresh one.
        if (popupWindowMap.get(key) == null) {
            MorePopupWindow popupWindow =
                    MorePopupWindow.Builder.build(weakReference.get(), datas)
                            .create();

            popupWindowMap.put(key, popupWindow);
        }
        currentPopupWin = popupWindowMap.get(key);
        return currentPopupWin;
    }


    public void dismiss() {
        // Only hides the windows; they stay cached for reuse.
        Set<String> keys = popupWindowMap.keySet();
        for (String k : keys) {
            MorePopupWindow popupWindow = popupWindowMap.get(k);
            if (popupWindow == null)
                continue;

            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    }

    public MorePopupWindow getCurrentPopupWin() {
        return currentPopupWin;
    }

    /**
     * 这里是移除key值之后才能重新生成新的PopupWindow,不然会引用旧的值
     */
    public void remove(String key) {
        // Clears currentPopupWin only when the removed window is the current one; removing a key
        // that is not cached changes nothing.
        if (popupWindowMap.containsKey(key) && popupWindowMap.remove(key) == currentPopupWin) {
            currentPopupWin = null;
        }
    }


    public void setContext(Context context) {
        //防止在拿到上下文之前,限制类已经实例化
        weakReference = new WeakReference<>(context);
    }

}
