/*
 * Fetches a bracelet's newest location by sending its hardware code as the single argument of a
 * remote method on the dataset endpoint, then reports the result as a SmartBraceletEntity. load
 * and refresh both issue this call with the arguments object given at construction. IModelListener
 * declares the failure and success callbacks for listeners of this model, the success one carrying
 * track history items and a refresh flag.
 */
package com.milador.smart.tablet.model.life;

import com.milador.elder.network.ElderHttpHelper;
import com.milador.elder.network.base.BaseResponse;
import com.milador.elder.utils.RequestBodyUtil;
import com.milador.mvvm.base.BaseModel;
import com.milador.mvvm.base.SuperBaseModel;
import com.milador.network.exception.HttpExceptionHandle;
import com.milador.smart.tablet.entities.life.SmartBraceletEntity;
import com.milador.smart.tablet.widget.life.TrackHistoryItemViewData;
import com.google.gson.annotations.SerializedName;
import com.library.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class SmartBraceletModel extends SuperBaseModel {
    private ElderHttpHelper httpHelper = null;
    private String STR_NEWEST_LOCATION = "get_newest_location";

    private SmartBraceletArgs smartBraceletArgs;

    public SmartBraceletModel(SmartBraceletArgs args) {
        smartBraceletArgs = args;
        if (httpHelper == null) {
            httpHelper = ElderHttpHelper.getInstance();
        }
        httpHelper.setModel(this);
    }

    protected void cacheSmartBracelet(SmartBraceletEntity smartBraceletEntity) {
        super.notifyCacheData(smartBraceletEntity);
    }

    @Override
    protected void load() {
        List<Object> args = new ArrayList<>();
        // Serialized with the hardware_code key, so the argument list reads like [{hardware_code:
        // ...}].
        args.add(smartBraceletArgs);

        RequestBody body = RequestBodyUtil.getInstance().getCustomerRequestBody("fm.api.aiqiangua", STR_NEWEST_LOCATION, args);
        httpHelper.post("/web/dataset/cors_call_kw", body, new ElderHttpHelper.HttpCallBackListener<Map<String, Object>>() {
            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable throwable, String message) {
                loadFail(message);
            }

            @Override
            public void onSuccess(BaseResponse<Map<String, Object>> response) {
                // The generic result map is rewritten as JSON and read into the typed entity; no
                // null check is made, so whatever parsing returns goes to loadSuccess.
                String sjson = GsonUtil.GsonString(response.getResult());
                SmartBraceletEntity user = GsonUtil.GsonToBean(sjson, SmartBraceletEntity.class);
                loadSuccess(user);
            }
        });
    }

    @Override
    protected void notifyCacheData(Object o) {
        // Casts before handing back to the base cache, so any other object type throws
        // ClassCastException.
        cacheSmartBracelet((SmartBraceletEntity) o);
    }

    public static class SmartBraceletArgs {
        @SerializedName(value = "hardware_code")
        private String hardwareCode;

        public SmartBraceletArgs(String hardwareCode) {
            this.hardwareCode = hardwareCode;
        }

        public String getHardwareCode() {
            return hardwareCode;
        }

        public void setHardwareCode(String hardwareCode) {
            this.hardwareCode = hardwareCode;
        }
    }

    @Override
    public void refresh() {
        load();
    }

    /**
     * Extends the base listener with callbacks that take this model as their source.
     */
    public interface IModelListener extends BaseModel.IBaseModeListener {
        void onFail(SmartBraceletModel model, String errorMsg);

        void onSuccess(SmartBraceletModel model, List<TrackHistoryItemViewData> data, boolean isRefresh);
    }
}
