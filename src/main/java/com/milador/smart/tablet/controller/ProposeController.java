/*
 * Forwards proposal updates to a ProposeModule and relays its replies on the activity's UI thread.
 * Only res 16 is handled: the listener gets the payload as text, or null, and afterwards a
 * non-zero msg with a payload also shows that text as a short toast.
 */
package com.milador.smart.tablet.controller;

import android.app.Activity;
import android.widget.Toast;

import com.milador.smart.tablet.base.Module.ModuleEventListener;
import com.milador.smart.tablet.bean.ProposeBean;
import com.milador.smart.tablet.module.ProposeModule;

public class ProposeController implements ModuleEventListener {

    private static final String TAG = "ProposeController";

    private Activity mActivity;
    private ProposeModule proposeModule;
    private static ProposeController mController;
    private UpdateviewListener mListener;

    public interface UpdateviewListener {
        public void update(int mes, int callbackType, Object obj);
    }

    public void setmListener(UpdateviewListener m) {
        this.mListener = m;
    }

    public static ProposeController getInstance() {
        return mController;
    }

    public ProposeController(Activity activity) {
        this.mActivity = activity;
        // Each construction replaces the static instance that getInstance returns.
        mController = this;
        proposeModule = new ProposeModule(mActivity);
        proposeModule.setListener(this);
    }

    public void updatePropose(ProposeBean bean) {
        proposeModule.updatePropose(bean);
    }


    @Override
    public void onModulelEventMessage(final int msg, final int res, final Object fresobj, Object... obj) {
        switch (res) {
            case 16:
                mActivity.runOnUiThread(new Runnable() {
                    public void run() {
                        // The listener is called before the toast and receives the payload
                        // converted to a string, so a bean payload arrives in its toString form.
                        mListener.update(msg, res, fresobj != null ? fresobj.toString() : null);
                        if (msg != 0 && fresobj != null) {
                            Toast.makeText(mActivity, fresobj.toString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
        }
    }
}
