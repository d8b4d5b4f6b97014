/*
 * Completes a phone-number login with a verification code, and can query the third-party
 * authorization endpoint. The number and code are fixed at construction, since there are no
 * setters. login posts them through CloudHttpHelper and, like the password login, decides the
 * result from the stored "user" preference. On success the number is added to HistoryLayout's
 * history before loadSuccess is called with the endpoint path.
 */
package com.milador.smart.tablet.model.login;

import android.text.TextUtils;

import com.dorvivia.framwork.preferences.BasePreferenceManager;
import com.milador.cloud.network.CloudHttpHelper;
import com.milador.cloud.network.CloudNetworkApi;
import com.milador.mvvm.base.SuperBaseModel;
import com.milador.network.exception.HttpExceptionHandle;
import com.milador.smart.tablet.entities.login.LoginVerificationEntity;
import com.milador.smart.tablet.widget.history.HistoryLayout;
import com.library.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述: 手机验证码登录
 */
public class LoginVerificationModel extends SuperBaseModel {


    private CloudHttpHelper httpHelper = null;
    private String userName;
    private String code;

    public LoginVerificationModel() {
        // Leaves both the user name and the code null; login then puts those nulls into its
        // request map.
        this(null, null);
    }


    public LoginVerificationModel(String userName, String code) {
        // httpHelper is still null here, so getInstance is always taken before setModel registers
        // this model.
        if (httpHelper == null) {
            httpHelper = CloudHttpHelper.getInstance();
        }
        this.userName = userName;
        this.code = code;
        httpHelper.setModel(this);
    }


    @Override
    protected void load() {

    }

    @Override
    public void refresh() {
        load();
    }

    @Override
    protected void notifyCacheData(Object data) {
        cacheEntity((LoginVerificationEntity) data);
    }

    protected void cacheEntity(LoginVerificationEntity data) {
        super.notifyCacheData(data);
    }


    /**
     * 功能描述: 请求第三方授权接口
     **/
    public void compMedicalAuthor() {

        httpHelper.get("/api/thirdparty/elder", new HashMap<String, String>(), new CloudHttpHelper.HttpCallBackListener() {
            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable throwable, String errMessage) {
                loadFail(errMessage);
            }

            @Override
            public void onSuccess(String res) {
                // The body is not parsed; any successful reply produces a new, empty
                // LoginVerificationEntity.
                LoginVerificationEntity loginEntity = new LoginVerificationEntity();
                loadSuccess(loginEntity, "/api/thirdparty/elder");
            }
        });
    }


    /**
     * 功能描述: 登录操作
     **/
    public void login() {
        // There is no guard here: the map takes the constructor values as they are, and the code
        // goes under the "password" key.
        Map<String, String> param = new HashMap<String, String>();
        param.put("username", userName);
        param.put("password", code);
        httpHelper.post("/api/auth/phone/login", param, new CloudHttpHelper.HttpCallBackListener() {
            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable throwable, String errMessage) {
                loadFail(errMessage);
            }

            @Override
            public void onSuccess(String res) {
                // The result comes from the stored "user" preference, not from res. An empty
                // preference, or a result other than "success", reports a failure.
                String user = BasePreferenceManager.getInstance(CloudNetworkApi.getInstance().getContext()).readString("user", null);
                if (!TextUtils.isEmpty(user)) {
                    LoginVerificationEntity data = GsonUtil.GsonToBean(user, LoginVerificationEntity.class);
                    if ("success".equals(data.getResult())) {
                        // History is recorded only when the stored result is "success".
                        HistoryLayout.saveHistory(userName);
                        loadSuccess(data, "/api/auth/phone/login");
                        return;
                    }
                }
                // A fixed message replaces any error text from the server.
                loadFail("login failed");
            }
        });
    }




}
