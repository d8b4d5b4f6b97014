/*
 * Answers a call, then feeds call states straight into the IM call manager as the SDK would
 * deliver them. An unstable-network state must show the weak-network toast. A disconnect with a
 * busy error must show the busy message and close the screen.
 */
package com.milador.smart.tablet.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hyphenate.chat.EMCallStateChangeListener.CallError;
import com.hyphenate.chat.EMCallStateChangeListener.CallState;
import com.hyphenate.chat.EMClient;
import com.milador.smart.tablet.AppHost;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.view.call.VideoCallActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Call states from IM: warnings are shown, a disconnect shows its reason and closes. */
@RunWith(RobolectricTestRunner.class)
public class CallEndTest {

    @Test
    public void peerDisconnectShowsItsReasonAndCloses() {
        VideoCallActivity call = Pushes.callScreen();
        Pushes.answer(call);
        EMClient.getInstance().callManager().deliverCallState(CallState.NETWORK_UNSTABLE, CallError.ERROR_NONE);
        assertEquals(call.getString(R.string.msg_network_weak), AppHost.toast());

        EMClient.getInstance().callManager().deliverCallState(CallState.DISCONNECTED, CallError.ERROR_BUSY);
        // The toast is waited for because the disconnect is handled after delivery rather than
        // inside it.
        assertTrue(AppHost.waitFor(() -> call.getString(R.string.msg_peer_busying).equals(AppHost.toast())));
        assertTrue(AppHost.waitFor(call::isFinishing));
    }
}
