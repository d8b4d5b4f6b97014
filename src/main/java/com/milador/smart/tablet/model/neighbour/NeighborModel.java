/*
 * Loads two neighbour lists at once. getEmergency searches "fm.neighbour" for is_emergency_contact
 * = true and reports through the BaseNonPagingModel success and failure path. getNeighbour calls
 * "get_neighbour" on "fm.household" and reports only to the INeighborModelListener. load fires
 * both requests back to back, so they may complete in either order, and setListener must be called
 * before load.
 */
package com.milador.smart.tablet.model.neighbour;

import com.dorvivia.base.utils.ListUtil;
import com.milador.elder.network.ElderHttpHelper;
import com.milador.elder.network.base.BaseResponse;
import com.milador.elder.utils.RequestBodyUtil;
import com.milador.mvvm.base.BaseModel;
import com.milador.mvvm.base.BaseNonPagingModel;
import com.milador.network.exception.HttpExceptionHandle;
import com.milador.smart.tablet.widget.neighbour.NeighborItemViewData;
import com.library.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class NeighborModel extends BaseNonPagingModel {
    /**
     * Receives only the getNeighbour results; the emergency list uses the base model's listeners.
     */
    private INeighborModelListener listener;

    public void setListener(INeighborModelListener listener) {
        this.listener = listener;
    }

    public interface INeighborModelListener extends BaseModel.IBaseModeListener {
        void onFail(NeighborModel model, String errorMsg);

        /**
         * isLast is true when the list is empty.
         */
        void onSuccess(NeighborModel model, List<NeighborItemViewData> data, boolean isLast);
    }

    private ElderHttpHelper httpHelper = null;

    public NeighborModel() {
        if (httpHelper == null) {
            httpHelper = ElderHttpHelper.getInstance();
        }
        httpHelper.setModel(this);
    }

    protected void cacheItems(List<NeighborItemViewData> data) {
        super.notifyCacheData(data);
    }

    protected void loadItems(List<NeighborItemViewData> data, boolean isLast) {
        super.loadSuccess(data, isLast);
    }

    /**
     * The domain holds one condition triple nested inside an inner list, which sits inside an
     * outer list. No page is given, so the request carries no page object.
     */
    public void getEmergency() {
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
                List<NeighborItemViewData> list = GsonUtil.jsonToList(json, NeighborItemViewData.class);
                // isLast is true only for an empty or null list; for example, 2 contacts give
                // isLast false.
                loadItems(list, ListUtil.isEmpty(list));
            }
        });
    }

    public void getNeighbour() {
        // A named server method is called on "fm.household" with no arguments, rather than a
        // search.
        RequestBody requestBody = RequestBodyUtil.getInstance().getCustomerRequestBody("fm.household", "get_neighbour", null);
        httpHelper.post("/web/dataset/cors_call_kw", requestBody, new ElderHttpHelper.HttpCallBackListener<List<Map<String, Object>>>() {
            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable e, String errorMsg) {
                listener.onFail(NeighborModel.this, errorMsg);
            }

            @Override
            public void onSuccess(BaseResponse<List<Map<String, Object>>> data) {
                // The maps are round-tripped through JSON so Gson can build NeighborItemViewData
                // objects, which are passed straight to the listener.
                List<NeighborItemViewData> list = GsonUtil.jsonToList(GsonUtil.GsonString(data.getResult()), NeighborItemViewData.class);
                listener.onSuccess(NeighborModel.this, list, list.isEmpty());
            }
        });
    }

    @Override
    protected void load() {
        // Both requests are sent without waiting for each other, and each reports through its own
        // path.
        getEmergency();
        getNeighbour();
    }

    @Override
    protected void loadFail(String errorMsg) {
        super.loadFail(errorMsg);
    }

    @Override
    protected void loadSuccess(Object obj, boolean isLast) {
        // This does not recurse, because loadItems calls super.loadSuccess directly.
        loadItems((List<NeighborItemViewData>) obj, isLast);
    }

    @Override
    protected void notifyCacheData(Object data) {
        cacheItems((List<NeighborItemViewData>) data);
    }

    @Override
    public void refresh() {
        load();
    }
}
