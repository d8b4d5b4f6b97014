/*
 * Requests an SMS login code for a phone number. setLoginPhoneParam must be called first.
 * getVerifyCode posts the number with message "login" and reports either a LoginPhoneEntity
 * stamped with the number or a failure message. load is empty, so refresh does nothing.
 */
package com.milador.smart.tablet.model.login;

import com.dorvivia.base.utils.StringUtils;
import com.milador.cloud.network.CloudHttpHelper;
import com.milador.mvvm.base.SuperBaseModel;
import com.milador.network.exception.HttpExceptionHandle;
import com.milador.smart.tablet.entities.login.LoginPhoneEntity;
import com.library.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述: 手机号登录
 */
public class LoginPhoneModel extends SuperBaseModel {


    private CloudHttpHelper httpHelper = null;
    private LoginPhoneParam loginPhoneParam;

    /**
     * httpHelper has no initializer, so the check always fetches CloudHttpHelper.getInstance()
     * before setModel registers this model.
     */
    public LoginPhoneModel() {
        if (httpHelper == null) {
            httpHelper = CloudHttpHelper.getInstance();
        }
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
        // The cast assumes cached data is a LoginPhoneEntity; cacheEntity then hands it to the
        // superclass.
        cacheEntity((LoginPhoneEntity) data);
    }

    protected void cacheEntity(LoginPhoneEntity data) {
        super.notifyCacheData(data);
    }

    /**
     * 功能描述: 获取验证码
     **/
    public void getVerifyCode() {
        // Returns without any callback when no parameter was set.
        if (loginPhoneParam == null) {
            return;
        }
        Map<String, String> param = new HashMap<String, String>();
        param.put("phoneNumber", loginPhoneParam.userName);
        param.put("message", "login");
        httpHelper.post("/api/user/sendVerifyCode", param, new CloudHttpHelper.HttpCallBackListener() {
            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable throwable, String errMessage) {
                loadFail(errMessage);
            }

            @Override
            public void onSuccess(String res) {
                LoginPhoneEntity loginPhone = GsonUtil.GsonToBean(res, LoginPhoneEntity.class);
                // A body that cannot be parsed is reported as a failure.
                if (loginPhone != null) {
                    // Success here depends on a non-empty code field, not on an empty message.
                    // With no code, the reply's message becomes the failure text.
                    if (StringUtils.isEmpty(loginPhone.getCode())) {
                        loadFail(loginPhone.getMessage());
                    } else {
                        // The number is copied into the entity, so the object passed to
                        // loadSuccess carries the phone the code was requested for.
                        loginPhone.setPhone(loginPhoneParam.userName);
                        loadSuccess(loginPhone, "/api/user/sendVerifyCode");

                    }
                } else {
                    loadFail("Invalid response");
                }
            }
        });

    }

    public void setLoginPhoneParam(LoginPhoneParam loginPhoneParam) {
        this.loginPhoneParam = loginPhoneParam;
    }

    public static class LoginPhoneParam {
        private String userName;

        public LoginPhoneParam(String userName) {
            this.userName = userName;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
