/*
 * Answers an incoming video call through the shared push helpers, then clicks each call-screen
 * control in turn. After every click it checks the resulting state on the IM call manager. Mute
 * and view swap are each clicked twice to show that they toggle back.
 */
package com.milador.smart.tablet.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.media.AudioManager;
import android.widget.TextView;

import com.hyphenate.chat.EMCallManager;
import com.hyphenate.chat.EMClient;
import com.milador.smart.tablet.AppHost;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.view.call.VideoCallActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** On the call screen: answer, the timer, mute, switch camera, swap views, hang up. */
@RunWith(RobolectricTestRunner.class)
public class CallAnswerTest {

    @Test
    public void answeredCallRunsItsControlsAndHangsUp() {
        VideoCallActivity call = Pushes.callScreen();
        EMCallManager calls = EMClient.getInstance().callManager();
        Pushes.answer(call);
        // Answering is expected to switch the speakerphone on.
        assertTrue(((AudioManager) call.getSystemService(AudioManager.class)).isSpeakerphoneOn());
        TextView timer = AppHost.view(call, R.id.chronometer);
        // The chronometer does not expose whether it is running, so the private mStarted field is
        // read by reflection.
        assertTrue(ReflectionHelpers.<Boolean>getField(timer, "mStarted")); // the call timer runs

        AppHost.click(call, R.id.tv_video_mute);
        assertTrue(calls.isVoiceTransferPaused());
        AppHost.click(call, R.id.tv_video_mute);
        assertFalse(calls.isVoiceTransferPaused());

        AppHost.click(call, R.id.btn_video_switch_camera);
        // The camera switch is waited for rather than checked at once.
        assertTrue(AppHost.waitFor(calls::isBackCamera));

        AppHost.click(call, R.id.btn_video_switch_view);
        // After one swap, the local camera is rendered in local_surface. The second swap moves it
        // back to opposite_surface, so both states are covered.
        assertSame(AppHost.view(call, R.id.local_surface), calls.getLocalSurfaceView());
        AppHost.click(call, R.id.btn_video_switch_view);
        assertSame(AppHost.view(call, R.id.opposite_surface), calls.getLocalSurfaceView());

        AppHost.click(call, R.id.btn_video_hangup);
        assertEquals(call.getString(R.string.msg_call_disconnected), AppHost.toast());
        // After hang-up, both the screen closing and the IM call ending are checked.
        assertTrue(AppHost.waitFor(call::isFinishing));
        assertFalse(calls.isCallActive());
    }
}
