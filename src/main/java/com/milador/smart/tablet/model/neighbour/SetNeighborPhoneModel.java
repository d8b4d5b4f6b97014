/*
 * Saves a neighbour's phone number on the server as an emergency contact. The caller builds the
 * model with a neighbour id, supplies the number through setPhoneData, then calls
 * updateNeighborPhone. That call creates a new "fm.neighbour" record when the id is zero or
 * negative, and writes to the existing record otherwise. Both paths post to the same endpoint. On
 * success they report a NeighborDetailEntity holding the number and id through loadSuccess; on
 * failure they pass the error message to loadFail. After a create, the id the server returns
 * replaces neighborId, so a second updateNeighborPhone on the same instance writes instead of
 * creating again.
 */
package com.milador.smart.tablet.model.neighbour;

import com.milador.elder.network.ElderHttpHelper;
import com.milador.elder.network.base.BaseResponse;
import com.milador.elder.utils.RequestBodyUtil;
import com.milador.mvvm.base.SuperBaseModel;
import com.milador.network.exception.HttpExceptionHandle;
import com.milador.smart.tablet.entities.neighbour.NeighborDetailEntity;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

/**
 * 紧急联系人设置
 */

public class SetNeighborPhoneModel extends SuperBaseModel {

    /**
     * Assigned in the constructor from ElderHttpHelper.getInstance(), which is also given this
     * model through setModel.
     */
    private ElderHttpHelper httpHelper = null;
    /**
     * Zero or negative means no record exists yet. A successful create overwrites it with the id
     * the server returns.
     */
    private int neighborId;
    /**
     * Must be set before updateNeighborPhone, because both request builders and both success
     * callbacks dereference it.
     */
    private NeighborPhoneParam phoneData;

    public SetNeighborPhoneModel(int neighborId) {
        if (httpHelper == null)
            httpHelper = ElderHttpHelper.getInstance();
        this.neighborId = neighborId;
        httpHelper.setModel(this);
    }

    public void setPhoneData(NeighborPhoneParam phoneData) {
        this.phoneData = phoneData;
    }

    /**
     * Sends a single value, the phone data, as the fields of the new record. It sets the emergency
     * flag on the caller's object itself, not on a copy.
     */
    private RequestBody getAddRequestBody() {
        List<Object> vals = new ArrayList<>();
        phoneData.setEmergency(true);
        vals.add(phoneData);
        return RequestBodyUtil.getInstance()
                .getCreateRequestBody("fm.neighbour", vals);
    }

    /**
     * The first value is an array holding the record id to write and the second is the fields. For
     * example, id 12 gives [[12], phone data with emergency set to true].
     */
    private RequestBody getUpdateRequestBody() {
        List<Object> vals = new ArrayList<>();
        vals.add(new int[]{neighborId});
        phoneData.setEmergency(true);
        vals.add(phoneData);
        return RequestBodyUtil.getInstance()
                .getWriteRequestBody("fm.neighbour", vals);
    }

    private void addEmergencyNeighbor(RequestBody requestBody) {
        httpHelper.post("/web/dataset/cors_call_kw", requestBody, new ElderHttpHelper.HttpCallBackListener<Double>() {
            @Override
            public void onSuccess(BaseResponse<Double> data) {
                // The new record id arrives as a Double and is truncated by intValue, so 42.0
                // becomes 42.
                neighborId = data.getResult().intValue();
                NeighborDetailEntity entity = new NeighborDetailEntity();
                entity.setContactNumber(phoneData.contactNumber);
                entity.setId(neighborId);
                loadSuccess(entity);
            }

            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable rt, String errMsg) {
                loadFail(errMsg);
            }
        });
    }

    private void updateEmergencyNeighbor(RequestBody requestBody) {
        httpHelper.post("/web/dataset/cors_call_kw", requestBody, new ElderHttpHelper.HttpCallBackListener<Boolean>() {
            @Override
            public void onSuccess(BaseResponse<Boolean> data) {
                NeighborDetailEntity entity = new NeighborDetailEntity();
                entity.setContactNumber(phoneData.contactNumber);
                entity.setId(neighborId);
                loadSuccess(entity);
            }

            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable rt, String errMsg) {
                loadFail(errMsg);
            }
        });
    }

    /**
     * Picks create or write by the sign of neighborId, so the first call after construction with
     * id 0 creates the record.
     */
    public void updateNeighborPhone() {
        if (neighborId <= 0)
            addEmergencyNeighbor(getAddRequestBody());
        else
            updateEmergencyNeighbor(getUpdateRequestBody());
    }

    protected void cacheEntity(NeighborDetailEntity entity) {
        super.notifyCacheData(entity);
    }

    /**
     * The cast throws ClassCastException for anything other than a NeighborDetailEntity or null,
     * before the data reaches the base class.
     */
    @Override
    protected void notifyCacheData(Object object) {
        cacheEntity((NeighborDetailEntity) object);
    }

    /**
     * With Gson the fields serialize as phone_number and is_emergency_contact. Both request
     * builders force the flag to true before sending.
     */
    public static class NeighborPhoneParam {
        @SerializedName("phone_number")
        private String contactNumber;

        @SerializedName("is_emergency_contact")
        private boolean isEmergency;

        public NeighborPhoneParam() {
        }

        public NeighborPhoneParam(String contactNumber) {
            this.contactNumber = contactNumber;
        }

        public void setContactNumber(String contactNumber) {
            this.contactNumber = contactNumber;
        }

        public void setEmergency(boolean emergency) {
            isEmergency = emergency;
        }
    }
}
