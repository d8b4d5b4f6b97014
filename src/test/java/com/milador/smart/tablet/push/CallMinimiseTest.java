/*
 * Minimises an answered call and checks two things. First, the local video moves into the floating
 * window's small preview through a bind to FloatVideoWindowService. Second, tapping that preview
 * brings the call screen back to the front and unbinds the service. The ActivityController is
 * kept, not just the activity, so the returning intent can be delivered to the same screen.
 */
package com.milador.smart.tablet.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.hyphenate.chat.EMClient;
import com.milador.smart.tablet.AppHost;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.view.call.VideoCallActivity;
import com.milador.smart.tablet.widget.FloatVideoWindowService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

/** Minimising a call: the floating window shows the call, a tap brings the call screen back. */
@RunWith(RobolectricTestRunner.class)
public class CallMinimiseTest {

    @Test
    public void minimisedCallReturnsFromTheFloatingWindow() {
        ActivityController<VideoCallActivity> controller = Pushes.callController();
        VideoCallActivity call = controller.get();
        Pushes.answer(call);
        // the system creates the bound service for the bind
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric does not create a service when bindService is called. The service is
        // therefore built here, and its binder is registered under its component name, so the bind
        // made by retract receives a connection.
        FloatVideoWindowService floating = Robolectric.buildService(FloatVideoWindowService.class).create().get();
        ShadowApplication host = shadowOf(app);
        host.setComponentNameAndServiceForBindService(new ComponentName(app, FloatVideoWindowService.class),
                floating.onBind(new Intent(app, FloatVideoWindowService.class)));

        AppHost.click(call, R.id.btn_video_retract);
        // Exactly one bound connection means retract bound the floating service once.
        assertEquals(1, host.getBoundServiceConnections().size());
        // The preview is found as the parent of the local surface. This proves the surface was
        // moved into the floating window's view.
        View preview = (View) EMClient.getInstance().callManager().getLocalSurfaceView().getParent();
        assertEquals(R.id.small_size_preview, preview.getId());

        preview.performClick();
        Intent back = host.getNextStartedActivity();
        assertNotNull(back);
        assertEquals(VideoCallActivity.class.getName(), back.getComponent().getClassName());
        // REORDER_TO_FRONT brings the existing call screen forward instead of stacking a new one.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
        // Delivering the intent to the existing activity is what triggers the unbind. One unbound
        // connection is expected.
        controller.newIntent(back);
        assertEquals(1, host.getUnboundServiceConnections().size());
    }
}
