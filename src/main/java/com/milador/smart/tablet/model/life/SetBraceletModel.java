/*
 * Reads a bracelet's settings and writes its push flag through remote calls to one dataset
 * endpoint, using one BraceletSettingArgs object as the payload for both. load and refresh send
 * the arguments to the read method and report a parsed SetBraceletEntity tagged READ.
 * updateThingPushState writes the arguments to the device record named by deviceId and reports an
 * entity that carries only the new push flag, tagged SET_PUSH. The arguments can be replaced
 * between calls with setBraceletSettingArgs.
 */
package com.milador.smart.tablet.model.life;

import com.milador.elder.network.ElderHttpHelper;
import com.milador.elder.network.base.BaseResponse;
import com.milador.elder.utils.RequestBodyUtil;
import com.milador.mvvm.base.SuperBaseModel;
import com.milador.network.exception.HttpExceptionHandle;
import com.milador.smart.tablet.entities.life.SetBraceletEntity;
import com.google.gson.annotations.SerializedName;
import com.library.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class SetBraceletModel extends SuperBaseModel {
    private ElderHttpHelper httpHelper = null;

    /**
     * Tags attached to results so a listener can tell a settings read from a push update; READ is
     * attached only on a successful read, and load failures carry no tag.
     */
    public static final String READ = "load";
    public static final String SET_PUSH = "push";

    private String READ_BRACELET = "read_bracelet";

    private BraceletSettingArgs braceletSettingArgs;

    /**
     * Set to whatever each successful read parses to, including null.
     */
    private SetBraceletEntity braceletEntity;

    public SetBraceletModel(BraceletSettingArgs args) {
        braceletSettingArgs = args;
        if (httpHelper == null) {
            httpHelper = ElderHttpHelper.getInstance();
        }
        httpHelper.setModel(this);
    }

    protected void cacheBracelet(SetBraceletEntity braceletEntity) {
        super.notifyCacheData(braceletEntity);
    }

    @Override
    protected void load() {
        List<Object> args = new ArrayList<>();
        args.add(braceletSettingArgs);
        RequestBody body = RequestBodyUtil.getInstance().getCustomerRequestBody("fm.device", READ_BRACELET, args);
        httpHelper.post("/web/dataset/cors_call_kw", body, new ElderHttpHelper.HttpCallBackListener<Map<String, Object>>() {
            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable throwable, String message) {
                loadFail(message);
            }

            @Override
            public void onSuccess(BaseResponse<Map<String, Object>> response) {
                String json = GsonUtil.GsonString(response.getResult());
                braceletEntity = GsonUtil.GsonToBean(json, SetBraceletEntity.class);
                // When parsing yields null, the raw JSON becomes the failure message rather than
                // passing null on as a success.
                if (braceletEntity != null) {
                    loadSuccess(braceletEntity, READ);
                } else {
                    loadFail(json);
                }
            }
        });
    }

    @Override
    protected void notifyCacheData(Object o) {
        cacheBracelet((SetBraceletEntity) o);
    }

    @Override
    public void refresh() {
        load();
    }

    /**
     * Only is_push and hardware_code get explicit wire names, while deviceId keeps its field name.
     * The (deviceId, isPush) constructor leaves hardwareCode null; the (hardwareCode) constructor
     * leaves deviceId at 0 and isPush false.
     */
    public static class BraceletSettingArgs {
        private int deviceId;
        @SerializedName(value = "is_push")
        private boolean isPush;
        @SerializedName(value = "hardware_code")
        private String hardwareCode;

        public BraceletSettingArgs(int deviceId, boolean isPush) {
            this.deviceId = deviceId;
            this.isPush = isPush;
        }

        public BraceletSettingArgs(String hardwareCode) {
            this.hardwareCode = hardwareCode;
        }

        public int getDeviceId() {
            return deviceId;
        }

        public String getHardwareCode() {
            return hardwareCode;
        }

        public boolean isPush() {
            return isPush;
        }

        public void setDeviceId(int deviceId) {
            this.deviceId = deviceId;
        }

        public void setHardwareCode(String hardwareCode) {
            this.hardwareCode = hardwareCode;
        }

        public void setPush(boolean push) {
            isPush = push;
        }
    }

    public void setBraceletSettingArgs(BraceletSettingArgs args) {
        braceletSettingArgs = args;
    }

    public void updateThingPushState() {
        List<Object> list = new ArrayList<>();
        // The write call takes a list of record ids followed by the values, for example [[7],
        // args] for device id 7.
        list.add(new int[]{braceletSettingArgs.getDeviceId()});
        list.add(braceletSettingArgs);
        RequestBody body = RequestBodyUtil.getInstance().getWriteRequestBody("fm.device", list);
        httpHelper.post("/web/dataset/cors_call_kw", body, new ElderHttpHelper.HttpCallBackListener<Boolean>() {
            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable throwable, String message) {
                loadFail(message, SET_PUSH);
            }

            @Override
            public void onSuccess(BaseResponse<Boolean> response) {
                // The success response carries only a Boolean, so the entity is built locally from
                // the push flag that was sent.
                SetBraceletEntity entity = new SetBraceletEntity();
                entity.setPush(braceletSettingArgs.isPush);
                loadSuccess(entity, SET_PUSH);
            }
        });
    }
}
