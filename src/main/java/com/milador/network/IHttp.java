/*
 * Declares the request operations a module's HTTP provider supplies, each returning an RxJava
 * Observable. GET and the form or body POST yield the module's result type, upload yields the raw
 * response body, and sse fails by default.
 */
package com.milador.network;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * HTTP请求接口，由各模块的ServiceProvider实现，Proxy持有其实例
 *
 * @param <T> 普通请求返回的数据类型
 */
public interface IHttp<T> {

    Observable<T> get(String url, Map<String, String> params);

    /**
     * 表单方式提交
     */
    Observable<T> post(String url, Map<String, String> params);

    /**
     * 以请求体方式提交(json/文本/文件)
     */
    Observable<T> post(String url, RequestBody body);

    /**
     * 上传，返回原始响应体
     */
    Observable<ResponseBody> upload(String url, RequestBody body);

    /**
     * text/event-stream 请求，不支持的模块无需实现
     */
    default Observable<T> sse(String url) {
        return Observable.error(new UnsupportedOperationException("sse is not supported: " + url));
    }
}
