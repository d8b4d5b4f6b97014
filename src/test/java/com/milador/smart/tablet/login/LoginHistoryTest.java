/*
 * Checks that the Login screen's history drop-down lists the names that signed in, puts a picked
 * name into the name field, and deletes a name on a long press. Two logins come first through
 * LoginScreens.submit, then a fresh Login is started and its hidden history panel is opened with
 * the arrow beside the name field. Rows are read through the list's adapter by row, and a final
 * fresh start shows whether the deletion was kept.
 */
package com.milador.smart.tablet.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.milador.smart.tablet.AppHost;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.view.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Password login: the history drop-down lists names that logged in; a long press deletes one. */
@RunWith(RobolectricTestRunner.class)
public class LoginHistoryTest {

    @Test
    public void historyListsSignedInNamesAndDeletesOne() {
        // Each call submits a login and reads the screen that Login started next. The two names
        // logged in here are what the history is built from.
        AppHost.nextStarted(LoginScreens.submit("13800000000", "123456"));
        AppHost.nextStarted(LoginScreens.submit("family@example.com", "password1"));

        LoginActivity login = AppHost.start();
        View history = AppHost.view(login, R.id.layout_history);
        ListView list = AppHost.view(login, R.id.lv_history);
        assertFalse(history.isShown());
        // The arrow has no id, so it is reached as the second view after the name field in the
        // same row.
        LoginScreens.besides(login, R.id.et_user_name, 2).performClick(); // the drop-down arrow
        AppHost.waitFor(() -> true);
        assertTrue(history.isShown());
        assertEquals(2, list.getAdapter().getCount());
        // Row 1 holds the e-mail name, which was the second to log in. Picking it must fill the
        // name field and close the panel.
        row(list, 1).performClick();
        AppHost.waitFor(() -> true);
        assertEquals("family@example.com", ((EditText) AppHost.view(login, R.id.et_user_name)).getText().toString());
        assertFalse(history.isShown());

        // After the phone number is deleted, the adapter shrinks from 2 entries to 1, and the
        // e-mail name moves to position 0.
        row(list, 0).performLongClick(); // deletes 13800000000
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("family@example.com", ((TextView) row(list, 0)).getText().toString());
        // A new Login start still lists one name, so the deletion was stored and not only dropped
        // from this adapter.
        assertEquals(1, AppHost.<ListView>view(AppHost.start(), R.id.lv_history).getAdapter().getCount());
    }

    /**
     * Builds the row for the position from the adapter, with no view to reuse, and returns its
     * tv_history view, which the test clicks.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list).findViewById(R.id.tv_history);
    }
}
