/*
 * Checks what Main does after sign-in. It stores the household id and emergency number in
 * preferences, fills the local thing table with 18 rows, and registers the push device on the
 * server with its type, token and model. It also starts the event service and schedules the
 * keep-alive job. A screen-off broadcast must then start the keep-alive service, and after Main is
 * destroyed the same broadcast must start nothing. Most checks poll with waitFor because these
 * steps finish after sign-in returns.
 */
package com.milador.smart.tablet.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.dorvivia.framwork.preferences.BasePreferenceManager;
import com.google.gson.JsonObject;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.AppHost;
import com.milador.smart.tablet.MainActivity;
import com.milador.smart.tablet.common.job.MyJobService;
import com.milador.smart.tablet.common.keep.ForegroundKeepService;
import com.milador.smart.tablet.database.bean.ThingBean;
import com.milador.smart.tablet.services.SseMessageService;
import com.milador.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/**
 * The main screen's start: the household's emergency number and id stored, the thing table
 * replaced from /rest/things/, the push token registered, the event service started, the keep-alive
 * job scheduled and the keep-alive service started when the screen goes off, until the screen
 * is destroyed.
 */
@RunWith(RobolectricTestRunner.class)
public class MainStartTest {

    @Test
    public void startStoresHouseholdThingsAndToken() {
        MainActivity main = AppHost.signIn("13800000000", "123456");
        BasePreferenceManager prefs = BasePreferenceManager.getInstance(App.getInstance());
        // The household id is written after sign-in returns, so the test polls until it reads 1.
        assertTrue(AppHost.waitFor(() -> prefs.readInt("house_id", 0) == 1));
        assertEquals("13700000000", prefs.readString("emergencyCall", ""));

        // A one-element array lets the lambda keep the list it read, so the checks after the wait
        // use that same read.
        List<ThingBean>[] things = new List[1];
        assertTrue(AppHost.waitFor(() -> (things[0] = AppHost.things()).size() == 18));
        // The thing is looked up by its uid, and get() fails the test if no row has it.
        ThingBean pad = things[0].stream().filter(t -> t.getThingUid().equals("zigbee:pressure_sensor:00158d0001a0c108")).findFirst().get();
        assertEquals("床边压力垫", pad.getLabel());
        assertEquals("OFFLINE", pad.getStatus());

        JsonObject[] device = new JsonObject[1];
        // pushDevice appears on the user's server record only once registration arrives, so the
        // test polls until it is non-null.
        assertTrue(AppHost.waitFor(() -> (device[0] = StandInServer.user("13800000000").getAsJsonObject("pushDevice")) != null));
        assertEquals("android", device[0].get("deviceType").getAsString());
        assertEquals(PushServiceFactory.getCloudPushService().getDeviceId(), device[0].get("pushToken").getAsString());
        // The model is compared with all whitespace removed. For example, a model "X Y 2" must be
        // stored as "XY2".
        assertEquals(Build.MODEL.replaceAll("\\s", ""), device[0].get("deviceModel").getAsString());

        List<Intent> services = shadowOf(main).getAllStartedServices();
        assertTrue(services.stream().anyMatch(i -> i.getComponent() != null && SseMessageService.class.getName().equals(i.getComponent().getClassName())));
        JobScheduler jobs = (JobScheduler) main.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Only the first pending job is checked, and it must target MyJobService.
        assertEquals(MyJobService.class.getName(), jobs.getAllPendingJobs().get(0).getService().getClassName());

        // Clearing the list first makes the next started service the one caused by the broadcast.
        shadowOf(main).clearStartedServices();
        main.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        AppHost.waitFor(() -> true);
        assertEquals(ForegroundKeepService.class.getName(), shadowOf(main).getNextStartedService().getComponent().getClassName());

        // Runs Main's destroy path through reflection. After it, the same screen-off broadcast
        // must start no service.
        ReflectionHelpers.callInstanceMethod(main, "performDestroy");
        shadowOf(main).clearStartedServices();
        main.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        AppHost.waitFor(() -> true);
        assertNull(shadowOf(main).getNextStartedService());
    }
}
