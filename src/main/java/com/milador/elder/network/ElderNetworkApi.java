/*
 * Configures the shared networking base for the elder server. The base URL comes from IApi, SSL is
 * off, and an interceptor attaches a session header to outgoing requests. ElderModuleApp
 * initialises this lazily created singleton with its required-info object and the Application.
 */
package com.milador.elder.network;

import android.text.TextUtils;
import android.util.Log;

import com.dorvivia.framwork.preferences.BasePreferenceManager;
import com.milador.elder.api.IApi;
import com.milador.network.base.NetworkApi;
import com.library.log.Logcat;

import io.reactivex.functions.Function;

import okhttp3.Interceptor;
import okhttp3.Request;

public class ElderNetworkApi extends NetworkApi {

    private static volatile ElderNetworkApi mInstance = null;
    /**
     * Holds the session id last read by the interceptor; it is overwritten on each request rather
     * than reused.
     */
    private String mOpenerpSessionId;

    private ElderNetworkApi() {
        super(IApi.BASE_URL_ELDER);
    }

    public static ElderNetworkApi getInstance() {
        if (mInstance == null) {
            synchronized (ElderNetworkApi.class) {
                if (mInstance == null) {
                    mInstance = new ElderNetworkApi();
                }
            }
        }
        return mInstance;
    }

    @Override
    protected boolean shouldUseSsl() {
        return false;
    }

    @Override
    protected Interceptor createAuthInterceptor() {
        // The session id is reread from preferences on every request, so a change to the stored
        // value applies to the next call without rebuilding the client.
        return chain -> {
            Request.Builder builder = chain.request().newBuilder();
            // Without a context the request proceeds unchanged, with no session header.
            if (mContext != null) {
                mOpenerpSessionId = BasePreferenceManager.getInstance(mContext).readString("comp_medical_session_id", null);
                Logcat.d(mNetworkRequiredInfo.getTag(), "session id present: " + !TextUtils.isEmpty(mOpenerpSessionId));
                // A missing or empty session id adds no header, and the request is still sent.
                if (!TextUtils.isEmpty(mOpenerpSessionId)) {
                    builder.addHeader("X-Openerp-Session-Id", mOpenerpSessionId);
                    // This log is written only when the app is debuggable, and it never prints the
                    // id itself.
                    if (mNetworkRequiredInfo != null && mNetworkRequiredInfo.isDebug()) {
                        Log.d(mNetworkRequiredInfo.getTag(), "header add X-Openerp-Session-Id");
                    }
                }
            }
            return chain.proceed(builder.build());
        };
    }

    @Override
    protected <T> Function<T, T> createResultMapper() {
        return new Function<T, T>() {
            @Override
            public T apply(T respEntry) {
                return null;
            }
        };
    }
}
