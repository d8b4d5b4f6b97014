/*
 * Rejects a ringing call without answering it, then checks that the IM call is no longer active
 * and that the call screen finishes.
 */
package com.milador.smart.tablet.push;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hyphenate.chat.EMClient;
import com.milador.smart.tablet.AppHost;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.view.call.VideoCallActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Reject on the call screen: the ringing call ends at IM and the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class CallRejectTest {

    @Test
    public void rejectEndsTheRingingCallAndCloses() {
        VideoCallActivity call = Pushes.callScreen();
        AppHost.click(call, R.id.btn_video_reject);
        // This is checked straight after the click, with no wait, so the reject must reach the
        // call manager during the click itself.
        assertFalse(EMClient.getInstance().callManager().isCallActive());
        assertTrue(AppHost.waitFor(call::isFinishing));
    }
}
