package com.milador.smart.tablet.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.hyphenate.chat.EMClient;
import com.milador.mvvm.livedatabus.LiveDataBus;
import com.milador.smart.tablet.AppHost;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.SignedIn;
import com.milador.smart.tablet.services.SystemMessageServices;
import com.milador.smart.tablet.view.call.VideoCallActivity;
import com.milador.smart.tablet.view.login.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.Map;

/** What the push and call tests share: the signed-in app and pushes as the SDK hands them in. */
final class Pushes {
    static final String CALL = "{\"type\":\"huanxin_call\",\"receiver\":{\"userName\":\"tablet01\",\"password\":\"pw01\"},"
            + "\"sender\":{\"nickName\":\"Grandson\"}}";

    private Pushes() {}

    /**
     * The program's start and sign-in, up to Login starting the main screen; the screen in front.
     * The tests stay on that screen and leave the main screen unopened, so its initData
     * registration of the push service is done here the same way.
     */
    static Activity signedIn() {
        // the user allowed what the main and call screens ask for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.GET_ACCOUNTS,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        LoginActivity login = SignedIn.start();
        PushServiceFactory.getCloudPushService().setPushIntentService(SystemMessageServices.class);
        return login;
    }

    static void notification(String title, String summary, String extraJson) {
        Map<String, String> map = Collections.singletonMap("extra", extraJson);
        PushServiceFactory.getCloudPushService().deliverNotification(title, summary, map);
        AppHost.waitFor(() -> true);
    }

    static Object bus(String key) {
        return LiveDataBus.getInstance().with(key).getValue();
    }

    /** A call rings from the caller and its push arrives with the app in front: the call screen it opens. */
    static VideoCallActivity callScreen() {
        return callController().get();
    }

    static ActivityController<VideoCallActivity> callController() {
        Activity front = signedIn();
        EMClient.getInstance().callManager().deliverIncomingCall("caller01");
        notification("call", "video call", CALL);
        Intent next = AppHost.nextStarted(front);
        assertEquals(VideoCallActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(VideoCallActivity.class, next).setup();
    }

    /** Answers on the call screen; the IM reports the call accepted. */
    static void answer(VideoCallActivity call) {
        AppHost.click(call, R.id.btn_video_answer);
        assertTrue(AppHost.waitFor(() -> AppHost.view(call, R.id.local_surface).getVisibility() == View.VISIBLE));
    }
}
