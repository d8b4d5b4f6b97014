/*
 * Builds OkHttp request bodies for model calls. Each CRUD or custom method wraps its arguments in
 * a BaseRequestBody, serializes it with GsonUtil and sends it as JSON, while with(File) builds a
 * multipart image upload instead. Paging from BaseRequestBody.Page becomes search_read kwargs, and
 * every other call sends empty kwargs.
 */
package com.milador.elder.utils;

import androidx.annotation.NonNull;

import com.milador.elder.network.base.BaseRequestBody;
import com.library.utils.GsonUtil;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 生成 /web/dataset/cors_call_kw 的 JSON-RPC 请求体
 */
public class RequestBodyUtil {

    /**
     * Content type shared by every JSON body built here.
     */
    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");

    private static final String METHOD_SEARCH_READ = "search_read";
    private static final String METHOD_READ = "read";
    private static final String METHOD_WRITE = "write";
    private static final String METHOD_CREATE = "create";
    private static final String METHOD_UNLINK = "unlink";

    private RequestBodyUtil() {
    }

    public static RequestBodyUtil getInstance() {
        // The JVM initializes SingletonHolder only on first access, so the instance is created
        // lazily without locking.
        return SingletonHolder.instance;
    }

    /**
     * 查询记录
     *
     * @param model  模型名，如 "fm.device"
     * @param domain 位置参数，第一个元素是查询条件列表，如 [[["area_id", "=", 1]]]；null 查询全部
     * @param page   分页、排序和字段；null 不分页
     */
    public RequestBody getSearchReadRequestBody(String model, List<?> domain, BaseRequestBody.Page page) {
        // kwargs is always sent, as an empty object when page is null.
        Map<String, Object> kwargs = new HashMap<>();
        if (page != null) {
            // Page 2 with limit 20 becomes limit 20 and offset 40, so the server skips the first
            // 40 rows.
            kwargs.put("limit", page.getLimit());
            // Page 的 offset 是页码，服务器需要的是跳过的条数
            kwargs.put("offset", page.getOffset() * page.getLimit());
            kwargs.put("order", page.getOrder());
            kwargs.put("fields", page.getFields());
        }
        // A null domain is sent as an empty args list, which build supplies.
        return build(model, METHOD_SEARCH_READ, domain, kwargs);
    }

    /**
     * 按id读取记录，args 如 [[id, ...]]
     */
    public RequestBody getReadRequestBody(String model, List<?> args) {
        return build(model, METHOD_READ, args, new HashMap<>());
    }

    /**
     * 修改记录，args 如 [[id], {字段: 值}]
     */
    public RequestBody getWriteRequestBody(String model, List<?> args) {
        return build(model, METHOD_WRITE, args, new HashMap<>());
    }

    /**
     * 新建记录，args 如 [{字段: 值}]，返回新记录id
     */
    public RequestBody getCreateRequestBody(String model, List<?> args) {
        return build(model, METHOD_CREATE, args, new HashMap<>());
    }

    /**
     * 删除记录，args 如 [[id, ...]]
     */
    public RequestBody getUnlinkRequestBody(String model, List<?> args) {
        return build(model, METHOD_UNLINK, args, new HashMap<>());
    }

    /**
     * 调用模型的自定义方法
     */
    public RequestBody getCustomerRequestBody(String model, String method, List<?> args) {
        // method is passed straight through as Params.method.
        return build(model, method, args, new HashMap<>());
    }

    /**
     * 上传图片，multipart 字段名为 image
     */
    public RequestBody with(@NonNull File file) {
        // guessContentTypeFromName looks only at the file name; an unrecognized extension gives
        // null, and the part falls back to application/octet-stream.
        String type = URLConnection.guessContentTypeFromName(file.getName());
        return new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("image", file.getName(),
                        RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), file))
                .build();
    }

    private RequestBody build(String model, String method, List<?> args, Map<String, Object> kwargs) {
        BaseRequestBody body = new BaseRequestBody(model, method,
                args != null ? args : new ArrayList<>(), kwargs);
        return RequestBody.create(JSON, GsonUtil.GsonString(body));
    }

    public static class SingletonHolder {
        private static final RequestBodyUtil instance = new RequestBodyUtil();
    }
}
