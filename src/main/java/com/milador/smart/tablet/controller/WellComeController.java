/*
 * Passes an account and password to a WellComeModule's login and reports the outcome on the
 * activity's UI thread. Only res 1 is handled: the listener receives just msg and res, with no
 * payload. Then a non-zero msg with a payload shows the payload text as a toast.
 */
package com.milador.smart.tablet.controller;

import android.app.Activity;
import android.widget.Toast;

import com.milador.smart.tablet.base.Module.ModuleEventListener;
import com.milador.smart.tablet.module.WellComeModule;

public class WellComeController implements ModuleEventListener {

    private static final String TAG = "LoginController";

    private Activity mActivity;
    private WellComeModule mWellComeModule;
    private static WellComeController mController;
    private UpdateviewListener mListener;

    public interface UpdateviewListener {
        /**
         * The callback carries no payload, so any text from the module is visible only as a toast.
         */
        public void update(int mes, int callbackType);
    }

    public void setmListener(UpdateviewListener m) {
        this.mListener = m;
    }

    public static WellComeController getInstance() {
        return mController;
    }

    public WellComeController(Activity activity) {
        this.mActivity = activity;
        mController = this;
        mWellComeModule = new WellComeModule(mActivity);
        mWellComeModule.setListener(this);
    }

    /**
     * Forwards to the module's login; the result comes back through onModulelEventMessage rather
     * than as a return value.
     */
    public void loagin(String account, String password) {
        mWellComeModule.login(account, password);
    }

    @Override
    public void onModulelEventMessage(final int msg, final int res, final Object fresobj, Object... obj) {
        switch (res) {
            case 1:
                mActivity.runOnUiThread(new Runnable() {
                    public void run() {
                        mListener.update(msg, res);
                        if (msg != 0 && fresobj != null) {
                            Toast.makeText(mActivity, fresobj.toString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
        }
    }
}
