/*
 * Creates an account from a user name, a verification code and a password, using the e-mail or the
 * phone registration endpoint according to the user name's format. setRegisterPasswordParam must
 * be called first. goRegister builds the form, posts it through CloudHttpHelper, and maps the
 * reply to loadSuccess or loadFail, with a different success test for each branch. load is empty,
 * so refresh does nothing.
 */
package com.milador.smart.tablet.model.login;

import com.milador.cloud.network.CloudHttpHelper;
import com.milador.mvvm.base.SuperBaseModel;
import com.milador.network.exception.HttpExceptionHandle;
import com.milador.smart.tablet.entities.login.RegisterPasswordEntity;
import com.library.utils.GsonUtil;
import com.library.utils.RegularExpUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述: 注册时候输入用户名密码
 */
public class RegisterPasswordModel extends SuperBaseModel {

    private final String TAG = "RegisterPasswordModel";

    private CloudHttpHelper httpHelper = null;
    private RegisterPasswordParam registerPasswordParam;

    /**
     * httpHelper is null at this point, so getInstance is always fetched and setModel registers
     * this model.
     */
    public RegisterPasswordModel() {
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
        cacheEntity((RegisterPasswordEntity) data);
    }

    protected void cacheEntity(RegisterPasswordEntity data) {
        super.notifyCacheData(data);
    }



    /**
     * 功能描述:  注册
     **/
    public void goRegister() {
        // Returns with no callback if no parameter was set.
        if (registerPasswordParam == null) {
            return;
        }
        Map<String, String> param = new HashMap<String, String>();
        // Final so the callback can pick the matching success test.
        final boolean isEmail = RegularExpUtils.isEmail(registerPasswordParam.userName);
        String url = isEmail ? "/api/auth/register" : "/api/auth/phone/register";
        // The code travels under "code" for e-mail and "clientCode" for phone. An e-mail name
        // sends username, code and password; a phone name sends phoneNumber, clientCode and
        // password.
        String keyStr = isEmail ? "code" : "clientCode";
        if (isEmail) {
            param.put("username", registerPasswordParam.userName);

        } else {
            param.put("phoneNumber", registerPasswordParam.userName);

        }
        param.put(keyStr, registerPasswordParam.code);
        param.put("password", registerPasswordParam.passWord);

        // A final copy of the URL lets the callback report the same path it posted to.
        final String successPath = url;
        httpHelper.post(url, param, new CloudHttpHelper.HttpCallBackListener() {
            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable throwable, String errMessage) {
                loadFail(errMessage);
            }

            @Override
            public void onSuccess(String res) {
                RegisterPasswordEntity passwordEntity = GsonUtil.GsonToBean(res, RegisterPasswordEntity.class);
                if (passwordEntity == null) {
                    // A body that cannot be parsed is reported whole as the failure message.
                    loadFail(res);
                    return;
                }
                if (isEmail) {
                    // E-mail registration succeeds only when the result equals this literal
                    // Chinese text; any other result reports the entity's message.
                    if ("注册成功！".equals(passwordEntity.getResult())) {
                        loadSuccess(passwordEntity, successPath);

                    } else {
                        loadFail(passwordEntity.getMessage());
                    }
                } else {
                    // Phone registration instead needs the result "success".
                    if ("success".equals(passwordEntity.getResult())) {
                        loadSuccess(passwordEntity, successPath);

                    } else {
                        loadFail(passwordEntity.getMessage());
                    }
                }

            }
        });
    }

    public void setRegisterPasswordParam(RegisterPasswordParam registerPasswordParam) {
        this.registerPasswordParam = registerPasswordParam;
    }

    /**
     * goRegister reads these private fields directly, without using the getters.
     */
    public static class RegisterPasswordParam {
        private String userName;
        private String code;
        private String passWord;

        public RegisterPasswordParam(String userName, String code, String passWord) {
            this.userName = userName;
            this.code = code;
            this.passWord = passWord;
        }

        public String getCode() {
            return code;
        }

        public String getPassWord() {
            return passWord;
        }

        public String getUserName() {
            return userName;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setPassWord(String passWord) {
            this.passWord = passWord;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
