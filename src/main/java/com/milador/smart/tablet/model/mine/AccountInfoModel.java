/*
 * Loads the signed-in account's profile from the cloud API and uploads a new avatar image.
 * getAuthUserInfo is reached through load and refresh. It sends a GET with no parameters, parses
 * the JSON into an AccountInfoEntity and reports it through loadSuccess, or calls loadFail when
 * the request fails or parsing yields null. updateImage reports through an UpdateListener instead,
 * which must be set before the upload completes. viewData is kept for callers and for the write
 * request body built under the fixed MODEL name.
 */
package com.milador.smart.tablet.model.mine;

import com.milador.cloud.network.CloudHttpHelper;
import com.milador.elder.utils.RequestBodyUtil;
import com.milador.mvvm.base.BaseModel;
import com.milador.mvvm.base.SuperBaseModel;
import com.milador.network.exception.HttpExceptionHandle;
import com.milador.smart.tablet.entities.mine.AccountInfoEntity;
import com.milador.smart.tablet.entities.mine.AccountInfoViewData;
import com.milador.smart.tablet.entities.mine.UpdateImageEntity;
import com.library.utils.GsonUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

/**
 * @Description 帐号信息
 */
public class AccountInfoModel extends SuperBaseModel {
    /**
     * Shared CloudHttpHelper instance; the constructor registers this model with it through
     * setModel.
     */
    private CloudHttpHelper cloudHttpHelper = null;
    private AccountInfoViewData viewData;
    private UpdateListener updateListener;
    /**
     * Record id sent as the single-element id array in the write request; it starts at -1.
     */
    private int id = -1;
    private final String MODEL = "fm.neighbour";

    public AccountInfoModel() {
        if (cloudHttpHelper == null) {
            cloudHttpHelper = CloudHttpHelper.getInstance();
        }
        cloudHttpHelper.setModel(this);
    }

    /**
     * Builds a write request of the form [[id], viewData] against MODEL, so viewData should be set
     * through setViewData first or the second element is null.
     */
    private RequestBody getUpDateData() {
        List<Object> params = new ArrayList<>();
        int[] ids = {id};
        params.add(ids);
        params.add(viewData);
        return RequestBodyUtil.getInstance().getWriteRequestBody(MODEL, params);
    }

    protected void cacheAccountInfo(AccountInfoEntity data) {
        super.notifyCacheData(data);
    }

    /**
     * 获取用户信息
     */
    public void getAuthUserInfo() {
        HashMap<String, String> params = new HashMap<>();
        cloudHttpHelper.get("/api/auth/userinfo", params, new CloudHttpHelper.HttpCallBackListener() {
            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable responseThrowable, String msg) {
                loadFail(msg);
            }

            @Override
            public void onSuccess(String data) {
                AccountInfoEntity infoEntity = GsonUtil.GsonToBean(data, AccountInfoEntity.class);
                // A null parse result means the body did not map onto the entity, and the raw body
                // is passed on as the failure message.
                if (null == infoEntity) {
                    loadFail(data);
                    return;
                }
                loadSuccess(infoEntity);
            }
        });
    }

    public AccountInfoViewData getViewData() {
        return viewData;
    }

    @Override
    protected void load() {
        getAuthUserInfo();
    }

    @Override
    protected void notifyCacheData(Object model) {
        cacheAccountInfo((AccountInfoEntity) model);
    }

    @Override
    public void refresh() {
        load();
    }

    public void setUpdateListener(UpdateListener listener) {
        this.updateListener = listener;
    }

    public void setViewData(AccountInfoViewData viewData) {
        this.viewData = viewData;
    }

    /**
     * The path is wrapped in a File and turned into an upload body without checking here that the
     * file exists.
     */
    public void updateImage(String path) {
        File file = new File(path);
        cloudHttpHelper.upload("/api/auth/uploadavatar", RequestBodyUtil.getInstance().with(file), new CloudHttpHelper.HttpCallBackListener() {
            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable responseThrowable, String msg) {
                // updateListener is used without a null check, so setUpdateListener must have been
                // called before any upload result arrives.
                updateListener.onUpdateFail(AccountInfoModel.this,msg);
            }

            @Override
            public void onSuccess(String data) {
                UpdateImageEntity entity = GsonUtil.GsonToBean(data, UpdateImageEntity.class);
                // Success needs both a parsed entity and a message exactly equal to "success".
                // Otherwise the failure message is the entity's message, or the raw body when
                // parsing gave null.
                if (entity == null || !"success".equals(entity.getMessage())) {
                    updateListener.onUpdateFail(AccountInfoModel.this, entity == null ? data : entity.getMessage());
                }else {
                    updateListener.onUpdateSuccess(AccountInfoModel.this, entity);
                }
            }
        });
    }

    /**
     * Receives avatar upload results; both methods pass this model along so one listener can tell
     * which model reported.
     */
    public interface UpdateListener extends BaseModel.IBaseModeListener {
        void onUpdateSuccess(AccountInfoModel model, UpdateImageEntity data);

        void onUpdateFail(AccountInfoModel model, String msg);
    }
}
