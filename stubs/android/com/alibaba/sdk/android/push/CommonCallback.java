/*
 * Stand-in for Aliyun mobile push (com.alibaba.sdk.android.push, not served): result of
 * CloudPushService.register.
 */
package com.alibaba.sdk.android.push;

public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
