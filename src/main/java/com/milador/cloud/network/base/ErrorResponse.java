/*
 * Holds a server error reply parsed by Gson: a numeric code, the text of the JSON key "message"
 * and a separate msg field.
 */
package com.milador.cloud.network.base;

import com.google.gson.annotations.SerializedName;

public class ErrorResponse {
    private int code;

    /**
     * The Java name differs from the wire name, so Gson fills errorMessage from "message", while
     * msg is filled from a key named "msg".
     */
    @SerializedName("message")
    private String errorMessage;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

}
