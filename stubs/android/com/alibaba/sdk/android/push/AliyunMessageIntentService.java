/*
 * Stand-in for Aliyun mobile push (com.alibaba.sdk.android.push, not served): the service the app
 * names with CloudPushService.setPushIntentService; each push arrives at one of its hooks. A push
 * comes as an Intent (started as an IntentService, or handed over directly by CloudPushService's
 * deliver methods).
 */
package com.alibaba.sdk.android.push;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.HashMap;
import java.util.Map;

public abstract class AliyunMessageIntentService extends IntentService {

    static final String ACTION_MESSAGE = "com.alibaba.sdk.android.push.MESSAGE";
    static final String ACTION_NOTIFICATION = "com.alibaba.sdk.android.push.NOTIFICATION";
    static final String ACTION_NOTIFICATION_CLICKED_WITH_NO_ACTION = "com.alibaba.sdk.android.push.NOTIFICATION_CLICKED_WITH_NO_ACTION";
    static final String EXTRA_TITLE = "title";
    static final String EXTRA_CONTENT = "content";
    static final String EXTRA_EXTRAS = "extras";

    public AliyunMessageIntentService() {
        super("AliyunMessageIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        handle(this, intent);
    }

    /**
     * Only the message, notification and clicked-with-no-action actions reach a hook here, so
     * onNotificationOpened, onNotificationReceivedInApp and onNotificationRemoved never run in
     * this stub, while the Aliyun SDK calls them for opened, in-app and removed notifications.
     */
    @SuppressWarnings("unchecked")
    void handle(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        String title = intent.getStringExtra(EXTRA_TITLE);
        String content = intent.getStringExtra(EXTRA_CONTENT);
        switch (intent.getAction()) {
            case ACTION_MESSAGE:
                onMessage(context, new CPushMessage(title, content));
                break;
            case ACTION_NOTIFICATION: {
                Object extras = intent.getSerializableExtra(EXTRA_EXTRAS);
                onNotification(context, title, content, extras instanceof Map ? (Map<String, String>) extras : new HashMap<>());
                break;
            }
            case ACTION_NOTIFICATION_CLICKED_WITH_NO_ACTION:
                onNotificationClickedWithNoAction(context, title, content, intent.getStringExtra(EXTRA_EXTRAS));
                break;
            default:
                break;
        }
    }

    protected abstract void onMessage(Context context, CPushMessage message);

    protected abstract void onNotification(Context context, String title, String summary, Map<String, String> extraMap);

    protected abstract void onNotificationOpened(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap,
                                                        int openType, String openActivity, String openUrl);

    protected abstract void onNotificationRemoved(Context context, String messageId);
}
