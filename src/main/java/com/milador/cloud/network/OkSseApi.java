/*
 * Opens and holds one server-sent-events stream from the cloud /rest/events endpoint, separate
 * from the Retrofit client. init must run first, because the interceptor reads, through the stored
 * context, the "session_id" cookie that CloudNetworkApi saves after login. Each reqRESTSseMessage
 * call builds a fresh OkHttp client, opens the stream and hands every event to the listener; close
 * stops the latest stream.
 */
package com.milador.cloud.network;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.dorvivia.framwork.preferences.BasePreferenceManager;
import com.milador.cloud.api.IApi;
import com.milador.network.base.INetworkRequiredInfo;
import com.milador.network.interceptor.HttpLoggingInterceptor;
import com.milador.network.oksee.OkSse;
import com.milador.network.oksee.ServerSentEvent;
import com.library.log.Logcat;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Description：SSEApi.
 */

public class OkSseApi {

    public static final int TIMEOUT = 5 * 1000;

    /**
     * Holds only the stream from the latest reqRESTSseMessage call; close acts on that one.
     */
    private ServerSentEvent sse;

    private Context mContext;

    protected INetworkRequiredInfo networkInfo;

    private static volatile OkSseApi mInstance = null;

    public static OkSseApi getInstance() {
        if (mInstance == null) {
            synchronized (OkSseApi.class) {
                if (mInstance == null) {
                    mInstance = new OkSseApi();
                }
            }
        }
        return mInstance;
    }

    /**
     * 给请求添加保存的cookie
     */
    private Interceptor getInterceptor() {
        return chain -> {
            Request original = chain.request();
            Request.Builder requestBuilder = original.newBuilder();
            // Read each time a request passes through the interceptor, so the most recently saved
            // login cookie is used.
            String cookie = BasePreferenceManager.getInstance(mContext).readString("session_id", "");
            if (!TextUtils.isEmpty(cookie)) {
                requestBuilder.addHeader("Cookie", cookie);
                if (networkInfo != null && networkInfo.isDebug()) {
                    Log.d(networkInfo.getTag(), "Adding Header: Cookie");
                }
            }
            Request request = requestBuilder.build();
            return chain.proceed(request);
        };
    }

    private OkHttpClient getOkHttpClient() {
        // A new client is built on every reqRESTSseMessage call, carrying the cookie interceptor
        // and, in debug, body logging.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // SSE长连接不设读取超时
        builder.readTimeout(0, TimeUnit.SECONDS);

        builder.addInterceptor(getInterceptor());

        // Body-level logging is added only when networkInfo reports debug; CloudModuleApp passes
        // false.
        if (null != this.networkInfo && this.networkInfo.isDebug()) {
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(this.networkInfo.getTag());
            httpLoggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
            httpLoggingInterceptor.setColorLevel(Level.WARNING);
            builder.addInterceptor(httpLoggingInterceptor);
        }
        return builder.build();
    }

    /**
     * 释放资源
     */
    public void close() {
        if (null != this.sse) {
            this.sse.close();
        }
    }

    public void init(INetworkRequiredInfo networkInfo, final Application application) {
        // Stores the application as the context used for preference reads; networkInfo decides
        // logging.
        this.mContext = application;
        this.networkInfo = networkInfo;
    }

    public void reqRESTSseMessage(@NonNull RESTSseCallBackListener listener) {
        OkSse okSse = new OkSse(getOkHttpClient());
        Request.Builder builder = new Request.Builder();

        //设置url
        builder.url(IApi.BASE_URL_EVENTS);

        // The same fixed host and user-agent headers that CloudNetworkApi adds to /rest requests,
        // set here because this client has no such interceptor.
        builder.header("host", "service.example");
        builder.header("user-agent", "openhab-cloud/0.0.1");
        builder.header("X-Requested-With", "XMLHttpRequest");

        Request request = builder.get().build();

        // Replaces sse, so an earlier stream can no longer be reached through close.
        sse = okSse.newServerSentEvent(request, new ServerSentEvent.Listener() {
            @Override
            public void onOpen(ServerSentEvent sse, Response response) {
                // 连接已打开
            }
            @Override
            public void onMessage(ServerSentEvent sse, String id, String event, String message) {
                // 收到服务器消息，转交给回调
                if(null != networkInfo && networkInfo.isDebug()) Logcat.d(networkInfo.getTag(), "message:" + message);
                // Every message is passed on unchanged, with its id and event name.
                listener.onMessage(id, event, message);
            }
            @Override
            @WorkerThread
            public void onComment(ServerSentEvent sse, String comment) {
                // 收到注释行
            }
            @Override
            @WorkerThread
            public boolean onRetryTime(ServerSentEvent sse, long milliseconds) {
                return true;
            }

            @Override
            @WorkerThread
            public boolean onRetryError(ServerSentEvent sse, Throwable throwable, Response response) {
                // 出错后继续重连
                return true;
            }
            @Override
            @WorkerThread
            public void onClosed(ServerSentEvent sse) {
            }
            @Override
            @WorkerThread
            public Request onPreRetry(ServerSentEvent sse, Request originalRequest) {
                // 重连时沿用原请求
                return originalRequest;
            }

        });
    }

    /**
     * Receives each event's id, event name and data text from the stream.
     */
    public interface RESTSseCallBackListener {


        void onMessage(String id, String event, String message);
    }
}
