/*
 * Handles the user's own profile through a MyModule. It fetches the signed-in user's info, changes
 * the nickname, and uploads a new icon from a File. Each request is forwarded to the module
 * unchanged, and results return through onModulelEventMessage. For codes 16, 17 and 18, a
 * UI-thread task calls the listener first, then shows a toast when the code is non-zero and the
 * response is non-null. The constructor publishes the newest instance statically and registers it
 * with the module.
 */
package com.milador.smart.tablet.controller;

import android.app.Activity;
import android.widget.Toast;

import com.milador.smart.tablet.base.Module.ModuleEventListener;
import com.milador.smart.tablet.module.MyModule;

import java.io.File;

public class MyController implements ModuleEventListener {
    private static final String TAG = "MyController";

    private Activity mActivity;

    /**
     * Points at the controller created most recently, and is overwritten on each construction.
     */
    private static MyController mController;

    /**
     * Must be set through setmListener before a handled event arrives, because each UI task calls
     * it directly.
     */
    private UpdateviewListener mListener;

    private MyModule myModule;


    public MyController(Activity activity){
        mActivity = activity;
        mController = this;
        myModule = new MyModule(mActivity);
        // Registration is what lets the module's results reach onModulelEventMessage.
        myModule.setListener(this);
    }



    public void setmListener(UpdateviewListener mListener){
        this.mListener = mListener;
    }

    /**
     * Returns null until a MyController has been constructed.
     */
    public static MyController getInstance(){
        return mController;
    }




    public void getAuthUserinfo() {
        myModule.getAuthUserinfo();
    }

    public void updateNickname(String nickName) {
        myModule.updateNickname(nickName);
    }

    /**
     * Passes the File object to the module as given. Any upload result arrives later as an event.
     */
    public void updateIcon(File file) {
        myModule.updateIcon(file);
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
        // Only 16, 17 and 18 are handled, and any other code is ignored.
        switch (primaryCode) {
            case 16:
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // For example, msg_code 0 only updates the listener, while msg_code 2 with
                        // a non-null resp also toasts resp.toString() afterwards.
                        mListener.update(msg_code,16,resp);
                        if (msg_code!=0&&resp!=null){
                            Toast.makeText(mActivity, resp.toString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                break;

            case 17:
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mListener.update(msg_code,17,resp);
                        if (msg_code!=0&&resp!=null){
                            Toast.makeText(mActivity, resp.toString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
            case 18:
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mListener.update(msg_code,18,resp);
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
