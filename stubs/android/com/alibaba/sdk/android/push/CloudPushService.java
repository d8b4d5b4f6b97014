/*
 * Stand-in for Aliyun mobile push (com.alibaba.sdk.android.push, not served): there is no push
 * channel behind it. register() answers onSuccess; getDeviceId() is a stable id (the system
 * property aliyun.push.deviceId, else one derived from the package name). A run hands a push in
 * the way the SDK would deliver it: deliverMessage / deliverNotification /
 * deliverNotificationClickedWithNoAction build the push Intent and hand it to a new instance of the class given to
 * setPushIntentService, whose hook runs on the calling thread.
 */
package com.alibaba.sdk.android.push;

import android.content.Context;
import android.content.Intent;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CloudPushService {

    public static final String DEVICE_ID_PROPERTY = "aliyun.push.deviceId";

    private Context context;
    private Class<? extends AliyunMessageIntentService> intentServiceClass;

    public void init(Context context) {
        this.context = context == null ? null : context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void register(Context context, CommonCallback callback) {
        if (this.context == null) {
            init(context);
        }
        if (callback != null) {
            callback.onSuccess("success");
        }
    }

    public void setPushIntentService(Class<? extends AliyunMessageIntentService> intentServiceClass) {
        this.intentServiceClass = intentServiceClass;
    }

    public String getDeviceId() {
        String id = System.getProperty(DEVICE_ID_PROPERTY);
        if (id != null && !id.isEmpty()) {
            return id;
        }
        String seed = context != null ? context.getPackageName() : "aliyun-push";
        return UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
    }

    public void deliverMessage(String title, String content) {
        deliver(intent(AliyunMessageIntentService.ACTION_MESSAGE, title, content));
    }

    public void deliverNotification(String title, String summary, Map<String, String> extraMap) {
        Intent intent = intent(AliyunMessageIntentService.ACTION_NOTIFICATION, title, summary);
        intent.putExtra(AliyunMessageIntentService.EXTRA_EXTRAS, extraMap == null ? new HashMap<String, String>() : new HashMap<>(extraMap));
        deliver(intent);
    }

    public void deliverNotificationClickedWithNoAction(String title, String summary, String extraMap) {
        Intent intent = intent(AliyunMessageIntentService.ACTION_NOTIFICATION_CLICKED_WITH_NO_ACTION, title, summary);
        intent.putExtra(AliyunMessageIntentService.EXTRA_EXTRAS, extraMap);
        deliver(intent);
    }

    private static Intent intent(String action, String title, String content) {
        Intent intent = new Intent(action);
        intent.putExtra(AliyunMessageIntentService.EXTRA_TITLE, title);
        intent.putExtra(AliyunMessageIntentService.EXTRA_CONTENT, content);
        return intent;
    }

    private void deliver(Intent intent) {
        if (intentServiceClass == null) {
            throw new IllegalStateException("setPushIntentService has not been called");
        }
        if (context != null) {
            intent.setClass(context, intentServiceClass);
        }
        AliyunMessageIntentService service;
        try {
            service = intentServiceClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + intentServiceClass.getName(), e);
        }
        service.handle(context, intent);
    }
}
