/*
 * Requests weather by city and registers an Android registration id through a MainModule. Event 15
 * is the only result it reacts to. That event is posted to the UI thread, where the listener is
 * notified and a non-zero code with a non-null response is shown as a toast. The constructor
 * stores this instance statically and registers it with the module.
 */
package com.milador.smart.tablet.controller;

import android.app.Activity;
import android.widget.Toast;

import com.milador.smart.tablet.base.Module.ModuleEventListener;
import com.milador.smart.tablet.module.MainModule;

public class MainController implements ModuleEventListener {
    private static final String TAG = "AreaController";

    private Activity mActivity;

    /**
     * Holds the controller constructed most recently.
     */
    private static MainController mController;

    private UpdateviewListener mListener;

    private MainModule mainModule;


    /**
     * The static field is set before the module is created and registered, so getInstance never
     * returns a controller without a module.
     */
    public MainController(Activity activity){
        mActivity = activity;
        mController = this;
        mainModule = new MainModule(mActivity);
        mainModule.setListener(this);
    }



    public void setmListener(UpdateviewListener mListener){
        this.mListener = mListener;
    }

    public static MainController getInstance(){
        return mController;
    }


    public void getWeatherByCity(String city) {
        mainModule.getWeatherByCity(city);
    }

    /**
     * Passes the serial number, user and registration id unchanged to the module.
     */
    public void addAndroidRegistration(String sn, String user, String regId) {
        mainModule.addAndroidRegistration(sn, user, regId);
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
        // Any code other than 15 matches no case and is ignored.
        switch (primaryCode) {
            case 15:
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Returning here also skips the toast below, so with no listener set, even
                        // msg_code 1 with a message shows nothing.
                        if (mListener==null){
                            return;
                        }
                        mListener.update(msg_code,15,resp);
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
