/*
 * Sends a login request as a JSON POST through ProgressDialogHelper and reports the outcome to one
 * registered ModuleEventListener, tagged with INT_LOGIN_RESLUT. The listener receives status 0 for
 * success or 1 for failure, plus a message. Every callback path calls the listener directly, so
 * setListener must run before login. Once a response parses into LoginData, its manager flag and
 * token are written to shared preferences through MainApp.
 */
package com.milador.smart.tablet.module;

import android.content.Context;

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

public class WellComeModule extends Module {

    private static final String TAG = "WellComeModule";
    private Context mContext;

    public WellComeModule(Context context) {
        super();
        mContext = context;
    }

    private ModuleEventListener mListener;

    /**
     * Event code passed as the second argument of each listener call made by login.
     */
    public static final int INT_LOGIN_RESLUT = 0x1;



    public void setListener(ModuleEventListener listener){
        this.mListener = listener;
    }

    /**
     *登录
     */
    public void login(String userName,String passWord){
        Request.Builder builder = new Request.Builder();
        Map<String, String> param2 = new HashMap<>();
        param2.put("username", userName);
        param2.put("password", passWord);
        // The map becomes a flat JSON object with exactly two keys, username and password, which
        // is sent as the UTF-8 JSON body.
        JSONObject jsonObject = new JSONObject(param2);
        builder.post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject
                .toString()));

        // Results come back through ProgressCallBack. A transport failure forwards the helper's
        // msg with status 1.
        new ProgressDialogHelper().okHttp(builder, "https://cloud.vendor.example/api/auth/login", new ProgressDialogHelper.ProgressCallBack() {

                    @Override
                    public void onFailure(Call call, IOException e, String msg) {
                        // 第一个参数: 0 成功, 1 失败
                        mListener.onModulelEventMessage(1, INT_LOGIN_RESLUT, msg);

                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        String result = null;
                        LoginData loginData = null;
                        try {
                            result = StringUtils.null2Length0(response.body().string());
                            loginData = JSON.parseObject(result, LoginData.class);
                        } catch (Exception e) {
                            // A plain-text body of Unauthorized is not JSON, so it fails to parse
                            // and lands here. It is replaced with a localized wrong-credentials
                            // message before being reported with status 1. Any other unparsable
                            // body is reported as its raw text.
                            if("Unauthorized".equals(result)){
                                result = "账号密码错误";
                            }
                            mListener.onModulelEventMessage(1, INT_LOGIN_RESLUT, result);
                            e.printStackTrace();
                            return;
                        }

                        // Reached when parsing produced no object. The raw body text becomes the
                        // failure message.
                        if (loginData == null) {
                            mListener.onModulelEventMessage(1, INT_LOGIN_RESLUT, result);
                            return;
                        }

                        // Only a result field exactly equal to success counts as a successful
                        // login. An empty or different value is forwarded as the failure message.
                        if(StringUtils.isEmpty(loginData.getResult()) || !loginData.getResult().equals("success")){
                            mListener.onModulelEventMessage(1, INT_LOGIN_RESLUT, loginData.getResult());
                        } else{
                            mListener.onModulelEventMessage(0, INT_LOGIN_RESLUT, loginData.getResult());
                        }
                        // These writes run after the listener has been notified, whether or not
                        // the login succeeded. A listener that reads these preferences
                        // synchronously in its callback therefore still sees the earlier values.
                        MainApp.getInstance().setSharedPreferences("data_ismanager", loginData.getIsmanager());
                        MainApp.getInstance().setSharedPreferences("data_token", loginData.getToken());

                    }
                }

        );
    }



}
