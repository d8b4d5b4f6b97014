/*
 * Supplies a reusable transformer that subscribes and disposes on the io scheduler and delivers
 * results on the Android main thread. When a subscription starts with no network connection it
 * shows a short toast asking the user to check the network; the request still goes ahead.
 */
package com.milador.smart.tablet.rxhelper;

import com.dorvivia.base.utils.NetworkUtils;
import com.dorvivia.base.utils.ToastUtils;
import com.milador.smart.tablet.App;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * io转换线程
 */
public class RxSchedulers {

    public static <T> ObservableTransformer<T, T> schedulers() {
        return observable -> observable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (!NetworkUtils.isNetWorkConnected(App.getInstance())) {
                        ToastUtils.toastShortMsg(App.getInstance(), "请检查网络连接");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}
