/*
 * Singleton IHttp facade that forwards each get, post and upload call unchanged to the delegate
 * given to init. ElderModuleApp installs ElderServiceProvider here at start-up, so callers depend
 * on this proxy and not on the provider.
 */
package com.milador.elder.network;

import androidx.annotation.NonNull;

import com.milador.elder.network.base.BaseResponse;
import com.milador.network.IHttp;
import com.library.log.Logcat;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class ElderHttpProxy implements IHttp<BaseResponse> {


    private final String TAG = ElderHttpProxy.class.getSimpleName();
    /**
     * Set only by init. Until then it is null, and each forwarding method throws a
     * NullPointerException. A later init replaces the delegate for all subsequent calls.
     */
    private IHttp mIHttp;


    private static volatile ElderHttpProxy mInstance = null;

    private ElderHttpProxy() {
    }

    /**
     * Double-checked locking on a volatile field creates the instance once across threads.
     */
    public static ElderHttpProxy getInstance() {
        if (mInstance == null) {
            synchronized (ElderHttpProxy.class) {
                if (mInstance == null) {
                    mInstance = new ElderHttpProxy();
                }
            }
        }
        return mInstance;
    }

    public void init(IHttp http) {
        Logcat.d(TAG, "http:" + http);
        mIHttp = http;
    }

    @Override
    public Observable<BaseResponse> get(String url, Map<String, String> params) {
        return mIHttp.get(url, params);
    }

    @Override
    public Observable<BaseResponse> post(@NonNull String url, @NonNull Map<String, String> params) {
        return mIHttp.post(url, params);
    }

    @Override
    public Observable<BaseResponse> post(String url, RequestBody requestBody) {
        return mIHttp.post(url, requestBody);
    }


    @Override
    public Observable<ResponseBody> upload(String url, RequestBody requestBody) {
        return mIHttp.upload(url, requestBody);
    }


}
