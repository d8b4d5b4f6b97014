/*
 * From account info, opens the change-password screen and checks the strength bars drawn for a
 * weak and a strong new password. A wrong current password is refused with a toast. A correct one
 * sends the user to the login screen, where the new password then signs in to the main screen.
 */
package com.milador.smart.tablet.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.milador.smart.tablet.AppHost;
import com.milador.smart.tablet.MainActivity;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.SignedIn;
import com.milador.smart.tablet.view.login.LoginActivity;
import com.milador.smart.tablet.view.mine.AccountInfoActivity;
import com.milador.smart.tablet.view.mine.ChangePasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Change password: strength bars, a wrong current password refused, the new one signs in. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {

    @Test
    public void newPasswordSignsIn() {
        AccountInfoActivity account = SignedIn.route(SignedIn.start(), "/app/view/mine/AccountInfoActivity", null);
        AppHost.click(account, R.id.tv_update_password);
        ChangePasswordActivity change = AppHost.follow(account);

        AppHost.type(change, R.id.et_password_new, "123456");
        // A digits-only password leaves the third bar in the a8a9b7 drawable.
        assertEquals(R.drawable.shape_rectangle_small_radius_a8a9b7, bar(change, R.id.iv_password_level3));
        AppHost.type(change, R.id.et_password_new, "abc123!x");
        // Letters, digits and a symbol bring the fifth bar up in the ffa54e drawable.
        assertEquals(R.drawable.shape_rectangle_small_radius_ffa54e, bar(change, R.id.iv_password_level5));

        AppHost.type(change, R.id.et_password_this, "wrong1");
        AppHost.type(change, R.id.et_password_again, "abc123!x");
        // The new and confirm fields match here, so the refusal can only come from the current
        // password.
        AppHost.click(change, R.id.btn_login);
        assertEquals("原密码错误", AppHost.toast());

        AppHost.type(change, R.id.et_password_this, "123456");
        AppHost.click(change, R.id.btn_login);
        // A successful change sends the user to a fresh login screen instead of back to account
        // info.
        LoginActivity login = AppHost.follow(change);
        AppHost.type(login, R.id.et_user_name, "13800000000");
        AppHost.type(login, R.id.et_password, "abc123!x");
        AppHost.click(login, R.id.btn_login);
        assertEquals(MainActivity.class.getName(), AppHost.nextStarted(login).getComponent().getClassName());
    }

    /**
     * Returns the resource id the bar's drawable was created from, taken from its Robolectric
     * shadow.
     */
    private static int bar(ChangePasswordActivity screen, int id) {
        return shadowOf(((ImageView) AppHost.view(screen, id)).getDrawable()).getCreatedFromResId();
    }
}
