/*
 * Sets or changes the name of an emergency contact in "fm.neighbour". The constructor takes the
 * record id. setNameData must be called before updateNeighborName. That method creates a record
 * when the id is zero or less, and otherwise writes to the existing one. Either way, it reports a
 * NeighborDetailEntity built from the sent name and the id through loadSuccess. After a create,
 * the returned id is kept, so a second call on the same model writes instead of creating again.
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

public class SetNeighborNameModel extends SuperBaseModel {
    private ElderHttpHelper httpHelper = null;
    /**
     * Read without a null check by both request builders and both success callbacks, so it must be
     * set first.
     */
    private NeighborNameParam nameData;
    /**
     * Zero or less means the contact does not exist yet. It is replaced by the server's id after a
     * successful create.
     */
    private int neighborId;

    public SetNeighborNameModel(int neighborId) {
        if (httpHelper == null) {
            httpHelper = ElderHttpHelper.getInstance();
        }
        this.neighborId = neighborId;
        httpHelper.setModel(this);
    }

    protected void cacheNeighborName(NeighborDetailEntity data) {
        super.notifyCacheData(data);
    }

    public void setNameData(NeighborNameParam nameData) {
        this.nameData = nameData;
    }

    public void updateNeighborName() {
        if (neighborId <= 0) {
            addEmergencyNeighbor(getAddRequestBody());
        } else {
            updateEmergencyNeighbor(getUpdateRequestBody());
        }
    }

    private RequestBody getAddRequestBody() {
        List<Object> args = new ArrayList<>();
        // Each request marks the contact as an emergency contact, whatever flag the caller set.
        nameData.setEmergency(true);
        args.add(nameData);
        return RequestBodyUtil.getInstance().getCreateRequestBody("fm.neighbour", args);
    }

    private RequestBody getUpdateRequestBody() {
        List<Object> args = new ArrayList<>();
        // Write arguments are the id array followed by the changed fields.
        args.add(new int[]{neighborId});
        nameData.setEmergency(true);
        args.add(nameData);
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
                // The new id comes back as a Double and is truncated to an int. For example, 12.0
                // becomes 12, and later calls then take the write path.
                neighborId = data.getResult().intValue();
                NeighborDetailEntity entity = new NeighborDetailEntity();
                entity.setName(nameData.name);
                entity.setId(neighborId);
                loadSuccess(entity);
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
                // The Boolean result is not checked. The entity repeats the sent name under the
                // existing id.
                NeighborDetailEntity entity = new NeighborDetailEntity();
                entity.setName(nameData.name);
                entity.setId(neighborId);
                loadSuccess(entity);
            }
        });
    }

    /**
     * Gson serializes these fields under the keys "is_emergency_contact" and "name", which become
     * the record values for create and write.
     */
    public static class NeighborNameParam {

        @SerializedName("is_emergency_contact")
        private boolean isEmergency;
        @SerializedName("name")
        private String name;

        public NeighborNameParam() {
        }

        public NeighborNameParam(String name) {
            this.name = name;
        }

        public void setEmergency(boolean emergency) {
            isEmergency = emergency;
        }

        public void setName(String name) {
            this.name = name;
        }


    }

    @Override
    protected void notifyCacheData(Object data) {
        // Cached data must be a NeighborDetailEntity, the same type that both success paths
        // publish.
        cacheNeighborName((NeighborDetailEntity) data);
    }
}
