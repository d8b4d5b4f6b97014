/*
 * Creates a family-call contact or changes its phone number in the address book through the
 * dataset endpoint. A constructor id of zero or below sends a create, carrying the phone, the
 * device id and the first part of the stored device uid from preferences, using the SOS method
 * when the SOS flag is set; a positive id writes only phone_number to that record. setPhoneData
 * must be called first, because the request bodies and both success callbacks read the phone from
 * it. Each success reports a FamilyCallDetailEntity holding the phone number and id.
 */
package com.milador.smart.tablet.model.life;

import com.dorvivia.base.utils.ArrayUtils;
import com.dorvivia.framwork.preferences.BasePreferenceManager;
import com.milador.elder.network.ElderHttpHelper;
import com.milador.elder.network.base.BaseResponse;
import com.milador.elder.utils.RequestBodyUtil;
import com.milador.mvvm.base.SuperBaseModel;
import com.milador.network.exception.HttpExceptionHandle;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.entities.life.FamilyCallDetailEntity;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class SetFamilyCallPhoneModel extends SuperBaseModel {
    private ElderHttpHelper httpHelper = null;

    /**
     * Stays zero or negative until a contact exists; a successful create stores the new id here,
     * so the next updateFamilyCallPhone call edits that record.
     */
    private int familyCallId;
    private boolean isSOSCall;

    private FamilyCallPhoneParam phoneData;

    public SetFamilyCallPhoneModel(int id, boolean isSOS) {
        if (httpHelper == null) {
            httpHelper = ElderHttpHelper.getInstance();
        }
        familyCallId = id;
        isSOSCall = isSOS;
        httpHelper.setModel(this);
    }

    protected void cacheFamilyCallDetail(FamilyCallDetailEntity familyCallDetailEntity) {
        super.notifyCacheData(familyCallDetailEntity);
    }

    /**
     * Extends the phone payload with device_id and type, the extra fields a create request sends.
     */
    private static class FamilyCallPhoneAddParam extends FamilyCallPhoneParam {
        @SerializedName(value = "device_id")
        private int deviceId;

        private String type;

        public FamilyCallPhoneAddParam(String phone, int id, String type) {
            super(phone);
            deviceId = id;
            this.type = type;
        }

        public void setDeviceId(int deviceId) {
            this.deviceId = deviceId;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * The phone is serialized as phone_number, and that key alone is what the update path writes.
     */
    public static class FamilyCallPhoneParam {
        @SerializedName(value = "phone_number")
        private String phone;

        public FamilyCallPhoneParam() {

        }

        public FamilyCallPhoneParam(String phone) {
            this.phone = phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }

    @Override
    protected void notifyCacheData(Object o) {
        cacheFamilyCallDetail((FamilyCallDetailEntity) o);
    }

    public void setPhoneData(FamilyCallPhoneParam data) {
        phoneData = data;
    }

    public void updateFamilyCallPhone() {
        // For instance id -1 creates a contact, while id 8 updates record 8.
        if (familyCallId <= 0) {
            RequestBody body = getAddRequestBody();
            // A null body means the uid check has already reported failure, so nothing is posted.
            if (body != null) {
                addFamilyCallContact(body);
            }
        } else {
            updateFamilyCallContact(getUpdateRequestBody());
        }
    }

    private void addFamilyCallContact(RequestBody body) {
        httpHelper.post("/web/dataset/cors_call_kw", body, new ElderHttpHelper.HttpCallBackListener<Double>() {
            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable throwable, String message) {
                loadFail(message);
            }

            @Override
            public void onSuccess(BaseResponse<Double> response) {
                // The new record id comes back as a Double, such as 31.0, and is narrowed to 31.
                familyCallId = response.getResult().intValue();
                FamilyCallDetailEntity entity = new FamilyCallDetailEntity();
                entity.setPhoneNumber(phoneData.phone);
                entity.setId(familyCallId);
                loadSuccess(entity);
            }
        });
    }

    private RequestBody getAddRequestBody() {
        List<Object> list = new ArrayList<>();
        int deviceId = BasePreferenceManager.getInstance(App.getInstance())
                .readInt("device_id", 0);
        // An absent uid reads as "", which splits into one empty part and so fails the check
        // below.
        String[] things = BasePreferenceManager.getInstance(App.getInstance())
                .readString("device_uid", "").split(":");
        // A non-empty split that is not exactly three parts is reported as a failure; with "a:b:c"
        // the part "a" is sent as the type.
        if (!ArrayUtils.isEmpty(things) && things.length != 3) {
            loadFail("thing uid error");
            return null;
        }
        list.add(new FamilyCallPhoneAddParam(phoneData.phone, deviceId, things[0]));
        if (isSOSCall) {
            return RequestBodyUtil.getInstance().getCustomerRequestBody("fm.address_book", "create_sos_call", list);
        } else {
            return RequestBodyUtil.getInstance().getCreateRequestBody("fm.address_book", list);
        }
    }

    private RequestBody getUpdateRequestBody() {
        List<Object> list = new ArrayList<>();
        // Target ids come before the values in a write, such as [[8], {phone_number}].
        list.add(new int[]{familyCallId});
        list.add(phoneData);
        return RequestBodyUtil.getInstance().getWriteRequestBody("fm.address_book", list);
    }

    private void updateFamilyCallContact(RequestBody body) {
        httpHelper.post("/web/dataset/cors_call_kw", body, new ElderHttpHelper.HttpCallBackListener<Boolean>() {
            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable throwable, String message) {
                loadFail(message);
            }

            @Override
            public void onSuccess(BaseResponse<Boolean> response) {
                FamilyCallDetailEntity entity = new FamilyCallDetailEntity();
                entity.setPhoneNumber(phoneData.phone);
                entity.setId(familyCallId);
                loadSuccess(entity);
            }
        });
    }
}
