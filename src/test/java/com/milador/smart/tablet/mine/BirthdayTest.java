/*
 * Opens the birthday screen with an elder id in the extras and checks that the stored date is
 * shown as year/month/day. It then passes a new date straight to the screen's date callback, and
 * reopens the screen to see the written date.
 */
package com.milador.smart.tablet.mine;

import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.TextView;

import com.milador.smart.tablet.AppHost;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.SignedIn;
import com.milador.smart.tablet.view.login.LoginActivity;
import com.milador.smart.tablet.view.mine.BirthdaySetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An elder's birthday, opened as MainActivity.goDetail opens it: read, then a picked date written. */
@RunWith(RobolectricTestRunner.class)
public class BirthdayTest {

    @Test
    public void writesThePickedDate() {
        LoginActivity login = SignedIn.start();
        Bundle elder = new Bundle();
        elder.putInt("elderId", 1);
        BirthdaySetActivity birthday = SignedIn.route(login, "/app/view/mine/BirthdaySetActivity", elder);
        TextView shown = AppHost.view(birthday, R.id.tv_name);
        // The date is shown zero-padded with slashes, so month 5 reads as 05.
        assertTrue(AppHost.waitFor(() -> "1946/05/18".equals(shown.getText().toString())));

        AppHost.click(birthday, R.id.tv_name);
        // onDateSet is called directly instead of driving the picker's widgets. The month is
        // zero-based, so 4 becomes 05 in the text checked after the reread.
        birthday.onDateSet(1946, 4, 20); // as the date picker reports May 20th
        // The screen finishes once the new date has been written.
        assertTrue(AppHost.waitFor(birthday::isFinishing));

        BirthdaySetActivity again = SignedIn.route(login, "/app/view/mine/BirthdaySetActivity", elder);
        TextView reread = AppHost.view(again, R.id.tv_name);
        assertTrue(AppHost.waitFor(() -> "1946/05/20".equals(reread.getText().toString())));
    }
}
