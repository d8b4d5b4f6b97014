/*
 * Opens the call screen from a call push. It checks that IM is logged in as the payload's receiver
 * and that the sender's nickname from the payload is shown as the caller.
 */
package com.milador.smart.tablet.push;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.milador.smart.tablet.AppHost;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.view.call.VideoCallActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Incoming call: the call push logs in to IM as the receiver and opens the call screen. */
@RunWith(RobolectricTestRunner.class)
public class IncomingCallTest {

    @Test
    public void callPushLogsInAsReceiverAndShowsTheCaller() {
        VideoCallActivity call = Pushes.callScreen();
        assertEquals("tablet01", EMClient.getInstance().getCurrentUser());
        TextView name = AppHost.view(call, R.id.tv_call_name);
        // The name is filled in later. The wait's result is ignored so that the assert below
        // reports the actual text on mismatch.
        AppHost.waitFor(() -> "Grandson".contentEquals(name.getText()));
        assertEquals("Grandson", name.getText().toString());
    }
}
