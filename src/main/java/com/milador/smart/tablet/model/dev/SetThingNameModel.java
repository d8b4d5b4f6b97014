/*
 * Renames a device by sending a write request with its id and the args object as the new values,
 * then reports the id and label to the base model as the loaded result. ThingSettingArgs holds
 * those values and notifies bound views when the label changes. The model reads the args when it
 * builds the request and again when the reply arrives.
 */
package com.milador.smart.tablet.model.dev;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.milador.elder.network.ElderHttpHelper;
import com.milador.elder.network.base.BaseResponse;
import com.milador.elder.utils.RequestBodyUtil;
import com.milador.mvvm.base.SuperBaseModel;
import com.milador.network.exception.HttpExceptionHandle;
import com.milador.smart.tablet.entities.dev.ThingSettingEntity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class SetThingNameModel extends SuperBaseModel {

    private ThingSettingArgs thingSettingArgs;
    private ElderHttpHelper httpHelper = null;

    public SetThingNameModel(ThingSettingArgs thingSettingArgs) {
        this.thingSettingArgs = thingSettingArgs;
        if (null == httpHelper) {
            httpHelper = ElderHttpHelper.getInstance();
        }
        httpHelper.setModel(this);
    }

    public void setThingSettingArgs(ThingSettingArgs thingSettingArgs) {
        this.thingSettingArgs = thingSettingArgs;
    }

    /**
     * 更新设配名称
     */
    public void updateThingName() {
        List<Object> list = new ArrayList<>();
        // The first element lists the one record id to write; the second is the args object that
        // carries the new values.
        list.add(new int[]{thingSettingArgs.getId()});
        list.add(thingSettingArgs);
        RequestBody requestBody = RequestBodyUtil.getInstance().getWriteRequestBody("fm.device", list);
        httpHelper.post("/web/dataset/cors_call_kw", requestBody, new ElderHttpHelper.HttpCallBackListener<Boolean>() {
            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable exception, String errorMessage) {
                loadFail(errorMessage);
            }

            @Override
            public void onSuccess(BaseResponse<Boolean> response) {
                // Built from the args, not from the returned Boolean. The args are read when the
                // reply arrives, so args swapped in through setThingSettingArgs before then change
                // what is reported.
                ThingSettingEntity thingSettingEntity = new ThingSettingEntity(thingSettingArgs.getId(), thingSettingArgs.label);
                loadSuccess(thingSettingEntity);
            }
        });
    }

    /**
     * 缓存数据
     */
    protected void applyCachedSetting(ThingSettingEntity data) {
        super.notifyCacheData(data);
    }


    @Override
    protected void notifyCacheData(Object data) {
        // Cached data must be a ThingSettingEntity; any other type throws ClassCastException.
        ThingSettingEntity thingSettingEntity = (ThingSettingEntity) data;
        applyCachedSetting(thingSettingEntity);
    }

    /**
     * 请求参数
     */
    public static class ThingSettingArgs extends BaseObservable {
        private int id;
        private String label;
        private String channel;

        public ThingSettingArgs() {
            // Defaults to id 0 and a null label.
            this(0, null);
        }

        public ThingSettingArgs(int id, String label) {
            this.id = id;
            this.label = label;
            // Both constructors set channel to app, and no setter changes it.
            this.channel = "app";
        }

        public String getChannel() {
            return channel;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setLabel(String label) {
            // Bound views refresh because getLabel is marked Bindable and this setter raises a
            // property change.
            this.label = label;
            notifyPropertyChanged(19);
        }

        @Bindable
        public String getLabel() {
            return label;
        }
    }
}
