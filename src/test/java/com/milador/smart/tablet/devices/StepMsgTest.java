/*
 * Opens the bathroom's second tile and pages through its messages. The first page holds 15 rows,
 * and loading more brings the total to 17. Picking yesterday narrows the list to its one message,
 * and a pull returns to the first page.
 */
package com.milador.smart.tablet.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.milador.smart.tablet.AppHost;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.view.dev.StepMsgActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** Generic device messages, from the bathroom's emergency button tile: 17 messages. */
@RunWith(RobolectricTestRunner.class)
public class StepMsgTest {

    @Test
    public void pagesCalendarAndRefresh() {
        StepMsgActivity msg = Home.tile(Home.subsystem(Home.signedIn(), 1, "bathroom_protection"), 1);
        assertTrue(AppHost.waitFor(() -> Messages.rows(msg) == 15));
        SmartRefreshLayout refresh = AppHost.view(msg, R.id.smart_refresh);
        refresh.autoLoadMore();
        // 17 rows in total means the second page added the remaining 2.
        assertTrue(AppHost.waitFor(() -> Messages.rows(msg) == 17));

        Messages.pickDay(msg, R.id.iv_time, -1);
        // Yesterday (offset -1) holds exactly one message, checked by its text below.
        assertTrue(AppHost.waitFor(() -> Messages.rows(msg) == 1));
        assertEquals(Collections.singletonList("卫生间紧急按钮被按下"), Messages.texts(msg));
        // Lets the date load settle to the idle state, so the pull starts from an idle layout.
        AppHost.waitFor(() -> refresh.getState() == RefreshState.None);
        refresh.autoRefresh();
        // Back to 15 rows, so the pull dropped the day filter.
        assertTrue(AppHost.waitFor(() -> Messages.rows(msg) == 15));
    }
}
