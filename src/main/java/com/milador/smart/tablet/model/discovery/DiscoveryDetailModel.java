/*
 * Fetches one discovery record by id and hands it to the SuperBaseModel base. load sends a read of
 * "fm.find" for the id held in DiscoveryDetailArgs. onSuccess converts the result list to
 * DiscoveryDetailEntity and passes the first one to loadSuccess, while failures and empty results
 * go to loadFail. refresh simply repeats load, and notifyCacheData routes cached objects back to
 * the base with a cast.
 */
package com.milador.smart.tablet.model.discovery;

import com.milador.elder.network.ElderHttpHelper;
import com.milador.elder.network.base.BaseResponse;
import com.milador.elder.utils.RequestBodyUtil;
import com.milador.mvvm.base.SuperBaseModel;
import com.milador.network.exception.HttpExceptionHandle;
import com.milador.smart.tablet.entities.discovery.DiscoveryDetailEntity;
import com.library.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class DiscoveryDetailModel extends SuperBaseModel {

    /**
     * Set once by the constructor and read again on every load, so calling setId on the same args
     * object changes what the next refresh fetches.
     */
    private DiscoveryDetailArgs discoveryDetailArgs;

    private ElderHttpHelper httpHelper = null;


    public DiscoveryDetailModel(DiscoveryDetailArgs params) {
        if (httpHelper == null) {
            httpHelper = ElderHttpHelper.getInstance();
        }
        this.discoveryDetailArgs = params;
        // Registers this model with the helper before any request is posted; load and refresh both
        // send through it.
        httpHelper.setModel(this);
    }

    protected void cacheDetail(DiscoveryDetailEntity detail) {
        super.notifyCacheData(detail);
    }

    @Override
    protected void load() {

        List<Object> args = new ArrayList<>();
        // The read call takes a list of ids, so the single id is wrapped in a one-element array
        // that becomes the first positional argument.
        Integer[] ids = {discoveryDetailArgs.getId()};
        args.add(ids);
        RequestBody requestBody = RequestBodyUtil.getInstance().getReadRequestBody("fm.find", args);
        httpHelper.post("/web/dataset/cors_call_kw", requestBody, new ElderHttpHelper.HttpCallBackListener<List<Map<String, Object>>>() {
            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable throwable, String message) {
                loadFail(message);
            }

            @Override
            public void onSuccess(BaseResponse<List<Map<String, Object>>> data) {

                List<DiscoveryDetailEntity> entities = GsonUtil.jsonToList(GsonUtil.GsonString(data.getResult()), DiscoveryDetailEntity.class);

                // A lookup that matches nothing still arrives through onSuccess, so it is turned
                // into a failure here; otherwise only the first record is used.
                if (entities.isEmpty()) {
                    loadFail("Discovery record not found");
                    return;
                }
                loadSuccess(entities.get(0));
            }
        });
    }


    @Override
    protected void notifyCacheData(Object data) {
        // The cast throws ClassCastException for anything other than a DiscoveryDetailEntity;
        // cacheDetail then hands the value to the base implementation.
        cacheDetail((DiscoveryDetailEntity) data);
    }

    @Override
    public void refresh() {
        load();
    }

    public static class DiscoveryDetailArgs {
        private int id;

        public DiscoveryDetailArgs(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
