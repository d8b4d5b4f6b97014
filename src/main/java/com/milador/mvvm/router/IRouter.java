/*
 * Declares the navigation calls the router layer offers: each overload opens a screen from an
 * Activity by route string, optionally with extras, launch flags, a callback and a request code.
 */
package com.milador.mvvm.router;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface IRouter {
    //显示跳转页面
    void startActivity(Activity context, @NonNull String router);
    void startActivity(Activity context, @NonNull String router, int requestCode);
    void startActivity(Activity context, @NonNull String router, int flags, int requestCode);
    void startActivity(Activity context, @NonNull String router, @Nullable Bundle bundle, int flags);
    void startActivity(Activity context, @NonNull String router, @Nullable Bundle bundle, int flags, int requestCode);
    /**
     * The fullest form; the shorter overloads in the implementations funnel into it, with -1
     * meaning no flags or no request code.
     */
    void startActivity(Activity context, @NonNull String router, @Nullable Bundle bundle, int flags,IRouterCallBack callBack,int requestCode);
}
