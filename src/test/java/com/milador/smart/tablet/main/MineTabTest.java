/*
 * Opens the mine tab after sign-in and checks the user name, this household's elders but not
 * another household's, and the version text. Each row is clicked in turn through opened, which
 * reads the class of the next started activity. The update row must start nothing, an elder row
 * opens the birthday screen with that elder's id, and log out returns to Login with the stored
 * password emptied.
 */
package com.milador.smart.tablet.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvivia.framwork.preferences.BasePreferenceManager;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.AppHost;
import com.milador.smart.tablet.MainActivity;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.view.login.LoginActivity;
import com.milador.smart.tablet.view.mine.AccountInfoActivity;
import com.milador.smart.tablet.view.mine.BirthdaySetActivity;
import com.milador.smart.tablet.view.mine.ComplaintsActivity;
import com.milador.smart.tablet.view.mine.HelperActivity;
import com.milador.smart.tablet.view.mine.PrivacyAgreeActivity;
import com.milador.smart.tablet.view.mine.ToUsActivity;
import com.milador.smart.tablet.widget.mine.MineElderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The mine tab: the user, the household's elders, the version, its rows' screens, and log out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class MineTabTest {

    @Test
    public void userEldersRowsAndLogOut() {
        MainActivity main = AppHost.signIn("13800000000", "123456");
        ((ViewGroup) ((ViewGroup) AppHost.view(main, R.id.layout_bottom_nav)).getChildAt(0)).getChildAt(4).performClick();
        AppHost.waitFor(() -> main.getFragment(MainActivity.MINE_FRAGMENT).getView() != null);
        View tab = main.getFragment(MainActivity.MINE_FRAGMENT).getView();
        // The user and elder data arrive after the tab opens, so the test waits until all three
        // texts are present.
        assertTrue(AppHost.waitFor(() -> Views.texts(tab).containsAll(java.util.List.of("张明", "王秀英", "当前版本 V1.0.0"))));
        assertTrue(!Views.texts(tab).contains("刘大爷")); // another household's elder

        // The user row is the icon's parent, which is the view that takes the click.
        assertEquals(AccountInfoActivity.class, opened(main, ((View) AppHost.view(tab, R.id.iv_user_icon).getParent())));
        assertEquals(HelperActivity.class, opened(main, row(tab, "使用帮助")));
        assertEquals(ComplaintsActivity.class, opened(main, row(tab, "投诉建议")));
        assertEquals(PrivacyAgreeActivity.class, opened(main, row(tab, "隐私协议")));
        assertEquals(ToUsActivity.class, opened(main, row(tab, "关于我们")));
        row(tab, "系统更新").performClick(); // no upgrade info: nothing opens
        // The condition never holds, so the wait only lets time pass before checking that nothing
        // was started.
        AppHost.waitFor(() -> false);
        assertNull(shadowOf(main).getNextStartedActivity());

        Views.withText(tab, MineElderView.class, "王秀英").getChildAt(0).performClick(); // the row's click is on its root
        Intent birthday = AppHost.nextStarted(main);
        assertEquals(BirthdaySetActivity.class.getName(), birthday.getComponent().getClassName());
        // The elder's id is 1. The default of 0 would mean the extra was not set.
        assertEquals(1, birthday.getIntExtra("elderId", 0));

        AppHost.view(tab, R.id.btn_login).performClick();
        assertEquals(LoginActivity.class.getName(), AppHost.nextStarted(main).getComponent().getClassName());
        // The default "x" tells a missing key apart from one stored as an empty string.
        assertEquals("", BasePreferenceManager.getInstance(App.getInstance()).readString("password", "x"));
    }

    /** The clickable row that holds the text. */
    private static View row(View tab, String text) {
        // Finds the TextView with this text and returns its parent, the row that takes the click.
        return (View) Views.withText(tab, TextView.class, text).getParent();
    }

    /**
     * Clicks the row and loads the class named by the next started intent. A class that cannot be
     * loaded becomes an IllegalStateException, so callers need no checked exception.
     */
    private static Class<?> opened(MainActivity main, View row) {
        row.performClick();
        try {
            return Class.forName(AppHost.nextStarted(main).getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
