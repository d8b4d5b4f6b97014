/*
 * Delivers the call payload as a notification clicked with no action. The test checks that this
 * takes the same path as a call push: the call screen opens, and IM logs in as the payload's
 * receiver.
 */
package com.milador.smart.tablet.push;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.milador.smart.tablet.AppHost;
import com.milador.smart.tablet.view.call.VideoCallActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A clicked notification with no action goes to the call path. */
@RunWith(RobolectricTestRunner.class)
public class ClickedNotificationCallTest {

    @Test
    public void clickedCallNotificationOpensTheCallScreen() {
        Activity front = Pushes.signedIn();
        JsonObject extras = new JsonObject();
        // The payload goes under the key extra, the same key that Pushes.notification uses for
        // normal notifications.
        extras.addProperty("extra", Pushes.CALL);
        PushServiceFactory.getCloudPushService().deliverNotificationClickedWithNoAction("call", "video call", extras.toString());
        assertEquals(VideoCallActivity.class.getName(), AppHost.nextStarted(front).getComponent().getClassName());
        // tablet01 is the receiver userName inside Pushes.CALL.
        assertEquals("tablet01", EMClient.getInstance().getCurrentUser());
    }
}
