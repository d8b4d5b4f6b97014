/*
 * Submits a password change to the cloud API from a ChangePasswordParam set beforehand. goRegister
 * posts the old, new and repeated passwords and parses the reply. It calls loadSuccess, tagged
 * with the endpoint path, only when the result text equals a fixed success string; every other
 * outcome goes to loadFail. load is empty, so refresh sends no request.
 */
package com.milador.smart.tablet.model.mine;

import com.milador.cloud.network.CloudHttpHelper;
import com.milador.mvvm.base.SuperBaseModel;
import com.milador.network.exception.HttpExceptionHandle;
import com.milador.smart.tablet.entities.login.RegisterPasswordEntity;
import com.milador.smart.tablet.entities.mine.ChangePasswordEntity;
import com.library.utils.GsonUtil;

import java.util.HashMap;

public class ChangePasswordModel extends SuperBaseModel {
    private final String TAG = "RegisterPasswordModel";
    /**
     * Shared CloudHttpHelper; the constructor registers this model with it.
     */
    private CloudHttpHelper httpHelper;
    private ChangePasswordParam registerPasswordParam;

    public ChangePasswordModel() {
        if (httpHelper == null) {
            httpHelper = CloudHttpHelper.getInstance();
        }
        httpHelper.setModel(this);
    }

    protected void cacheRegisterPassword(RegisterPasswordEntity data) {
        super.notifyCacheData(data);
    }

    public void goRegister() {
        // Without a param set through setChangePasswordParam the call returns silently and no
        // callback fires.
        if (registerPasswordParam == null) return;
        // Only the three password fields are put in the request; the param's userName is not
        // included.
        final HashMap<String, String> params = new HashMap<>();
        params.put("passWordElder", registerPasswordParam.getPassWordElder());
        params.put("passWordNew", registerPasswordParam.getPassWordNew());
        params.put("passWordAgin", registerPasswordParam.getPassWordAgin());
        httpHelper.post("/api/auth/phone/register", params, new CloudHttpHelper.HttpCallBackListener() {
            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable responseThrowable, String msg) {
                loadFail(msg);
            }

            @Override
            public void onSuccess(String data) {
                ChangePasswordEntity registerPasswordEntity = GsonUtil.GsonToBean(data, ChangePasswordEntity.class);
                // When the reply cannot be parsed, the raw body becomes the failure message.
                if (registerPasswordEntity == null) {
                    loadFail(data);
                    return;
                }
                // The result text must match exactly, including the full-width exclamation mark;
                // any other result reports the entity's message field.
                if ("注册成功！".equals(registerPasswordEntity.getResult())) {
                    loadSuccess(registerPasswordEntity, "/api/auth/phone/register");
                } else {
                    loadFail(registerPasswordEntity.getMessage());
                }
            }
        });
    }

    @Override
    protected void load() {
    }

    @Override
    protected void notifyCacheData(Object model) {
        cacheRegisterPassword((RegisterPasswordEntity) model);
    }

    @Override
    public void refresh() {
        load();
    }

    public void setChangePasswordParam(ChangePasswordParam registerPasswordParam) {
        this.registerPasswordParam = registerPasswordParam;
    }

    /**
     * Holds the form inputs; passWordAgin is sent as its own field next to passWordNew.
     */
    public static class ChangePasswordParam {
        private String userName;
        private String passWordElder;
        private String passWordNew;
        private String passWordAgin;

        public ChangePasswordParam(String userName, String passWordElder, String passWordNew, String passWordAgin) {
            this.userName = userName;
            this.passWordElder = passWordElder;
            this.passWordNew = passWordNew;
            this.passWordAgin = passWordAgin;
        }

        public String getPassWordAgin() {
            return passWordAgin;
        }

        public String getPassWordElder() {
            return passWordElder;
        }

        public String getPassWordNew() {
            return passWordNew;
        }

        public String getUserName() {
            return userName;
        }

        public void setPassWordAgin(String passWordAgin) {
            this.passWordAgin = passWordAgin;
        }

        public void setPassWordElder(String passWordElder) {
            this.passWordElder = passWordElder;
        }

        public void setPassWordNew(String passWordNew) {
            this.passWordNew = passWordNew;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
