/*
 * Writes the household's emergency call number to the "fm.household" record and mirrors it in
 * local preferences. Call setParam before updateEmergencyPhone, because the success callback reads
 * param again. The record id comes from the "house_id" preference. On success the number is stored
 * under "emergencyCall" and an EmergencyPhoneEntity is delivered through loadSuccess; on failure
 * the error text goes to loadFail.
 */
package com.milador.smart.tablet.model.house;

import com.dorvivia.framwork.preferences.BasePreferenceManager;
import com.milador.elder.network.ElderHttpHelper;
import com.milador.elder.network.base.BaseResponse;
import com.milador.elder.utils.RequestBodyUtil;
import com.milador.mvvm.base.SuperBaseModel;
import com.milador.network.exception.HttpExceptionHandle;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.entities.house.EmergencyPhoneEntity;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class EmergencyPhoneModel extends SuperBaseModel {
    private ElderHttpHelper httpHelper = null;
    private EmergencyPhoneParam param;

    public EmergencyPhoneModel(){
        if (httpHelper == null){
            httpHelper = ElderHttpHelper.getInstance();
        }

        httpHelper.setModel(this);
    }

    protected void cacheEmergencyPhone(EmergencyPhoneEntity entity) {
        super.notifyCacheData(entity);
    }

    @Override
    protected void notifyCacheData(Object o) {
        cacheEmergencyPhone((EmergencyPhoneEntity)o);
    }

    public void setParam(EmergencyPhoneParam param){
        this.param = param;
    }

    public void updateEmergencyPhone(){
        List<Object> args = new ArrayList<>();
        // The id is read at call time and is 0 when "house_id" was never stored.
        int houseId = BasePreferenceManager.getInstance(App.getInstance()).readInt("house_id", 0);
        // The record id array comes first and the field values object second.
        args.add(new int[]{houseId});
        args.add(param);
        RequestBody body = RequestBodyUtil.getInstance().getWriteRequestBody("fm.household", args);
        httpHelper.post("/web/dataset/cors_call_kw", body, new ElderHttpHelper.HttpCallBackListener<Boolean>() {
            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable e, String errorData) {
                loadFail(errorData);
            }

            @Override
            public void onSuccess(BaseResponse<Boolean> response) {
                // The local copy is written only after the server callback succeeds; the Boolean
                // result itself is not inspected.
                BasePreferenceManager.getInstance(App.getInstance()).writeString("emergencyCall", param.getPhone());
                loadSuccess(new EmergencyPhoneEntity(houseId, param.getPhone()));
            }
        });

    }

    /**
     * Gson writes the number under the key "emergency_call", which is the field the write request
     * sets.
     */
    public static class EmergencyPhoneParam {
        @SerializedName("emergency_call")
        private String phone;

        public EmergencyPhoneParam(){

        }

        public EmergencyPhoneParam(String phone){
            this.phone = phone;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
