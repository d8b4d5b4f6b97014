/*
 * Sends rule creation and updates to a RuleModule and hands its replies back on the activity's UI
 * thread. Only res 1 and 2 are handled, and both the same way. A non-zero msg with a payload shows
 * the payload text as a toast, and then the listener receives msg, res and the raw payload
 * whatever msg was.
 */
package com.milador.smart.tablet.controller;

import android.app.Activity;
import android.widget.Toast;

import com.milador.smart.tablet.base.Module.ModuleEventListener;
import com.milador.smart.tablet.bean.Rule;
import com.milador.smart.tablet.module.RuleModule;

public class RuleController implements ModuleEventListener {

    private static final String TAG = "SceneController";

    private Activity mActivity;
    /**
     * Holds the RuleModule created in the constructor; addRule and updateRule pass their Rule
     * straight to it.
     */
    private RuleModule mSceneModule;

    private static RuleController mController;
    private UpdateviewListener mListener;

    public interface UpdateviewListener {
        public void update(int mes, int callbackType, Object obj);
    }

    public void setmListener(UpdateviewListener m) {
        this.mListener = m;
    }

    public static RuleController getInstance() {
        return mController;
    }

    public RuleController(Activity activity) {
        this.mActivity = activity;
        mController = this;
        mSceneModule = new RuleModule(mActivity);
        mSceneModule.setListener(this);
    }

    public void addRule(Rule rule) {
        mSceneModule.addRule(rule);
    }

    public void updateRule(Rule rule) {
        mSceneModule.updateRule(rule);
    }

    /**
     * Any res other than 1 or 2 falls to default and produces neither a toast nor a callback.
     * Example: res 1, msg 0 calls update(0, 1, payload) with no toast.
     */
    @Override
    public void onModulelEventMessage(final int msg, final int res, final Object fresobj, Object... obj) {
        switch (res) {
            case 1:
                mActivity.runOnUiThread(new Runnable() {
                    public void run() {
                        if (msg != 0 && fresobj != null) {
                            Toast.makeText(mActivity, fresobj.toString(), Toast.LENGTH_SHORT).show();
                        }
                        mListener.update(msg, res, fresobj);
                    }
                });
                break;
            case 2:
                mActivity.runOnUiThread(new Runnable() {
                    public void run() {
                        if (msg != 0 && fresobj != null) {
                            Toast.makeText(mActivity, fresobj.toString(), Toast.LENGTH_SHORT).show();
                        }
                        mListener.update(msg, res, fresobj);
                    }
                });
                break;
            default:
                break;
        }
    }
}
