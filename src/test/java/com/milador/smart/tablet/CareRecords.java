package com.milador.smart.tablet;

import com.dorvivia.framwork.preferences.BasePreferenceManager;
import com.milador.elder.utils.RequestBodyUtil;

import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Reads and creates the care server's records of a model, with the body the app's own RequestBodyUtil builds. */
public final class CareRecords {
    private CareRecords() {}

    public static String searchRead(String model) {
        return call(RequestBodyUtil.getInstance().getSearchReadRequestBody(model, new ArrayList<>(), null));
    }

    /** Creates the records, each a map of field values, in one call. */
    public static String create(String model, List<?> records) {
        return call(RequestBodyUtil.getInstance().getCreateRequestBody(model, Collections.singletonList(records)));
    }

    /** n records of the fields, the i-th dated a minute after the one before, from 08:00 of the day on. */
    public static List<Map<String, Object>> minutely(int n, Map<String, Object> fields, String dateField, LocalDate day) {
        List<Map<String, Object>> records = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            Map<String, Object> r = new HashMap<>(fields);
            r.put(dateField, day.atTime(8, i).toString().replace('T', ' ') + ":00");
            records.add(r);
        }
        return records;
    }

    private static String call(RequestBody body) {
        Request request = new Request.Builder()
                .url("http://api.example/web/dataset/cors_call_kw")
                .header("X-Openerp-Session-Id", BasePreferenceManager.getInstance(App.getInstance())
                        .readString("comp_medical_session_id", ""))
                .post(body)
                .build();
        try {
            return new OkHttpClient().newCall(request).execute().body().string();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
