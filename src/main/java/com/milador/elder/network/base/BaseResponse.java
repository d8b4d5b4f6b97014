/*
 * Holds a parsed JSON-RPC reply: result is set on success and error on failure, so callers check
 * getError() before trusting getResult(). ErrorData carries the server's exception details, and
 * its toString leaves out debug.
 */
package com.milador.elder.network.base;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * JSON-RPC 2.0 响应：成功时有 result，失败时有 error
 * <pre>
 * {"jsonrpc": "2.0", "id": null, "result": ...}
 * {"jsonrpc": "2.0", "id": null, "error": {"code": 200, "message": "...", "data": {"name": "...", "message": "...", ...}}}
 * </pre>
 */
public class BaseResponse<T> {

    private String jsonrpc;

    /**
     * Declared as Object because the reply's id may be null or any JSON value.
     */
    private Object id;

    /**
     * 记录列表、单个对象、Boolean 或数字
     */
    private T result;

    /**
     * Null on a successful reply.
     */
    private ErrorType error;

    public T getResult() {
        return result;
    }

    public ErrorType getError() {
        return error;
    }

    public static class ErrorType {
        /**
         * Filled only by deserialization; no getter exposes it.
         */
        private int code;

        private String message;

        private ErrorData data;

        public String getMessage() {
            return message;
        }

        public ErrorData getData() {
            return data;
        }
    }

    /**
     * 服务端异常详情
     */
    public static class ErrorData {
        /**
         * 异常类名
         */
        private String name;

        private String debug;

        private String message;

        private List<Object> arguments;

        /**
         * Maps the snake_case JSON key to this camelCase field.
         */
        @SerializedName("exception_type")
        private String exceptionType;

        public String getMessage() {
            return message;
        }

        @Override
        public String toString() {
            return "ErrorData{" +
                    "name='" + name + '\'' +
                    ", message='" + message + '\'' +
                    ", arguments=" + arguments +
                    ", exceptionType='" + exceptionType + '\'' +
                    '}';
        }
    }
}
