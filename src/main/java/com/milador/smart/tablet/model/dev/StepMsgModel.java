/*
 * Pages through the history records of one device, filtered by its uid and optionally by a single
 * day, and passes each page to the base paging model. refresh and loadNextPage set the shared
 * isRefresh flag and call load. load derives offset from that flag, posts a search request and
 * hands the rows to applyPageResult. Base-class results and cached data also pass through
 * applyPageResult and applyCachedItems, so one override in a subclass covers each path.
 */
package com.milador.smart.tablet.model.dev;

import com.milador.elder.network.ElderHttpHelper;
import com.milador.elder.network.base.BaseRequestBody;
import com.milador.elder.network.base.BaseResponse;
import com.milador.elder.utils.RequestBodyUtil;
import com.milador.mvvm.base.BasePagingModel;
import com.milador.network.exception.HttpExceptionHandle;
import com.milador.smart.tablet.model.BaseArgsParam;
import com.milador.smart.tablet.widget.dev.StepMsgItemViewData;
import com.library.utils.DateTimeUtil;
import com.library.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class StepMsgModel extends BasePagingModel {
    private ElderHttpHelper httpHelper;
    private BaseArgsParam argsParam;
    private String thingUid;

    /**
     * Leaves httpHelper and thingUid null, so load needs the one-argument constructor.
     */
    public StepMsgModel() {
    }

    public StepMsgModel(String thingUid) {
        this.thingUid = thingUid;
        if (null == httpHelper) {
            httpHelper = ElderHttpHelper.getInstance();
        }
        httpHelper.setModel(this);
    }

    public void setArgsParam(BaseArgsParam argsParam) {
        this.argsParam = argsParam;
    }

    @Override
    protected void load() {
        // Refresh resets offset to 0 and each next-page call adds one, so a refresh followed by
        // two loadNextPage calls asks for 0, 1 and 2.
        offset = isRefresh ? 0 : offset + 1;
        // Captured so the callback reports this request's refresh flag, even if isRefresh changes
        // before the reply arrives.
        final boolean requestIsRefresh = isRefresh;
        // Asks for 15 rows per page, ordered by id from highest to lowest.
        BaseRequestBody.Page page = new BaseRequestBody.Page(15, "id DESC", offset);
        List<List<Object>> domain = new ArrayList<>();
        List<Object> list = new ArrayList<>();
        // With a create date D, the two conditions keep rows with date_time from D inclusive up to
        // D plus one day exclusive, both in the TIME_TYPE_3 format.
        if (argsParam != null && argsParam.getCreateDate() != null) {
            Object[] date_time = {"date_time", ">=", argsParam.getCreateDate()};
            Object[] date_time_by = {"date_time", "<", DateTimeUtil.getAddDays(DateTimeUtil.stampTime(argsParam.getCreateDate(), DateTimeUtil.TIME_TYPE_3), 1, DateTimeUtil.TIME_TYPE_3)};
            list.add(date_time);
            list.add(date_time_by);
        }
        // Added after any date conditions; every condition sits in the domain's single inner list.
        Object[] fm = {"uid", "=", thingUid};
        list.add(fm);
        domain.add(list);
        RequestBody requestBody = RequestBodyUtil.getInstance().getSearchReadRequestBody("fm.warning", domain, page);
        httpHelper.post("/web/dataset/cors_call_kw", requestBody, new ElderHttpHelper.HttpCallBackListener<List<Map<String, Object>>>() {
            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable exception, String errorMessage) {
                loadFail(errorMessage, requestIsRefresh);
            }

            @Override
            public void onSuccess(BaseResponse<List<Map<String, Object>>> response) {
                List<StepMsgItemViewData> stepMsgItemViewData = GsonUtil.jsonToList(GsonUtil.GsonString(response.getResult()), StepMsgItemViewData.class);
                // Passes, in the base loadSuccess order, whether the page is empty, this request's
                // refresh flag, and whether all 15 rows came back. For example, 15 rows give true
                // for the last flag and 4 rows give false.
                applyPageResult(stepMsgItemViewData, stepMsgItemViewData.isEmpty(), requestIsRefresh, stepMsgItemViewData.size() == 15);
            }
        });
    }

    @Override
    protected void loadSuccess(Object data, boolean shouldClear, boolean endOfList, boolean hasMoreData) {
        // Casts to the history row list, so data of any other type throws ClassCastException.
        List<StepMsgItemViewData> stepMsgItemViewData = (List<StepMsgItemViewData>) data;
        applyPageResult(stepMsgItemViewData, shouldClear, endOfList, hasMoreData);
    }

    @Override
    protected void notifyCacheData(Object data) {
        List<StepMsgItemViewData> stepMsgItemViewData = (List<StepMsgItemViewData>) data;
        applyCachedItems(stepMsgItemViewData);
    }

    @Override
    protected void loadFail(String errorMessage, boolean isRefresh) {
        super.loadFail(errorMessage, isRefresh);
    }

    @Override
    public void refresh() {
        // isRefresh is set before load because load reads it.
        this.isRefresh = true;
        load();
    }

    public void loadNextPage() {
        // Clearing the flag makes load add one to offset instead of resetting it.
        this.isRefresh = false;
        load();
    }

    protected void applyPageResult(List<StepMsgItemViewData> stepMsgItemViewData, boolean shouldClear, boolean endOfList, boolean hasMoreData) {
        super.loadSuccess(stepMsgItemViewData, shouldClear, endOfList, hasMoreData);
    }

    protected void applyCachedItems(List<StepMsgItemViewData> stepMsgItemViewData) {
        super.notifyCacheData(stepMsgItemViewData);
    }
}
