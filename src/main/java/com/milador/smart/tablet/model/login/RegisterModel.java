/*
 * Requests a registration verification code, sent by e-mail or to a phone depending on the format
 * of the stored user name. setRegisterParam must be called first. getUserVerific builds the
 * request and posts it through CloudHttpHelper, and doRegisterEntity turns a parsed reply into
 * loadSuccess or loadFail. load is empty, so refresh does nothing.
 */
package com.milador.smart.tablet.model.login;

import com.dorvivia.base.utils.StringUtils;
import com.milador.cloud.network.CloudHttpHelper;
import com.milador.mvvm.base.SuperBaseModel;
import com.milador.network.exception.HttpExceptionHandle;
import com.milador.smart.tablet.entities.login.RegisterEntity;
import com.library.utils.GsonUtil;
import com.library.utils.RegularExpUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述: 注册
 */
public class RegisterModel extends SuperBaseModel {

    private final String TAG = "RegisterModel";

    private CloudHttpHelper httpHelper = null;
    private RegisterParam registerParam;

    /**
     * httpHelper has no initializer, so getInstance is always fetched before setModel registers
     * this model.
     */
    public RegisterModel() {
        if (httpHelper == null) {
            httpHelper = CloudHttpHelper.getInstance();
        }
        httpHelper.setModel(this);

    }

    /**
     * An empty message means success; otherwise that message is the failure text. In both branches
     * the path passed to loadSuccess matches the URL chosen in getUserVerific.
     */
    private void doRegisterEntity(boolean isEmail, RegisterEntity entity) {
        if (StringUtils.isEmpty(entity.getMessage())) {
            loadSuccess(entity, isEmail ? "/api/user/sendEmailVerifyCode" : "/api/user/sendOtherVerifyCode");
        } else {
            loadFail(entity.getMessage());
        }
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
        cacheEntity((RegisterEntity) data);
    }

    protected void cacheEntity(RegisterEntity data) {
        super.notifyCacheData(data);
    }

    /**
     * 功能描述: 获取验证码
     **/
    public void getUserVerific() {
        // Returns without any callback if no parameter was set.
        if (registerParam == null) {
            return;
        }
        Map<String, String> param = new HashMap<String, String>();
        boolean isEmail = RegularExpUtils.isEmail(registerParam.userName);
        String url = isEmail ? "/api/user/sendEmailVerifyCode" : "/api/user/sendOtherVerifyCode";
        String keyStr = isEmail ? "message" : "phoneNumber";
        String valueStr = isEmail ? "register" : registerParam.userName;

        if (isEmail) {
            param.put("username", registerParam.userName);
        }
        param.put(keyStr, valueStr);

        httpHelper.post(url, param, new CloudHttpHelper.HttpCallBackListener() {
            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable throwable, String errMessage) {
                loadFail(errMessage);
            }

            @Override
            public void onSuccess(String res) {
                RegisterEntity verificationRegister = GsonUtil.GsonToBean(res, RegisterEntity.class);
                if (verificationRegister != null) {
                    doRegisterEntity(isEmail, verificationRegister);
                } else {
                    // A body that cannot be parsed is reported whole as the failure message.
                    loadFail(res);
                }
            }
        });

    }

    public void setRegisterParam(RegisterParam registerParam) {
        this.registerParam = registerParam;
    }

    public static class RegisterParam {
        private String userName;

        public RegisterParam(String userName) {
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
