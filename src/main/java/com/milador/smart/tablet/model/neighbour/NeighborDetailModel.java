/*
 * Reads one neighbour's details and uploads a new photo for it. The constructor fixes the id and
 * whether the record is an emergency contact. load reads that record and reports it tagged READ.
 * updateNeighborPhoto needs setUploadPhotoData first; it then creates or writes an "fm.neighbour"
 * record and reports a locally built entity tagged UPLOAD. A create stores the returned id, so
 * later uploads on the same model write to that record.
 */
package com.milador.smart.tablet.model.neighbour;

import com.dorvivia.base.utils.ListUtil;
import com.milador.elder.network.ElderHttpHelper;
import com.milador.elder.network.base.BaseResponse;
import com.milador.elder.utils.RequestBodyUtil;
import com.milador.mvvm.base.SuperBaseModel;
import com.milador.network.exception.HttpExceptionHandle;
import com.milador.smart.tablet.entities.neighbour.NeighborDetailEntity;
import com.google.gson.annotations.SerializedName;
import com.library.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class NeighborDetailModel extends SuperBaseModel {
    private ElderHttpHelper httpHelper = null;
    /**
     * This must be set through setUploadPhotoData before updateNeighborPhoto, which reads it
     * without checking.
     */
    private NeighborUploadPhotoParam uploadPhotoData;
    /**
     * A value of zero or less means no record exists yet, so an upload creates one.
     */
    private int neighborId;
    private boolean isEmergency;

    /**
     * Passed as the second argument of loadSuccess, these tags show whether a result came from
     * load or from a photo upload.
     */
    public final static String READ = "read";
    public final static String UPLOAD = "upload";

    public NeighborDetailModel(int neighborId, boolean isEmergency) {
        this.neighborId = neighborId;
        this.isEmergency = isEmergency;
        if (httpHelper == null) {
            httpHelper = ElderHttpHelper.getInstance();
        }
        httpHelper.setModel(this);
    }

    protected void cacheNeighborDetail(NeighborDetailEntity data) {
        super.notifyCacheData(data);
    }

    @Override
    protected void load() {
        List<Object> args = new ArrayList<>();
        args.add(new Integer[]{neighborId});
        // Emergency contacts are read from "fm.neighbour", and all other neighbours from
        // "res.partner". The id array is one element of args.
        RequestBody requestBody = RequestBodyUtil.getInstance().getReadRequestBody(isEmergency ? "fm.neighbour" : "res.partner", args);
        httpHelper.post("/web/dataset/cors_call_kw", requestBody, new ElderHttpHelper.HttpCallBackListener<List<Map<String, Object>>>() {
            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable e, String errorMsg) {
                loadFail(errorMsg);
            }

            @Override
            public void onSuccess(BaseResponse<List<Map<String, Object>>> data) {
                // An empty result is reported as "data lost", and only the first record is
                // published.
                List<NeighborDetailEntity> list = GsonUtil.jsonToList(GsonUtil.GsonString(data.getResult()), NeighborDetailEntity.class);
                if (!ListUtil.isEmpty(list)) {
                    loadSuccess(list.get(0), READ);
                } else {
                    loadFail("data lost");
                }
            }
        });
    }

    @Override
    protected void notifyCacheData(Object data) {
        cacheNeighborDetail((NeighborDetailEntity) data);
    }

    @Override
    public void refresh() {
        load();
    }

    public void setUploadPhotoData(NeighborUploadPhotoParam uploadPhotoData) {
        this.uploadPhotoData = uploadPhotoData;
    }

    /**
     * The parameter is always marked as an emergency contact before sending. For example, a model
     * built with id 0 creates a record; if the server returns 57.0, neighborId becomes 57 and the
     * next call writes to it instead.
     */
    public void updateNeighborPhoto() {
        uploadPhotoData.setEmergency(true);
        if (neighborId <= 0) {
            addEmergencyNeighbor(getAddRequestBody());
        } else {
            updateEmergencyNeighbor(getUpdateRequestBody());
        }
    }

    private RequestBody getAddRequestBody() {
        List<Object> args = new ArrayList<>();
        args.add(uploadPhotoData);
        return RequestBodyUtil.getInstance().getCreateRequestBody("fm.neighbour", args);
    }

    private RequestBody getUpdateRequestBody() {
        List<Object> args = new ArrayList<>();
        // Write arguments are the target id array followed by the changed fields.
        args.add(new int[]{neighborId});
        args.add(uploadPhotoData);
        return RequestBodyUtil.getInstance().getWriteRequestBody("fm.neighbour", args);
    }

    private void addEmergencyNeighbor(RequestBody requestBody) {
        httpHelper.post("/web/dataset/cors_call_kw", requestBody, new ElderHttpHelper.HttpCallBackListener<Double>() {
            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable e, String errorMsg) {
                loadFail(errorMsg);
            }

            @Override
            public void onSuccess(BaseResponse<Double> data) {
                // The create call returns the new id as a Double, and it is truncated to an int
                // here. The entity sent out is built from the uploaded image and the id, not read
                // back from the server.
                neighborId = data.getResult().intValue();
                NeighborDetailEntity entity = new NeighborDetailEntity();
                entity.setHeadPortrait(uploadPhotoData.base64image);
                entity.setId(neighborId);
                loadSuccess(entity, UPLOAD);
            }
        });
    }

    private void updateEmergencyNeighbor(RequestBody requestBody) {
        httpHelper.post("/web/dataset/cors_call_kw", requestBody, new ElderHttpHelper.HttpCallBackListener<Boolean>() {
            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable e, String errorMsg) {
                loadFail(errorMsg);
            }

            @Override
            public void onSuccess(BaseResponse<Boolean> data) {
                // The Boolean result is ignored. The reported entity repeats the uploaded image
                // under the existing id.
                NeighborDetailEntity entity = new NeighborDetailEntity();
                entity.setHeadPortrait(uploadPhotoData.base64image);
                entity.setId(neighborId);
                loadSuccess(entity, UPLOAD);
            }
        });
    }

    /**
     * Gson serializes these fields under the keys "is_emergency_contact" and "image", which become
     * the record values in create and write calls.
     */
    public static class NeighborUploadPhotoParam {
        @SerializedName("is_emergency_contact")
        private boolean isEmergency;
        @SerializedName("image")
        private String base64image;

        public NeighborUploadPhotoParam() {
        }

        public NeighborUploadPhotoParam(String base64image) {
            this.base64image = base64image;
        }

        public void setBase64image(String base64image) {
            this.base64image = base64image;
        }

        public void setEmergency(boolean emergency) {
            isEmergency = emergency;
        }


    }
}
