/*
 * Turns any request failure into a ResponseThrowable with a user-facing message chosen by
 * exception type, keeping the original exception as its cause. HTTP status errors also carry the
 * error body text read from the response. An existing ResponseThrowable is returned unchanged, so
 * converting an error twice keeps the first message.
 */
package com.milador.network.exception;

import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import org.json.JSONException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import okhttp3.ResponseBody;
import retrofit2.HttpException;

/**
 * 网络请求异常统一转换为 ResponseThrowable
 */
public class HttpExceptionHandle {

    public static final int UNAUTHORIZED = 401;

    /**
     * 把请求过程中的异常转换为 ResponseThrowable。
     * HTTP错误(非2xx)时 errorBody 为服务器返回的响应体文本，其它错误时为null。
     *
     * @param tokenCheckEnabled 为true时HTTP 401作为token失效上报
     */
    public static ResponseThrowable handleException(Throwable e, boolean tokenCheckEnabled) {
        if (e instanceof ResponseThrowable) {
            return (ResponseThrowable) e;
        }
        // The branches run from specific to general: MalformedJsonException, ConnectException,
        // UnknownHostException, SocketTimeoutException and SSLException are all IOException
        // subclasses, so each is matched before the final IOException branch.
        ResponseThrowable ex;
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            // Example: a 404 with reason "Not Found" becomes "HTTP 404 Not Found". A 401 gets the
            // login-expired message only when tokenCheckEnabled is true; otherwise it is formatted
            // like any other code.
            String message = tokenCheckEnabled && httpException.code() == UNAUTHORIZED
                    ? "登录已失效，请重新登录"
                    : "HTTP " + httpException.code() + " " + httpException.message();
            ex = new ResponseThrowable(e, message);
            ex.errorBody = readErrorBody(httpException);
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException
                || e instanceof MalformedJsonException) {
            ex = new ResponseThrowable(e, "解析错误");
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            ex = new ResponseThrowable(e, "连接失败");
        } else if (e instanceof SocketTimeoutException) {
            ex = new ResponseThrowable(e, "连接超时");
        } else if (e instanceof SSLException) {
            ex = new ResponseThrowable(e, "证书验证失败");
        } else if (e instanceof IOException) {
            ex = new ResponseThrowable(e, "网络错误");
        } else {
            ex = new ResponseThrowable(e, "未知错误");
        }
        return ex;
    }

    private static String readErrorBody(HttpException httpException) {
        if (httpException.response() == null) {
            return null;
        }
        ResponseBody body = httpException.response().errorBody();
        if (body == null) {
            return null;
        }
        try {
            // string() consumes the error body, so it can be read only once. A failed read yields
            // null and still returns the conversion for the original error.
            return body.string();
        } catch (IOException e) {
            return null;
        }
    }

    public static class ResponseThrowable extends Exception {
        private String errorBody;

        public ResponseThrowable(Throwable throwable, String message) {
            super(message, throwable);
        }

        /**
         * HTTP错误时服务器返回的响应体文本，没有时为null
         */
        public String getErrorBody() {
            return errorBody;
        }
    }
}
