/*
 * Builds Retrofit services for one base URL, creating the OkHttpClient and Retrofit on the first
 * getService and reusing them afterwards. Subclasses shape the client through the interceptor and
 * SSL hooks, and shape results through the transformer and mapper hooks; all of these default to
 * null or false. init must run before the first getService, because the debug logger and the SSL
 * choice read the required info only when the client is built. Callers attach applySchedulers to
 * each request to move the work to the io thread, apply both result hooks and convert errors.
 */
package com.milador.network.base;

import android.app.Application;
import android.content.Context;

import com.milador.network.exception.HttpExceptionHandle;
import com.milador.network.interceptor.HttpLoggingInterceptor;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.logging.Level;

import okhttp3.ConnectionSpec;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Description：网络请求基类，每个子类对应一个服务器(baseUrl)。
 * 子类通过下面的 hook 方法定制拦截器、结果转换和SSL，
 * OkHttpClient 与 Retrofit 在第一次 getService 时创建，所以 init 必须先于请求调用。
 */
public abstract class NetworkApi {

    protected Context mContext;

    protected INetworkRequiredInfo mNetworkRequiredInfo;

    /**
     * 与 mContext / mNetworkRequiredInfo 相同，cloud 模块以这两个名字读取
     */
    protected Context context;

    protected INetworkRequiredInfo networkRequiredInfo;

    private final String mBaseUrl;

    private OkHttpClient mOkHttpClient;

    private Retrofit mRetrofit;

    public NetworkApi(String baseUrl) {
        this.mBaseUrl = baseUrl;
    }

    /**
     * Calling init after the client has been built updates getContext but not the logging or SSL
     * setup already baked into the client.
     */
    public void init(INetworkRequiredInfo networkRequiredInfo, Application application) {
        this.mNetworkRequiredInfo = networkRequiredInfo;
        this.networkRequiredInfo = networkRequiredInfo;
        this.mContext = application;
        this.context = application;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * synchronized so that concurrent first calls build only one Retrofit and one OkHttpClient;
     * getOkHttpClient is reached only from here and so runs under the same lock.
     */
    public synchronized <T> T getService(Class<T> service) {
        if (mRetrofit == null) {
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(mBaseUrl)
                    .client(getOkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        // Each call asks the shared Retrofit for a new service proxy.
        return mRetrofit.create(service);
    }

    private OkHttpClient getOkHttpClient() {
        if (mOkHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // 拦截器按添加顺序执行：先加请求头，再处理响应，日志在最内层，打印的是最终的请求
            Interceptor requestInterceptor = getRequestInterceptor();
            if (requestInterceptor != null) {
                builder.addInterceptor(requestInterceptor);
            }
            Interceptor authInterceptor = createAuthInterceptor();
            if (authInterceptor != null) {
                builder.addInterceptor(authInterceptor);
            }
            Interceptor responseInterceptor = getResponseInterceptor();
            if (responseInterceptor != null) {
                builder.addInterceptor(responseInterceptor);
            }
            // Without init, mNetworkRequiredInfo is null and no logger is added.
            if (mNetworkRequiredInfo != null && mNetworkRequiredInfo.isDebug()) {
                HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(mNetworkRequiredInfo.getTag());
                loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
                loggingInterceptor.setColorLevel(Level.INFO);
                builder.addInterceptor(loggingInterceptor);
            }
            if (shouldUseSsl()) {
                // 只允许TLS连接，不允许明文http
                builder.connectionSpecs(Collections.singletonList(ConnectionSpec.MODERN_TLS));
            }
            mOkHttpClient = builder.build();
        }
        return mOkHttpClient;
    }

    /**
     * 线程切换：io线程请求，主线程回调。
     * 结果依次经过 getResultTransformer() 和 createResultMapper()，
     * 异常统一转换为 HttpExceptionHandle.ResponseThrowable。
     */
    public <T> ObservableTransformer<T, T> applySchedulers() {
        // getResultTransformer runs before createResultMapper. onErrorResumeNext comes after both
        // maps, so exceptions they throw are converted too. observeOn is last, so downstream
        // callbacks, errors included, run on the main thread.
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .map(t -> applyMapper(this.<T>getResultTransformer(), t))
                .map(t -> applyMapper(this.<T>createResultMapper(), t))
                .onErrorResumeNext((Function<Throwable, Observable<T>>) throwable ->
                        Observable.error(handleThrowable(throwable)))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 转换函数返回null时保留原结果
     */
    private <T> T applyMapper(Function<T, T> mapper, T value) throws Exception {
        // Example: a mapper that returns null for a response leaves that response unchanged
        // instead of emitting null, which RxJava rejects.
        if (mapper == null) {
            return value;
        }
        T mapped = mapper.apply(value);
        return mapped != null ? mapped : value;
    }

    private HttpExceptionHandle.ResponseThrowable handleThrowable(Throwable throwable) {
        // The subclass's isTokenCheckEnabled decides whether an HTTP 401 gets the login-expired
        // message.
        return HttpExceptionHandle.handleException(throwable, isTokenCheckEnabled());
    }

    /**
     * 请求结果转换，返回null不转换
     */
    protected <T> Function<T, T> getResultTransformer() {
        return null;
    }

    /**
     * 请求结果映射，返回null不映射
     */
    protected <T> Function<T, T> createResultMapper() {
        return null;
    }

    /**
     * 是否开启token校验：开启时HTTP 401作为token失效上报
     */
    protected boolean isTokenCheckEnabled() {
        return false;
    }

    /**
     * 是否只允许SSL连接，默认取 INetworkRequiredInfo.isSslSocket()
     */
    protected boolean shouldUseSsl() {
        return mNetworkRequiredInfo != null && mNetworkRequiredInfo.isSslSocket();
    }

    /**
     * 请求拦截器(请求头、cookie等)
     */
    protected Interceptor getRequestInterceptor() {
        return null;
    }

    /**
     * 认证拦截器(会话id等认证头)
     */
    protected Interceptor createAuthInterceptor() {
        return null;
    }

    /**
     * 响应拦截器(保存cookie、token等)
     */
    protected Interceptor getResponseInterceptor() {
        return null;
    }
}
