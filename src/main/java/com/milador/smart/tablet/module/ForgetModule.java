/*
 * Sends the requests of the password-reset flow: a verification code by SMS or by email, then a
 * reset with an emailed code or a phone code. Each is a JSON POST through ProgressDialogHelper.
 * Every reply is parsed by fastjson into LoginData and reported to the listener as status 0 or 1
 * together with one of the four int codes. The success test differs by call: the SMS request needs
 * a non-empty code field, and the other three need result to equal "success". setListener must be
 * called before any request, because callbacks call mListener directly.
 */
package com.milador.smart.tablet.module;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.StringUtils;
import com.milador.smart.tablet.base.Module;
import com.milador.smart.tablet.bean.LoginData;
import com.milador.smart.tablet.util.ProgressDialogHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class ForgetModule extends Module {
    private static final String TAG = "ForgetModule";
    private ModuleEventListener mListener;
    private Context mContext;
    /**
     * Request codes passed as the listener's second argument to tell the four calls apart; the
     * first argument is 0 for success and 1 for failure.
     */
    public static final int INT_LOGIN_VERIFY_CODE_RESLUT = 1;
    public static final int INT_LOGIN_EMAIL_CODE_RESLUT = 2;
    public static final int INT_FORGET_RESLUT = 3;
    public static final int INT_PHONE_FORGET_RESLUT = 4;

    public ForgetModule(Context mContext) {
        this.mContext = mContext;
    }

    public void setListener(ModuleEventListener mListener) {
        this.mListener = mListener;
    }

    /**
     * 获取手机验证码
     **/
    public void sendOtherVerifyCode(final String phoneNumber) {
        Request.Builder request = new Request.Builder();
        Map<String, Object> map = new HashMap<>();
        map.put("phoneNumber", phoneNumber);
        map.put("message", "resetphone");

        JSONObject jsonObject_userinfo = new JSONObject(map);

        request.post(RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), jsonObject_userinfo.toString()));

        new ProgressDialogHelper().okHttp(request, "https://cloud.example/api/user/sendVerifyCode", new ProgressDialogHelper.ProgressCallBack() {
            @Override
            public void onFailure(Call call, IOException e, String errorMsg) {
                // Transport failure: status 1 with the helper's error text.
                mListener.onModulelEventMessage(1, INT_LOGIN_VERIFY_CODE_RESLUT, errorMsg);
            }

            @Override
            public void onResponse(Call call, Response response) {
                LoginData loginData = null;
                try {
                    String result = response.body().string();
                    loginData = JSON.parseObject(result, LoginData.class);
                } catch (IOException e) {
                    mListener.onModulelEventMessage(1, INT_LOGIN_VERIFY_CODE_RESLUT, e.getMessage());
                    e.printStackTrace();
                    return;
                }
                // Success means the reply carries a non-empty code field, and that code is the
                // payload; otherwise the server's message is reported as an error.
                if (!StringUtils.isEmpty(loginData.getCode())) {
                    mListener.onModulelEventMessage(0, INT_LOGIN_VERIFY_CODE_RESLUT, loginData.getCode());
                } else {
                    mListener.onModulelEventMessage(1, INT_LOGIN_VERIFY_CODE_RESLUT, loginData.getMessage());
                }
            }
        });
    }

    /**
     * Requests an emailed code for username, posting the name with the fixed marker "resetpasswd".
     */
    public void sendEmailVerifyCode(String username) {
        //todo 需要检查邮箱格式
        Request.Builder request = new Request.Builder();
        Map<String, Object> map = new HashMap<>();
        map.put("username", username);
        map.put("message", "resetpasswd");
        JSONObject jsonObject_userinfo = new JSONObject(map);

        request.post(RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), jsonObject_userinfo.toString()));

        new ProgressDialogHelper().okHttp(request, "https://cloud.example/api/user/sendEmailVerifyCode", new ProgressDialogHelper.ProgressCallBack() {
            @Override
            public void onFailure(Call call, IOException e, String errorMsg) {
                mListener.onModulelEventMessage(1, INT_LOGIN_EMAIL_CODE_RESLUT, errorMsg);
            }

            @Override
            public void onResponse(Call call, Response response) {
                LoginData loginData = null;
                String result = null;
                try {
                    result = response.body().string();
                    loginData = JSON.parseObject(result, LoginData.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // An empty or missing body is an error; loginData is null after a read failure,
                // hence the ternary. A parsed reply succeeds only when result is "success", which
                // is reported with a null payload.
                if (StringUtils.isEmpty(result)) {
                    mListener.onModulelEventMessage(1, INT_LOGIN_EMAIL_CODE_RESLUT, loginData == null ? null : loginData.getMessage());
                } else {
                    if ("success".equals(loginData.getResult())) {
                        mListener.onModulelEventMessage(0, INT_LOGIN_EMAIL_CODE_RESLUT, null);
                    } else {
                        mListener.onModulelEventMessage(1, INT_LOGIN_EMAIL_CODE_RESLUT, loginData.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Resets the password with the emailed code by posting username, code and the new password.
     */
    public void emailForget(String username, String code, String password) {
        Request.Builder request = new Request.Builder();
        Map<String, Object> map = new HashMap<>();
        map.put("username", username);
        map.put("code", code);
        map.put("password", password);

        JSONObject jsonObject_userinfo = new JSONObject(map);

        request.post(RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), jsonObject_userinfo.toString()));

        new ProgressDialogHelper().
                okHttp(request, "https://cloud.example/api/user/resetPassword",
                        new ProgressDialogHelper.ProgressCallBack() {
                            @Override
                            public void onFailure(Call call, IOException e, String errorMsg) {
                                mListener.onModulelEventMessage(1, INT_FORGET_RESLUT, errorMsg);
                            }

                            @Override
                            public void onResponse(Call call, Response response) {
                                LoginData loginData = null;
                                try {
                                    String result = response.body().string();
                                    loginData = JSON.parseObject(result, LoginData.class);

                                } catch (IOException e) {
                                    mListener.onModulelEventMessage(1, INT_FORGET_RESLUT, e.getMessage());
                                    e.printStackTrace();
                                    return;
                                }

                                // The isEmpty test runs first, so a missing result goes to the
                                // error branch. On success the payload is the string "success",
                                // and otherwise it is the server's message.
                                if (!StringUtils.isEmpty(loginData.getResult()) && loginData.getResult().equals("success")) {
                                    mListener.onModulelEventMessage(0, INT_FORGET_RESLUT, loginData.getResult());
                                } else {
                                    mListener.onModulelEventMessage(1, INT_FORGET_RESLUT, loginData.getMessage());
                                }
                            }
                        });

    }

    /**
     * Resets the password with a phone code by posting phoneNumber, clientCode and the new
     * password to the phone register endpoint.
     */
    public void phoneForget(String phone_num, String client_code, String password) {
        Request.Builder request = new Request.Builder();
        Map<String, Object> map = new HashMap<>();
        map.put("phoneNumber", phone_num);
        map.put("clientCode", client_code);
        map.put("password", password);

        JSONObject jsonObject_userinfo = new JSONObject(map);

        request.post(RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), jsonObject_userinfo.toString()));

        new ProgressDialogHelper().
                okHttp(request, "https://cloud.example/api/auth/phone/register",
                        new ProgressDialogHelper.ProgressCallBack() {
                            @Override
                            public void onFailure(Call call, IOException e, String errorMsg) {
                                mListener.onModulelEventMessage(1, INT_PHONE_FORGET_RESLUT, errorMsg);
                            }

                            @Override
                            public void onResponse(Call call, Response response) {
                                LoginData loginData = null;
                                try {
                                    String result = response.body().string();
                                    loginData = JSON.parseObject(result, LoginData.class);

                                } catch (IOException e) {
                                    // A failed body read is reported as status 1 with the
                                    // exception message.
                                    mListener.onModulelEventMessage(1, INT_PHONE_FORGET_RESLUT, e.getMessage());
                                    e.printStackTrace();
                                    return;
                                }

                                // Same success rule as emailForget: result must equal "success",
                                // and otherwise the server's message is reported under
                                // INT_PHONE_FORGET_RESLUT.
                                if (!StringUtils.isEmpty(loginData.getResult()) && loginData.getResult().equals("success")) {
                                    mListener.onModulelEventMessage(0, INT_PHONE_FORGET_RESLUT, loginData.getResult());
                                } else {
                                    mListener.onModulelEventMessage(1, INT_PHONE_FORGET_RESLUT, loginData.getMessage());
                                }
                            }
                        });

    }
}
