/*
 * Stand-in for the Baidu search SDK (com.baidu.mapapi.search, not served): place-name
 * suggestions answered from a small in-memory place list, on the main thread as the SDK answers.
 * A place matches when its name contains the keyword and, if the request names a city, it is in
 * that city. The list can be replaced with the system property
 * baidu.places = "name,lat,lng,city;name,lat,lng,city;...".
 */
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {

    public static final String PLACES_PROPERTY = "baidu.places";
    private static final String DEFAULT_PLACES =
            "天安门广场,39.9087,116.3975,北京市;"
                    + "故宫博物院,39.9163,116.3972,北京市;"
                    + "王府井大街,39.9149,116.4110,北京市;"
                    + "北京站,39.9029,116.4270,北京市;"
                    + "北京西站,39.8946,116.3220,北京市;"
                    + "人民广场,31.2317,121.4726,上海市;"
                    + "上海虹桥站,31.1945,121.3206,上海市";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;
    private boolean destroyed;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        if (destroyed || option == null || option.keyword == null) {
            return false;
        }
        final SuggestionResult result = search(option.city, option.keyword);
        handler.post(() -> {
            if (!destroyed && listener != null) {
                listener.onGetSuggestionResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }

    private static SuggestionResult search(String city, String keyword) {
        List<SuggestionResult.SuggestionInfo> found = new ArrayList<>();
        String key = keyword.trim();
        String places = System.getProperty(PLACES_PROPERTY, DEFAULT_PLACES);
        for (String place : places.split(";")) {
            String[] f = place.split(",");
            if (f.length < 3 || key.isEmpty() || !f[0].trim().contains(key)) {
                continue;
            }
            String placeCity = f.length > 3 ? f[3].trim() : "";
            if (city != null && !city.isEmpty() && !placeCity.isEmpty()
                    && !placeCity.contains(city) && !city.contains(placeCity)) {
                continue;
            }
            SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
            info.key = f[0].trim();
            info.city = placeCity;
            info.pt = new LatLng(Double.parseDouble(f[1].trim()), Double.parseDouble(f[2].trim()));
            found.add(info);
        }
        return new SuggestionResult(found.isEmpty() ? null : found);
    }
}
