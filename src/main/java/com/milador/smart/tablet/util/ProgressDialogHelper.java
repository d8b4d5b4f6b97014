/*
 * Sends HTTP requests with OkHttp. Each request method starts a thread that builds a client with
 * 15-second timeouts, lets getHttpInfo set the headers and URL, and enqueues the call. Failure
 * messages are turned into user-facing Chinese text by matching the exception message. okHttp also
 * shares the static phpsessid: it is captured from Set-Cookie on URLs containing "login" and sent
 * as the connect.sid cookie on non-auth URLs. So a login must finish before later calls carry the
 * session.
 */
package com.milador.smart.tablet.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.blankj.utilcode.util.StringUtils;
import com.milador.smart.tablet.app.MainApp;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/*
 *Http请求工具类
 */

public class ProgressDialogHelper {
    /**
     * Static, so every instance shares it. It is written on an OkHttp callback thread and read on
     * request threads. It holds the first Set-Cookie value with only the "connect.sid=" prefix
     * removed, so any attributes that follow are kept.
     */
    public static String phpsessid;//登陆状态ID
    private String error;//错误信息


    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }


    //okhttp请求接口
    public interface ProgressCallBack {
        public void onFailure(Call call, IOException e, String err);

        public void onResponse(Call call, Response response);
    }

    /* okhttp请求调用 针对登陆与返回数据的相同处理cookie
     * requestBuilder Request.Builder对象
     * url Http请求地址
     * callBack 回调结果
     *
     */
    public void okHttp(final Request.Builder requestBuilder, final String url, final ProgressCallBack callBack) {

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                builder.connectTimeout(15, TimeUnit.SECONDS)
                        .readTimeout(15, TimeUnit.SECONDS)
                        .writeTimeout(15, TimeUnit.SECONDS);
                // getHttpInfo replaces all headers already on the builder and sets its URL, so
                // headers a caller added before this are lost.
                Request request = getHttpInfo(requestBuilder, url);
                // Login, verify-code and register requests go out without a session cookie. Every
                // other URL gets phpsessid, which is null until a login response has set it.
                if (!url.contains("auth/phone/login") && !url.contains("auth/login") &&
                        !url.contains("user/sendVerifyCode")
                        && !url.contains("auth/register") && !url.contains("auth/register")) {
                    OkHttp3CookieHelper cookieImpl = new OkHttp3CookieHelper();
                    cookieImpl.setCookie(url, "connect.sid", phpsessid);
                    builder.cookieJar(cookieImpl.cookieJar());
                }
                OkHttpClient mOkHttpClient = builder.build();
                // enqueue runs the callbacks on OkHttp's dispatcher threads, not the UI thread, so
                // callers must switch threads before touching views.
                mOkHttpClient.newCall(request).enqueue(new Callback() {

                    @Override
                    public void onFailure(final Call call, final IOException e) {

                        // Null messages become "" so the matches cannot throw. Order matters: "502
                        // Bad Gateway" is tested before the broader "gateway". Both "time out" and
                        // "timeout" map to the timeout text. In the last branch the raw message,
                        // possibly null, is passed on.
                        if (StringUtils.null2Length0(e.getMessage()).equals("Unable to resolve host \"api.service.example\": No address associated with hostname")) {
                            callBack.onFailure(call, e, "当前没网络，请检查网络");
                        } else if ("Unable to resolve host \"undefined\": No address associated with hostname".equals(StringUtils.null2Length0(e.getMessage()))) {
                            callBack.onFailure(call, e, "当前网关联系不上，请重启网关，确认网关是否正常");
                        } else if (StringUtils.null2Length0(e.getMessage()).contains("502 Bad Gateway")) {
                            callBack.onFailure(call, e, "请连接网关");
                        } else if (StringUtils.null2Length0(e.getMessage()).contains("time out")) {
                            callBack.onFailure(call, e, "请求连接超时");
                        } else if (StringUtils.null2Length0(e.getMessage()).contains("gateway")) {
                            callBack.onFailure(call, e, "网关连接中断");
                        } else if (StringUtils.null2Length0(e.getMessage()).contains("timeout")) {
                            callBack.onFailure(call, e, "请求连接超时");
                        } else {
                            callBack.onFailure(call, e, e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(final Call call, final Response response) {
                        response.request();
                        List<String> cookies = response.headers().values("Set-Cookie");
                        Log.e("获取cookie", "");
                        // Any URL containing "login", including the phone login, replaces the
                        // session. Only the first Set-Cookie header is used, and a response with
                        // no cookies leaves the old value in place.
                        if (url.contains("login") && cookies != null && cookies.size() != 0) {
                            phpsessid = cookies.get(0);
                            phpsessid = phpsessid.replace("connect.sid=", "");
                        }
                        // The callback receives the response still open and is responsible for
                        // reading and closing its body.
                        callBack.onResponse(call, response);
                    }
                });
            }
        });
        thread.start();
    }

    /* okhttp请求调用 不同步cookies
     * requestBuilder Request.Builder对象
     * url Http请求地址
     * callBack 回调结果
     *
     */
    public void okOther(final Request.Builder requestBuilder, final String url, final ProgressCallBack callBack) {

        // Same flow as okHttp, except there is no cookie jar, phpsessid is never updated, and only
        // the two host-resolution messages are translated.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                builder.connectTimeout(15, TimeUnit.SECONDS)
                        .readTimeout(15, TimeUnit.SECONDS)
                        .writeTimeout(15, TimeUnit.SECONDS);
                Request request = getHttpInfo(requestBuilder, url);
                OkHttpClient mOkHttpClient = builder.build();
                mOkHttpClient.newCall(request).enqueue(new Callback() {

                    @Override
                    public void onFailure(final Call call, final IOException e) {
                        if (StringUtils.null2Length0(e.getMessage()).equals("Unable to resolve host \"api.service.example\": No address associated with hostname")) {
                            callBack.onFailure(call, e, "当前没网络，请检查网络");
                        } else if ("Unable to resolve host \"undefined\": No address associated with hostname".equals(StringUtils.null2Length0(e.getMessage()))) {
                            callBack.onFailure(call, e, "当前网关联系不上，请重启网关，确认网关是否正常");
                        } else {
                            callBack.onFailure(call, e, e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(final Call call, final Response response) {
                        callBack.onResponse(call, response);
                    }
                });
            }
        });
        thread.start();

    }

    /**
     * 判断网络连接是否已开
     * true 已打开  false 未打开
     */
    public boolean isNetworkAvailable(Activity activity) {
        // With no activity there is nothing to query, so the network is assumed available.
        if (activity == null) {
            return true;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // Only the CONNECTED state counts. A network that is still connecting reports false.
        if (networkInfo == null || networkInfo.getState() != NetworkInfo.State.CONNECTED) {
            return false;
        } else {
            return true;
        }
    }

    //获取请求头信息
    private Request getHttpInfo(Request.Builder requestBuilder, String url) {
        HashMap<String, String> header = new HashMap();
        String token = MainApp.getInstance().getSharePreferencesValue("data_token");

        // The stored token is sent as x-access-token on every URL except those on the REST base or
        // containing "login".
        if (token != null && !token.isEmpty() && !url.contains("https://api.service.example/rest/") && !url.contains("login")) {
            header.put("x-access-token", token);
        }

        // REST-base requests get fixed host, user-agent and cloud headers with plain JSON. All
        // others declare JSON in UTF-8.
        if (url.contains("https://api.service.example/rest/")) {
            header.put("host", "api.service.example");
            header.put("user-agent", "openhab-cloud/0.0.1");
            header.put("Content-Type", "application/json");
            header.put("CloudServer", "undefined%3Aundefined");
        } else {
            header.put("Content-Type", "application/json; charset=utf-8");
        }
        // Every request asks the server to close the connection after the response.
        header.put("Connection", "close");

        requestBuilder.headers(Headers.of(header));
        requestBuilder.url(url);
        return requestBuilder.build();
    }


}
