/*
 * Stand-in for the Hyphenate (Easemob) SDK (com.hyphenate, not served with its call API): result
 * of an asynchronous operation such as EMClient.login.
 */
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
