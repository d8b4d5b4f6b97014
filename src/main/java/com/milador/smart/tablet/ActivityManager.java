/*
 * Singleton registry of open activities, held by weak reference, plus the BaseActivity now in
 * front. App's lifecycle callbacks add each activity on create, remove it on destroy, and set or
 * clear the current one on resume and pause. exitApp finishes every listed activity and can then
 * end the process.
 */
package com.milador.smart.tablet;

import android.app.Activity;

import com.dorvivia.framwork.ui.BaseActivity;
import com.milador.smart.tablet.log.Logcat;
import com.milador.mvvm.utils.ProcessUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ActivityManager {

    private static final String TAG = "ActivityManager";

    private static final ActivityManager instance = new ActivityManager();

    /**
     * Weak references let a destroyed activity be collected even if removeActivity is never
     * reached; such entries then return null and are skipped.
     */
    private final List<WeakReference<Activity>> mActivityList = new ArrayList<WeakReference<Activity>>();

    private BaseActivity mCurrentBaseActivity = null;

    public static ActivityManager getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        if (activity == null) {
            Logcat.e(TAG,"addActivity error");
            return;
        }

        // No duplicate check: adding the same activity twice makes two entries, and removeActivity
        // drops both because it scans the whole list.
        this.mActivityList.add(new WeakReference(activity));
    }

    public void exitApp(boolean killProcess) {
        for (WeakReference<Activity> reference : this.mActivityList) {
            Activity item = reference.get();
            // Activities already finishing are skipped, so finish() is not called on them a second
            // time.
            if ((item != null) && (!item.isFinishing())) {
                item.finish();
            }
        }
        this.mActivityList.clear();
        if (killProcess) {
            ProcessUtil.killSelfDelay();
        }
    }

    public BaseActivity getCurrentBaseActivity() {
        return this.mCurrentBaseActivity;
    }

    public void removeActivity(Activity activity) {
        if (activity == null) {
            Logcat.e(TAG,"removeActivity error");
            return;
        }

        // WeakReference has no value equality, so look up the entry holding this activity
        Iterator<WeakReference<Activity>> iterator = this.mActivityList.iterator();
        while (iterator.hasNext()) {
            // Entries whose activity has already been collected return null here, so they never
            // match and stay in the list.
            if (iterator.next().get() == activity) {
                iterator.remove();
            }
        }
    }

    public void setCurrentBaseActivity(Activity activity) {
        if ((activity instanceof BaseActivity)) {
            this.mCurrentBaseActivity = ((BaseActivity) activity);
            return;
        }
        this.mCurrentBaseActivity = null;
    }
}
