/*
 * Gathers operations on things and items (renaming, deleting, join settings, notification and
 * thing lookups) and forwards each to a ThingSettingsModule. The module's replies come back
 * through onModulelEventMessage and run on the activity's UI thread. Res 5 and 6 notify the
 * listener only when msg is 0 and otherwise just toast. Res 7 to 10 toast on a non-zero msg with a
 * payload and then always notify. The static mController backs getInstance until destory clears
 * it.
 */
package com.milador.smart.tablet.controller;

import android.app.Activity;
import android.widget.Toast;

import com.milador.smart.tablet.base.Module.ModuleEventListener;
import com.milador.smart.tablet.bean.ItemsListBean;
import com.milador.smart.tablet.bean.ThingListBean;
import com.milador.smart.tablet.module.ThingSettingsModule;

public class ThingSettingsController implements ModuleEventListener {

    private static final String TAG = "ThingController";

    private Activity mActivity;
    private ThingSettingsModule mThingSettingsModule;

    /**
     * Replaced by each constructor call and set to null by destory; callers of getInstance need to
     * allow for null.
     */
    private static ThingSettingsController mController;
    private UpdateviewListener mListener;

    public interface UpdateviewListener {
        public void update(int mes, int callbackType, Object obj);
    }

    public void setmListener(UpdateviewListener m) {
        this.mListener = m;
    }

    public static ThingSettingsController getInstance() {
        return mController;
    }

    public ThingSettingsController(Activity activity) {
        this.mActivity = activity;
        mController = this;
        mThingSettingsModule = new ThingSettingsModule(mActivity);
        mThingSettingsModule.setListener(this);
    }

    /**
     * Clearing the static reference does not unregister this controller from mThingSettingsModule.
     */
    public void destory(){
        mController = null;
    }

    /**
     * Forwards to the module's updateName, with flag passed through untouched.
     */
    public void updateItem(ThingListBean bean, boolean flag) {
        mThingSettingsModule.updateName(bean, flag);
    }

    public void deleteThings(ThingListBean bean) {
        mThingSettingsModule.deleteThings(bean);
    }

    public void deleteItem(ItemsListBean bean) {
        mThingSettingsModule.deleteItem(bean);
    }

    /**
     * name, cmd and isTips go to the module unchanged; the result comes back asynchronously
     * through onModulelEventMessage, not as a return value.
     */
    public void doJoinSet(String name, String cmd, boolean isTips) {
        mThingSettingsModule.doJoinSet(name, cmd, isTips);
    }

    public void getNotifications() {
        mThingSettingsModule.getNotifications();
    }

    public void getThing(ThingListBean bean) {
        mThingSettingsModule.getThing(bean);
    }

    @Override
    public void onModulelEventMessage(final int msg, final int res, final Object fresobj, Object... obj) {
        // Two reply policies share this switch. Cases 5 and 6 stop after the toast on a non-zero
        // msg, while 7 to 10 forward every result, so the listener sees non-zero msg values only
        // for 7 to 10. Example: res 6, msg 1 toasts and stops; res 9, msg 1 toasts and calls
        // update(1, 9, payload). Other res values are dropped.
        switch (res) {
            case 5:
                mActivity.runOnUiThread(new Runnable() {
                    public void run() {
                        if (msg != 0) {
                            if (fresobj != null) {
                                Toast.makeText(mActivity, fresobj.toString(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            mListener.update(msg, res, fresobj);
                        }
                    }
                });
                break;
            case 6:
                mActivity.runOnUiThread(new Runnable() {
                    public void run() {
                        if (msg != 0) {
                            if (fresobj != null) {
                                Toast.makeText(mActivity, fresobj.toString(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            mListener.update(msg, res, fresobj);
                        }
                    }
                });
                break;
            case 7:
                mActivity.runOnUiThread(new Runnable() {
                    public void run() {
                        if (msg != 0 && fresobj != null) {
                            Toast.makeText(mActivity, fresobj.toString(), Toast.LENGTH_SHORT).show();
                        }
                        mListener.update(msg, res, fresobj);
                    }
                });
                break;
            case 8:
                mActivity.runOnUiThread(new Runnable() {
                    public void run() {
                        if (msg != 0 && fresobj != null) {
                            Toast.makeText(mActivity, fresobj.toString(), Toast.LENGTH_SHORT).show();
                        }
                        mListener.update(msg, res, fresobj);
                    }
                });
                break;
            case 9:
                mActivity.runOnUiThread(new Runnable() {
                    public void run() {
                        if (msg != 0 && fresobj != null) {
                            Toast.makeText(mActivity, fresobj.toString(), Toast.LENGTH_SHORT).show();
                        }
                        mListener.update(msg, res, fresobj);
                    }
                });
                break;
            case 10:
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
