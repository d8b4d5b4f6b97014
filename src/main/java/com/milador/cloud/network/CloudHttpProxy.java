/*
 * Forwards every IHttp call unchanged to the implementation given to init, so CloudHttpHelper does
 * not depend on the concrete HTTP backend; CloudModuleApp installs CloudServiceProvider.
 */
package com.milador.cloud.network;

import androidx.annotation.NonNull;

import com.milador.network.IHttp;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * HTTP请求代理 持有一个IHttp实现的实例
 * 设计模式：代理模式（在不改变原来的代理以外提供代理，这样子实现了对原对象代理的控制）
 */
public class CloudHttpProxy implements IHttp<ResponseBody> {
    /**
     * Null until init runs; any request made before then fails with a NullPointerException.
     */
    private IHttp mIHttp;

    private CloudHttpProxy() {
    }

    private volatile static CloudHttpProxy mInstance = null;

    public static CloudHttpProxy getInstance() {
        // Double-checked locking on the volatile mInstance creates one shared proxy.
        if (mInstance == null) {
            synchronized (CloudHttpProxy.class) {
                if (mInstance == null)
                    mInstance = new CloudHttpProxy();
            }
        }
        return mInstance;
    }

    /**
     * 初始化HTTPProvider
     */
    public void init(IHttp ihttp) {
        // A later init call replaces the backend for all subsequent requests.
        this.mIHttp = ihttp;
    }

    @Override
    public Observable<ResponseBody> get(String url, Map<String, String> data) {
        return mIHttp.get(url, data);
    }

    @Override
    public Observable<ResponseBody> post(String url, Map<String, String> data) {
        return mIHttp.post(url, data);
    }

    @Override
    public Observable<ResponseBody> post(String url, RequestBody body) {
        return mIHttp.post(url, body);
    }

    @Override
    public Observable<ResponseBody> upload(String url, RequestBody body) {
        return mIHttp.upload(url, body);
    }

    @Override
    public Observable<ResponseBody> sse(@NonNull String url) {
        return mIHttp.sse(url);
    }

}
