/*
 * Sends item refresh, delete and data updates to a ThingModule and relays its replies on the
 * activity's UI thread. A reply reaches the listener only when msg is 0. A non-zero msg just shows
 * the payload text as a toast, if there is a payload. The static mController serves getInstance
 * and is cleared again by destory.
 */
package com.milador.smart.tablet.controller;

import android.app.Activity;
import android.widget.Toast;

import com.milador.smart.tablet.base.Module.ModuleEventListener;
import com.milador.smart.tablet.bean.ItemsListBean;
import com.milador.smart.tablet.module.ThingModule;

public class ThingController implements ModuleEventListener {

    private static final String TAG = "ThingController";

    private Activity mActivity;
    private ThingModule mThingModule;

    /**
     * Set by every constructor and reset to null by destory, so getInstance can return null both
     * before creation and after teardown.
     */
    private static ThingController mController;
    private UpdateviewListener mListener;

    public interface UpdateviewListener {
        public void update(int mes, int callbackType, Object obj);
    }

    public void setmListener(UpdateviewListener m) {
        this.mListener = m;
    }

    public static ThingController getInstance() {
        return mController;
    }

    public ThingController(Activity activity) {
        this.mActivity = activity;
        mController = this;
        mThingModule = new ThingModule(mActivity);
        mThingModule.setListener(this);
    }

    /**
     * Only the static reference is cleared; this controller is not detached from mThingModule.
     */
    public void destory(){
        mController = null;
    }

    /**
     * accessToken and itemId go to the module unchanged; the outcome arrives later through
     * onModulelEventMessage, not as a return value.
     */
    public void updateItem(String accessToken,String itemId) {
        mThingModule.updateItem(accessToken,itemId);
    }

    public void delItem(ItemsListBean bean) {
        mThingModule.deleteItem(bean);
    }

    public void updateItemData(ItemsListBean bean) {
        mThingModule.updateItemData(bean);
    }

    @Override
    public void onModulelEventMessage(final int msg, final int res, final Object fresobj, Object... obj) {
        // Cases 1 to 4 share one body, and any other res is dropped. Example: res 3, msg 0 calls
        // update(0, 3, payload); res 3, msg 2 with payload "timeout" only toasts "timeout", and
        // the listener is never told.
        switch (res) {
            case 1:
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
            case 2:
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
            case 3:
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
            case 4:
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
            default:
                break;
        }
    }
}
