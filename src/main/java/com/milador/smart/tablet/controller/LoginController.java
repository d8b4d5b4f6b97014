/*
 * Drives login through a LoginModule. Account login, phone-code login and verification-code
 * sending are forwarded to the module, and the module's answers return through
 * onModulelEventMessage. For event codes 1, 2 and 3, a UI-thread task first calls the listener. It
 * then shows a toast when the code is non-zero and the response is non-null. The constructor
 * stores the newest instance statically and registers it with the module.
 */
package com.milador.smart.tablet.controller;

import android.app.Activity;
import android.widget.Toast;

import com.milador.smart.tablet.base.Module.ModuleEventListener;
import com.milador.smart.tablet.module.LoginModule;

public class LoginController implements ModuleEventListener {
    private static final String TAG = "LoginController";

    private Activity mActivity;

    /**
     * Each new LoginController overwrites this, so getInstance returns the most recent one.
     */
    private static LoginController mController;

    private LoginModule mLoginModule;

    /**
     * Must be set before the module reports a handled event, because each UI task calls it first.
     */
    private UpdateviewListener mListener;


    public LoginController(Activity activity) {
        mActivity = activity;
        // Published before the module is built, so getInstance already works during module
        // construction.
        mController = this;
        mLoginModule = new LoginModule(mActivity);
        // This registration routes the module's login results back into this controller.
        mLoginModule.setListener(this);

    }


    public void setmListener(UpdateviewListener mListener) {
        this.mListener = mListener;
    }

    public static LoginController getInstance() {
        return mController;
    }


    /**
     * Forwards both strings to LoginModule.login. The outcome is delivered later as an event, not
     * returned.
     */
    public void loagin(String username, String password) {
        mLoginModule.login(username, password);
    }

    /**
     * Forwards the phone number and code to LoginModule.phoneLogin.
     */
    public void phoneLoagin(String phone, String code) {
        mLoginModule.phoneLogin(phone, code);
    }

    public void sendOtherVerifyCode(String phoneNumber) {
        mLoginModule.sendOtherVerifyCode(phoneNumber);
    }

    /**
     * 消息的回调
     *
     * @param msg_code    结果码，非0且resp不为空时提示resp
     * @param primaryCode 事件值
     * @param resp        返回内容
     * @param objects     附加参数
     */
    @Override
    public void onModulelEventMessage(final int msg_code, int primaryCode, final Object resp, Object... objects) {
        // Codes other than 1, 2 and 3 are ignored.
        switch (primaryCode) {
            case 1:
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Here the listener runs before the toast, which is the reverse of the
                        // order in GarrisonAreaDetailController. Both steps still happen in one
                        // UI-thread task.
                        mListener.update(msg_code, 1, resp);
                        if (msg_code != 0 && resp != null) {
                            Toast.makeText(mActivity, resp.toString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                break;

            case 2:
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mListener.update(msg_code, 2, resp);
                        if (msg_code != 0 && resp != null) {
                            Toast.makeText(mActivity, resp.toString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
            case 3:
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mListener.update(msg_code, 3, resp);
                        if (msg_code != 0 && resp != null) {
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
