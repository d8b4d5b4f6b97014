/*
 * Stand-in server for the app's two servers (cloud API https://service.example with the avatar host
 * cloud.example, and care API http://api.example), for runs and tests here. Not part of the app.
 *
 * Http: one request and its answer, over com.sun.net.httpserver.HttpExchange.
 */
package com.milador.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

final class Http {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    final HttpExchange ex;
    final boolean secure;
    final String method;
    final String path;
    final String host;
    final byte[] body;
    private Map<String, String> params;

    Http(HttpExchange ex, boolean secure) throws IOException {
        this.ex = ex;
        this.secure = secure;
        this.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        this.path = ex.getRequestURI().getRawPath();
        String h = ex.getRequestHeaders().getFirst("Host");
        this.host = h == null ? "" : h.trim().toLowerCase(Locale.ROOT);
        this.body = ex.getRequestBody().readAllBytes();
    }

    /** Host name without the port. */
    String hostName() {
        int i = host.lastIndexOf(':');
        return i > 0 && host.indexOf(']') < i ? host.substring(0, i) : host;
    }

    String header(String name) {
        return ex.getRequestHeaders().getFirst(name);
    }

    String contentType() {
        String t = header("Content-Type");
        return t == null ? "" : t.toLowerCase(Locale.ROOT);
    }

    String bodyText() {
        return new String(body, StandardCharsets.UTF_8);
    }

    /** Parameters of the query string and of a form or JSON-object body (form fields win). */
    Map<String, String> params() {
        if (params != null) {
            return params;
        }
        params = new LinkedHashMap<>();
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) {
            parseForm(q, params);
        }
        String text = bodyText().trim();
        if (text.startsWith("{")) {
            try {
                JsonObject o = JsonParser.parseString(text).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                    JsonElement v = e.getValue();
                    params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.isJsonNull() ? null : v.toString());
                }
            } catch (RuntimeException ignored) {
                // not JSON after all
            }
        } else if (!text.isEmpty() && !contentType().startsWith("multipart/")) {
            parseForm(text, params);
        }
        return params;
    }

    String param(String name) {
        String v = params().get(name);
        return v == null ? "" : v.trim();
    }

    static void parseForm(String s, Map<String, String> into) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Value of one cookie in the Cookie header (tolerates a whole Set-Cookie value sent back as is). */
    String cookie(String name) {
        for (String h : ex.getRequestHeaders().getOrDefault("Cookie", java.util.List.of())) {
            for (String part : h.split(";")) {
                String p = part.trim();
                if (p.startsWith(name + "=")) {
                    return p.substring(name.length() + 1);
                }
            }
        }
        return null;
    }

    void json(int status, Object answer) throws IOException {
        String text = answer instanceof JsonElement ? GSON.toJson((JsonElement) answer) : GSON.toJson(answer);
        send(status, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    void text(int status, String text) throws IOException {
        send(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    void send(int status, String contentType, byte[] out) throws IOException {
        if (contentType != null) {
            ex.getResponseHeaders().set("Content-Type", contentType);
        }
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            if (out.length > 0) {
                os.write(out);
            }
        }
    }

    /** Cloud-style error answer: the ErrorResponse {code, message, msg} the app shows. */
    void cloudError(int status, String message, String msg) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("code", status);
        o.addProperty("message", message);
        o.addProperty("msg", msg);
        json(status, o);
    }
}
