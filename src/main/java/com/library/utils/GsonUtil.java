/*
 * Converts between objects and JSON with one shared Gson instance. The parsing methods catch
 * JsonParseException and log it: the bean and map readers then return null, and the list reader
 * returns an empty list.
 */
package com.library.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.library.log.Logcat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Gson 工具：对象与 json 字符串互转
 */
public class GsonUtil {

    private static final String TAG = "GsonUtil";

    /**
     * One Gson is shared by every caller; Gson instances can be used from several threads at once.
     */
    private static final Gson gson = new Gson();

    private GsonUtil() {
    }

    /**
     * 对象转成 json 字符串
     */
    public static String GsonString(Object object) {
        return gson.toJson(object);
    }

    /**
     * json 字符串转成对象，字符串为空或无法解析时返回 null
     */
    public static <T> T GsonToBean(String gsonString, Class<T> cls) {
        try {
            // Gson returns null for a null or empty string without throwing, which gives the same
            // null as a parse error.
            return gson.fromJson(gsonString, cls);
        } catch (JsonParseException e) {
            Logcat.e(TAG, "GsonToBean error: " + e.getMessage());
            return null;
        }
    }

    /**
     * json 数组字符串转成 List，字符串为空或无法解析时返回空列表
     */
    public static <T> List<T> jsonToList(String json, Class<T> cls) {
        List<T> list = null;
        try {
            // getParameterized builds the type List<cls>, so elements are real cls instances
            // rather than generic maps.
            list = gson.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
        } catch (JsonParseException e) {
            Logcat.e(TAG, "jsonToList error: " + e.getMessage());
        }
        // Null from empty input and a parse failure both become a new empty list, so callers never
        // need a null check.
        return list != null ? list : new ArrayList<>();
    }

    /**
     * json 对象字符串转成 Map，值为 Gson 默认类型(字符串、Double、Boolean、Map、List)，
     * 字符串为空或无法解析时返回 null
     */
    @SuppressWarnings("unchecked")
    public static <T> Map<String, T> GsonToMaps(String gsonString) {
        try {
            // The unchecked cast does not convert values: numbers arrive as Double, so asking for
            // a map of, say, Integer fails later, when a value is read.
            return (Map<String, T>) gson.fromJson(gsonString, new TypeToken<Map<String, Object>>() {
            }.getType());
        } catch (JsonParseException e) {
            Logcat.e(TAG, "GsonToMaps error: " + e.getMessage());
            return null;
        }
    }
}
