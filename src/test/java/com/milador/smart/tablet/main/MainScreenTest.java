/*
 * Checks Main's bottom bar. Tab 0 shows SmartHomeFragment, and tabs 1, 3 and 4 show the dev,
 * discovery and mine fragments while hiding the previous one. Tab 2 only shows a toast and leaves
 * the current fragment showing. It also checks that the title bar's more button opens the message
 * screen, and that the first back press only warns while the second finishes Main.
 */
package com.milador.smart.tablet.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.milador.smart.tablet.AppHost;
import com.milador.smart.tablet.MainActivity;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.view.main.DevFragment;
import com.milador.smart.tablet.view.main.DiscoveryFragment;
import com.milador.smart.tablet.view.main.MineFragment;
import com.milador.smart.tablet.view.main.SmartHomeFragment;
import com.milador.smart.tablet.view.mine.MsgActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The main screen: the bottom bar's tabs, the video toast, back twice, and the title bar's "more". */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void tabsSwitchFragmentsAndBackTwiceLeaves() {
        MainActivity main = AppHost.signIn("13800000000", "123456");
        // The tab buttons are the children of the bottom bar's first child, in order from 0 to 4.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) AppHost.view(main, R.id.layout_bottom_nav)).getChildAt(0);
        TextView title = AppHost.view(AppHost.<View>view(main, R.id.layout_title_bar), R.id.tv_toolbar_title);
        assertTrue(shown(main, 0) instanceof SmartHomeFragment);
        assertEquals(main.getString(R.string.smart_home_title), title.getText().toString());

        tabs.getChildAt(1).performClick();
        AppHost.waitFor(() -> shown(main, 1) != null);
        assertTrue(shown(main, 1) instanceof DevFragment);
        // Switching tabs hides fragment 0 rather than removing it.
        assertTrue(main.getFragment(0).isHidden());

        tabs.getChildAt(2).performClick();
        assertEquals("视频", AppHost.toast());
        // Tab 2 opens no fragment, so fragment 1 stays visible.
        assertFalse(main.getFragment(1).isHidden());

        tabs.getChildAt(3).performClick();
        AppHost.waitFor(() -> shown(main, 3) != null);
        assertTrue(shown(main, 3) instanceof DiscoveryFragment);
        tabs.getChildAt(4).performClick();
        AppHost.waitFor(() -> shown(main, 4) != null);
        assertTrue(shown(main, 4) instanceof MineFragment);
        // The title follows the tab, changing from the smart home title to the mine title.
        assertEquals(main.getString(R.string.mine_title), title.getText().toString());

        AppHost.view(AppHost.<View>view(main, R.id.layout_title_bar), R.id.iv_toolbar_more).performClick();
        assertEquals(MsgActivity.class.getName(), AppHost.nextStarted(main).getComponent().getClassName());

        // Clears earlier toasts so that the exit message is the one read.
        ShadowToast.reset();
        main.onBackPressed();
        assertEquals(main.getString(R.string.msg_exit_app), AppHost.toast());
        // The first back press only shows the warning, and Main keeps running.
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /**
     * Gives null for a fragment that is missing, not yet added, or hidden, so waitFor can poll
     * until a tab's fragment is showing.
     */
    private static androidx.fragment.app.Fragment shown(MainActivity main, int position) {
        androidx.fragment.app.Fragment f = main.getFragment(position);
        return f != null && f.isAdded() && !f.isHidden() ? f : null;
    }
}
