/*
 * Adapts ARouter navigation callbacks to IRouterCallBack. Subclasses must handle lost and
 * interrupted navigation, while found and arrival default to doing nothing.
 */
package com.milador.smart.tablet.arouter;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.milador.mvvm.router.IRouterCallBack;

/**
 * Calls when navigation occur missed or arrive
 */
public abstract class NavigationCallbackImpl implements NavigationCallback, IRouterCallBack {
    @Override
    public abstract void onLost(Postcard postcard);

    @Override
    public abstract void onInterrupt(Postcard postcard);

    @Override
    public void onFound(Postcard postcard) {

    }

    @Override
    public void onArrival(Postcard postcard) {

    }
}
