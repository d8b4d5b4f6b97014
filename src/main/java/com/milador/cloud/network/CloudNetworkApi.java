/*
 * Configures the shared Retrofit client for the cloud service and manages its login session. The
 * request interceptor adds headers according to the URL and attaches the cookie and token kept in
 * mMapCookie for the request's host. The response interceptor fills mMapCookie and the preferences
 * from successful login responses. A login through this client must therefore happen before later
 * requests carry credentials, and OkSseApi reads the saved "session_id" preference to authenticate
 * its stream.
 */
package com.milador.cloud.network;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.dorvivia.base.utils.IOUtils;
import com.dorvivia.framwork.preferences.BasePreferenceManager;
import com.milador.cloud.api.IApi;
import com.milador.network.base.INetworkRequiredInfo;
import com.milador.network.base.NetworkApi;
import com.library.log.Logcat;
import com.library.utils.GsonUtil;

import io.reactivex.functions.Function;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

/**
 * Description：Network请求层处理汇总.
 */

public class CloudNetworkApi extends NetworkApi {
    private final String TAG = "CloudNetworkApi";

    /**
     * Keys in mMapCookie are a prefix plus the host, e.g. "token_service.example" and
     * "cookie_service.example", so each host keeps its own credentials.
     */
    protected final String tokenPrefix = "token_";

    protected final String cookiePrefix = "cookie_";

    private static final Charset UTF8 = Charset.forName("UTF-8");

    private static volatile CloudNetworkApi mInstance = null;

    /**
     * Synchronized because interceptors may run on several OkHttp threads at once; credentials
     * live only in memory here.
     */
    private Map<String, String> mMapCookie = Collections.synchronizedMap(new HashMap<>());

    private CloudNetworkApi() {
        super(IApi.BASE_URL);
    }


    public static CloudNetworkApi getInstance() {
        if (mInstance == null) {
            synchronized (CloudNetworkApi.class) {
                if (mInstance == null) {
                    mInstance = new CloudNetworkApi();
                }
            }
        }
        return mInstance;
    }


    /**
     * 请求结果转换
     */
    @Override
    protected <T> Function<T, T> getResultTransformer() {
        return new Function<T, T>() {
            @Override
            public T apply(T t) throws Exception {
                return null;
            }
        };
    }

    /**
     * 清除上次保存的用户信息和会话
     */
    @Override
    public void init(INetworkRequiredInfo networkInfo, final Application application) {
        // After the base class has been set up, the saved user, session and medical session
        // entries are cleared, so stored values from an earlier run are not read.
        super.init(networkInfo, application);
        BasePreferenceManager.getInstance(context).writeString("user", null);
        BasePreferenceManager.getInstance(context).writeString("session_id", null);
        BasePreferenceManager.getInstance(context).writeString("comp_medical_session_id", null);

    }

    /**
     * token判断逻辑处理
     */
    @Override
    protected boolean isTokenCheckEnabled() {
        return false;
    }

    /**
     * 给请求添加请求头以及保存的cookie与token
     */
    @Override
    protected okhttp3.Interceptor getRequestInterceptor() {
        return chain -> {
            Request original = chain.request();
            Request.Builder requestBuilder = original.newBuilder();
            HttpUrl httpUrl = original.url();
            // Full URL with scheme, e.g. "https://service.example/rest/items/".
            String url = httpUrl.toString();
            if (url != null && url.contains(IApi.BASE_URL + IApi.URL_BASE_REST)) {
                requestBuilder.header("host", "service.example");
                requestBuilder.header("user-agent", "openhab-cloud/0.0.1");
                requestBuilder.header("Content-Type", "application/json");
                requestBuilder.header("CloudServer", IApi.CLOUD_SERVER);
            } else {
                requestBuilder.header("Content-Type", IApi.CONTENT_TYPE_UTF_8);
            }

            // Looked up by the request's own host, so credentials saved from a login on one host
            // are sent only to that host.
            String cookie = mMapCookie.get(cookiePrefix + httpUrl.host());
            String token = mMapCookie.get(tokenPrefix + httpUrl.host());

            if (!TextUtils.isEmpty(cookie)) {
                // addHeader appends, so a Cookie header already on the request is kept alongside
                // this one.
                requestBuilder.addHeader("Cookie", cookie);
                if (networkRequiredInfo != null && networkRequiredInfo.isDebug()) {
                    Log.d(networkRequiredInfo.getTag(), "Adding Header: Cookie");
                }
            }
            if (!TextUtils.isEmpty(token)) {
                requestBuilder.addHeader("x-access-token", token);
                if (networkRequiredInfo.isDebug()) Log.d("OkHttp", "Adding accessToken");
            }
            Request request = requestBuilder.build();
            return chain.proceed(request);
        };
    }

    private static Charset getCharset(MediaType contentType) {
        // Uses the charset named in the content type, otherwise UTF-8; e.g. "text/plain;
        // charset=ISO-8859-1" yields ISO-8859-1, and "application/json" yields UTF-8.
        Charset charset = UTF8;
        if (contentType != null) {
            charset = contentType.charset(UTF8);
        }
        return charset == null ? UTF8 : charset;
    }

    private void bodyToString(final Request request) {
        try {
            // Writes the body into an okio Buffer and logs it, decoded with the content type's
            // charset; any exception is only printed.
            final Request copy = request.newBuilder().build();
            RequestBody body = copy.body();
            if (body == null) return;
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            Charset charset = getCharset(body.contentType());
            String string = buffer.readString(charset);
            Logcat.d(TAG, "\tbody:" + string);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 存放获取的cookies tokens interceptor
     */
    @Override
    protected okhttp3.Interceptor getResponseInterceptor() {
        return chain -> {
            okhttp3.Response response = chain.proceed(chain.request());
            // Only 200 responses are inspected; other codes pass through untouched.
            if (response.code() == 200) {
                Request request = chain.request();
                HttpUrl url = request.url();
                // A contains match on encodedPath, so both "/api/auth/login" and
                // "/api/auth/phone/login" trigger the capture.
                if (url.encodedPath().contains(IApi.URL_LOGIN) ||
                        url.encodedPath().contains(IApi.URL_AUTH_PHONE_LOGIN)) {

                    ResponseBody body = response.body();
                    // The Set-Cookie value is kept in memory for this host and saved as the
                    // "session_id" preference that OkSseApi sends.
                    String cookie = response.header("Set-Cookie");
                    if (cookie != null) {
                        mMapCookie.put(cookiePrefix + url.host(), cookie);
                        BasePreferenceManager.getInstance(context).writeString("session_id", cookie);
                    }

                    // Reading the body consumes it, so the response is rebuilt around the copied
                    // bytes to let the caller still read it.
                    byte[] bytes = IOUtils.toByteArray(body.byteStream());
                    response = response.newBuilder().body(ResponseBody.create(body.contentType(), bytes)).build();
                    String bodyString = IOUtils.toString(bytes, "UTF-8");
                    Map<String, Object> RESULT = GsonUtil.GsonToMaps(bodyString);
                    // The "token" field of the login JSON becomes the x-access-token for this
                    // host; if it is absent, null is stored and the request interceptor adds no
                    // token.
                    String token = (String) RESULT.get("token");
                    mMapCookie.put(tokenPrefix + url.host(), token);
                    BasePreferenceManager.getInstance(context).writeString("user", bodyString);
                }
                if (url.encodedPath().contains(IApi.URL_GET_THIRDPARTY_ELDER)) {
                    ResponseBody body = response.body();
                    byte[] bytes = IOUtils.toByteArray(body.byteStream());
                    response = response.newBuilder().body(ResponseBody.create(body.contentType(), bytes)).build();
                    String bodyString = IOUtils.toString(bytes, "UTF-8");
                    Map<String, Object> BODY = GsonUtil.GsonToMaps(bodyString);
                    if(BODY != null) {
                        // Saves result.session_id from the elder endpoint as
                        // "comp_medical_session_id"; a missing body or result leaves the
                        // preference unchanged.
                        Map<String, String> RESULT = (Map<String, String>) BODY.get(IApi.RESULT);
                        if(RESULT != null) {
                            BasePreferenceManager.getInstance(context).writeString("comp_medical_session_id", RESULT.get(IApi.CLOUD_SESSIONID_MEDICAL));
                        }
                    }

                }
            }
            return response;
        };
    }

    public Context getContext(){
        return context;
    }
}
