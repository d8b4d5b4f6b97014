/*
 * Stand-in for the Baidu location SDK (com.baidu.location, not served): start() delivers one fix,
 * on the main thread, to the listeners registered then; stop() drops a fix not yet delivered. The fix comes from the system property
 * baidu.location = "lat,lng,city,district" (e.g. -Dbaidu.location=31.23,121.47,上海市,黄浦区); missing
 * parts take the plain default 39.915,116.404,北京市,东城区.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {

    public static final String LOCATION_PROPERTY = "baidu.location";
    private static final String[] DEFAULT = {"39.915", "116.404", "北京市", "东城区"};

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        handler.post(() -> {
            BDLocation location = currentLocation();
            for (BDAbstractLocationListener listener : listeners) {
                listener.onReceiveLocation(location);
            }
        });
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
    }

    /** The fix the setting describes. */
    public static BDLocation currentLocation() {
        String[] parts = DEFAULT.clone();
        String setting = System.getProperty(LOCATION_PROPERTY);
        if (setting != null) {
            String[] given = setting.split(",", -1);
            for (int i = 0; i < given.length && i < parts.length; i++) {
                if (!given[i].trim().isEmpty()) parts[i] = given[i].trim();
            }
        }
        return new BDLocation(Double.parseDouble(parts[0]), Double.parseDouble(parts[1]), parts[2], parts[3]);
    }
}
