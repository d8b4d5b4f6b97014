/*
 * Requests a password-reset verification code and chooses e-mail or phone delivery from the format
 * of the stored user name. setForgetParam must come first. getUserVerification posts the request
 * through CloudHttpHelper, and doRegisterEntity turns a parsed reply into loadSuccess or loadFail.
 * load is empty, so refresh does nothing.
 */
package com.milador.smart.tablet.model.login;

import com.dorvivia.base.utils.StringUtils;
import com.milador.cloud.network.CloudHttpHelper;
import com.milador.mvvm.base.SuperBaseModel;
import com.milador.network.exception.HttpExceptionHandle;
import com.milador.smart.tablet.entities.login.ForgetEntity;
import com.library.utils.GsonUtil;
import com.library.utils.RegularExpUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述: 找回密码
 */
public class ForgetModel extends SuperBaseModel {


    private final String TAG = "ForgetModel";

    private CloudHttpHelper httpHelper = null;
    private ForgetParam forgetParam;

    /**
     * httpHelper starts null, so the constructor always fetches CloudHttpHelper.getInstance() and
     * registers this model with setModel.
     */
    public ForgetModel() {
        if (httpHelper == null) {
            httpHelper = CloudHttpHelper.getInstance();
        }
        httpHelper.setModel(this);

    }

    /**
     * A reply counts as success only when its message is empty; any message text becomes the
     * failure. For phone numbers the path passed to loadSuccess is
     * "/api/user/sendOtherVerifyCode", which differs from the URL that getUserVerification posts
     * to.
     */
    private void doRegisterEntity(boolean isEmail, ForgetEntity entity) {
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
        cacheEntity((ForgetEntity) data);
    }

    protected void cacheEntity(ForgetEntity data) {
        super.notifyCacheData(data);
    }

    /**
     * 功能描述: 获取验证码
     **/
    public void getUserVerification() {
        // Without a parameter the call returns silently and fires neither callback.
        if (forgetParam == null) {
            return;
        }
        Map<String, String> param = new HashMap<String, String>();
        boolean isEmail = RegularExpUtils.isEmail(forgetParam.userName);
        String url = isEmail ? "/api/user/sendEmailVerifyCode" : "/api/user/sendVerifyCode";

        if (isEmail) {
            param.put("username", forgetParam.userName);
            param.put("message", "resetpasswd");
        } else {
            param.put("phoneNumber", forgetParam.userName);
            param.put("message", "resetphone");
        }


        httpHelper.post(url, param, new CloudHttpHelper.HttpCallBackListener() {
            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable throwable, String errMessage) {
                loadFail(errMessage);
            }

            @Override
            public void onSuccess(String res) {
                ForgetEntity verificationRegister = GsonUtil.GsonToBean(res, ForgetEntity.class);
                if (verificationRegister != null) {
                    doRegisterEntity(isEmail, verificationRegister);
                } else {
                    // A body that cannot be parsed is passed whole as the failure message.
                    loadFail(res);
                }
            }
        });

    }

    public void setForgetParam(ForgetParam forgetParam) {
        this.forgetParam = forgetParam;
    }

    public static class ForgetParam {
        private String userName;

        public ForgetParam(String userName) {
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
