package com.milador.smart.tablet;

import com.dorvivia.framwork.preferences.BasePreferenceManager;
import com.milador.elder.utils.RequestBodyUtil;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Reads the care server's records of a model, with the body the app's own RequestBodyUtil builds. */
public final class CareRecords {
    private CareRecords() {}

    public static String searchRead(String model) {
        Request request = new Request.Builder()
                .url("http://api.example/web/dataset/cors_call_kw")
                .header("X-Openerp-Session-Id", BasePreferenceManager.getInstance(App.getInstance())
                        .readString("comp_medical_session_id", ""))
                .post(RequestBodyUtil.getInstance().getSearchReadRequestBody(model, new ArrayList<>(), null))
                .build();
        try {
            return new OkHttpClient().newCall(request).execute().body().string();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
