/*
 * Passes account registration and verification-code requests to a RegisterModule and routes the
 * module's replies back on the activity's UI thread. The constructor creates the module and
 * registers itself as its listener, and getInstance returns the last instance built. For res 1 to
 * 4 the listener is notified first. Then, when msg is non-zero and a payload exists, its text is
 * shown as a toast. Other res values are ignored.
 */
package com.milador.smart.tablet.controller;

import android.app.Activity;
import android.widget.Toast;

import com.milador.smart.tablet.base.Module.ModuleEventListener;
import com.milador.smart.tablet.module.RegisterModule;

public class RegisterController implements ModuleEventListener {

    private static final String TAG = "RegisterController";

    private Activity mActivity;
    private RegisterModule mRegisterModule;
    private static RegisterController mController;
    private UpdateviewListener mListener;

    /**
     * Unlike the sibling controllers, this callback takes the result as a String, which is why
     * each case converts or casts the payload.
     */
    public interface UpdateviewListener {
        public void update(int mes, int callbackType, String result);
    }

    public void setmListener(UpdateviewListener m) {
        this.mListener = m;
    }

    public static RegisterController getInstance() {
        return mController;
    }

    public RegisterController(Activity activity) {
        this.mActivity = activity;
        mController = this;
        mRegisterModule = new RegisterModule(mActivity);
        mRegisterModule.setListener(this);
    }

    public void register(String account, String password, String verifyCode) {
        mRegisterModule.register(account, password, verifyCode);
    }

    public void phoneRegister(String account, String password, String verifyCode) {
        mRegisterModule.phoneRegister(account, password, verifyCode);
    }

    public void sendOtherVerifyCode(String account) {
        mRegisterModule.sendOtherVerifyCode(account);
    }

    public void sendEmailVerifyCode(String email) {
        mRegisterModule.sendEmailVerifyCode(email);
    }

    @Override
    public void onModulelEventMessage(final int msg, final int res, final Object fresobj, Object... obj) {
        // Each case shapes the payload differently: 1 converts any object with toString, 2 always
        // sends null, and 3 and 4 cast it, so the module must supply a String or null there.
        switch (res) {
            case 1:
                mActivity.runOnUiThread(
                        new Runnable() {
                            @Override
                            public void run() {
                                mListener.update(msg, res, fresobj == null ? null : fresobj.toString());
                                if (msg != 0 && fresobj != null) {
                                    Toast.makeText(mActivity, fresobj.toString(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                break;
            case 2:
                mActivity.runOnUiThread(
                        new Runnable() {
                            @Override
                            public void run() {
                                // Any payload reaches the screen only through the toast; the
                                // listener learns just msg and res. Example: res 2, msg 1, payload
                                // "error" calls update(1, 2, null) and then toasts "error".
                                mListener.update(msg, res, null);
                                if (msg != 0 && fresobj != null) {
                                    Toast.makeText(mActivity, fresobj.toString(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                break;
            case 3:
                mActivity.runOnUiThread(
                        new Runnable() {
                            @Override
                            public void run() {
                                // The cast throws ClassCastException for any other payload type; a
                                // null passes the cast and skips the toast.
                                mListener.update(msg, res, (String) fresobj);
                                if (msg != 0 && fresobj != null) {
                                    Toast.makeText(mActivity, fresobj.toString(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                break;
            case 4:
                mActivity.runOnUiThread(
                        new Runnable() {
                            @Override
                            public void run() {
                                mListener.update(msg, res, (String) fresobj);
                                if (msg != 0 && fresobj != null) {
                                    Toast.makeText(mActivity, fresobj.toString(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                break;
        }
    }
}
