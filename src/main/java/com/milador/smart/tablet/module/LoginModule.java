/*
 * Performs the login-related HTTP calls and reports each outcome to one ModuleEventListener:
 * password login, phone login, and the request that sends a verification code. Each method posts a
 * JSON object built from a string map through ProgressDialogHelper.okHttp. Its callback calls
 * onModulelEventMessage with 0 for success or 1 for failure, a result code, and a payload. The two
 * login calls parse the reply into LoginData with fastjson. On a result of "success" they save the
 * manager flag, token and username into shared preferences through MainApp. setListener must be
 * called before any reply arrives.
 */
package com.milador.smart.tablet.module;

import android.content.Context;
import android.os.Handler;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.StringUtils;
import com.milador.smart.tablet.app.MainApp;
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

/**
 * Describe：Login模块
 */
public class LoginModule extends Module{
    private static final String TAG = "LoginModule";
    /**
     * Result codes that the listener's second argument uses to tell the three requests apart.
     */
    public static final int INT_LOGIN_RESLUT = 1;
    public static final int INT_PHONE_LOGIN_RESLUT = 2;
    public static final int INT_LOGIN_VERIFY_CODE_RESLUT = 3;
    private Context mContext;
    private Handler mHandler = new Handler();

    private ModuleEventListener mListener;

    public LoginModule(Context context) {
        mContext = context;
    }

    public void setListener(ModuleEventListener listener) {
        mListener = listener;
    }
    /**
     *Describe：管理员密码登录
     */
    public void login(String username, String password) {
        final String url = "https://api.example/api/auth/login";
        final Request.Builder bulid = new Request.Builder();
        // The map becomes a flat JSON object such as {"username":"u","password":"p"}, and that
        // string is the POST body.
        Map<String, String> map = new HashMap<>();
        map.put("username", username);
        map.put("password", password);
        JSONObject jsonObject = new JSONObject(map);
        String jsonStr = jsonObject.toString();
        MediaType MEDIA_TYPE_MARKDOWN
                = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(MEDIA_TYPE_MARKDOWN,jsonStr);
        bulid.post(body);
        final ProgressDialogHelper progressDialogHelper = new ProgressDialogHelper();
        progressDialogHelper.okHttp(bulid, url, new ProgressDialogHelper.ProgressCallBack() {
            @Override
            public void onFailure(Call call, IOException e, String error) {
                mListener.onModulelEventMessage(1, INT_LOGIN_RESLUT, error);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String json = null;
                LoginData loginData;
                try {
                    json = response.body().string();
                    // An absent body becomes "" rather than null, so the Unauthorized comparison
                    // in the catch works on real text.
                    json = StringUtils.null2Length0(json);
                    // Any parse failure, including a plain-text reply such as Unauthorized, goes
                    // to the catch.
                    loginData = JSON.parseObject(json,LoginData.class);
                } catch (Exception e) {
                    // A reply of exactly Unauthorized is replaced by a wrong-credentials message.
                    // Any other unparsable reply goes to the listener as it is, or as null if
                    // reading the body threw.
                    if("Unauthorized".equals(json)){
                        json = "账号密码错误";
                    }
                    mListener.onModulelEventMessage(1, INT_LOGIN_RESLUT, json);
                    e.printStackTrace();
                    return;
                }
                // When parsing yields null, the failure text falls back to the HTTP reason phrase
                // from response.message().
                if (loginData != null) {
                    // Only the exact result "success" counts, and the isEmpty test guards the
                    // equals call against null.
                    if(!StringUtils.isEmpty(loginData.getResult())&&loginData.getResult().equals("success")) {
                        // The listener is told before the preferences are written, so code running
                        // inside this callback still reads the previous token, username and
                        // manager flag.
                        mListener.onModulelEventMessage(0, INT_LOGIN_RESLUT, loginData.getResult());
                        MainApp.getInstance().setSharedPreferences("data_ismanager",loginData.getIsmanager());
                        MainApp.getInstance().setSharedPreferences("data_token",loginData.getToken());
                        MainApp.getInstance().setSharedPreferences("data_username",loginData.getUsername());
                    }else {
                        // Any other result string from the server is passed on as the failure
                        // text.
                        mListener.onModulelEventMessage(1, INT_LOGIN_RESLUT, loginData.getResult());
                    }
                } else {
                    mListener.onModulelEventMessage(1, INT_LOGIN_RESLUT, response.message());
                }
            }
        });

    }
    /**
     *Describe：普通用户的手机验证码登录
     */
    public void phoneLogin(String username, String password) {
        // The body has the same shape as login and is posted to the phone-login path; the password
        // value is sent unchanged.
        final String url = "https://api.example/api/auth/phone/login";
        final Request.Builder bulid = new Request.Builder();
        Map<String, String> map = new HashMap<>();
        map.put("username", username);
        map.put("password", password);
        JSONObject jsonObject = new JSONObject(map);
        String jsonStr = jsonObject.toString();
        MediaType MEDIA_TYPE_MARKDOWN
                = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(MEDIA_TYPE_MARKDOWN,jsonStr);
        bulid.post(body);
        final ProgressDialogHelper progressDialogHelper = new ProgressDialogHelper();
        progressDialogHelper.okHttp(bulid, url, new ProgressDialogHelper.ProgressCallBack() {
            @Override
            public void onFailure(Call call, IOException e, String error) {
                mListener.onModulelEventMessage(1, INT_PHONE_LOGIN_RESLUT, error);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String json = null;
                LoginData loginData;
                try {
                    json = response.body().string();
                    json = StringUtils.null2Length0(json);
                    loginData = JSON.parseObject(json,LoginData.class);
                } catch (Exception e) {
                    if("Unauthorized".equals(json)){
                        // A reply of exactly Unauthorized becomes a wrong-account-or-code message.
                        json = "账号验证码错误";
                    }
                    mListener.onModulelEventMessage(1, INT_PHONE_LOGIN_RESLUT, json);
                    e.printStackTrace();
                    return;
                }
                // The early return on null gives the same outcomes as login's nested form.
                if (loginData == null) {
                    mListener.onModulelEventMessage(1, INT_PHONE_LOGIN_RESLUT, response.message());
                    return;
                }
                // Success rule and write order match login: the listener is told first, then the
                // three preferences are stored.
                if(!StringUtils.isEmpty(loginData.getResult())&&loginData.getResult().equals("success")) {
                    mListener.onModulelEventMessage(0, INT_PHONE_LOGIN_RESLUT, loginData.getResult());
                    MainApp.getInstance().setSharedPreferences("data_ismanager",loginData.getIsmanager());
                    MainApp.getInstance().setSharedPreferences("data_token",loginData.getToken());
                    MainApp.getInstance().setSharedPreferences("data_username",loginData.getUsername());
                }else {
                    mListener.onModulelEventMessage(1, INT_PHONE_LOGIN_RESLUT, loginData.getResult());
                }
            }
        });

    }
    /**
     *Describe：验证码
     */
    public void sendOtherVerifyCode(String phoneNumber) {
        final String url = "https://api.example/api/user/sendVerifyCode";
        final Request.Builder bulid = new Request.Builder();
        Map<String, String> map = new HashMap<>();
        // The body pairs the phone number with a fixed message value, e.g.
        // {"phoneNumber":"123","message":"login"}.
        map.put("phoneNumber", phoneNumber);
        map.put("message", "login");

        JSONObject jsonObject = new JSONObject(map);
        String jsonStr = jsonObject.toString();
        MediaType MEDIA_TYPE_MARKDOWN
                = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(MEDIA_TYPE_MARKDOWN,jsonStr);
        bulid.post(body);
        final ProgressDialogHelper progressDialogHelper = new ProgressDialogHelper();
        progressDialogHelper.okHttp(bulid, url, new ProgressDialogHelper.ProgressCallBack() {
            @Override
            public void onFailure(Call call, IOException e, String error) {
                mListener.onModulelEventMessage(1, INT_LOGIN_VERIFY_CODE_RESLUT, error);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String json = null;
                String code = null;
                try {
                    json = response.body().string();
                    // A reply that is not JSON throws JSONException, and its message is reported
                    // as the failure.
                    JSONObject mainOBJ = new JSONObject(json);
                    // optString yields an empty string when code is missing, which then counts as
                    // failure.
                    code = mainOBJ.optString("code");
                } catch (Exception e) {
                    mListener.onModulelEventMessage(1, INT_LOGIN_VERIFY_CODE_RESLUT, e.getMessage());
                    e.printStackTrace();
                    return;
                }
                // Any non-empty code is success and becomes the payload; its content is not
                // checked.
                if (!StringUtils.isEmpty(code)) {
                    mListener.onModulelEventMessage(0, INT_LOGIN_VERIFY_CODE_RESLUT, code);
                } else {
                    mListener.onModulelEventMessage(1, INT_LOGIN_VERIFY_CODE_RESLUT, response.message());
                }
            }
        });

    }
}
