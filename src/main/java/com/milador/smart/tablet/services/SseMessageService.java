/*
 * A started, unbound service that opens a server-sent event stream through OkSseApi on each start
 * command and closes it on destroy. Each message is decoded as JSON, and its payload string is
 * decoded a second time. Device status events are posted on LiveDataBus under THING_EVENT. Item
 * state events, and item command events whose payload type is StopMove, are posted under
 * THING_ITEM_EVENT. Every other event type is dropped. A device uid is rebuilt from the message
 * topic by getThingUid, and a message whose topic does not have four segments is discarded.
 */
package com.milador.smart.tablet.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;

import com.dorvivia.base.utils.ArrayUtils;
import com.dorvivia.base.utils.StringUtils;
import com.milador.cloud.network.OkSseApi;
import com.milador.mvvm.livedatabus.LiveDataBus;
import com.milador.smart.tablet.entities.dev.ItemEntity;
import com.milador.smart.tablet.entities.message.SseEventMessageEntity;
import com.milador.smart.tablet.entities.message.ThingItemsObservableEntity;
import com.milador.smart.tablet.entities.message.ThingsObservableEntity;
import com.milador.smart.tablet.log.Logcat;
import com.milador.smart.tablet.widget.dev.DeviceItemViewData;
import com.library.utils.GsonUtil;

/**
 * sse 消息推送
 */
public class SseMessageService extends Service {

    private final String TAG = "SseMessageService";
    public final static String THING_EVENT = "thing_event";
    public final static String THING_ITEM_EVENT = "thing_item_event";
    public static final String THING_STATUS_INFO_EVENT = "ThingStatusInfoEvent";
    public static final String ITEM_STATE_EVENT = "ItemStateEvent";
    public static final String ITEM_COMMAND_EVENT = "ItemCommandEvent";
    public static final String ITEM_STATE_CHANGED_EVENT = "ItemStateChangedEvent";

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service only runs when started.
        return null;
    }


    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the event stream, so no further messages reach the LiveDataBus.
        OkSseApi.getInstance().close();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "onStartCommand");
        // These two holders are created once per start and then changed and posted again for every
        // message, so observers receive the same instance each time with new contents.
        ThingsObservableEntity thingsObservableEntity = new ThingsObservableEntity();
        ThingItemsObservableEntity thingItemsEntity = new ThingItemsObservableEntity();
        OkSseApi.getInstance().reqRESTSseMessage((type, topic, message) -> {
            Logcat.d(TAG, "message:" + message);
            SseEventMessageEntity entity = GsonUtil.GsonToBean(message, SseEventMessageEntity.class);
            if (entity == null) {
                Logcat.w(TAG, "message entity is null");
                return;
            }
            String eventType = entity.getType();
            String topic1 = entity.getTopic();
            String payload = entity.getPayload();
            if (entity == null || StringUtils.isEmpty(eventType)
                    || StringUtils.isEmpty(topic1)
                    || StringUtils.isEmpty(payload)) {
                Logcat.w(TAG, "message error");
                return;
            }
            // The payload is itself a JSON string. If it cannot be decoded, the message is dropped
            // silently.
            SseEventMessageEntity.Payload payloadEntity = GsonUtil.GsonToBean(payload, SseEventMessageEntity.Payload.class);
            if (payloadEntity == null) {
                return;
            }
            if (THING_STATUS_INFO_EVENT.equals(eventType)) {
                String uid = getThingUid(topic1);
                if (uid == null) {
                    return;
                }
                DeviceItemViewData thing = new DeviceItemViewData();
                thing.setStatus(payloadEntity.getValue());
                thing.setDeviceUid(uid);
                thingsObservableEntity.setEventType(eventType);
                thingsObservableEntity.setStatusType(payloadEntity.getType());
                thingsObservableEntity.setThing(thing);
                LiveDataBus.getInstance().post(THING_EVENT, thingsObservableEntity);
            } else if (ITEM_STATE_EVENT.equals(eventType)
                    || ("StopMove".equals(payloadEntity.getType())
                    && ITEM_COMMAND_EVENT.equals(eventType))) {
                String uid = getThingUid(topic1);
                if (uid == null) {
                    return;
                }
                ItemEntity item = new ItemEntity();
                item.setState(payloadEntity.getValue());
                thingItemsEntity.setThingUid(uid);
                thingItemsEntity.setEventType(eventType);
                thingItemsEntity.setStatusType(payloadEntity.getType());
                thingItemsEntity.setItemEntity(item);
                LiveDataBus.getInstance().post(THING_ITEM_EVENT, thingItemsEntity);
            } else if (ITEM_STATE_CHANGED_EVENT.equals(eventType)) {
            }
        });
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * The topic must split on "/" into exactly four parts. The third part is split on "_", its
     * last piece is dropped, and the rest are joined: ":" after the first piece and after the
     * third-from-last piece, nothing after the second-from-last, and "_" after the others. For
     * example, "p_q_r_s_t_u" gives "p:q_r_s:t", and "x_y_z_w" gives "x:y:z".
     */
    private String getThingUid(String topic) {
        String[] topicData = topic.split("/");
        if (ArrayUtils.isEmpty(topicData) || topicData.length != 4) {
            Logcat.w(TAG, "message topic error");
            return null;
        }
        String[] uids = topicData[2].split("_");
        StringBuffer uidConcat = new StringBuffer();
        // A third part with no underscore skips the loop and returns an empty string, not null.
        for (int i = 0; i < uids.length - 1; i++) {
            if (i == 0) {
                uidConcat.append(uids[i] + ":");
            } else if (i == uids.length - 3) {
                uidConcat.append(uids[i] + ":");
            } else if (i == uids.length - 2) {
                uidConcat.append(uids[i]);
            } else {
                uidConcat.append(uids[i] + "_");
            }
        }
        return uidConcat.toString();
    }
}
