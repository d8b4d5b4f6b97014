package com.milador.smart.tablet.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Service;
import android.content.ContentResolver;
import android.content.Intent;

import com.milador.smart.tablet.App;
import com.milador.smart.tablet.common.account.AccountHelper;
import com.milador.smart.tablet.common.keep.ForegroundKeepService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Keep-alive and account (jobs §0.10): Login starts the foreground service, sign-in adds the synced account. */
@RunWith(RobolectricTestRunner.class)
public class KeepAliveTest {

    @Test
    public void loginKeepsTheAppAliveAndSignInAddsTheSyncedAccount() {
        Pushes.signedIn();
        App app = App.getInstance();
        Intent keep = shadowOf(app).getNextStartedService();
        assertNotNull(keep);
        assertEquals(ForegroundKeepService.class.getName(), keep.getComponent().getClassName());
        ForegroundKeepService service = Robolectric.buildService(ForegroundKeepService.class, keep).create().get();
        assertEquals(Service.START_STICKY, service.onStartCommand(keep, 0, 1));
        assertTrue(shadowOf(service).isForegroundStopped() == false);
        assertNotNull(shadowOf(service).getLastForegroundNotification());

        Account[] accounts = AccountManager.get(app).getAccountsByType(AccountHelper.ACCOUNT_TYPE);
        assertEquals(1, accounts.length);
        assertTrue(ContentResolver.getSyncAutomatically(accounts[0], AccountHelper.AUTHORITY));
        assertEquals(1, ContentResolver.getPeriodicSyncs(accounts[0], AccountHelper.AUTHORITY).size());
    }
}
