package com.milador.network.oksee;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSource;

/**
 * ServerSentEvent 的实现：在OkHttp的后台线程中逐行读取 text/event-stream，
 * 解析 id / event / data / retry 字段，遇到空行分发一个事件；
 * 连接失败或流结束时按 Listener 的返回决定是否重连。
 */
class RealServerSentEvent implements ServerSentEvent {

    private final Listener listener;

    private final Request originalRequest;

    private OkHttpClient client;

    private volatile Call call;

    /**
     * 重连间隔，可被服务器的 retry 字段修改
     */
    private long reconnectTime = TimeUnit.SECONDS.toMillis(3);

    /**
     * 最后一次收到的事件id，重连时作为 Last-Event-ID 发送
     */
    private String lastEventId;

    private volatile boolean closed;

    private final AtomicBoolean closedNotified = new AtomicBoolean(false);

    RealServerSentEvent(Request request, Listener listener) {
        this.originalRequest = request;
        this.listener = listener;
    }

    void connect(OkHttpClient client) {
        this.client = client;
        prepareCall(originalRequest);
        enqueue();
    }

    private void prepareCall(Request request) {
        Request.Builder builder = request.newBuilder()
                .header("Accept", "text/event-stream")
                .header("Cache-Control", "no-cache");
        if (lastEventId != null) {
            builder.header("Last-Event-ID", lastEventId);
        }
        call = client.newCall(builder.build());
    }

    private void enqueue() {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                notifyFailure(e, null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    openSse(response);
                } else {
                    response.close();
                    notifyFailure(new IOException("HTTP " + response.code() + " " + response.message()), response);
                }
            }
        });
    }

    private void openSse(Response response) {
        ResponseBody body = response.body();
        if (body == null) {
            notifyFailure(new IOException("empty body"), response);
            return;
        }
        listener.onOpen(this, response);
        try {
            read(body.source());
            // 服务器结束了事件流
            body.close();
            notifyFailure(new IOException("event stream ended"), null);
        } catch (IOException e) {
            body.close();
            notifyFailure(e, null);
        }
    }

    /**
     * 逐行读取，直到流结束或连接关闭
     */
    private void read(BufferedSource source) throws IOException {
        StringBuilder data = new StringBuilder();
        String eventName = null;
        String line;
        while (!closed && (line = source.readUtf8Line()) != null) {
            if (line.isEmpty()) {
                // 空行：分发事件
                if (data.length() > 0) {
                    data.setLength(data.length() - 1);
                    listener.onMessage(this, lastEventId, eventName, data.toString());
                }
                data.setLength(0);
                eventName = null;
                continue;
            }
            if (line.startsWith(":")) {
                listener.onComment(this, stripLeadingSpace(line.substring(1)));
                continue;
            }
            int colon = line.indexOf(':');
            String field = colon < 0 ? line : line.substring(0, colon);
            String value = colon < 0 ? "" : stripLeadingSpace(line.substring(colon + 1));
            switch (field) {
                case "data":
                    data.append(value).append('\n');
                    break;
                case "event":
                    eventName = value;
                    break;
                case "id":
                    if (value.indexOf('\u0000') < 0) {
                        lastEventId = value;
                    }
                    break;
                case "retry":
                    if (!value.isEmpty() && value.matches("\\d+")) {
                        long time = Long.parseLong(value);
                        if (listener.onRetryTime(this, time)) {
                            reconnectTime = time;
                        }
                    }
                    break;
                default:
                    // 未知字段忽略
                    break;
            }
        }
    }

    private static String stripLeadingSpace(String value) {
        return value.startsWith(" ") ? value.substring(1) : value;
    }

    private void notifyFailure(Throwable throwable, Response response) {
        if (closed) {
            notifyClosed();
            return;
        }
        if (!retry(throwable, response)) {
            close();
        }
    }

    private boolean retry(Throwable throwable, Response response) {
        if (!listener.onRetryError(this, throwable, response)) {
            return false;
        }
        Request request = listener.onPreRetry(this, originalRequest);
        if (request == null) {
            return false;
        }
        try {
            Thread.sleep(reconnectTime);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
        if (closed) {
            return false;
        }
        prepareCall(request);
        enqueue();
        return true;
    }

    @Override
    public void close() {
        closed = true;
        Call current = call;
        if (current != null) {
            current.cancel();
        }
        notifyClosed();
    }

    private void notifyClosed() {
        if (closedNotified.compareAndSet(false, true)) {
            listener.onClosed(this);
        }
    }
}
