/*
 * Forwards list, run, enable and delete requests for rule ids to a SceneModule and turns the
 * module's replies into UI-thread work. Res 11 carries the list reply. On msg 0 the payload is
 * kept in ruleList and passed to the listener. On a non-zero msg any text is toasted and the
 * listener is told with a null payload. Res 12 to 14 toast on a non-zero msg with a payload and
 * always forward the raw payload.
 */
package com.milador.smart.tablet.controller;

import android.app.Activity;
import android.widget.Toast;

import com.milador.smart.tablet.base.Module.ModuleEventListener;
import com.milador.smart.tablet.bean.Rule;
import com.milador.smart.tablet.module.SceneModule;

import java.util.List;

public class SceneController implements ModuleEventListener {

    private static final String TAG = "SceneController";

    private Activity mActivity;
    /**
     * Last list delivered under res 11 with msg 0; it stays null until such a reply arrives and is
     * replaced by each later one.
     */
    private List<Rule> ruleList;
    private SceneModule mSceneModule;

    private static SceneController mController;
    private UpdateviewListener mListener;

    public interface UpdateviewListener {
        public void update(int mes, int callbackType, Object obj);
    }

    public void setmListener(UpdateviewListener m) {
        this.mListener = m;
    }

    public static SceneController getInstance() {
        return mController;
    }

    public SceneController(Activity activity) {
        this.mActivity = activity;
        mController = this;
        mSceneModule = new SceneModule(mActivity);
        mSceneModule.setListener(this);
    }

    public void getSceneList() {
        mSceneModule.getSceneList();
    }

    public void runningRule(String ruleId) {
        mSceneModule.runningRule(ruleId);
    }

    public void enableRule(String ruleId, String enable) {
        mSceneModule.enableRule(ruleId, enable);
    }

    public void delRule(String ruleId) {
        mSceneModule.delRule(ruleId);
    }

    @Override
    public void onModulelEventMessage(final int msg, final int res, final Object fresobj, Object... obj) {
        switch (res) {
            case 11:
                mActivity.runOnUiThread(new Runnable() {
                    public void run() {
                        if (msg != 0) {
                            if (fresobj != null) {
                                Toast.makeText(mActivity, fresobj.toString(), Toast.LENGTH_SHORT).show();
                            }
                            // On a non-zero msg the payload is not treated as a list, so the
                            // listener receives null here and has to handle that case.
                            mListener.update(msg, res, null);
                        } else {
                            // Unchecked cast: only the List type is checked at run time, so the
                            // module must send Rule elements under res 11 with msg 0, or a later
                            // read of an element as Rule throws ClassCastException.
                            ruleList = (List<Rule>) fresobj;
                            mListener.update(msg, res, fresobj);
                        }
                    }
                });
                break;
            case 12:
                mActivity.runOnUiThread(new Runnable() {
                    public void run() {
                        if (msg != 0 && fresobj != null) {
                            Toast.makeText(mActivity, fresobj.toString(), Toast.LENGTH_SHORT).show();
                        }
                        mListener.update(msg, res, fresobj);
                    }
                });
                break;
            case 13:
                mActivity.runOnUiThread(new Runnable() {
                    public void run() {
                        if (msg != 0 && fresobj != null) {
                            Toast.makeText(mActivity, fresobj.toString(), Toast.LENGTH_SHORT).show();
                        }
                        mListener.update(msg, res, fresobj);
                    }
                });
                break;
            case 14:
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
