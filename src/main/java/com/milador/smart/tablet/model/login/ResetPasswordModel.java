/*
 * Sends a password reset request for an account named by an email address or a phone number,
 * together with a verification code and the new password. The caller stores a ResetPasswordParam
 * with setResetPasswordParam and then calls goReset. goReset posts the fields through the cloud
 * helper and reports the parsed reply through loadSuccess or loadFail, while load and refresh send
 * nothing.
 */
package com.milador.smart.tablet.model.login;

import com.milador.cloud.network.CloudHttpHelper;
import com.milador.mvvm.base.SuperBaseModel;
import com.milador.network.exception.HttpExceptionHandle;
import com.milador.smart.tablet.entities.login.ResetPasswordEntity;
import com.library.utils.GsonUtil;
import com.library.utils.RegularExpUtils;

import java.util.HashMap;
import java.util.Map;

public class ResetPasswordModel extends SuperBaseModel {

    private final String TAG = "ResetPasswordModel";
    /**
     * Obtained from CloudHttpHelper.getInstance() in the constructor, which also registers this
     * model on it with setModel before any request is made.
     */
    private CloudHttpHelper httpHelper;

    private ResetPasswordParam resetPasswordParam;


    public ResetPasswordModel(){
        if (httpHelper == null){
            httpHelper = CloudHttpHelper.getInstance();
        }
        httpHelper.setModel(this);
    }


    /**
     * Hands the entity to the base notifyCacheData, and the notifyCacheData override below routes
     * its cache notifications through here.
     */
    protected void cacheResetPasswordEntity(ResetPasswordEntity resetPasswordEntity){
        super.notifyCacheData(resetPasswordEntity);
    }

    public void goReset(){

        // Returns without calling loadFail, so a reset attempt made before setResetPasswordParam
        // produces no callback at all.
        if (resetPasswordParam ==null){

            return;
        }

        boolean binMin = RegularExpUtils.isEmail(resetPasswordParam.getUserName());
        Map<String,String> params = new HashMap<>();
        /**如果是手机号*/
        params.put(binMin ?"email" :"phoneNumber" ,resetPasswordParam.getUserName());
        params.put("code" , resetPasswordParam.getCode());
        params.put("password" ,resetPasswordParam.getPassWord());

        httpHelper.post("/api/user/resetPassword", params , new CloudHttpHelper.HttpCallBackListener() {

            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable responseThrowable, String s) {

                loadFail(s);
            }

            @Override
            public void onSuccess(String s) {

                ResetPasswordEntity resetPasswordEntity = GsonUtil.GsonToBean(s ,ResetPasswordEntity.class);

                // A reply that Gson could not map to ResetPasswordEntity is reported with the raw
                // body as the failure text.
                if (resetPasswordEntity == null){

                    loadFail(s);

                    return;
                }

                // Only the exact message "success" counts as success, and the endpoint path goes
                // along as the second argument; any other message becomes the failure text.
                if ("success".equals(resetPasswordEntity.getMessage())){

                    loadSuccess(resetPasswordEntity ,"/api/user/resetPassword");

                    return;
                }

                loadFail(resetPasswordEntity.getMessage());
            }
        });

    }

    @Override
    protected void load() {

    }

    @Override
    protected void notifyCacheData(Object _cacheData) {

        cacheResetPasswordEntity((ResetPasswordEntity) _cacheData);
    }

    /**
     * Only calls the empty load, so refreshing sends no reset request.
     */
    @Override
    public void refresh() {
        load();
    }

    public void setResetPasswordParam(ResetPasswordParam resetPasswordParam) {
        this.resetPasswordParam = resetPasswordParam;
    }

    /**
     * Mutable holder for the three request fields; userName carries either an email address or a
     * phone number, and goReset picks the key for it.
     */
    public static class ResetPasswordParam {

        private String userName;
        private String code;
        private String passWord;

        public ResetPasswordParam(String userName , String code , String passWord){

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
