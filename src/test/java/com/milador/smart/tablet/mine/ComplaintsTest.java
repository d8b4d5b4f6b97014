/*
 * Opens the complaints screen and checks that an empty submit is refused. It then types text,
 * picks three pictures through the grid's add cell, opens a preview, deletes one picture and
 * publishes. A second complaint with text only is published after that. Both records are read back
 * through CareRecords' search of fm.app_message in the order they were sent, checking each one's
 * text and image count.
 */
package com.milador.smart.tablet.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.milador.smart.tablet.AppHost;
import com.milador.smart.tablet.CareRecords;
import com.milador.smart.tablet.Picked;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.Rows;
import com.milador.smart.tablet.SignedIn;
import com.milador.smart.tablet.view.login.LoginActivity;
import com.milador.smart.tablet.view.mine.ComplaintsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Complaints: empty text refused; pictures picked, previewed, one deleted, the rest uploaded; text alone sent. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintsTest {

    @Test
    public void sendsTextWithAndWithoutPictures() {
        LoginActivity login = SignedIn.start();
        ComplaintsActivity complaint = SignedIn.route(login, "/app/view/mine/ComplaintsActivity", null);
        AppHost.click(complaint, R.id.tv_toolbar_publish);
        assertEquals(complaint.getString(R.string.tip_input_your_complaints), AppHost.toast());

        AppHost.type(complaint, R.id.et_content, "门禁坏了");
        RecyclerView grid = AppHost.view(complaint, R.id.rv_pic);
        // With no pictures yet, the grid's first cell is the add cell, and its image opens the
        // picker that Picked answers.
        AppHost.view(Rows.at(grid, 0), R.id.iv_pic).performClick();
        Picked.answer(complaint, Picked.picture("pic1"), Picked.picture("pic2"), Picked.picture("pic3"));
        assertEquals(4, grid.getAdapter().getItemCount()); // three pictures and the add cell

        sleep(1000); // PictureSelector ignores a tap that follows the last one within its double-click interval
        // Cell 0 now holds a picture rather than the add cell, so tapping it starts a preview
        // activity.
        Rows.at(grid, 0).performClick();
        Intent preview = AppHost.nextStarted(complaint);
        assertTrue(preview.getComponent().getClassName().contains("Preview"));

        // Deleting the second picture leaves two pictures and the add cell, so 4 − 1 gives 3
        // items.
        AppHost.view(Rows.at(grid, 1), R.id.iv_del).performClick();
        assertEquals(3, grid.getAdapter().getItemCount());
        AppHost.click(complaint, R.id.tv_toolbar_publish);
        assertTrue(AppHost.waitFor(complaint::isFinishing));

        ComplaintsActivity textOnly = SignedIn.route(login, "/app/view/mine/ComplaintsActivity", null);
        AppHost.type(textOnly, R.id.et_content, "希望增加夜间提醒");
        AppHost.click(textOnly, R.id.tv_toolbar_publish);
        assertTrue(AppHost.waitFor(textOnly::isFinishing));

        JsonArray messages = JsonParser.parseString(CareRecords.searchRead("fm.app_message"))
                .getAsJsonObject().getAsJsonArray("result");
        // Exactly two records are expected, one for each publish above.
        assertEquals(2, messages.size());
        JsonObject withPictures = messages.get(0).getAsJsonObject();
        assertEquals("门禁坏了", withPictures.get("content").getAsString());
        // Three pictures were picked and one was deleted, which leaves two uploaded images.
        assertEquals(2, withPictures.getAsJsonArray("images").size());
        assertEquals("希望增加夜间提醒", messages.get(1).getAsJsonObject().get("content").getAsString());
        assertEquals(0, messages.get(1).getAsJsonObject().getAsJsonArray("images").size());
    }

    /**
     * An interrupt ends the sleep early, and the flag is set again so the interrupt isn't lost.
     */
    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
