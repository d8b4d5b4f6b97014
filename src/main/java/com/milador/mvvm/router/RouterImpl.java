/*
 * Turns route strings into ARouter Postcards and launches them from an Activity. Every overload
 * fills in defaults and ends in the six-argument method. That method checks the flags, attaches
 * extras, and picks one of four navigation calls depending on whether a usable callback and a
 * non-negative request code were given. A single lazily created instance is shared through
 * getInstance.
 */
package com.milador.mvvm.router;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milador.mvvm.log.Logcat;

public class RouterImpl implements IRouter {
    private final String TAG = "RouterImpl";
    private RouterImpl(){}
    /**
     * volatile makes the instance written inside the lock visible to threads that read it in the
     * unlocked first check.
     */
    private volatile static RouterImpl mInstance = null;

    public static RouterImpl getInstance() {
        if (mInstance == null) {
            synchronized (RouterImpl.class) {
                if (mInstance == null) {
                    mInstance = new RouterImpl();
                }
            }
        }
        return mInstance;
    }

    /**
     * -1 as requestCode means a plain start with no result expected.
     */
    public void startActivity(Activity context, @NonNull String router) {
        startActivity(context,router,-1);
    }
    public void startActivity(Activity context, @NonNull String router, int requestCode) {
        startActivity(context,router,null,requestCode);
    }

    @Override
    public void startActivity(Activity context, @NonNull String router, int flags, int requestCode) {
        startActivity(context,router,null,flags,requestCode);
    }

    public void startActivity(Activity context, @NonNull String router, @Nullable Bundle bundle, int flags) {
        startActivity(context,router,bundle,flags,null,-1);
    }
    public void startActivity(Activity context, @NonNull String router, @Nullable Bundle bundle, int flags, int requestCode) {
        startActivity(context,router,bundle,flags,null,requestCode);
    }
    public void startActivity(Activity context, @NonNull String router, @Nullable Bundle bundle, int flags,IRouterCallBack callBack,int requestCode) {
        Postcard postcard = ARouter.getInstance().build(router);
        // Only -1 or one of these three flags on its own passes; a combination such as
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK is a different int, so it is logged
        // and nothing is launched.
        if (flags != -1 && flags != Intent.FLAG_ACTIVITY_CLEAR_TASK &&
                flags != Intent.FLAG_ACTIVITY_CLEAR_TOP && flags != Intent.FLAG_ACTIVITY_NEW_TASK){
            Logcat.e(TAG,"flags is invalid argument");
            return;
        }
        if (flags != -1) {
            postcard.withFlags(flags);
        }
        if (bundle != null) {
            postcard.with(bundle);
        }
        // The callback is only forwarded when the object also implements NavigationCallback; any
        // other IRouterCallBack is ignored and the plain navigation branch runs.
        if (callBack != null && callBack instanceof NavigationCallback) {
            // A request code of 0 or more launches for a result; negative codes start the screen
            // normally.
            if (requestCode >= 0) {
                postcard.navigation(context,requestCode,(NavigationCallback)callBack);
            }else {
                postcard.navigation(context, (NavigationCallback)callBack);
            }
        }else {
            if (requestCode >= 0) {
                postcard.navigation(context,requestCode);
            }else {
                postcard.navigation(context);
            }
        }
    }
}
