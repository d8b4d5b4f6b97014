/*
 * Posts a camera's data as a form to a cloud URL through OkHttp, without waiting for the answer.
 */
package com.solnovan.P2PCam264;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The cameras' cloud list.
 */
public class DeviceOnCloud {

    /** Sends a camera's data to the cloud list with the cloud account (in the background). */
    public static class DeviceOnCloudClient {

        private final OkHttpClient client = new OkHttpClient();

        public void upload(String url, String account, String password, JSONObject data) {
            // The form fields are cmd set to upload, usr and pwd holding the account, and data
            // holding the JSON text.
            Request request = new Request.Builder().url(url)
                    .post(new FormBody.Builder().add("cmd", "upload").add("usr", account).add("pwd", password)
                            .add("data", data.toString()).build())
                    .build();
            // enqueue returns at once and the callback runs on OkHttp's thread; the caller is told
            // nothing of the outcome.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) {
                    // Closing the response frees its connection; the body is never read.
                    response.close();
                }
            });
        }
    }
}
