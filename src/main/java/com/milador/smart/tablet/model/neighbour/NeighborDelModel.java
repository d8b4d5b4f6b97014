/*
 * Lists the emergency contacts stored in "fm.neighbour" and deletes contacts by id. load sends a
 * search-read request filtered on is_emergency_contact = true, and its rows go through the
 * BaseNonPagingModel success and failure path. delNeighbor instead reports only to the
 * INeighborDelModelListener, so setListener must be called before a delete is sent.
 */
package com.milador.smart.tablet.model.neighbour;

import com.milador.elder.network.ElderHttpHelper;
import com.milador.elder.network.base.BaseResponse;
import com.milador.elder.utils.RequestBodyUtil;
import com.milador.mvvm.base.BaseModel;
import com.milador.mvvm.base.BaseNonPagingModel;
import com.milador.network.exception.HttpExceptionHandle;
import com.milador.smart.tablet.widget.neighbour.NeighborDelItemViewData;
import com.library.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class NeighborDelModel extends BaseNonPagingModel {
    /**
     * Receives only the delete results. Load results use the base model's listeners instead.
     */
    private NeighborDelModel.INeighborDelModelListener listener;

    public void setListener(NeighborDelModel.INeighborDelModelListener listener) {
        this.listener = listener;
    }

    public interface INeighborDelModelListener extends BaseModel.IBaseModeListener {
        void onFail(NeighborDelModel model, String errorMsg);

        void onSuccess(NeighborDelModel model);
    }

    private ElderHttpHelper httpHelper = null;

    public NeighborDelModel() {
        if (httpHelper == null) {
            httpHelper = ElderHttpHelper.getInstance();
        }
        httpHelper.setModel(this);
    }

    protected void cacheItems(List<NeighborDelItemViewData> data) {
        super.notifyCacheData(data);
    }

    protected void loadItems(List<NeighborDelItemViewData> data, boolean isLast) {
        super.loadSuccess(data, isLast);
    }

    /**
     * The whole id array is added as one element of args, so all the given ids go out in a single
     * unlink call on "fm.neighbour". The Boolean result is not inspected: any success response
     * counts as a completed delete.
     */
    public void delNeighbor(Integer[] ids) {
        List<Object> args = new ArrayList<>();
        args.add(ids);
        RequestBody requestBody = RequestBodyUtil.getInstance().getUnlinkRequestBody("fm.neighbour", args);
        httpHelper.post("/web/dataset/cors_call_kw", requestBody, new ElderHttpHelper.HttpCallBackListener<Boolean>() {
            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable e, String errorMsg) {
                listener.onFail(NeighborDelModel.this, errorMsg);
            }

            @Override
            public void onSuccess(BaseResponse<Boolean> data) {
                listener.onSuccess(NeighborDelModel.this);
            }
        });
    }

    public void getEmergency() {
        // The single condition triple is nested two lists deep, as an outer list holding one inner
        // list, before it is passed to getSearchReadRequestBody. No page is given.
        List<List<Object>> domain = new ArrayList<>();
        List<Object> domain1 = new ArrayList<>();
        domain1.add(new Object[]{"is_emergency_contact", "=", true});
        domain.add(domain1);
        RequestBody requestBody = RequestBodyUtil.getInstance().getSearchReadRequestBody("fm.neighbour", domain, null);
        httpHelper.post("/web/dataset/cors_call_kw", requestBody, new ElderHttpHelper.HttpCallBackListener<List<Map<String, Object>>>() {
            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable e, String errorMsg) {
                loadFail(errorMsg);
            }

            @Override
            public void onSuccess(BaseResponse<List<Map<String, Object>>> data) {
                String json = GsonUtil.GsonString(data.getResult());
                List<NeighborDelItemViewData> list = GsonUtil.jsonToList(json, NeighborDelItemViewData.class);
                // isLast is true only when no rows come back; for example, 3 contacts give isLast
                // false.
                loadItems(list, list.isEmpty());
            }
        });
    }

    @Override
    protected void load() {
        getEmergency();
    }

    @Override
    protected void loadFail(String errorMsg) {
        super.loadFail(errorMsg);
    }

    /**
     * This does not loop, because loadItems calls super.loadSuccess rather than this override. A
     * result that is not a List of NeighborDelItemViewData fails when its elements are used.
     */
    @Override
    protected void loadSuccess(Object obj, boolean isLast) {
        loadItems((List<NeighborDelItemViewData>) obj, isLast);
    }

    @Override
    protected void notifyCacheData(Object data) {
        // The cache accepts only a list of NeighborDelItemViewData, matching what loadItems
        // publishes.
        cacheItems((List<NeighborDelItemViewData>) data);
    }

    @Override
    public void refresh() {
        load();
    }
}
