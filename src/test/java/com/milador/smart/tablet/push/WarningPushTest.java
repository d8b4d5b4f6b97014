/*
 * Sends a fall-detection notification and checks the warning posted under system_warning_message.
 * It must carry ai_subsystem_id as its smart id and the notification's title and summary. The same
 * object must also be on top of the bus's observable stack.
 */
package com.milador.smart.tablet.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.milador.mvvm.livedatabus.LiveDataBus;
import com.milador.smart.tablet.entities.warning.WarningMessageEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Warning push: a notification with a warning extra posts the warning for its subsystem. */
@RunWith(RobolectricTestRunner.class)
public class WarningPushTest {

    @Test
    public void warningNotificationPostsTheSubsystemWarning() {
        Pushes.signedIn();
        Pushes.notification("浴室告警", "卫生间有人跌倒", "{\"uid\":\"fallDetect\",\"ai_subsystem_id\":\"7\"}");
        WarningMessageEntity warning = (WarningMessageEntity) Pushes.bus("system_warning_message");
        assertEquals(7, warning.getSmartId());
        assertEquals("浴室告警", warning.getMessageTitle());
        assertEquals("卫生间有人跌倒", warning.getMessageContent());
        assertSame(warning, LiveDataBus.getInstance().getObservableStack().peek());
    }
}
