/*
 * Reads and updates the settings of one device, chosen by the devId given at construction, through
 * read and write calls on the fm.device model. load publishes the first returned record as a
 * ThingSettingEntity. updateThingPushState writes the push flag from devicePushParam and then
 * publishes an entity built locally. Each result carries the READ or SET_PUSH tag, and
 * setDevicePushParam must be called before updateThingPushState.
 */
package com.milador.smart.tablet.model.dev;

import com.dorvivia.base.utils.ListUtil;
import com.milador.elder.network.ElderHttpHelper;
import com.milador.elder.network.base.BaseResponse;
import com.milador.elder.utils.RequestBodyUtil;
import com.milador.mvvm.base.SuperBaseModel;
import com.milador.network.exception.HttpExceptionHandle;
import com.milador.smart.tablet.entities.dev.ThingSettingEntity;
import com.google.gson.annotations.SerializedName;
import com.library.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class DeviceSettingsModel extends SuperBaseModel {
    /**
     * Passed as the second argument of loadSuccess and loadFail so observers can tell which
     * request finished.
     */
    public static final String READ     = "load";
    public static final String SET_PUSH = "push";

    private ElderHttpHelper httpHelper = null;

    private int                    devId;
    //推送设置信息
    private DeviceSettingPushParam devicePushParam;

    public DeviceSettingsModel() {
        // Without an id, the model targets device 0.
        this(0);
    }

    public DeviceSettingsModel(int devId) {
        this.devId = devId;
        // Always true here, since the field initializer has just set null.
        if (httpHelper == null) {
            httpHelper = ElderHttpHelper.getInstance();
        }
        httpHelper.setModel(this);
    }

    /**
     * 分发异步返回的缓存数据
     *
     * @param thingSettingEntity
     */
    protected void dispatchCachedEntity(ThingSettingEntity thingSettingEntity) {
        // Calls super because the notifyCacheData override below forwards here.
        super.notifyCacheData(thingSettingEntity);
    }


    @Override
    protected void load() {
        List argList = new ArrayList();
        // Here the id goes in as an Integer[], while the write path uses an int[]. Both hold the
        // single id, for example 12.
        argList.add(new Integer[]{devId}); // 这里需要传一个数组

        RequestBody requestBody = RequestBodyUtil.getInstance().getReadRequestBody("fm.device", argList);
        httpHelper.post("/web/dataset/cors_call_kw", requestBody, new ElderHttpHelper.HttpCallBackListener<List<Map<String, Object>>>() {
            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable throwable, String errorMsg) {
                loadFail(errorMsg, READ);
            }

            @Override
            public void onSuccess(BaseResponse<List<Map<String, Object>>> response) {
                List<Map<String, Object>> mapList = response.getResult();
                String jsonList = GsonUtil.GsonString(mapList);
                final List<ThingSettingEntity> list = GsonUtil.jsonToList(jsonList, ThingSettingEntity.class);
                // If the result is empty, neither loadSuccess nor loadFail is called, so observers
                // get no answer. Only the first record is used.
                if (!ListUtil.isEmpty(list)) {
                    loadSuccess(list.get(0), READ);
                }
            }
        });
    }

    /**
     * 设置推送参数
     *
     * @param devicePushParam
     */
    public void setDevicePushParam(DeviceSettingPushParam devicePushParam) {
        this.devicePushParam = devicePushParam;
    }

    /**
     * 修改推送状态
     */
    public void updateThingPushState() {
        List argList = new ArrayList();
        argList.add(new int[]{devId}); // 这里需要传一个数组
        // Holds whatever was last passed to setDevicePushParam, and is null if it was never
        // called.
        argList.add(devicePushParam);
        RequestBody requestBody = RequestBodyUtil.getInstance().getWriteRequestBody("fm.device", argList);

        httpHelper.post("/web/dataset/cors_call_kw", requestBody, new ElderHttpHelper.HttpCallBackListener<Boolean>() {
            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable throwable, String errorMsg) {
                loadFail(errorMsg, SET_PUSH);
            }

            @Override
            public void onSuccess(BaseResponse<Boolean> response) {
                // The Boolean response body is not read. The reported entity is rebuilt from devId
                // and from devicePushParam as it stands when the answer arrives, so changing the
                // parameter in between changes what is reported.
                ThingSettingEntity thingSettingEntity = new ThingSettingEntity();
                thingSettingEntity.setId(devId);
                thingSettingEntity.setPush(devicePushParam.isPush());

                loadSuccess(thingSettingEntity, SET_PUSH);
            }
        });
    }

    @Override
    protected void notifyCacheData(Object data) {
        // Assumes the cached data is a ThingSettingEntity.
        dispatchCachedEntity((ThingSettingEntity) data);
    }

    @Override
    public void refresh() {
        load();
    }

    /**
     * Body of the write call, carrying a single field under the key is_push.
     */
    public static class DeviceSettingPushParam {
        @SerializedName("is_push")
        private boolean isPush;

        public DeviceSettingPushParam(boolean isPush) {
            this.isPush = isPush;
        }

        public boolean isPush() {
            return isPush;
        }

        public void setPush(boolean push) {
            isPush = push;
        }
    }

}
