/*
 * Signs in, opens the fourth bottom tab, and checks that the discovery titles appear in the
 * expected order. It then clicks one article and checks that the detail screen shows its title in
 * the title bar and its HTML page. Runs on a landscape 1280 by 800 dp configuration.
 */
package com.milador.smart.tablet.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.milador.smart.tablet.AppHost;
import com.milador.smart.tablet.MainActivity;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.view.discovery.DiscoveryDetailActivity;
import com.milador.smart.tablet.widget.discovery.DiscoveryItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The discovery tab: the articles newest first; a row opens the article with its HTML. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class DiscoveryTabTest {

    @Test
    public void articlesAndDetail() {
        MainActivity main = AppHost.signIn("13800000000", "123456");
        ((ViewGroup) ((ViewGroup) AppHost.view(main, R.id.layout_bottom_nav)).getChildAt(0)).getChildAt(3).performClick();
        // The fragment's view exists only after the tab click, so the test waits for it.
        AppHost.waitFor(() -> main.getFragment(MainActivity.DISCOVERY_FRAGMENT).getView() != null);
        View tab = main.getFragment(MainActivity.DISCOVERY_FRAGMENT).getView();
        assertTrue(AppHost.waitFor(() -> Views.texts(tab).containsAll(List.of("睡眠报告怎么看", "智能手环的正确佩戴方法", "居家防跌倒的六个小习惯"))));
        // The order is checked by position in the tab's flattened text list, with the first title
        // placed before the third.
        assertTrue(Views.texts(tab).indexOf("睡眠报告怎么看") < Views.texts(tab).indexOf("居家防跌倒的六个小习惯"));

        Views.withText(tab, DiscoveryItemView.class, "居家防跌倒的六个小习惯").getChildAt(0).performClick(); // the row's click is on its root
        Intent next = AppHost.nextStarted(main);
        assertEquals(DiscoveryDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen is opened from the intent Main started, so it receives the extras the
        // row set.
        DiscoveryDetailActivity detail = AppHost.open(next);
        // The title arrives after the screen opens, so the test waits for it. If the check fails,
        // the message shows the bar's texts.
        assertTrue(Views.texts(AppHost.view(detail, R.id.layout_title_bar)).toString(), AppHost.waitFor(() -> Views.texts(detail.findViewById(R.id.layout_title_bar)).contains("居家防跌倒的六个小习惯")));
        assertTrue(AppHost.page(detail).startsWith("<h3>防跌倒</h3>"));
    }
}
