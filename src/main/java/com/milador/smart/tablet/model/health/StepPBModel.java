/*
 * Pages through "fm.medical_record" rows whose device_uid equals the uid given to the constructor,
 * newest id first, 15 per request. refresh() and loadNextPage() set the base class's isRefresh
 * flag and call load(). load() sets the page offset and adds an optional one-day date_time window
 * from argsParam. It then posts a search-read request and parses the result into
 * StepPbItemViewData. Results reach the base paging class through deliverPage, and errors through
 * loadFail.
 */
package com.milador.smart.tablet.model.health;

import com.milador.elder.network.ElderHttpHelper;
import com.milador.elder.network.base.BaseRequestBody;
import com.milador.elder.network.base.BaseResponse;
import com.milador.elder.utils.RequestBodyUtil;
import com.milador.mvvm.base.BasePagingModel;
import com.milador.network.exception.HttpExceptionHandle;
import com.milador.smart.tablet.model.BaseArgsParam;
import com.milador.smart.tablet.widget.step.StepPbItemViewData;
import com.library.utils.DateTimeUtil;
import com.library.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class StepPBModel extends BasePagingModel {
    private ElderHttpHelper httpHelper;
    private String thingTypeUid;
    private BaseArgsParam argsParam;

    public StepPBModel(){

    }

    /**
     * Only this constructor fetches the shared helper and registers the model with setModel(this);
     * the no-argument constructor leaves httpHelper and thingTypeUid unset.
     */
    public StepPBModel(String thingTypeUid){
        this.thingTypeUid = thingTypeUid;

        if (httpHelper == null){
            httpHelper = ElderHttpHelper.getInstance();
        }

        httpHelper.setModel(this);

    }


    protected void cacheItems(List<StepPbItemViewData> sources) {
        super.notifyCacheData(sources);
    }

    protected void deliverPage(List<StepPbItemViewData> viewDatas, boolean isToast, boolean isRefresh, boolean isHasMore) {
        super.loadSuccess(viewDatas, isToast, isRefresh, isHasMore);
    }

    @Override
    protected void load() {
        // A refresh restarts at 0 and any other load moves one step on, so a refresh followed by
        // two loadNextPage calls sends 0, then 1, then 2.
        offset = isRefresh ? 0 : offset + 1;
        // The flag is copied because the field can change before the asynchronous callback runs,
        // and the callback must report the mode its own request used.
        final boolean requestIsRefresh = isRefresh;
        // The size 15 must match the hasMore test in onSuccess.
        BaseRequestBody.Page page = new BaseRequestBody.Page(15, "id DESC", offset);
        List<List<Object>> args = new ArrayList<>();
        List<Object> subArgs = new ArrayList<>();
        Object[] uidCondition = new Object[]{"device_uid", "=", thingTypeUid};

        // Without argsParam or a create date, the filter holds only the uid condition.
        if (argsParam != null){
            if (argsParam.getCreateDate() != null){
                // The lower bound is inclusive; stampTime and getAddDays both use TIME_TYPE_3, so
                // the upper bound is the selected date plus one day in the same format.
                Object[] timeBegin = new Object[]{"date_time", ">=", argsParam.getCreateDate()};
                // the day after the selected date is the exclusive upper bound
                Object[] timeEnd = new Object[]{"date_time", "<",
                        DateTimeUtil.getAddDays(DateTimeUtil.stampTime(argsParam.getCreateDate(), DateTimeUtil.TIME_TYPE_3),
                        1, DateTimeUtil.TIME_TYPE_3)};
                subArgs.add(timeBegin);
                subArgs.add(timeEnd);
            }
        }

        // All conditions go into one inner list, which is wrapped as the single element of args.
        subArgs.add(uidCondition);
        args.add(subArgs);
        RequestBody body = RequestBodyUtil.getInstance().getSearchReadRequestBody("fm.medical_record", args, page);
        httpHelper.post("/web/dataset/cors_call_kw", body, new ElderHttpHelper.HttpCallBackListener<List<Map<String, Object>>>() {
            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable e, String errorData) {
                loadFail(errorData, requestIsRefresh);
            }

            @Override
            public void onSuccess(BaseResponse<List<Map<String, Object>>> response) {
                List<StepPbItemViewData> historyViewDatas = GsonUtil.jsonToList(GsonUtil.GsonString(response.getResult()), StepPbItemViewData.class);
                // A toast is asked for only when the page is empty. More pages are assumed only
                // when exactly 15 rows came back, so a last page of exactly 15 leads to one more
                // request that returns empty.
                deliverPage(historyViewDatas, historyViewDatas.isEmpty(), requestIsRefresh, historyViewDatas.size() == 15);
            }
        });
    }

    @Override
    protected void loadFail(String errorData, boolean isRefresh) {
        super.loadFail(errorData, isRefresh);
    }

    public void loadNextPage() {
        isRefresh = false;
        load();
    }

    /**
     * Base-class success calls pass through deliverPage; the unchecked cast throws
     * ClassCastException if anything other than a list is passed.
     */
    @Override
    protected void loadSuccess(Object o, boolean isToast, boolean isRefresh, boolean isHasMore) {
        deliverPage((List<StepPbItemViewData>)o, isToast, isRefresh, isHasMore);
    }

    @Override
    protected void notifyCacheData(Object o) {
        cacheItems((List<StepPbItemViewData>)o);
    }

    @Override
    public void refresh() {
        isRefresh = true;
        load();
    }

    /**
     * The filter is read when load() builds the next request, so set it before calling refresh().
     */
    public void setArgsParam(BaseArgsParam argsParam){
        this.argsParam = argsParam;
    }
}
