/*
 * Signs a user in with user name and password against the cloud API, and can also query the
 * third-party authorization endpoint. setLoginParam must be called before login, which posts the
 * credentials through CloudHttpHelper. The outcome is judged from the stored "user" preference
 * rather than from the reply body. A successful login adds the user name to HistoryLayout's
 * history, then calls loadSuccess with the endpoint path.
 */
package com.milador.smart.tablet.model.login;

import android.text.TextUtils;

import com.dorvivia.framwork.preferences.BasePreferenceManager;
import com.milador.cloud.network.CloudHttpHelper;
import com.milador.cloud.network.CloudNetworkApi;
import com.milador.mvvm.base.SuperBaseModel;
import com.milador.network.exception.HttpExceptionHandle;
import com.milador.smart.tablet.entities.login.LoginEntity;
import com.milador.smart.tablet.widget.history.HistoryLayout;
import com.library.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述: 账号密码登录
 */
public class LoginModel extends SuperBaseModel {

    private final String TAG = "LoginModel";

    private CloudHttpHelper httpHelper = null;
    private LoginParam loginParam;

    /**
     * httpHelper is null when the body runs, so getInstance is always used, and setModel registers
     * this model.
     */
    public LoginModel() {
        if (httpHelper == null) {
            httpHelper = CloudHttpHelper.getInstance();
        }
        httpHelper.setModel(this);
    }

    /**
     * 功能描述: 请求第三方授权接口
     **/
    public void compMedicalAuthor() {

        // The reply body is ignored: any successful response yields a new, empty LoginEntity with
        // the endpoint path.
        httpHelper.get("/api/thirdparty/elder", new HashMap<String, String>(), new CloudHttpHelper.HttpCallBackListener() {
            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable throwable, String errMessage) {
                loadFail(errMessage);
            }

            @Override
            public void onSuccess(String res) {
                LoginEntity loginEntity = new LoginEntity();
                loadSuccess(loginEntity, "/api/thirdparty/elder");
            }
        });
    }


    /**
     * 功能描述: 登录操作
     **/
    public void login() {
        // Returns without any callback when no parameters were set.
        if (loginParam == null) {
            return;
        }

        Map<String, String> param = new HashMap<String, String>();
        // The credentials go in a form map under the keys "username" and "password".
        param.put("username", loginParam.userName);
        param.put("password", loginParam.passWord);
        httpHelper.post("/api/auth/login", param, new CloudHttpHelper.HttpCallBackListener() {
            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable throwable, String errMessage) {
                loadFail(errMessage);
            }

            @Override
            public void onSuccess(String res) {
                // The outcome is read from the stored "user" preference, not from res. If that
                // preference is empty, or its result is not "success", failure
                // is reported.
                String user = BasePreferenceManager.getInstance(CloudNetworkApi.getInstance().getContext()).readString("user", null);
                if (!TextUtils.isEmpty(user)) {
                    LoginEntity data = GsonUtil.GsonToBean(user, LoginEntity.class);
                    if ("success".equals(data.getResult())) {
                        // History is saved only for a "success" result, and before loadSuccess is
                        // called.
                        HistoryLayout.saveHistory(loginParam.userName);
                        loadSuccess(data, "/api/auth/login");
                        return;
                    }
                }
                // A fixed message is used here, so no error text from the server is passed on.
                loadFail("login failed");
            }
        });
    }

    public void setLoginParam(LoginParam loginParam) {
        this.loginParam = loginParam;
    }

    public static class LoginParam {
        private String userName;
        private String passWord;

        public LoginParam(String userName, String passWord) {
            this.userName = userName;
            this.passWord = passWord;
        }

        public String getPassWord() {
            return passWord;
        }

        public String getUserName() {
            return userName;
        }

        public void setPassWord(String passWord) {
            this.passWord = passWord;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
