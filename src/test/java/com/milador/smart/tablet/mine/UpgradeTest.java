/*
 * Signs in, publishes an APK's bytes for download and gives Bugly's Beta an upgrade to 1.0.1 that
 * points at the returned URL, with the file's size and MD5. It then opens the mine tab, waits for
 * the NEW badge and opens the system update row. Started intents are skipped until the upgrade
 * screen's own intent appears. The download is checked through the state text, the hidden progress
 * view and a single .apk under Downloads holding the published bytes. Install must start an
 * ACTION_VIEW through the app's file provider.
 */
package com.milador.smart.tablet.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.milador.smart.tablet.AppHost;
import com.milador.smart.tablet.MainActivity;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.view.mine.UpgradedActivity;
import com.milador.standin.StandInServer;
import com.tencent.bugly.beta.Beta;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Upgrade: Bugly's server (not rebuilt) answers the upgrade check with a new
 * version through the SDK's own entry; the mine tab shows the badge and its row opens the upgrade
 * screen, which downloads the published APK with Bugly and hands it to the installer.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {

    @Test
    public void newVersionIsDownloadedAndInstalled() throws Exception {
        MainActivity main = AppHost.signIn("13800000000", "123456");
        // The bytes begin with the zip local-file signature that APK files start with.
        byte[] apk = "PK\3\4 a release of the tablet app".getBytes("UTF-8");
        String url = StandInServer.publish("apk/tablet-1.0.1.apk", apk, "application/vnd.android.package-archive");
        // BigInteger with signum 1 keeps the digest positive, and %032X pads it to 32 upper-case
        // hex digits. A digest starting with byte 0x0A therefore gives "0A…" rather than dropping
        // the zero.
        String md5 = String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(apk)));
        // The release notes passed here are the text checked later in tv_content_text, and the
        // URL, length and MD5 describe the published file.
        Beta.onUpgradeReceived("新版本", 1, "修复已知问题", System.currentTimeMillis(), 0, 2, "1.0.1", url,
                apk.length, md5, "", 1, 1, 0L, "release-2", false, false, 0, "", 0L);

        ((ViewGroup) ((ViewGroup) AppHost.view(main, R.id.layout_bottom_nav)).getChildAt(0)).getChildAt(4).performClick();
        // The fifth bottom tab clicked above shows the mine fragment, whose view exists only after
        // the fragment is created.
        assertTrue(AppHost.waitFor(() -> main.getFragment(MainActivity.MINE_FRAGMENT).getView() != null));
        View tab = main.getFragment(MainActivity.MINE_FRAGMENT).getView();
        // withText asserts exactly one match, so the badge and row texts must each appear once in
        // the tab.
        assertTrue(AppHost.waitFor(() -> withText(tab, "NEW").getVisibility() == View.VISIBLE));
        ((View) withText(tab, "系统更新").getParent()).performClick();
        Intent next;
        do { // Bugly may also have opened its own upgrade dialog
            next = AppHost.nextStarted(main);
        } while (!UpgradedActivity.class.getName().equals(next.getComponent().getClassName()));
        // AppHost.open launches the captured intent as the activity under test.
        UpgradedActivity upgrade = AppHost.open(next);
        assertEquals("您当前的版本为 V1.0.0", text(upgrade, R.id.tv_state_msg));
        assertEquals("修复已知问题", text(upgrade, R.id.tv_content_text));

        withText(upgrade.getWindow().getDecorView(), "立即下载").performClick();
        // The state text switches to the new version once the download completes, and that change
        // is the signal the test waits for.
        assertTrue(AppHost.waitFor(() -> "恭喜您，已升级到 V1.0.1 版本".equals(text(upgrade, R.id.tv_state_msg))));
        assertEquals(View.GONE, AppHost.view(upgrade, R.id.pv_circle).getVisibility());
        List<Path> saved;
        // Walks the public Downloads directory recursively. try-with-resources closes the
        // directory stream.
        try (Stream<Path> files = Files.walk(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toPath())) {
            saved = files.filter(f -> f.toString().endsWith(".apk")).collect(Collectors.toList());
        }
        assertEquals(1, saved.size());
        assertArrayEquals(apk, Files.readAllBytes(saved.get(0)));

        // Each call removes one queued intent, so the empty loop empties the queue and the next
        // intent read belongs to the install tap.
        while (shadowOf(upgrade).getNextStartedActivity() != null) {
            // what Bugly opened on its own once the download completed
        }
        withText(upgrade.getWindow().getDecorView(), "立即安装").performClick();
        Intent install = AppHost.nextStarted(upgrade);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The data URI must come from the app's file provider authority, so the installer receives
        // a content URI instead of a raw path.
        assertEquals("com.milador.smart.tablet.fileProvider", install.getData().getAuthority());
    }

    private static View withText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // The text is used as the assert message, so a failure names the text that had no match or
        // more than one.
        assertEquals(text, 1, found.size());
        return found.get(0);
    }

    private static String text(UpgradedActivity screen, int id) {
        return ((TextView) AppHost.view(screen, id)).getText().toString();
    }
}
