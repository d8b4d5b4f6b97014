/*
 * Manages notification messages by forwarding fetch, delete and load requests to a MsgModule. The
 * constructor creates the module and registers this controller as its listener. The module's
 * results arrive through onModulelEventMessage. For codes 1, 2 and 3, a UI-thread task updates the
 * listener and then shows a toast when the code is non-zero and the response is non-null. The
 * newest controller is kept statically for getInstance.
 */
package com.milador.smart.tablet.controller;

import android.app.Activity;
import android.widget.Toast;

import com.milador.smart.tablet.base.Module.ModuleEventListener;
import com.milador.smart.tablet.module.MsgModule;

/**
 * 消息管理模块
 */

public class MsgController implements ModuleEventListener {
    private static final String TAG = "MsgController";

    private Activity mActivity;

    /**
     * Overwritten by each constructor call, and not cleared within this class.
     */
    private static MsgController mController;

    /**
     * Must be set before a handled event arrives, because the UI tasks call it first.
     */
    private UpdateviewListener mListener;

    private MsgModule msgModule;

    public MsgController(Activity activity){
        mActivity = activity;
        // Set before the module is built, so getInstance returns this controller during module
        // construction.
        mController = this;
        msgModule = new MsgModule(mActivity);
        msgModule.setListener(this);

    }



    public void setmListener(UpdateviewListener mListener){
        this.mListener = mListener;
    }

    public static MsgController getInstance(){
        return mController;
    }


    /**
     * Forwards userid, openhabid and page to getNotification in the order received.
     */
    public void getItemsList(String userid, String openhabid, String page) {
        msgModule.getNotification(userid, openhabid, page);

    }


    /**
     * Converts the int page to its decimal string, so 3 becomes "3". It passes openhabId as the
     * first argument and userId as the second.
     */
    public void getItemsList(String openhabId, String userId, int page) {
        msgModule.getNotification(openhabId,userId,page+"");
    }

    /**
     * The deletion result comes back as a module event rather than a return value.
     */
    public void delNotification(String deleteId) {
        msgModule.delNotification(deleteId);
    }

    public void loadNotification(String messId) {
        msgModule.loadNotification(messId);
    }


    /**
     * 消息的回调
     * @param msg_code     结果码，非0且resp不为空时提示resp
     * @param primaryCode  事件值
     * @param resp         返回内容
     * @param objects      附加参数
     */
    @Override
    public void onModulelEventMessage(final int msg_code, int primaryCode, final Object resp, Object... objects) {
        // Codes outside 1 to 3 are dropped without any UI effect.
        switch (primaryCode) {
          case 1:
              mActivity.runOnUiThread(new Runnable() {
                  @Override
                  public void run() {
                      // The listener is notified first. For example, msg_code 1 with resp "error"
                      // then also shows "error" as a toast, while msg_code 0 shows nothing.
                      mListener.update(msg_code,1,resp);
                      if (msg_code!=0&&resp!=null){
                          Toast.makeText(mActivity, resp.toString(), Toast.LENGTH_SHORT).show();
                      }

                  }
              });
              break;
            case 2:
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mListener.update(msg_code,2,resp);
                        if (msg_code!=0&&resp!=null){
                            Toast.makeText(mActivity, resp.toString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
            case 3:
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mListener.update(msg_code,3,resp);
                        if (msg_code!=0&&resp!=null){
                            Toast.makeText(mActivity, resp.toString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
        }
    }



    public interface UpdateviewListener {
        public void update(int msg_code, int primaryCode, Object resp);
    }
}
