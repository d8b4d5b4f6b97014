/*
 * Checks two behaviours of the password login screen through its views: the eye beside the
 * password field changes the field's input type and changes it back, and the Login button is
 * enabled only while both fields hold text.
 */
package com.milador.smart.tablet.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.text.InputType;
import android.widget.EditText;

import com.milador.smart.tablet.AppHost;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.view.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Password login: the eye shows and hides the password; an empty field keeps Login disabled. */
@RunWith(RobolectricTestRunner.class)
public class LoginFieldsTest {

    @Test
    public void eyeTogglesPasswordAndEmptyFieldKeepsLoginDisabled() {
        LoginActivity login = AppHost.start();
        EditText password = AppHost.view(login, R.id.et_password);
        android.view.View eye = LoginScreens.besides(login, R.id.et_password, 1);
        int hidden = password.getInputType();
        // Masking keeps only the variation bits; TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD is
        // 0x81, masked it gives 0x80, which is the password variation.
        assertEquals(InputType.TYPE_TEXT_VARIATION_PASSWORD, hidden & InputType.TYPE_MASK_VARIATION);
        eye.performClick();
        AppHost.waitFor(() -> true);
        assertNotEquals(hidden, password.getInputType());
        eye.performClick();
        AppHost.waitFor(() -> true);
        assertEquals(hidden, password.getInputType());

        AppHost.type(login, R.id.et_user_name, "13800000000");
        // Only the user name is filled, so Login stays disabled.
        assertFalse(AppHost.view(login, R.id.btn_login).isEnabled());
        AppHost.type(login, R.id.et_password, "123456");
        assertTrue(AppHost.view(login, R.id.btn_login).isEnabled());
        // Emptying the user name again disables Login even though the password is still set.
        AppHost.type(login, R.id.et_user_name, "");
        assertFalse(AppHost.view(login, R.id.btn_login).isEnabled());
    }
}
