/*
 * Opens the emergency phone screen by route and edits its number on the set screen. A number that
 * is not a mobile number is refused with a toast and the screen stays open. A valid one closes the
 * screen and, once its result is handed back, shows on the first screen. The main model's refresh
 * is then run to show that the household record kept the new number in the preferences.
 */
package com.milador.smart.tablet.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dorvivia.framwork.preferences.BasePreferenceManager;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.AppHost;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.SignedIn;
import com.milador.smart.tablet.model.main.MainModel;
import com.milador.smart.tablet.view.house.EmergencyPhoneActivity;
import com.milador.smart.tablet.view.house.SetEmergencyPhoneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The household's emergency phone: shown, changed on the server, a non-mobile number refused. */
@RunWith(RobolectricTestRunner.class)
public class EmergencyPhoneTest {

    @Test
    public void setsTheHouseholdsNumber() {
        // The route string opens the screen from a signed-in start with no extras.
        EmergencyPhoneActivity phone = SignedIn.route(SignedIn.start(), "/app/view/wc/EmergencyPhoneActivity", null);
        TextView shown = AppHost.view(phone, R.id.tv_emergency_phone);
        assertEquals("13700000000", shown.getText().toString());

        AppHost.click(phone, R.id.layout_emergency_phone);
        SetEmergencyPhoneActivity set = AppHost.follow(phone);
        // The set screen opens already filled with the current number.
        assertEquals("13700000000", ((TextView) AppHost.view(set, R.id.et_phone)).getText().toString());

        // A 12-digit number starting with 0 is refused: the illegal-number toast shows and the
        // screen does not finish.
        AppHost.type(set, R.id.et_phone, "057188880000");
        AppHost.click(set, R.id.tv_toolbar_commit);
        assertEquals(set.getString(R.string.msg_phone_number_illegal), AppHost.toast());
        assertFalse(set.isFinishing());

        AppHost.type(set, R.id.et_phone, "13912345678");
        AppHost.click(set, R.id.tv_toolbar_commit);
        assertTrue(AppHost.waitFor(set::isFinishing));
        // Hands the set screen's result to the first screen; the shown text updates only after
        // this step.
        SignedIn.returnResult(phone, set);
        assertEquals("13912345678", shown.getText().toString());

        // the household record holds it: the main screen's refresh reads it back from fm.household
        BasePreferenceManager prefs = BasePreferenceManager.getInstance(App.getInstance());
        // Cleared first so that the number read below can only have been written by this refresh.
        prefs.writeString("emergencyCall", "");
        // The refresh reads the number back from the household record into the emergencyCall
        // preference.
        new MainModel().refresh();
        assertTrue(AppHost.waitFor(() -> "13912345678".equals(prefs.readString("emergencyCall", ""))));
        // the rest of the refresh: the thing table it fills next
        AppHost.waitFor(() -> !AppHost.things().isEmpty());
    }
}
