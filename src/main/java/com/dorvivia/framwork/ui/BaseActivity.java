/*
 * Base FragmentActivity that fans each lifecycle callback out to a list of registered status
 * listeners and adds a runtime-permission helper. Listeners are added directly, or through the
 * onCreate, onResume, onDestroy and onSaveInstanceState overloads that wrap an action. A
 * permission request goes through checkPermissions, which sorts permissions into granted,
 * requestable and forbidden. It then goes through requestPermissionIfNecessary, which registers a
 * one-shot listener keyed by a generated request code before asking the system. Whether a
 * permission was ever requested is remembered in BasePreferenceManager, which is fetched in
 * onCreate, so the permission methods need onCreate to have run.
 */
package com.dorvivia.framwork.ui;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.dorvivia.base.concurrent.Action0;
import com.dorvivia.base.concurrent.Action1;
import com.dorvivia.base.log.Logger;
import com.dorvivia.base.utils.ViewUtils;
import com.dorvivia.framwork.preferences.BasePreferenceManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BaseActivity extends FragmentActivity {
    private static final String TAG = "BaseActivity";
    /**
     * Generated request codes start just above this value, so they never fall in the range 0 to
     * 255.
     */
    private static final int REQUEST_CODE_MASK = 0xff;

    private BasePreferenceManager mSpManager;
    /**
     * Copy-on-write, so each lifecycle loop walks the list as it was when the loop began. A
     * listener can therefore remove itself mid-loop, as the permission listener does, without a
     * ConcurrentModificationException.
     */
    private final CopyOnWriteArrayList<OnActivityStatusListener> mStatusListenerList = new CopyOnWriteArrayList<>();
    /**
     * Next request code to hand out; genRequestCode keeps it between 256 and 65534.
     */
    private int mLastRequestCode = REQUEST_CODE_MASK + 1;

    /**
     * True when at least one permission can still be requested; once canRequest is true, the
     * short-circuit skips the remaining checks.
     */
    private boolean canRequestPermissions(String[] permissions) {
        boolean canRequest = false;

        for (int i = 0; i < permissions.length; i++) {
            canRequest = canRequest || canRequestPermission(permissions[i]);
        }

        return canRequest;
    }

    public static void finish(Activity activity) {
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Hands out 256, 257 and so on up to 65533. When the counter reaches 65534 it is reset to 256
     * before returning, so every code fits in 16 bits, the limit FragmentActivity puts on
     * permission request codes.
     */
    private int genRequestCode() {
        if (this.mLastRequestCode >= 65534) {
            this.mLastRequestCode = (REQUEST_CODE_MASK + 1);
        }

        return this.mLastRequestCode++;
    }

    /**
     * Builds the preference key that records that a permission was requested. Below API 26, a
     * permission with a group is keyed by its group name, so requesting one member marks the whole
     * group. From API 26 on, each permission keeps its own key. If the lookup fails, the failure
     * is logged and the permission's own name is used.
     */
    private String getHasRequestedPermissionKey(@NonNull String permission) {
        if (Build.VERSION.SDK_INT < 26) {
            try {
                PackageManager pm = getPackageManager();
                if (pm != null) {
                    PermissionInfo permissionInfo = pm.getPermissionInfo(permission, PackageManager.GET_META_DATA);
                    if (!TextUtils.isEmpty(permissionInfo.group)) {
                        permission = permissionInfo.group;
                    }
                }
            } catch (PackageManager.NameNotFoundException nnfe) {
                Logger.e("BaseActivity", "Get permissionInfo by PackageManager failed.");
            }
        }

        return "HasRequestedAndroidPermission::" + permission;
    }

    /**
     * Null, destroyed and finishing activities all count as invalid.
     */
    public static boolean isActivityValid(@Nullable Activity activity) {
        if (activity == null) {
            return false;
        }

        return !activity.isDestroyed() && !activity.isFinishing();
    }

    /**
     * Compares only the top activity of the most recent task with className. On newer platforms
     * getRunningTasks reports only the caller's own tasks.
     */
    @Deprecated
    public static boolean isForeground(Context context, String className) {
        if ((context == null) || (TextUtils.isEmpty(className))) {
            return false;
        }

        boolean isForeground = false;
        ActivityManager am = (ActivityManager)context.getSystemService("activity");
        List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
        if ((taskInfo != null) && (taskInfo.size() > 0)) {
            ComponentName componentName = taskInfo.get(0).topActivity;
            if (className.equals(componentName.getClassName())) {
                isForeground = true;
            }
        }

        return isForeground;
    }

    /**
     * False for an invalid activity and below API 24, where there is no multi-window query.
     */
    public static boolean isInMultiWindowMode(@Nullable Activity activity) {
        boolean isInMultiWindowMode = false;
        boolean isValid = isActivityValid(activity);
        if (!isValid) {
            Logger.w("BaseActivity", "activity is invalid");
            return false;
        }

        if (Build.VERSION.SDK_INT >= 24) {
            isInMultiWindowMode = activity.isInMultiWindowMode();
        }

        return isInMultiWindowMode;
    }

    /**
     * synchronized together with the contains check keeps a listener from being added twice when
     * threads race; a duplicate is logged and ignored.
     */
    public synchronized void addStatusListener(OnActivityStatusListener listener) {
        if (this.mStatusListenerList.contains(listener)) {
            Logger.i("BaseActivity", "already exist in StatusListenerList");
            return;
        }

        this.mStatusListenerList.add(listener);
        Logger.d("BaseActivity", "add listener to StatusListenerList " + this.mStatusListenerList.size());
    }

    /**
     * A permission counts as requestable when the system would show a rationale, or when it has
     * never been recorded as requested. So a permission asked for before and refused with no
     * rationale is not requestable. This reads mSpManager, which is only set at the end of
     * onCreate.
     */
    public boolean canRequestPermission(@NonNull String permission) {
        boolean showable = ActivityCompat.shouldShowRequestPermissionRationale(this, permission);

        return showable || !this.mSpManager.getPermissionStatus(getHasRequestedPermissionKey(permission));
    }

    /**
     * Splits permissions into three lists, where a check result of 0 means granted. For example,
     * CAMERA already granted, LOCATION never asked, and RECORD_AUDIO asked and refused without a
     * rationale give granted [CAMERA], notGranted [LOCATION] and forbade [RECORD_AUDIO].
     */
    @NonNull
    public PermissionCheckResult checkPermissions(@NonNull String[] permissions) {
        PermissionCheckResult result = new PermissionCheckResult();

        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permissions[i]) == 0) {
                result.getGrantedPermissions().add(permissions[i]);
            } else {
                if (canRequestPermission(permissions[i])) {
                    result.getNotGrantedPermissions().add(permissions[i]);
                } else {
                    result.getForbadePermissions().add(permissions[i]);
                }
            }
        }

        return result;
    }

    /**
     * Returns null with a log line when no view has this id or the view is not an instance of
     * clazz, so callers check for null rather than catch a ClassCastException.
     */
    protected <T> T findViewById(int id, Class<T> clazz) {
        View view = super.findViewById(id);
        if (view == null) {
            Logger.e("BaseActivity", "view is not find");
            return null;
        } else if (!clazz.isInstance(view)) {
            Logger.e("BaseActivity", "view is not match " + clazz.getName());
            return null;
        }

        return (T)view;
    }

    protected <T> T findViewById(View parent, int id, Class<T> clazz) {
        return ViewUtils.findViewById(parent, id, clazz);
    }

    public Intent getIntent() {
        return super.getIntent();
    }

    public boolean isValid() {
        return !isDestroyed() && !isFinishing();
    }

    /**
     * onActivityResult, onCreate, onStart, onResume and onSaveInstanceState call super first and
     * then the listeners. onBackPressed, onMultiWindowModeChanged, onPause, onStop and onDestroy
     * notify the listeners before calling super.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        for (OnActivityStatusListener l : this.mStatusListenerList) {
            l.onActivityResult(requestCode, resultCode, intent);
        }
    }

    public void onBackPressed() {
        for (OnActivityStatusListener l : this.mStatusListenerList) {
            l.onBackPressed();
        }
        super.onBackPressed();
    }

    /**
     * Listeners run before mSpManager is set, so a listener's onCreate cannot use the permission
     * methods. A listener added through onCreate(Action1) is only called if it was registered
     * before this method runs.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (OnActivityStatusListener l: this.mStatusListenerList) {
            l.onCreate(savedInstanceState);
        }

        this.mSpManager = BasePreferenceManager.getInstance(getApplicationContext());
    }

    /**
     * Each call registers a new anonymous listener that overrides only onCreate. So the duplicate
     * check never merges two such registrations, and the caller gets no handle to remove it; the
     * other action overloads behave the same way.
     */
    public void onCreate(final Action1<Bundle> action) {
        addStatusListener(new OnActivityStatusListener() {
            public void onCreate(Bundle savedInstanceState) {
                Logger.i("BaseActivity", "onCreate action.call");
                action.call(savedInstanceState);
            }
        });
    }

    protected void onDestroy() {
        Logger.i("BaseActivity", "onDestroy");
        for (OnActivityStatusListener l: this.mStatusListenerList) {
            l.onDestroy();
        }
        super.onDestroy();
    }

    public void onDestroy(final Action0 action) {
        addStatusListener(new OnActivityStatusListener() {
            public void onDestroy() {
                action.call();
            }
        });
    }

    protected void onInnerMsg(int messageId) {
    }

    public void onMultiWindowModeChanged(boolean isInMultiWindowMode, Configuration newConfig) {
        for (OnActivityStatusListener l : this.mStatusListenerList) {
            l.onMultiWindowModeChanged(isInMultiWindowMode, newConfig);
        }
        super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig);
    }

    protected void onPause() {
        Logger.i("BaseActivity", "onPause");
        for (OnActivityStatusListener l : this.mStatusListenerList) {
            l.onPause();
        }
        super.onPause();
    }

    /**
     * Every permission in the result is recorded as requested before the listeners run, whatever
     * the grant outcome or request code. A callback that calls canRequestPermission therefore
     * already sees the new state.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (int i = 0; i< permissions.length; i++) {
            this.mSpManager.setPermissionStatus(getHasRequestedPermissionKey(permissions[i]));
        }

        for (OnActivityStatusListener l : mStatusListenerList) {
            l.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    protected void onResume() {
        Logger.i("BaseActivity", "onResume");
        super.onResume();
        for (OnActivityStatusListener l : this.mStatusListenerList) {
            l.onResume();
        }
    }

    public void onResume(final Action0 action) {
        addStatusListener(new OnActivityStatusListener() {
            public void onResume() {
                action.call();
            }
        });
    }

    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        for (OnActivityStatusListener l : this.mStatusListenerList) {
            l.onSaveInstanceState(outState);
        }
    }

    public void onSaveInstanceState(final Action1<Bundle> action) {
        addStatusListener(new OnActivityStatusListener() {
            public void onSaveInstanceState(Bundle savedInstanceState) {
                action.call(savedInstanceState);
            }
        });
    }

    protected void onStart() {
        super.onStart();
        for (OnActivityStatusListener l : this.mStatusListenerList) {
            l.onStart();
        }
    }

    protected void onStop() {
        Logger.i("BaseActivity", "onStop");
        for (OnActivityStatusListener l : this.mStatusListenerList) {
            l.onStop();
        }
        super.onStop();
    }

    public synchronized void removeStatusListener(OnActivityStatusListener listener) {
        this.mStatusListenerList.remove(listener);
        Logger.d("BaseActivity", "remove listener from StatusListenerList " + this.mStatusListenerList.size());
    }

    /**
     * When no permission is requestable (all granted, all forbidden or a mix), the callback runs
     * straight away with the check result. Otherwise a one-shot listener is registered for a fresh
     * request code, and only then are the requestable permissions sent to the system.
     */
    public void requestPermissionIfNecessary(final PermissionCallback callback, @NonNull String[] permissions) {
        final PermissionCheckResult checkResult = checkPermissions(permissions);
        if (checkResult.getNotGrantedPermissions().size() <= 0) {
            if (callback != null) {
                callback.onPermissionsResult(checkResult);
            }

            return;
        }

        final int randomRequestCode = genRequestCode();
        addStatusListener(new OnActivityStatusListener() {
            public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
                // Results for other request codes, including other calls of this method, are
                // ignored.
                if (requestCode != randomRequestCode) {
                    return;
                }
                // The listener removes itself before the null-callback check, so it is dropped
                // even when there is nothing to notify.
                BaseActivity.this.removeStatusListener(this);
                if (callback == null) {
                    return;
                }
                // The requestable list is rebuilt from the system's answer, granted keeps its
                // earlier entries, and forbade is left as it was. For example, with A already
                // granted and B requested, grantResults [0] gives granted [A, B] and notGranted
                // [], while [-1] gives granted [A] and notGranted [B].
                checkResult.getNotGrantedPermissions().clear();

                // The shorter array bounds the loop, so an empty result, as for an interrupted
                // request, adds nothing and leaves notGranted empty.
                int size = Math.min(permissions.length, grantResults.length);
                for (int i = 0; i < size; i++) {
                    if (grantResults[i] == 0) {
                        checkResult.getGrantedPermissions().add(permissions[i]);
                    } else {
                        checkResult.getNotGrantedPermissions().add(permissions[i]);
                    }
                }

                callback.onPermissionsResult(checkResult);
            }
        });

        ActivityCompat.requestPermissions(this, checkResult.getNotGrantedPermissions().toArray(new String[0]), randomRequestCode);
    }

    /**
     * ActivityNotFoundException and any other exception are logged and swallowed, so the caller
     * gets no signal that nothing was started.
     */
    public void startActivity(Intent intent) {
        try {
            super.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.e("BaseActivity", "catch ActivityNotFoundException when startActivity: " + e.getMessage());
        } catch (Exception e) {
            Logger.e("BaseActivity", "catch Exception when startActivity: " + e.getMessage());
        }
    }

    /**
     * Plain class with empty methods, so a listener overrides only the callbacks it needs.
     */
    public static class OnActivityStatusListener {
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
        }

        public void onBackPressed() {
        }

        public void onCreate(Bundle savedInstanceState) {
        }

        public void onDestroy() {
        }

        public void onMultiWindowModeChanged(boolean isInMultiWindowMode, Configuration newConfig) {
        }

        public void onPause() {
        }

        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        }

        public void onResume() {
        }

        public void onSaveInstanceState(Bundle savedInstanceState) {
        }

        public void onStart() {
        }

        public void onStop() {
        }
    }

    /**
     * Three lists filled by checkPermissions and updated by requestPermissionIfNecessary. The
     * getters return the lists themselves, so changes made through them alter this result.
     */
    public static class PermissionCheckResult {
        private final ArrayList<String> grantedPermissions;
        private final ArrayList<String> forbadePermissions;
        private final ArrayList<String> notGrantedPermissions;

        public PermissionCheckResult() {
            this.grantedPermissions = new ArrayList<>();
            this.forbadePermissions = new ArrayList<>();
            this.notGrantedPermissions = new ArrayList<>();
        }

        public ArrayList<String> getForbadePermissions() {
            return this.forbadePermissions;
        }

        public ArrayList<String> getGrantedPermissions() {
            return this.grantedPermissions;
        }

        public ArrayList<String> getNotGrantedPermissions() {
            return this.notGrantedPermissions;
        }
    }

    /**
     * Receives the final check result, either at once or after the system's permission answer.
     */
    public interface PermissionCallback {
        void onPermissionsResult(@NonNull PermissionCheckResult permissionCheckResult);
    }
}
