/*
 * Opens account info by route on a signed-in session and checks two flows. In the nickname flow,
 * an empty name is refused with a toast and the screen stays open, while a non-empty name closes
 * the screen and posts true on a live-data bus key. In the avatar flow, a picture picked from the
 * album shows up in the view model. The screen is then opened again to confirm that both changes
 * were stored.
 */
package com.milador.smart.tablet.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.milador.mvvm.livedatabus.LiveDataBus;
import com.milador.smart.tablet.AppHost;
import com.milador.smart.tablet.Picked;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.SignedIn;
import com.milador.smart.tablet.databinding.ActivityAccountInfoBinding;
import com.milador.smart.tablet.view.login.LoginActivity;
import com.milador.smart.tablet.view.mine.AccountInfoActivity;
import com.milador.smart.tablet.view.mine.NickNameActivity;
import com.milador.smart.tablet.viewmodel.mine.AccountInfoViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Account info: the user's nickname and avatar, a new nickname (empty refused), a new avatar. */
@RunWith(RobolectricTestRunner.class)
public class AccountInfoTest {

    @Test
    public void changesNicknameAndAvatar() {
        LoginActivity login = SignedIn.start();
        // Routing with null extras opens the screen without arguments, as the Mine tab does.
        AccountInfoActivity account = SignedIn.route(login, "/app/view/mine/AccountInfoActivity", null);
        TextView name = AppHost.view(account, R.id.tv_name);
        assertTrue(AppHost.waitFor(() -> "张明".equals(name.getText().toString())));

        AppHost.click(account, R.id.tv_name);
        NickNameActivity nick = AppHost.follow(account);
        assertEquals("张明", ((TextView) AppHost.view(nick, R.id.et_name)).getText().toString());
        // Typing an empty string clears the field that the nickname screen filled with the current
        // name.
        AppHost.type(nick, R.id.et_name, "");
        AppHost.click(nick, R.id.tv_toolbar_commit);
        assertEquals(nick.getString(R.string.msg_please_phone_name), AppHost.toast());
        // The screen is still open after the refused commit, so the user can correct the name.
        assertFalse(nick.isFinishing());
        AppHost.type(nick, R.id.et_name, "老张");
        AppHost.click(nick, R.id.tv_toolbar_commit);
        assertTrue(AppHost.waitFor(nick::isFinishing));
        // the Mine tab reloads the user info on this bus value
        assertEquals(Boolean.TRUE, LiveDataBus.getInstance().with("update_nick_name_bus").getValue());

        AppHost.click(account, R.id.iv_head_portrait);
        AppHost.view(ShadowDialog.getLatestDialog(), R.id.tv_picture).performClick();
        // Picked.answer delivers the named picture to the account screen as the album's pick
        // result.
        Picked.answer(account, Picked.picture("avatar"));
        // DataBindingUtil finds the binding from any view it inflated. tv_name is used here only
        // to reach the view model that holds the avatar path.
        AccountInfoViewModel model = ((ActivityAccountInfoBinding) DataBindingUtil.findBinding(name)).getViewModel();
        assertTrue(AppHost.waitFor(() -> model.imageData.getValue() != null && model.imageData.getValue().startsWith("/avatar/")));
        String avatar = model.imageData.getValue();

        AccountInfoActivity again = SignedIn.route(login, "/app/view/mine/AccountInfoActivity", null);
        TextView newName = AppHost.view(again, R.id.tv_name);
        assertTrue(AppHost.waitFor(() -> "老张".equals(newName.getText().toString())));
        AccountInfoViewModel reread = ((ActivityAccountInfoBinding) DataBindingUtil.findBinding(newName)).getViewModel();
        // The first path starts with "/avatar/" while the reread value comes back without its
        // leading slash, so a slash is prepended before comparing.
        assertEquals(avatar, "/" + reread.imageData.getValue());
    }
}
