/*
 * Handles callbacks from the Aliyun push SDK and turns them into LiveDataBus events. Plain
 * messages carry comma-separated fields and become location events. Notifications carry an "extra"
 * value. A call notification that arrives while the app is in the foreground with its main
 * activity alive goes to CallHelper. Other notifications are decoded as JSON: home-presence
 * entries with type 0 or 1 become location events, and the rest become warnings that are posted
 * and also pushed onto the bus's observable stack. A notification clicked with no action is
 * treated as a call request.
 */
package com.milador.smart.tablet.services;

import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.alibaba.sdk.android.push.AliyunMessageIntentService;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.dorvivia.base.utils.StringUtils;
import com.dorvivia.framwork.preferences.BasePreferenceManager;
import com.milador.mvvm.livedatabus.LiveDataBus;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.entities.life.LifeTrackLocationEntity;
import com.milador.smart.tablet.entities.warning.WarningMessageEntity;
import com.milador.smart.tablet.log.Logcat;
import com.milador.smart.tablet.view.call.CallHelper;
import com.library.utils.GsonUtil;

import java.util.Map;

public class SystemMessageServices extends AliyunMessageIntentService {

    public static final String SYSTEM_MESSAGE = "system_warning_message";
    public static final String CALL_MESSAGE = "call_message";
    public static final String LIFE_TRACK_LOCATION_MESSAGE = "life_track_location_message";
    public static final String HOME_PRESENCE_LEAVE = "home_presence_leave";
    public static final String ZONE_LEAVE_DETECT = "zoneLeaveDetect";
    public static final String ZONE_OCCUPANCY_DETECT = "zoneOccupancyDetect";
    private final String AI_SUBSYSTEM_ID = "ai_subsystem_id";
    private final String TAG = "SystemMessageServices";
    /**
     * The warning type that every warning built in this class is given.
     */
    public final static int WARNING = 1;
    public final static int THING_FAULT = 2;
    public final static int RULE_WARNING = 3;

    /**
     * Accepts either a JSON string or a map and returns early when neither yields a map. It then
     * passes the map's "extra" value, which may be null, to CallHelper.
     */
    private void toCall(Context context, Object object) {
        String data = null;
        Map<String, String> map = null;
        if (object instanceof String) {
            data = "" + object;
            map = GsonUtil.GsonToMaps(data);
        }
        if (object instanceof Map) {
            map = (Map<String, String>) object;
        }
        if (map == null) {
            return;
        }
        String extra = map.get("extra");
        CallHelper.getInstance().toCall(extra);
    }

    @Override
    protected void onMessage(Context context, CPushMessage cPushMessage) {
        Logcat.w(TAG, String.format("Received Message: title=%s content=%s", cPushMessage.getTitle(), cPushMessage.getContent()));
        String content = cPushMessage.getContent();
        // The content must have exactly seven comma-separated fields, of which only 0, 2, 3 and 5
        // are read. For example, "hall,a,fall,12,b,t,c" gives location hall, warning type fall,
        // smart id 12 and create date t. A non-numeric field 3 throws NumberFormatException.
        String[] data = content.split(",");
        if (data == null || data.length != 7) {
            return;
        }
        LifeTrackLocationEntity entity = new LifeTrackLocationEntity();
        entity.setLocation(data[0]);
        entity.setSmartId(Integer.parseInt(data[3]));
        entity.setCreateDate(data[5]);
        entity.setWarnType(data[2]);
        LiveDataBus.getInstance().post(LIFE_TRACK_LOCATION_MESSAGE, entity);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void onNotification(Context context, String s, String s1, Map<String, String> map) {
        Logcat.w(TAG, String.format("Received Notification: title=%s summary=%s %s", s, s1, map));
        if (map == null || StringUtils.isEmpty(map.get("extra"))) {
            return;
        }
        String extra = map.get("extra");
        // Passes the outer map, so toCall reads the raw "extra" string. If the app is in the
        // background or the main activity is destroyed, a call notification falls through and is
        // handled as a warning below.
        if (extra.contains("huanxin_call") && !App.isRunningBackground() && !App.isMainActivityDestroyed()) {
            toCall(context, map);
            return;
        }
        // From here on, map holds the decoded extra JSON, and every key below is read from it.
        map = GsonUtil.GsonToMaps(extra);
        if (map == null) {
            return;
        }
        String uid = map.getOrDefault("uid", "");
        if (HOME_PRESENCE_LEAVE.equals(uid)) {
            // A missing msg_type_val defaults to "-1", which leads to the warning branch. A
            // non-numeric value throws.
            String msg = map.getOrDefault("msg_type_val", "-1");
            int msgTypeVal = Integer.parseInt(msg);
            // Types 0 and 1 use the notification summary as the location and the stored subsystem
            // id, which defaults to -1 when none is saved.
            if (msgTypeVal == 0 || msgTypeVal == 1) {
                LifeTrackLocationEntity lifeTrackLocationEntity = new LifeTrackLocationEntity();
                lifeTrackLocationEntity.setLocation(s1);
                lifeTrackLocationEntity.setMsgTypeVal(
                        Integer.parseInt(map.get("msg_type_val")));
                lifeTrackLocationEntity.setSmartId(BasePreferenceManager
                        .getInstance(App.getInstance())
                        .readInt("smart_id", -1));
                lifeTrackLocationEntity.setCreateDate(map.get("create_time"));
                lifeTrackLocationEntity.setWarnType(HOME_PRESENCE_LEAVE);
                LiveDataBus.getInstance().post(LIFE_TRACK_LOCATION_MESSAGE, lifeTrackLocationEntity);
            } else {
                WarningMessageEntity warningMessageEntity = new WarningMessageEntity();
                warningMessageEntity.setMessageTitle(s);
                warningMessageEntity.setMessageContent(s1);
                warningMessageEntity.setWarningType(WARNING);
                warningMessageEntity.setMsgType(uid);
                warningMessageEntity.setMsgTypeVal(msgTypeVal);
                LiveDataBus.getInstance().post(SYSTEM_MESSAGE, warningMessageEntity);
                LiveDataBus.getInstance().getObservableStack().push(warningMessageEntity);
            }
        } else {
            WarningMessageEntity warningMessageEntity = new WarningMessageEntity();
            warningMessageEntity.setMessageTitle(s);
            warningMessageEntity.setMessageContent(s1);
            warningMessageEntity.setWarningType(WARNING);
            warningMessageEntity.setMsgType(uid);
            // A missing ai_subsystem_id becomes 0. A non-numeric value throws
            // NumberFormatException.
            String smartId = map.getOrDefault(AI_SUBSYSTEM_ID, "0");
            warningMessageEntity.setSmartId(Integer.parseInt(smartId));
            LiveDataBus.getInstance().post(SYSTEM_MESSAGE, warningMessageEntity);
            LiveDataBus.getInstance().getObservableStack().push(warningMessageEntity);
        }
    }

    /**
     * Opening a notification does nothing here; only clicks that have no action are handled.
     */
    @Override
    protected void onNotificationOpened(Context context, String s, String s1, String s2) {
    }

    @Override
    protected void onNotificationClickedWithNoAction(Context context, String s, String s1, String s2) {
        Logcat.d(TAG, String.format("ClickedWithNoAction Notification: title=%s summary=%s %s", s, s1, s2));
        // The third string is expected to be JSON with an "extra" key. If it cannot be decoded, no
        // call is made.
        toCall(context, s2);
    }

    @Override
    protected void onNotificationReceivedInApp(Context context, String s, String s1, Map<String, String> map, int i, String s2, String s3) {
    }

    @Override
    protected void onNotificationRemoved(Context context, String s) {
    }
}
