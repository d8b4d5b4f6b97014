/*
 * Opens the help screen and checks its two top categories. Tapping the first one starts another
 * help screen listing that category's children. Tapping the first child opens the detail screen,
 * whose page is compared with the HTML answer. titles reads the row models' titles through
 * Rows.of.
 */
package com.milador.smart.tablet.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.milador.smart.tablet.AppHost;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.Rows;
import com.milador.smart.tablet.SignedIn;
import com.milador.smart.tablet.view.mine.HelperActivity;
import com.milador.smart.tablet.view.mine.HelperDetailActivity;
import com.milador.smart.tablet.widget.mine.HelperItemViewData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Help: top categories, a category's children on the same screen, a leaf's HTML answer. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    @Test
    public void nestedCategoriesLeadToTheAnswer() {
        HelperActivity top = SignedIn.route(SignedIn.start(), "/app/view/mine/HelperActivity", null);
        RecyclerView rows = AppHost.view(top, R.id.rv_content);
        assertTrue(AppHost.waitFor(() -> titles(rows).equals(List.of("设备使用", "账号与登录"))));

        Rows.tap(rows, 0);
        // A category tap starts a new HelperActivity instead of changing the list in place, so the
        // children are followed on that new screen.
        HelperActivity children = AppHost.follow(top);
        RecyclerView childRows = AppHost.view(children, R.id.rv_content);
        assertTrue(AppHost.waitFor(() -> titles(childRows).equals(List.of("智能手环", "燃气阀门"))));

        Rows.tap(childRows, 0);
        HelperDetailActivity detail = AppHost.follow(children);
        // The whole page content is compared exactly, tags included.
        assertEquals("<p>请确认手环已开机并开启定位，在空旷处等待1-2分钟。</p>", AppHost.page(detail));
    }

    private static List<String> titles(RecyclerView rows) {
        return Rows.of(rows, HelperItemViewData::getTitle);
    }
}
