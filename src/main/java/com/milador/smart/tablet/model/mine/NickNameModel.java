/*
 * Updates the user's nickname on the cloud API. setNickName stores the value, and updateNickName
 * posts it as JSON {"nickname": value}. The reply is parsed into a NickNameEntity and reported
 * through loadSuccess only when its message equals "success". load issues no request, and refresh
 * defers to the base class.
 */
package com.milador.smart.tablet.model.mine;

import com.milador.cloud.network.CloudHttpHelper;
import com.milador.cloud.utils.RequestBodyUtil;
import com.milador.mvvm.base.SuperBaseModel;
import com.milador.network.exception.HttpExceptionHandle;
import com.milador.smart.tablet.entities.mine.NickNameEntity;
import com.library.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class NickNameModel extends SuperBaseModel {
    private CloudHttpHelper cloudHttpHelper = null;
    /**
     * Starts as "", which updateNickName sends if setNickName was never called.
     */
    private String nickName = "";

    public NickNameModel() {
        if (cloudHttpHelper == null) {
            cloudHttpHelper = CloudHttpHelper.getInstance();
        }
        cloudHttpHelper.setModel(this);
    }

    protected void cacheNickName(NickNameEntity data) {
        super.notifyCacheData(data);
    }

    @Override
    protected void load() {

    }

    @Override
    protected void notifyCacheData(Object model) {
        cacheNickName((NickNameEntity) model);
    }

    @Override
    public void refresh() {
        super.refresh();
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void updateNickName() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("nickname", nickName);
        // This RequestBodyUtil comes from the cloud utils package and takes the endpoint path
        // together with the JSON text.
        RequestBody requestBody = RequestBodyUtil.getInstance().with("/api/user/nickname", GsonUtil.GsonString(paramsMap));
        cloudHttpHelper.post("/api/user/nickname", requestBody, new CloudHttpHelper.HttpCallBackListener() {
            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable responseThrowable, String msg) {
                loadFail(msg);
            }

            @Override
            public void onSuccess(String data) {
                NickNameEntity entity = GsonUtil.GsonToBean(data, NickNameEntity.class);
                if (entity != null && "success".equals(entity.getMessage())) {
                    loadSuccess(entity);
                } else {
                    // Failure message is the server's message, or the raw body when parsing gave
                    // null.
                    loadFail(entity == null ? data : entity.getMessage());
                }
            }
        });
    }
}
