/*
 * Loads a paged history of device locations for one bracelet and feeds each page into the
 * BasePagingModel flow. refresh and loadNextPage set the inherited isRefresh flag and call load.
 * load stamps the inherited offset onto the TrackBraceletArgs instance, posts it to
 * /web/dataset/cors_call_kw, and parses the reply into TrackHistoryItemViewData. Pages reach the
 * superclass through deliverPage and errors through loadFail; the overridden loadSuccess and
 * notifyCacheData cast their Object argument to a list and use the same helpers.
 */
package com.milador.smart.tablet.model.life;

import com.milador.elder.network.ElderHttpHelper;
import com.milador.elder.network.base.BaseResponse;
import com.milador.elder.utils.RequestBodyUtil;
import com.milador.mvvm.base.BasePagingModel;
import com.milador.network.exception.HttpExceptionHandle;
import com.milador.smart.tablet.widget.life.TrackHistoryItemViewData;
import com.google.gson.annotations.SerializedName;
import com.library.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 描述: 足迹-历史面板
 */
public class TrackHistoryModel extends BasePagingModel {

    /**
     * Names the remote method; load passes it with the model string "fm.api.aiqiangua" to
     * getCustomerRequestBody.
     */
    private String DEVICE_LOCATION = "get_device_location";

    /**
     * Kept for the model's lifetime and changed by every load, so it carries the offset of the
     * latest request.
     */
    private TrackHistoryModel.TrackBraceletArgs trackBraceletArgs;

    /**
     * httpHelper has no initializer, so it is null here and the check always takes
     * ElderHttpHelper.getInstance(); setModel then registers this model with it.
     */
    public TrackHistoryModel(TrackHistoryModel.TrackBraceletArgs trackBraceletArgs) {
        this.trackBraceletArgs = trackBraceletArgs;
        if (httpHelper == null) {
            httpHelper = ElderHttpHelper.getInstance();
        }
        httpHelper.setModel(this);
    }

    private ElderHttpHelper httpHelper;


    protected void cacheItems(List<TrackHistoryItemViewData> trackHistoryItemViewDataList) {
        super.notifyCacheData(trackHistoryItemViewDataList);
    }

    protected void deliverPage(List<TrackHistoryItemViewData> trackHistoryItemViewDataList, boolean isEmpty, boolean isRefresh, boolean hasMore) {
        super.loadSuccess(trackHistoryItemViewDataList, isEmpty, isRefresh, hasMore);
    }


    @Override
    protected void load() {
        // A refresh restarts at page 0; otherwise the offset grows by one. For example, refresh
        // gives 0, then two loadNextPage calls give 1 and 2.
        offset = isRefresh ? 0 : ++offset;
        // Captured so the callback reports the mode this request was sent in, even if isRefresh
        // changes before the reply.
        final boolean requestIsRefresh = isRefresh;
        List<Object> searchArgs = new ArrayList<Object>();
        // The request carries only the bracelet arguments, serialized under "hardware_code", with
        // the page index under "offset".
        trackBraceletArgs.setOffset(offset);
        searchArgs.add(trackBraceletArgs);

        RequestBody button = RequestBodyUtil.getInstance().
                getCustomerRequestBody("fm.api.aiqiangua", DEVICE_LOCATION, searchArgs);
        httpHelper.post("/web/dataset/cors_call_kw", button,
                new ElderHttpHelper.HttpCallBackListener<List<Map<String, Object>>>() {
                    @Override
                    public void onFail(HttpExceptionHandle.ResponseThrowable throwable, String errMessage) {
                        loadFail(errMessage, requestIsRefresh);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<Map<String, Object>>> res) {
                        // The result is turned back into JSON and parsed as
                        // TrackHistoryItemViewData, so the map keys must match that class's Gson
                        // field names.
                        List<TrackHistoryItemViewData> historyItemViewDataList = GsonUtil.jsonToList(GsonUtil.GsonString(res.getResult()), TrackHistoryItemViewData.class);
                        // hasMore is true only when exactly 15 items arrive; an empty reply gives
                        // isEmpty true and hasMore false.
                        deliverPage(historyItemViewDataList, historyItemViewDataList.isEmpty(), requestIsRefresh, historyItemViewDataList.size() == 15);
                    }
                });
    }

    @Override
    protected void loadFail(String errMessage, boolean isRefresh) {
        super.loadFail(errMessage, isRefresh);
    }

    public void loadNextPage() {
        isRefresh = false;
        load();
    }

    @Override
    protected void loadSuccess(Object data, boolean isEmpty, boolean isRefresh, boolean hasMore) {
        // The cast checks only that data is a List, not its element type.
        deliverPage((List<TrackHistoryItemViewData>) data, isEmpty, isRefresh, hasMore);
    }

    @Override
    protected void notifyCacheData(Object data) {
        cacheItems((List<TrackHistoryItemViewData>) data);
    }

    @Override
    public void refresh() {
        isRefresh = true;
        load();
    }


    /**
     * One instance is reused across requests; load overwrites its offset before each post.
     */
    public static class TrackBraceletArgs {
        @SerializedName("hardware_code")
        private String hardwareCode;

        private int offset;

        public TrackBraceletArgs(String hardwareCode) {
            this.hardwareCode = hardwareCode;
        }

        public String getHardwareCode() {
            return hardwareCode;
        }

        public void setHardwareCode(String zId) {
            this.hardwareCode = zId;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }
    }
}
