/*
 * Sends location pushes after sign-in and reads what is posted under life_track_location_message
 * on the bus. A home-presence notification with msg_type_val 0 becomes a location whose text is
 * the summary, while value 2 is posted as a warning instead. A comma-separated message with seven
 * fields is parsed into a location, and a six-field one is ignored.
 */
package com.milador.smart.tablet.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.milador.smart.tablet.AppHost;
import com.milador.smart.tablet.entities.life.LifeTrackLocationEntity;
import com.milador.smart.tablet.entities.warning.WarningMessageEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Location pushes: home presence and the 7-field message post the life-track location. */
@RunWith(RobolectricTestRunner.class)
public class LocationPushTest {

    @Test
    public void presenceAndMessagePushesPostTheLocation() {
        Pushes.signedIn();
        Pushes.notification("离家提醒", "老人已离家", "{\"uid\":\"home_presence_leave\",\"msg_type_val\":\"0\",\"create_time\":\"2024-05-01 08:00:00\"}");
        // bus returns the latest value posted under the key.
        LifeTrackLocationEntity left = (LifeTrackLocationEntity) Pushes.bus("life_track_location_message");
        assertEquals("老人已离家", left.getLocation());
        assertEquals(0, left.getMsgTypeVal());
        assertEquals("2024-05-01 08:00:00", left.getCreateDate());

        // another presence value is a warning, not a location
        Pushes.notification("离家告警", "长时间未归", "{\"uid\":\"home_presence_leave\",\"msg_type_val\":\"2\"}");
        assertEquals(2, ((WarningMessageEntity) Pushes.bus("system_warning_message")).getMsgTypeVal());
        // Same instance as before: the warning push did not post a location.
        assertSame(left, Pushes.bus("life_track_location_message"));

        // The fields are read by position: 0 is the location, 2 the warn type, 3 the smart id and
        // 5 the create date.
        PushServiceFactory.getCloudPushService().deliverMessage("位置", "客厅,x,zoneOccupancyDetect,12,y,2024-05-01 09:30:00,z");
        // The message is handled asynchronously, so the test waits until a new object replaces the
        // earlier location.
        AppHost.waitFor(() -> Pushes.bus("life_track_location_message") != left);
        LifeTrackLocationEntity room = (LifeTrackLocationEntity) Pushes.bus("life_track_location_message");
        assertEquals("客厅", room.getLocation());
        assertEquals("zoneOccupancyDetect", room.getWarnType());
        assertEquals(12, room.getSmartId());
        assertEquals("2024-05-01 09:30:00", room.getCreateDate());

        // a message of another field count is not a location
        PushServiceFactory.getCloudPushService().deliverMessage("位置", "卧室,x,zoneOccupancyDetect,12,y,2024-05-01 10:00:00");
        // Nothing new is expected, so the test only lets queued work run before checking that the
        // location is unchanged.
        AppHost.waitFor(() -> true);
        assertSame(room, Pushes.bus("life_track_location_message"));
    }
}
