/*
 * Reads one "fm.address_book" record and uploads its image. load() reads the record with id
 * familyCallId and delivers the first entity tagged READ, failing with "data lost" on an empty
 * result. updateFamilyCallPhoto() creates a record when the id is 0 or less and writes to the
 * existing one otherwise. Both paths deliver an entity built from the local image and id, tagged
 * UPLOAD. setUploadPhotoData must be called before an upload because both success callbacks read
 * it. After a create, familyCallId holds the new id, so the next upload writes instead of creating
 * again.
 */
package com.milador.smart.tablet.model.life;

import com.dorvivia.base.utils.ArrayUtils;
import com.dorvivia.base.utils.ListUtil;
import com.dorvivia.framwork.preferences.BasePreferenceManager;
import com.milador.elder.network.ElderHttpHelper;
import com.milador.elder.network.base.BaseResponse;
import com.milador.elder.utils.RequestBodyUtil;
import com.milador.mvvm.base.SuperBaseModel;
import com.milador.network.exception.HttpExceptionHandle;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.entities.life.FamilyCallDetailEntity;
import com.google.gson.annotations.SerializedName;
import com.library.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class FamilyCallDetailModel extends SuperBaseModel {
    /**
     * These tags are passed as the second argument to loadSuccess, so listeners can tell a read
     * result from an upload result.
     */
    public static final String UPLOAD = "upload";
    public static final String READ = "read";

    private ElderHttpHelper httpHelper = null;
    private int familyCallId;
    private FamilyCallUploadPhotoParam uploadPhotoData;
    private boolean isSOSCall;

    public FamilyCallDetailModel(int familyCallId, boolean sosCall){
        if (httpHelper == null){
            httpHelper = ElderHttpHelper.getInstance();
        }

        this.familyCallId = familyCallId;
        this.isSOSCall = sosCall;
        httpHelper.setModel(this);
    }

    protected void cacheDetail(FamilyCallDetailEntity entity) {
        super.notifyCacheData(entity);
    }

    @Override
    protected void load() {
        List<Object> args = new ArrayList<>();
        args.add(new Integer[]{familyCallId});
        RequestBody body = RequestBodyUtil.getInstance().getReadRequestBody("fm.address_book", args);
        httpHelper.post("/web/dataset/cors_call_kw", body, new ElderHttpHelper.HttpCallBackListener<List<Map<String, Object>>>() {
            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable e, String errorData) {
                loadFail(errorData);
            }

            @Override
            public void onSuccess(BaseResponse<List<Map<String, Object>>> response) {
                List<FamilyCallDetailEntity> entities = GsonUtil.jsonToList(GsonUtil.GsonString(response.getResult()), FamilyCallDetailEntity.class);
                // Only the first record is used; an empty or missing list is reported as a
                // failure, not as an empty success.
                if (!ListUtil.isEmpty(entities)){
                    loadSuccess(entities.get(0), READ);
                }else{
                    loadFail("data lost");
                }
            }
        });
    }

    @Override
    protected void notifyCacheData(Object o) {
        cacheDetail((FamilyCallDetailEntity)o);
    }

    @Override
    public void refresh() {
        load();
    }

    public void setFamilyCallId(int familyCallId){
        this.familyCallId = familyCallId;
    }

    public void setUploadPhotoData(FamilyCallUploadPhotoParam param){
        this.uploadPhotoData = param;
    }

    public void updateFamilyCallPhoto(){
        // For example, an id of 0 takes the create path and an id of 7 writes to record 7.
        if (familyCallId <= 0){
            RequestBody body = getAddRequestBody();
            // A null body means getAddRequestBody has already reported loadFail, so nothing is
            // posted.
            if (body != null){
                addFamilyCallContact(body);
            }
        }else{
            RequestBody body = getUpdateRequestBody();
            updateFamilyCallContact(body);
        }

    }

    private void addFamilyCallContact(RequestBody body){
        httpHelper.post("/web/dataset/cors_call_kw", body, new ElderHttpHelper.HttpCallBackListener<Double>() {
            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable e, String errorData) {
                loadFail(errorData);
            }

            @Override
            public void onSuccess(BaseResponse<Double> response) {
                // The new record id arrives as a Double and intValue truncates it, for example
                // 42.0 becomes 42; storing it sends later uploads down the write path.
                familyCallId = response.getResult().intValue();
                FamilyCallDetailEntity entity = new FamilyCallDetailEntity();
                // The entity is built from the uploaded data instead of being read back from the
                // server.
                entity.setImage(uploadPhotoData.base64image);
                entity.setId(familyCallId);
                loadSuccess(entity, UPLOAD);
            }
        });
    }

    private void updateFamilyCallContact(RequestBody body){
        httpHelper.post("/web/dataset/cors_call_kw", body, new ElderHttpHelper.HttpCallBackListener<Boolean>() {
            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable e, String errorData) {
                loadFail(errorData);
            }

            @Override
            public void onSuccess(BaseResponse<Boolean> response) {
                FamilyCallDetailEntity entity = new FamilyCallDetailEntity();
                entity.setImage(uploadPhotoData.base64image);
                entity.setId(familyCallId);
                loadSuccess(entity, UPLOAD);
            }
        });
    }

    private RequestBody getUpdateRequestBody(){
        List<Object> args = new ArrayList<>();
        args.add(new int[]{familyCallId});
        args.add(uploadPhotoData);
        return RequestBodyUtil.getInstance().getWriteRequestBody("fm.address_book", args);
    }

    private RequestBody getAddRequestBody(){
        List<Object> args = new ArrayList<>();
        // Defaults to 0 when "device_id" was never stored.
        int braceletId = BasePreferenceManager.getInstance(App.getInstance()).readInt("device_id", 0);
        // The stored device uid is split on colons. "a:b:c" gives three parts and passes the
        // check; "a:b" gives two parts and fails with "thing uid error".
        String[] subArgs = BasePreferenceManager.getInstance(App.getInstance()).readString("device_uid", "").split(":");
        if (!ArrayUtils.isEmpty(subArgs) && subArgs.length != 3){
            loadFail("thing uid error");
            return null;
        }

        // The first colon-separated segment of the device uid is sent as the record type.
        args.add(new FamilyCallUploadAddParam(uploadPhotoData.base64image, braceletId, subArgs[0]));
        // An SOS contact is created through the custom method create_sos_call; any other contact
        // uses a plain create.
        if (isSOSCall){
            return RequestBodyUtil.getInstance().getCustomerRequestBody("fm.address_book", "create_sos_call", args);
        }else{
            return RequestBodyUtil.getInstance().getCreateRequestBody("fm.address_book", args);
        }

    }

    /**
     * Gson also serializes the inherited image field, so a create sends image, device_id and type
     * together.
     */
    private static class FamilyCallUploadAddParam extends FamilyCallDetailModel.FamilyCallUploadPhotoParam{
        @SerializedName("device_id")
        private int deviceId;

        private String type;

        public FamilyCallUploadAddParam(String image, int deviceId, String type){
            super(image);
            this.deviceId = deviceId;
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
     * Gson sends the image string under the key "image"; this object is the field-values argument
     * of a write.
     */
    public static class FamilyCallUploadPhotoParam {
        @SerializedName("image")
        private String base64image;

        public FamilyCallUploadPhotoParam(){

        }

        public FamilyCallUploadPhotoParam(String base64Image){
            this.base64image = base64Image;
        }

        public void setBase64image(String base64image) {
            this.base64image = base64image;
        }
    }
}
