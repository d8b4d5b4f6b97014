package com.milador.network.oksee;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 一个 text/event-stream 连接，由 OkSse.newServerSentEvent 创建并立即开始连接。
 * Listener 的回调都在后台线程执行。
 */
public interface ServerSentEvent {

    /**
     * 关闭连接，之后不再重连
     */
    void close();

    interface Listener {

        /**
         * 连接成功，开始接收事件
         */
        void onOpen(ServerSentEvent sse, Response response);

        /**
         * 收到一个事件(遇到空行时分发)
         *
         * @param id      最后一次收到的事件id，可能为null
         * @param event   事件类型，没有时为null
         * @param message 事件数据，多行data以换行连接
         */
        void onMessage(ServerSentEvent sse, String id, String event, String message);

        /**
         * 收到注释行(以冒号开头)
         */
        void onComment(ServerSentEvent sse, String comment);

        /**
         * 服务器通过 retry 字段设置重连间隔
         *
         * @return true 采用该间隔
         */
        boolean onRetryTime(ServerSentEvent sse, long milliseconds);

        /**
         * 连接失败或断开
         *
         * @param response 服务器返回非2xx时为该响应，否则为null
         * @return true 重连，false 关闭
         */
        boolean onRetryError(ServerSentEvent sse, Throwable throwable, Response response);

        /**
         * 连接最终关闭
         */
        void onClosed(ServerSentEvent sse);

        /**
         * 重连前调用，可返回新的请求
         *
         * @return 重连使用的请求，返回null则不再重连
         */
        Request onPreRetry(ServerSentEvent sse, Request originalRequest);
    }
}
