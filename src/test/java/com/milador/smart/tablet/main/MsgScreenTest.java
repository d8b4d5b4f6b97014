/*
 * Signs in, opens the messages screen from the title bar's more button, and checks that its two
 * tabs swap their top icons. The selected tab shows its "1" drawable and the other tab shows its
 * "2" drawable. Each icon is read through Robolectric's drawable shadow, which records the
 * resource id the drawable was inflated from.
 */
package com.milador.smart.tablet.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.milador.smart.tablet.AppHost;
import com.milador.smart.tablet.MainActivity;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.view.mine.MsgActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The messages screen from the main title bar: its two tabs switch their icons. */
@RunWith(RobolectricTestRunner.class)
public class MsgScreenTest {

    @Test
    public void twoTabsSwitch() {
        MainActivity main = AppHost.signIn("13800000000", "123456");
        // The title bar is found first, so the more button is looked up inside that layout and not
        // anywhere else on the main screen.
        AppHost.view(AppHost.<View>view(main, R.id.layout_title_bar), R.id.iv_toolbar_more).performClick();
        MsgActivity msg = AppHost.follow(main);
        TextView system = Views.withText(msg.getWindow().getDecorView(), TextView.class, "系统消息");
        TextView tips = Views.withText(msg.getWindow().getDecorView(), TextView.class, "我的提醒");
        // On opening, the system tab is the selected one, so its icon ends in 1 and the tips icon
        // ends in 2.
        assertEquals(R.drawable.icon_my_system_msg1, iconOf(system));
        assertEquals(R.drawable.icon_my_tips2, iconOf(tips));
        tips.performClick();
        // The icon swap can land after the click returns, so the test polls for it before
        // asserting the pair.
        AppHost.waitFor(() -> iconOf(tips) == R.drawable.icon_my_tips1);
        assertEquals(R.drawable.icon_my_tips1, iconOf(tips));
        assertEquals(R.drawable.icon_my_system_msg2, iconOf(system));
        system.performClick();
        AppHost.waitFor(() -> iconOf(system) == R.drawable.icon_my_system_msg1);
        assertEquals(R.drawable.icon_my_tips2, iconOf(tips));
    }

    /**
     * getCompoundDrawables returns left, top, right and bottom in that order, so index 1 is the
     * icon drawn above the tab text.
     */
    private static int iconOf(TextView tab) {
        return shadowOf(tab.getCompoundDrawables()[1]).getCreatedFromResId();
    }
}
