/*
 * Signs in and checks that the keep-alive service is started and runs sticky in the foreground. It
 * also checks that exactly one account of the app's type exists, with automatic sync and one
 * periodic sync. The manifest is then read through PackageManager: the authenticator's and the
 * sync adapter's meta-data must name that account type and authority, and a provider must resolve
 * for the authority. The metaData helper finds the single service for an action and leaves its XML
 * parser on the root tag.
 */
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
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.XmlResourceParser;

import com.milador.smart.tablet.App;
import com.milador.smart.tablet.common.account.AccountHelper;
import com.milador.smart.tablet.common.keep.ForegroundKeepService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParser;

import java.util.List;

/** Keep-alive and account: Login starts the foreground service, sign-in adds the synced account,
 * which the manifest backs with an authenticator, a sync adapter and a provider. */
@RunWith(RobolectricTestRunner.class)
public class KeepAliveTest {

    @Test
    public void loginKeepsTheAppAliveAndSignInAddsTheSyncedAccount() throws Exception {
        Pushes.signedIn();
        App app = App.getInstance();
        // The first service the app queued to start is expected to be the keep service.
        Intent keep = shadowOf(app).getNextStartedService();
        assertNotNull(keep);
        assertEquals(ForegroundKeepService.class.getName(), keep.getComponent().getClassName());
        // The service is built with the same intent. onStartCommand is called explicitly because
        // building and creating the service does not start it.
        ForegroundKeepService service = Robolectric.buildService(ForegroundKeepService.class, keep).create().get();
        // START_STICKY makes the system recreate the service after it is killed.
        assertEquals(Service.START_STICKY, service.onStartCommand(keep, 0, 1));
        // Foreground not stopped, plus a recorded foreground notification, means startForeground
        // was called and is still in effect.
        assertTrue(shadowOf(service).isForegroundStopped() == false);
        assertNotNull(shadowOf(service).getLastForegroundNotification());

        Account[] accounts = AccountManager.get(app).getAccountsByType(AccountHelper.ACCOUNT_TYPE);
        assertEquals(1, accounts.length);
        assertTrue(ContentResolver.getSyncAutomatically(accounts[0], AccountHelper.AUTHORITY));
        // Exactly one periodic sync is registered for the account and authority.
        assertEquals(1, ContentResolver.getPeriodicSyncs(accounts[0], AccountHelper.AUTHORITY).size());

        // what a device needs for them: the authenticator, the sync adapter and the provider
        PackageManager pm = app.getPackageManager();
        XmlResourceParser authenticator = metaData(pm, "android.accounts.AccountAuthenticator");
        assertEquals(AccountHelper.ACCOUNT_TYPE, authenticator.getAttributeValue(ANDROID, "accountType"));
        XmlResourceParser adapter = metaData(pm, "android.content.SyncAdapter");
        assertEquals(AccountHelper.ACCOUNT_TYPE, adapter.getAttributeValue(ANDROID, "accountType"));
        assertEquals(AccountHelper.AUTHORITY, adapter.getAttributeValue(ANDROID, "contentAuthority"));
        // resolveContentProvider returns null unless the manifest declares a provider for the
        // authority.
        assertNotNull(pm.resolveContentProvider(AccountHelper.AUTHORITY, 0));
    }

    /**
     * This is the namespace URI under which the android: attributes of the meta-data XML are
     * looked up.
     */
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    /** The meta-data XML of the app's one service for the action, at its root tag. */
    private static XmlResourceParser metaData(PackageManager pm, String action) throws Exception {
        // The query is limited to the app's own package. GET_META_DATA is needed so that
        // loadXmlMetaData can find the resource.
        List<ResolveInfo> found = pm.queryIntentServices(new Intent(action).setPackage(App.getInstance().getPackageName()), PackageManager.GET_META_DATA);
        assertEquals(1, found.size());
        XmlResourceParser parser = found.get(0).serviceInfo.loadXmlMetaData(pm, action);
        // Skips the document start and anything before the first tag, so that attribute reads hit
        // the root element.
        while (parser.next() != XmlPullParser.START_TAG) {
        }
        return parser;
    }
}
