/*
 * Wraps three account calls (fetching the signed-in user's profile, changing the nickname and
 * uploading an avatar image) as requests built here and sent through ProgressDialogHelper.okHttp.
 * Each outcome is reported to the listener set with setListener as onModulelEventMessage(status,
 * id, payload). The status is 0 on the success paths and 1 on the failure paths, and the id is one
 * of the three constants below. setListener must be called before any request, because every
 * callback, and the null-file check in updateIcon, calls mListener directly. The request methods
 * return nothing, so results arrive only through the listener.
 */
package com.milador.smart.tablet.module;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.StringUtils;
import com.milador.smart.tablet.base.Module;
import com.milador.smart.tablet.bean.UserInfo;
import com.milador.smart.tablet.util.ProgressDialogHelper;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class MyModule extends Module {
    /**
     * Event ids passed as the second listener argument. They are unique only within this class,
     * since ProposeModule also uses 16.
     */
    public static final int INT_GET_USERINFO_RESLUT = 17;
    public static final int INT_UPDATE_NICKNAME = 16;
    public static final int INT_UPDATE_ICON = 18;

    private static final String TAG = "MyModule";

    private Context mContext;

    private ModuleEventListener mListener;   //modulele 回调


    public MyModule(Context context) {
        this.mContext = context;
    }

    public void setListener(ModuleEventListener listener) {
        this.mListener = listener;
    }


    /**
     * 获取用户信息
     */
    public void getAuthUserinfo() {


        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.get();

        // A GET with no body. The reply is parsed by fastjson into UserInfo, and that object
        // becomes the payload of a status-0 event.
        new ProgressDialogHelper().okHttp(requestBuilder, "https://service.example/api/auth/userinfo", new ProgressDialogHelper.ProgressCallBack() {
            @Override
            public void onFailure(Call call, IOException e, String msg) {
                mListener.onModulelEventMessage(1, INT_GET_USERINFO_RESLUT, msg);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // string() reads and closes the whole body, so it can be read only once. A
                    // read or parse error falls to the outer catch and is sent as a status-1 event
                    // carrying the exception message.
                    String result = response.body().string();

                    UserInfo userInfo = JSON.parseObject(result, UserInfo.class);
                    // The inner try catches exceptions thrown by the listener while it handles the
                    // success event, and reports them as a second, status-1 event for the same id.
                    try {
                        mListener.onModulelEventMessage(0, INT_GET_USERINFO_RESLUT, userInfo);
                    } catch (Exception e) {
                        mListener.onModulelEventMessage(1, INT_GET_USERINFO_RESLUT, e.getMessage());
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    mListener.onModulelEventMessage(1, INT_GET_USERINFO_RESLUT, e.getMessage());
                    e.printStackTrace();
                }
            }


        });
    }


    /**
     * 修改昵称
     *
     * @param nickName
     */
    public void updateNickname(String nickName) {

        Request.Builder requestBuilder = new Request.Builder();
        Map<String, Object> body = new HashMap<>();
        body.put("nickName", nickName);
        // The body is a one-field JSON object, e.g. nickName "abc" gives {"nickName":"abc"}.
        JSONObject jsonObj = new JSONObject(body);
        requestBuilder.post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObj.toString()));


        new ProgressDialogHelper().okHttp(requestBuilder, "https://service.example/api/user/nickname", new ProgressDialogHelper.ProgressCallBack() {
            @Override
            public void onFailure(Call call, IOException e, String msg) {
                mListener.onModulelEventMessage(1, INT_UPDATE_NICKNAME, msg);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String result;
                try {
                    result = response.body().string();
                } catch (Exception e) {
                    mListener.onModulelEventMessage(1, INT_UPDATE_NICKNAME, e.getMessage());
                    e.printStackTrace();
                    return;
                }
                // null2Length0 turns a null body into an empty string, so a null body and an empty
                // body both take the status-1 branch below, with the raw result as payload.
                if (!StringUtils.null2Length0(result).isEmpty()) {
                    try {
                        JSONObject reslt = new JSONObject(result);
                        // optString yields an empty string when the field is absent, so a JSON
                        // body without message still counts as success, with an empty payload.
                        // Only a non-JSON body fails, and it carries its raw text.
                        result = reslt.optString("message");
                    } catch (JSONException e) {
                        mListener.onModulelEventMessage(1, INT_UPDATE_NICKNAME, result);
                        e.printStackTrace();
                        return;
                    }

                    mListener.onModulelEventMessage(0, INT_UPDATE_NICKNAME, result);
                } else {
                    mListener.onModulelEventMessage(1, INT_UPDATE_NICKNAME, result);
                }
            }
        });
    }


    /**
     * 上传头像
     *
     * @param file
     */
    public void updateIcon(File file) {

        Request.Builder requestBuilder = new Request.Builder();

        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);//设置为表单类型

        // A null file is reported at once as a status-1 event, and no request is sent.
        if (file != null) {
            RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
            multipartBuilder.addFormDataPart("image", file.getName(), body);
        } else {
            mListener.onModulelEventMessage(1, INT_UPDATE_ICON, "file is null");
            return;
        }
        requestBuilder.post(multipartBuilder.build());

        new ProgressDialogHelper().okHttp(requestBuilder, "https://service.example/api/auth/uploadavatar", new ProgressDialogHelper.ProgressCallBack() {
            @Override
            public void onFailure(Call call, IOException e, String msg) {
                mListener.onModulelEventMessage(1, INT_UPDATE_ICON, msg);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String result;
                try {
                    result = response.body().string();
                } catch (Exception e) {
                    mListener.onModulelEventMessage(1, INT_UPDATE_ICON, e.getMessage());
                    e.printStackTrace();
                    return;
                }
                // Same handling as updateNickname. A non-empty JSON body is success with its
                // message field, a non-JSON body fails with the raw text, and an empty or null
                // body fails.
                if (!StringUtils.null2Length0(result).isEmpty()) {
                    try {
                        JSONObject reslt = new JSONObject(result);
                        result = reslt.optString("message");
                    } catch (JSONException e) {
                        mListener.onModulelEventMessage(1, INT_UPDATE_ICON, result);
                        e.printStackTrace();
                        return;
                    }
                    mListener.onModulelEventMessage(0, INT_UPDATE_ICON, result);
                } else {
                    mListener.onModulelEventMessage(1, INT_UPDATE_ICON, result);
                }
            }
        });
    }

}
