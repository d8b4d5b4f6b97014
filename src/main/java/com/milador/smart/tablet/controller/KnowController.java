/*
 * Wraps a KnowModule for reading and updating items. The constructor creates the module and
 * registers this controller as its listener. The request methods forward to the module, and
 * results return through onModulelEventMessage for event codes 1, 2 and 3. Unlike the sibling
 * controllers, each posted UI task takes exactly one path: a non-zero code shows a toast, and only
 * a zero code reaches the listener. deleteController clears the static instance that getInstance
 * returns.
 */
package com.milador.smart.tablet.controller;

import android.app.Activity;
import android.widget.Toast;

import com.milador.smart.tablet.base.Module.ModuleEventListener;
import com.milador.smart.tablet.bean.ItemsListBean;
import com.milador.smart.tablet.module.KnowModule;

public class KnowController implements ModuleEventListener {
    private static final String TAG = "ThingController";

    private Activity mActivity;

    /**
     * Set by the constructor and cleared only by deleteController.
     */
    private static KnowController mController;

    /**
     * Created once per controller, and this controller is registered on it as the listener.
     */
    private KnowModule mThingModule;

    private UpdateviewListener mListener;


    public KnowController(Activity activity){
        mActivity = activity;
        mController = this;
        mThingModule = new KnowModule(mActivity);
        mThingModule.setListener(this);
    }


    /**
     * After this call getInstance returns null. The module still holds this object as its
     * listener, so events continue to arrive at onModulelEventMessage.
     */
    public void deleteController(){

        mController = null;

    }

    public void setmListener(UpdateviewListener mListener){
        this.mListener = mListener;
    }

    public static KnowController getInstance(){
        return mController;
    }

    /**
     * Passes the label first and the item name second, matching the parameter order of
     * KnowModule.updateItem.
     */
    public void updateItem(String label, String items_name) {
        mThingModule.updateItem(label,items_name);
    }

    public void updateItemData(ItemsListBean item) {
        mThingModule.updateItemData(item);
    }

    /**
     * Forwards the name unchanged. The items come back through a module event rather than as a
     * return value.
     */
    public void getItems(String name) {
        mThingModule.getItems(name);
    }


    /**
     * 消息的回调
     * @param msg_code     结果码，非0时提示resp，为0时通知监听者
     * @param primaryCode  事件值
     * @param resp         返回内容
     * @param objects      附加参数
     */
    @Override
    public void onModulelEventMessage(final int msg_code, int primaryCode, final Object resp, Object... objects) {
        // Any code other than 1, 2 or 3 reaches the default branch and does nothing.
        switch (primaryCode) {
            case 1:
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                         // For example, msg_code 2 with a null resp does nothing at all: the toast
                         // branch skips a null resp, and the listener branch requires msg_code 0.
                         if (msg_code!=0){
                             if (resp!=null) {
                                 Toast.makeText(mActivity, resp.toString(), Toast.LENGTH_SHORT).show();
                             }
                         }else {
                             // Event 1 gives the listener resp converted to a String, whereas
                             // events 2 and 3 pass the original object.
                             mListener.update(msg_code,1,resp.toString());
                         }
                    }
                });
                break;

        case 2:
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (msg_code!=0){
                         if (resp!=null){
                            Toast.makeText(mActivity, resp.toString(), Toast.LENGTH_SHORT).show();
                         }
                    }else {
                        mListener.update(msg_code,2,resp);
                    }
                }
            });
            break;
            case 3:
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (msg_code!=0){
                            if (resp!=null){
                                Toast.makeText(mActivity, resp.toString(), Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            mListener.update(msg_code,3,resp);
                        }
                    }
                });
                break;
                default:
                break;

        }
    }

    public interface UpdateviewListener {
        public void update(int msg_code, int primaryCode, Object resp);
    }


}
