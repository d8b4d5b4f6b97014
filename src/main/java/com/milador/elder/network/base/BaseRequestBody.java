/*
 * Models the JSON-RPC request for a model call. The outer object always carries version "2.0" and
 * method "call", while the target model, its method and its arguments sit in the nested Params.
 * Every field is private with no getter, so the JSON comes from serializing the fields themselves.
 * Page holds paging choices that RequestBodyUtil turns into kwargs, converting its page number
 * into a row offset.
 */
package com.milador.elder.network.base;

import java.util.List;
import java.util.Map;

/**
 * JSON-RPC 2.0 请求体
 * <pre>
 * {"jsonrpc": "2.0", "method": "call",
 *  "params": {"model": "...", "method": "...", "args": [...], "kwargs": {...}}}
 * </pre>
 */
public class BaseRequestBody {

    private final String jsonrpc = "2.0";

    /**
     * This is the fixed outer RPC method; the model's own method name, such as search_read, goes
     * in Params.method.
     */
    private final String method = "call";

    private final Params params;

    public BaseRequestBody(String model, String method, List<?> args, Map<String, Object> kwargs) {
        // args and kwargs are stored as passed, not copied.
        this.params = new Params(model, method, args, kwargs);
    }

    public static class Params {
        private final String model;

        private final String method;

        private final List<?> args;

        private final Map<String, Object> kwargs;

        Params(String model, String method, List<?> args, Map<String, Object> kwargs) {
            this.model = model;
            this.method = method;
            this.args = args;
            this.kwargs = kwargs;
        }
    }

    /**
     * search_read 的分页参数
     */
    public static class Page {
        /**
         * 每页条数
         */
        private int limit;

        /**
         * 排序，如 "id DESC"，null 为默认排序
         */
        private String order;

        /**
         * 页码，从0开始
         */
        private int offset;

        /**
         * 返回的字段，null 为全部字段
         */
        private String[] fields;

        /**
         * Leaves fields null, which means all fields are returned.
         */
        public Page(int limit, String order, int offset) {
            this.limit = limit;
            this.order = order;
            this.offset = offset;
        }

        public Page(int limit, String order, int offset, String[] fields) {
            this(limit, order, offset);
            this.fields = fields;
        }

        public int getLimit() {
            return limit;
        }

        public String getOrder() {
            return order;
        }

        public int getOffset() {
            return offset;
        }

        public String[] getFields() {
            return fields;
        }

        public void setFields(String[] fields) {
            this.fields = fields;
        }
    }
}
