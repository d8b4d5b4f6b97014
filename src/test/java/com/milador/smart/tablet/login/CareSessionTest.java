package com.milador.smart.tablet.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorvivia.framwork.preferences.BasePreferenceManager;
import com.milador.mvvm.base.SuperBaseModel;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.AppHost;
import com.milador.smart.tablet.model.main.MainModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The session id that /api/thirdparty/elder gave at sign-in goes with the care calls (here Main's
 * first one, the household): with it the call is answered, without it the server's refusal is
 * reported.
 */
@RunWith(RobolectricTestRunner.class)
public class CareSessionTest {

    @Test
    public void careCallsCarryTheSessionIdOfTheSignIn() {
        AppHost.nextStarted(LoginScreens.submit("13800000000", "123456"));
        BasePreferenceManager prefs = BasePreferenceManager.getInstance(App.getInstance());
        new MainModel().refresh();
        // the whole refresh, the thing table too, so that nothing of it is still under way below
        assertTrue(AppHost.waitFor(() -> prefs.readInt("house_id", 0) == 1 && !AppHost.things().isEmpty()));

        prefs.writeString("comp_medical_session_id", "");
        String[] failure = new String[1];
        MainModel model = new MainModel();
        SuperBaseModel.IModelListener<Object> listener = new SuperBaseModel.IModelListener<Object>() {
            @Override
            public void onSuccess(SuperBaseModel m, Object o, String... tag) {}

            @Override
            public void onFail(SuperBaseModel m, String error, String... tag) {
                failure[0] = error;
            }
        };
        model.register(listener);
        model.refresh();
        AppHost.waitFor(() -> failure[0] != null);
        // the model holds its listeners weakly; this keeps the listener reachable until here
        model.unRegister(listener);
        assertEquals("Session expired", failure[0]);
    }
}
