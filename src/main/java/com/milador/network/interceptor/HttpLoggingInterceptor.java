/*
 * Logs each OkHttp call it intercepts at the chosen detail level: the request line, headers and
 * body before proceeding, then the status, elapsed time, headers and body afterwards. Level NONE
 * skips all of this and passes the request straight through. Header values for a fixed set of
 * session and auth names are masked, and bodies are printed only for text-like media types. Errors
 * while formatting are logged and swallowed, so they do not fail the request. Output goes to a
 * java.util.logging Logger named after the tag, at colorLevel.
 */
package com.milador.network.interceptor;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

/**
 * Description：OkHttp请求日志拦截器，日志通过 java.util.logging 按 colorLevel 级别输出。
 * 打印响应体时只读取缓冲的副本，不消费响应体；text/event-stream 的响应体不打印。
 */
public class HttpLoggingInterceptor implements Interceptor {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    private static final String[] SECRET_HEADERS = {
            "Cookie", "Set-Cookie", "x-access-token", "X-Openerp-Session-Id", "Authorization"
    };

    public enum Level {
        /**
         * 不打印
         */
        NONE,
        /**
         * 请求行和响应行
         */
        BASIC,
        /**
         * 请求/响应行和头
         */
        HEADERS,
        /**
         * 请求/响应行、头和体
         */
        BODY
    }

    /**
     * volatile so that a level set from another thread is seen by later intercept calls on
     * OkHttp's threads.
     */
    private volatile Level printLevel = Level.NONE;

    private java.util.logging.Level colorLevel = java.util.logging.Level.INFO;

    private final Logger logger;

    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    public void setPrintLevel(Level level) {
        if (level == null) {
            throw new NullPointerException("printLevel == null. Use Level.NONE instead.");
        }
        printLevel = level;
    }

    public void setColorLevel(java.util.logging.Level level) {
        colorLevel = level;
    }

    private void log(String message) {
        logger.log(colorLevel, message);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (printLevel == Level.NONE) {
            return chain.proceed(request);
        }

        logForRequest(request, chain.connection());

        long startNs = System.nanoTime();
        Response response;
        try {
            // Failures are logged and rethrown unchanged, so the caller still sees the original
            // exception.
            response = chain.proceed(request);
        } catch (Exception e) {
            log("<-- HTTP FAILED: " + e);
            throw e;
        }
        // Elapsed time covers the rest of the chain, including the network and any inner
        // interceptors. It is measured in nanoseconds and reported in whole milliseconds.
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

        logForResponse(response, tookMs);
        return response;
    }

    private void logForRequest(Request request, Connection connection) {
        boolean logBody = printLevel == Level.BODY;
        // BODY implies HEADERS, so body output sits inside the header block and never appears at
        // BASIC.
        boolean logHeaders = printLevel == Level.BODY || printLevel == Level.HEADERS;
        RequestBody requestBody = request.body();
        // connection is null when this runs as an application interceptor, and the request line
        // then shows HTTP/1.1 as a default.
        Protocol protocol = connection != null ? connection.protocol() : Protocol.HTTP_1_1;

        try {
            log("--> " + request.method() + ' ' + request.url() + ' ' + protocol);
            if (logHeaders) {
                Headers headers = request.headers();
                for (int i = 0, count = headers.size(); i < count; i++) {
                    log("\t" + headers.name(i) + ": " + headerValue(headers.name(i), headers.value(i)));
                }
                if (requestBody != null) {
                    if (requestBody.contentType() != null) {
                        log("\tContent-Type: " + requestBody.contentType());
                    }
                    // -1 means the length is unknown, as with chunked bodies, and the line is then
                    // skipped.
                    if (requestBody.contentLength() != -1) {
                        log("\tContent-Length: " + requestBody.contentLength());
                    }
                }
                if (logBody && requestBody != null) {
                    if (isPlaintext(requestBody.contentType())) {
                        Buffer buffer = new Buffer();
                        // The body is serialized into a local Buffer only for printing; sending
                        // the request writes it again.
                        requestBody.writeTo(buffer);
                        log("\tbody:" + buffer.readString(getCharset(requestBody.contentType())));
                    } else {
                        log("\tbody: maybe [binary body], omitted!");
                    }
                }
            }
        } catch (Exception e) {
            log("request log error: " + e);
        } finally {
            // The finally blocks print the END marker even when formatting threw.
            log("--> END " + request.method());
        }
    }

    private void logForResponse(Response response, long tookMs) {
        boolean logBody = printLevel == Level.BODY;
        boolean logHeaders = printLevel == Level.BODY || printLevel == Level.HEADERS;
        ResponseBody responseBody = response.body();

        try {
            log("<-- " + response.code() + ' ' + response.message() + ' '
                    + response.request().url() + " (" + tookMs + "ms)");
            if (logHeaders) {
                Headers headers = response.headers();
                for (int i = 0, count = headers.size(); i < count; i++) {
                    log("\t" + headers.name(i) + ": " + headerValue(headers.name(i), headers.value(i)));
                }
                if (logBody && responseBody != null) {
                    MediaType contentType = responseBody.contentType();
                    if (isEventStream(contentType)) {
                        log("\tbody: [event stream], omitted!");
                    } else if (isPlaintext(contentType)) {
                        BufferedSource source = responseBody.source();
                        // request(Long.MAX_VALUE) pulls the whole body into the source's buffer,
                        // and clone() reads a copy, so the caller can still read the full body
                        // afterwards.
                        source.request(Long.MAX_VALUE);
                        Buffer buffer = source.getBuffer();
                        log("\tbody:" + buffer.clone().readString(getCharset(contentType)));
                    } else {
                        log("\tbody: maybe [binary body], omitted!");
                    }
                }
            }
        } catch (Exception e) {
            log("response log error: " + e);
        } finally {
            log("<-- END HTTP");
        }
    }

    /**
     * 会话相关的头只打印名字，不打印值
     */
    private static String headerValue(String name, String value) {
        for (String secret : SECRET_HEADERS) {
            if (secret.equalsIgnoreCase(name)) {
                return "██";
            }
        }
        return value;
    }

    private static Charset getCharset(MediaType contentType) {
        // Example: application/json with no charset parameter falls back to UTF-8, while
        // text/plain; charset=GBK is decoded as GBK.
        Charset charset = contentType != null ? contentType.charset(UTF8) : UTF8;
        return charset == null ? UTF8 : charset;
    }

    private static boolean isEventStream(MediaType mediaType) {
        return mediaType != null && "text".equals(mediaType.type())
                && "event-stream".equals(mediaType.subtype());
    }

    /**
     * 文本类型才打印内容，如 text/*、json、xml、html、表单
     */
    private static boolean isPlaintext(MediaType mediaType) {
        if (mediaType == null) {
            return false;
        }
        if ("text".equals(mediaType.type())) {
            return true;
        }
        // Example: application/json, application/xml and application/x-www-form-urlencoded pass by
        // subtype, while multipart/form-data and image/png are logged as binary.
        String subtype = mediaType.subtype().toLowerCase();
        return subtype.contains("x-www-form-urlencoded") || subtype.contains("json")
                || subtype.contains("xml") || subtype.contains("html");
    }
}
