/*
 * Opens server-sent-event connections using a client derived from the given OkHttpClient and
 * limited to HTTP/1.1. Each newServerSentEvent builds a RealServerSentEvent, starts it connecting
 * right away and returns the handle used to close it later.
 */
package com.milador.network.oksee;

import java.util.Collections;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;

/**
 * Description：基于OkHttp的SSE(Server-Sent Events)客户端。
 * 读超时由传入的 OkHttpClient 决定，长连接应设为0。
 */
public class OkSse {

    private final OkHttpClient client;

    public OkSse(OkHttpClient client) {
        // 事件流按行读取，使用HTTP/1.1
        this.client = client.newBuilder()
                .protocols(Collections.singletonList(Protocol.HTTP_1_1))
                .build();
    }

    /**
     * 创建并立即开始连接
     */
    public ServerSentEvent newServerSentEvent(Request request, ServerSentEvent.Listener listener) {
        RealServerSentEvent sse = new RealServerSentEvent(request, listener);
        sse.connect(client);
        return sse;
    }
}
