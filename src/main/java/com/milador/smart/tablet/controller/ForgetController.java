/*
 * Runs password recovery for a screen through ForgetModule. The screen requests a verification
 * code by phone or email, then calls phoneForget or emailForget with the user, the new password
 * and the code. Module events of types 1 to 4 are posted to the UI thread. There the registered
 * UpdateviewListener is told the msg and type, and a nonzero msg with a payload is then shown as a
 * toast. The listener never receives the payload, because every handled case passes null for its
 * String argument.
 */
package com.milador.smart.tablet.controller;

import android.app.Activity;
import android.widget.Toast;

import com.milador.smart.tablet.base.Module.ModuleEventListener;
import com.milador.smart.tablet.module.ForgetModule;

public class ForgetController implements ModuleEventListener {
    private static final String TAG = "ForgetController";
    /**
     * The last-constructed controller. getInstance returns it, or null before any has been
     * created.
     */
    private static ForgetController mController;
    private ForgetModule mForgetModule;
    private Activity mActivity;
    private UpdateviewListener mListener;

    public ForgetController(Activity activity) {
        mActivity = activity;
        mController = this;
        mForgetModule = new ForgetModule(mActivity);
        mForgetModule.setListener(this);
    }

    /**
     * 界面更新接口
     *
     * @param listener
     */
    public void setmListener(UpdateviewListener listener) {
        this.mListener = listener;
    }

    /**
     * 模块返回
     *
     * @param msg
     * @param type
     * @param fresobj
     * @param args
     */
    @Override
    public void onModulelEventMessage(final int msg, final int type, final Object fresobj, Object... args) {
        switch (type) {

            case 1:
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The payload is withheld from the listener, so msg alone must tell the
                        // screen whether the step worked. With msg 0 no toast is shown; with msg 1
                        // and a text payload, the text is shown after the listener runs.
                        mListener.update(msg, type, null);
                        if (msg != 0 && fresobj != null) {
                            Toast.makeText(mActivity, fresobj.toString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;

            case 2:
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mListener.update(msg, type, null);
                        if (msg != 0 && fresobj != null) {
                            Toast.makeText(mActivity, fresobj.toString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
            case 3:
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mListener.update(msg, type, null);
                        if (msg != 0 && fresobj != null) {
                            Toast.makeText(mActivity, fresobj.toString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
            case 4:
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mListener.update(msg, type, null);
                        if (msg != 0 && fresobj != null) {
                            Toast.makeText(mActivity, fresobj.toString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    public static ForgetController getInstance() {
        return mController;
    }

    /**
     * 邮箱忘记密码
     *
     * @param user    用户名
     * @param pwd     密码
     * @param Smscode 验证码
     */
    public void emailForget(String user, String pwd, String Smscode) {
        // The arguments go to the module in the same order (user, pwd, Smscode), with no checks
        // here for empty or null values.
        mForgetModule.emailForget(user, pwd, Smscode);
    }

    /**
     * 手机忘记密码
     *
     * @param user
     * @param pwd
     * @param Smscode
     */
    public void phoneForget(String user, String pwd, String Smscode) {
        mForgetModule.phoneForget(user, pwd, Smscode);
    }

    /**
     * 发送手机验证码
     *
     * @param Moblie
     */
    public void sendOtherVerifyCode(String Moblie) {
        mForgetModule.sendOtherVerifyCode(Moblie);
    }

    /**
     * 发送邮箱验证码
     *
     * @param Moblie
     */
    public void sendEmailVerifyCode(String Moblie) {
        mForgetModule.sendEmailVerifyCode(Moblie);
    }

    public interface UpdateviewListener {
        void update(int msg, int type, String fresobj);
    }

}
