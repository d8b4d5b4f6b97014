/*
 * Forwards each navigation call to an IRouter chosen at runtime, so callers depend on the proxy
 * rather than on RouterImpl. init must run before any startActivity call, since each method calls
 * through the stored router.
 */
package com.milador.mvvm.router;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RouterProxy implements IRouter {

    /**
     * Null until init; a startActivity call before that throws NullPointerException.
     */
    private IRouter iArouter;
    private final String TAG = "RouterProxy";
    /**
     * The holder class is loaded, and the shared proxy built, on the first getInstance call.
     */
    private static class SingletonHolder{
        private static final RouterProxy intance = new RouterProxy();
    }

    public static RouterProxy getInstance(){
        return SingletonHolder.intance;
    }

    /**
     * Public, so separate proxies with their own router can also be created besides the shared
     * one.
     */
    public RouterProxy(){}

    public void init(IRouter iArouter) {
        this.iArouter = iArouter;
    }

    @Override
    public void startActivity(Activity context, @NonNull String router) {
        iArouter.startActivity(context,router,-1);
    }

    @Override
    public void startActivity(Activity context, @NonNull String router, int requestCode) {
        iArouter.startActivity(context,router,null,requestCode);
    }

    @Override
    public void startActivity(Activity context, @NonNull String router, int flags, int requestCode) {
        iArouter.startActivity(context,router,flags,requestCode);
    }

    @Override
    public void startActivity(Activity context, @NonNull String router,@Nullable Bundle bundle,int flags) {
        iArouter.startActivity(context,router,bundle,flags,null,-1);
    }

    @Override
    public void startActivity(Activity context, @NonNull String router, @Nullable Bundle bundle, int flags, int requestCode) {
        iArouter.startActivity(context,router,bundle,flags,null,requestCode);
    }

    @Override
    public void startActivity(Activity context, @NonNull String router, @Nullable Bundle bundle, int flags, IRouterCallBack callBack, int requestCode) {
        iArouter.startActivity(context,router,bundle,flags,callBack,requestCode);
    }

}
