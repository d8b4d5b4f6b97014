/*
 * Gates ARouter navigation to the video call route on login state. Every other path continues
 * unchanged. The video call path continues only when the app reports a logged-in user. Otherwise
 * the navigation is interrupted, and the login route is opened first unless the current activity
 * is already the login screen.
 */
package com.milador.smart.tablet.arouter.IInterceptors;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.milador.mvvm.router.RouterProxy;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.log.Logcat;
import com.milador.smart.tablet.view.login.LoginActivity;

/**
 * Login interceptor
 */
@Interceptor(priority = 1)
public class AuthorInterceptor implements IInterceptor {
    private static final String TAG = "AuthorInterceptor";
    @Override
    public void init(Context context) {
        Logcat.d(TAG,  "enter author interceptor init");
    }

    /**
     * 视频通信用户登录拦截器
     */
    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        if (null != postcard && "/app/view/video/ViedoCallActivity".equals(postcard.getPath())) {
            if (!App.getInstance().isUserLogin()) {
                if (App.getInstance().getCurrentActivity() instanceof LoginActivity) {
                    // The user is already on the login screen, so navigation is only stopped and
                    // no second login activity is stacked on top.
                    callback.onInterrupt(null);
                }else{
                    RouterProxy.getInstance().startActivity(App.getInstance().getCurrentActivity(), "/app/view/login/LoginActivity");
                    callback.onInterrupt(null);
                }
            } else {
                callback.onContinue(postcard);
            }
        }else{
            callback.onContinue(postcard);
        }
    }
}
