/*
 * Builds OkHttp request bodies from one shared instance: a multipart form carrying one file, or
 * JSON and plain-text bodies from strings. Each string body is stored in a map under the caller's
 * key, replacing any entry for that key, and the new body is returned.
 */
package com.milador.cloud.utils;

import androidx.annotation.NonNull;

import java.io.File;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RequestBodyUtil {

    private Map<String, RequestBody> requestBodyMap = new HashMap<>();

    private RequestBodyUtil() {
    }

    public static RequestBodyUtil getInstance() {
        return SingletonHolder.instance;
    }

    public RequestBody with(@NonNull File file) {
        // The MIME type is guessed from the file name's extension. For "photo.png" this gives
        // image/png; when nothing matches it is null and the part falls back to
        // application/octet-stream.
        String type = URLConnection.guessContentTypeFromName(file.getName());
        // The file goes into a single form part named "image", under the file's own name.
        return new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("image", file.getName(),
                        RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"),
                                file))
                .build();
    }

    public RequestBody with(@NonNull String key, @NonNull String content) {
        RequestBody requestBody = requestBodyMap.get(key);
        if (requestBody != null) {
            requestBodyMap.remove(requestBody);
        }
        requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), content);
        requestBodyMap.put(key, requestBody);
        return requestBody;
    }

    public RequestBody withContentText(@NonNull String key, @NonNull String content) {
        RequestBody requestBody = requestBodyMap.get(key);
        if (requestBody != null) {
            requestBodyMap.remove(requestBody);
        }
        requestBody = RequestBody.create(MediaType.parse("text/plain;charset=utf-8"), content);
        requestBodyMap.put(key, requestBody);
        return requestBody;
    }

    /**
     * The holder class is loaded on the first getInstance call, so the JVM creates the single
     * instance lazily and only once.
     */
    public static class SingletonHolder {
        private static final RequestBodyUtil instance = new RequestBodyUtil();
    }
}
