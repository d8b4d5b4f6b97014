/*
 * Drives sign-up: requesting a verification code for a phone number or for an email user name, and
 * creating an account either from user name, password and code or from phone number, password and
 * client code. Each method posts a JSON body through ProgressDialogHelper.okHttp, parses the reply
 * with fastjson into LoginData, and decides success from that object's fields. The success rule
 * differs from call to call. Results go to the listener from setListener as
 * onModulelEventMessage(status, id, payload), with status 0 for success, 1 for failure, and id one
 * of the four constants, so setListener must be called first.
 */
package com.milador.smart.tablet.module;

import android.content.Context;
import android.os.Handler;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.blankj.utilcode.util.LogUtils;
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

public class RegisterModule extends Module {

    /**
     * Event ids. The values 1 and 2 are also used by RuleModule.
     */
    public static final int INT_SEND_OTHER_VERIFY_CODE_RESLUT = 1;
    public static final int INT_SEND_EMAIL_VERIFY_CODE_RESLUT = 2;
    public static final int INT_REGISTER_RESLUT = 3;
    public static final int INT_PHONE_REGISTER_RESLUT = 4;

    private static final String TAG = "RegisterModule";

    private Context mContext;
    private Handler mHandler = new Handler();
    private ModuleEventListener mListener;   //modulele 回调



    public RegisterModule(Context context) {
        this.mContext = context;
    }

    public void setListener(ModuleEventListener listener) {
        this.mListener = listener;
    }


    public void sendOtherVerifyCode(String phoneNumber) {


        Request.Builder requestBuilder = new Request.Builder();
        Map<String, Object> body = new HashMap<>();
        body.put("phoneNumber", phoneNumber);
        JSONObject jsonObj = new JSONObject(body);
        requestBuilder.post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObj.toString()));

        new ProgressDialogHelper().okHttp(requestBuilder, "https://service.example/api/user/sendOtherVerifyCode", new ProgressDialogHelper.ProgressCallBack() {
            @Override
            public void onFailure(Call call, IOException e, String msg) {
                mListener.onModulelEventMessage(1, INT_SEND_OTHER_VERIFY_CODE_RESLUT, msg);
            }

            @Override
            public void onResponse(Call call, Response response) {
                LoginData loginData = null;

                try {
                    String result = response.body().string();
                    loginData = JSON.parseObject(result, LoginData.class);
                } catch (IOException | JSONException e) {
                    mListener.onModulelEventMessage(1, INT_SEND_OTHER_VERIFY_CODE_RESLUT, e.getMessage());
                    e.printStackTrace();
                    return;
                }

                // A null parse result is a failure with a null payload.
                if (loginData == null) {
                    mListener.onModulelEventMessage(1, INT_SEND_OTHER_VERIFY_CODE_RESLUT, null);
                    return;
                }

                // Success means the reply carries a non-empty code, and that code is the payload.
                // Otherwise the reply's message is sent as a failure.
                if (!StringUtils.isEmpty(loginData.getCode())) {
                    mListener.onModulelEventMessage(0, INT_SEND_OTHER_VERIFY_CODE_RESLUT, loginData.getCode());
                } else {
                    mListener.onModulelEventMessage(1, INT_SEND_OTHER_VERIFY_CODE_RESLUT, loginData.getMessage());
                }

            }
        });
    }


    public void sendEmailVerifyCode(String userName) {


        Request.Builder requestBuilder = new Request.Builder();
        Map<String, Object> body = new HashMap<>();
        body.put("username", userName);
        // The fixed value "register" is sent under message alongside the user name.
        body.put("message", "register");
        JSONObject jsonObj = new JSONObject(body);
        requestBuilder.post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObj.toString()));

        new ProgressDialogHelper().okHttp(requestBuilder, "https://service.example/api/user/sendEmailVerifyCode", new ProgressDialogHelper.ProgressCallBack() {
            @Override
            public void onFailure(Call call, IOException e, String msg) {
                mListener.onModulelEventMessage(1, INT_SEND_EMAIL_VERIFY_CODE_RESLUT, msg);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String result = null;
                LoginData loginData;
                try {
                    result = response.body().string();

                    loginData = JSON.parseObject(result, LoginData.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A read failure leaves result null, so the failure payload is null. A parse
                    // failure sends the raw reply text.
                    mListener.onModulelEventMessage(1, INT_SEND_EMAIL_VERIFY_CODE_RESLUT, result);
                    return;
                }

                // Success needs the reply's result field to equal "success" exactly. null2Length0
                // lets a missing result compare as empty instead of throwing. No event is sent
                // when the parser returns null.
                if (loginData != null) {
                    if (!StringUtils.isEmpty(result) && StringUtils.null2Length0(loginData.getResult()).equals("success")) {
                        mListener.onModulelEventMessage(0, INT_SEND_EMAIL_VERIFY_CODE_RESLUT, null);
                    } else {
                        mListener.onModulelEventMessage(1, INT_SEND_EMAIL_VERIFY_CODE_RESLUT, loginData.getMessage());
                    }
                }
            }
        });
    }

    public void register(String userName, String password, String code) {


        Request.Builder requestBuilder = new Request.Builder();
        Map<String, Object> body = new HashMap<>();
        body.put("username", userName);
        body.put("password", password);
        body.put("code", code);

        JSONObject jsonObj = new JSONObject(body);
        requestBuilder.post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObj.toString()));

        new ProgressDialogHelper().okHttp(requestBuilder, "https://service.example/api/auth/register", new ProgressDialogHelper.ProgressCallBack() {
            @Override
            public void onFailure(Call call, IOException e, String msg) {
                mListener.onModulelEventMessage(1, INT_REGISTER_RESLUT, msg);
            }

            @Override
            public void onResponse(Call call, Response response) {

                String strReponse = null;
                try {
                    // A read failure is only printed. strReponse stays null and is still handed to
                    // the parser, so the null check below decides the outcome.
                    strReponse = response.body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                LoginData loginData = null;

                try {
                    loginData = JSON.parseObject(strReponse, LoginData.class);
                } catch (JSONException e) {
                    // A parse error logs the raw text and leaves loginData null.
                    LogUtils.e(strReponse);
                    e.fillInStackTrace();
                }

                if (loginData == null) {
                    // A missing LoginData is a failure whose payload is the raw reply, or null if
                    // the reply could not be read.
                    mListener.onModulelEventMessage(1, INT_REGISTER_RESLUT, strReponse);
                    return;
                }

                // Any non-empty result counts as success here, whatever its value, and is passed
                // on as the payload. phoneRegister instead demands "success".
                if (!StringUtils.isEmpty(loginData.getResult())) {
                    mListener.onModulelEventMessage(0, INT_REGISTER_RESLUT, loginData.getResult());
                } else {
                    mListener.onModulelEventMessage(1, INT_REGISTER_RESLUT, loginData.getMessage());
                }


            }
        });
    }


    /**
     * Same read-then-parse steps as register, posting phoneNumber, password and clientCode to the
     * phone registration path.
     */
    public void phoneRegister(String phoneNumber, String password, String clientCode) {
        Request.Builder requestBuilder = new Request.Builder();
        Map<String, Object> body = new HashMap<>();
        body.put("phoneNumber", phoneNumber);
        body.put("password", password);
        body.put("clientCode", clientCode);

        JSONObject jsonObj = new JSONObject(body);
        requestBuilder.post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObj.toString()));

        new ProgressDialogHelper().okHttp(requestBuilder, "https://service.example/api/auth/phone/register", new ProgressDialogHelper.ProgressCallBack() {
            @Override
            public void onFailure(Call call, IOException e, String msg) {
                mListener.onModulelEventMessage(1, INT_PHONE_REGISTER_RESLUT, msg);
            }

            @Override
            public void onResponse(Call call, Response response) {

                String strReponse = null;
                try {
                    strReponse = response.body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                LoginData loginData = null;
                try {
                    loginData = JSON.parseObject(strReponse, LoginData.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (loginData == null) {
                    mListener.onModulelEventMessage(1, INT_PHONE_REGISTER_RESLUT, strReponse);
                    return;
                }
                // Success only when result is exactly "success". Any other value, or none, sends
                // the reply's message as a failure.
                if (!StringUtils.isEmpty(loginData.getResult()) && loginData.getResult().equals("success")) {
                    mListener.onModulelEventMessage(0, INT_PHONE_REGISTER_RESLUT, loginData.getResult());
                } else {
                    mListener.onModulelEventMessage(1, INT_PHONE_REGISTER_RESLUT, loginData.getMessage());
                }
            }
        });
    }
}
