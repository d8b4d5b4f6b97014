/*
 * Loads StepEcgItemViewData rows for one device page by page with a search-read on
 * fm.medical_record, 15 rows per page, ordered by id descending. Unlike the other device models,
 * it places the one-day date_time window, when a day is set, ahead of the device_uid condition in
 * the same condition list. refresh() and loadNextPage() set the inherited isRefresh flag and call
 * load(). load() posts through the shared ElderHttpHelper and passes the parsed list to
 * loadSuccess or loadFail.
 */
package com.milador.smart.tablet.model.health;

import com.milador.elder.network.ElderHttpHelper;
import com.milador.elder.network.base.BaseRequestBody;
import com.milador.elder.network.base.BaseResponse;
import com.milador.elder.utils.RequestBodyUtil;
import com.milador.mvvm.base.BasePagingModel;
import com.milador.network.exception.HttpExceptionHandle;
import com.milador.smart.tablet.model.BaseArgsParam;
import com.milador.smart.tablet.widget.step.StepEcgItemViewData;
import com.library.utils.DateTimeUtil;
import com.library.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class StepEcgModel extends BasePagingModel<List<StepEcgItemViewData>> {
    private ElderHttpHelper httpHelper;
    private String thingTypeUid;//设备的ID

    private BaseArgsParam argsParam;


    public StepEcgModel() {
    }

    /**
     * Only here is httpHelper fetched and given this model; load() needs it.
     */
    public StepEcgModel(String thingTypeUid) {
        this.thingTypeUid = thingTypeUid;
        if (httpHelper == null) {
            httpHelper = ElderHttpHelper.getInstance();
        }
        httpHelper.setModel(this);
    }

    @Override
    protected void notifyCacheData(List<StepEcgItemViewData> data) {
        super.notifyCacheData(data);
    }

    @Override
    protected void loadSuccess(List<StepEcgItemViewData> t, boolean hasData, boolean isRefresh, boolean canLoadMore) {
        super.loadSuccess(t, hasData, isRefresh, canLoadMore);
    }

    @Override
    public void refresh() {
        isRefresh = true;
        load();
    }

    @Override
    protected void loadFail(String msg, boolean isRefresh) {
        super.loadFail(msg, isRefresh);
    }

    public void loadNextPage() {
        isRefresh = false;
        load();
    }

    @Override
    protected void load() {
        // 0 on refresh, otherwise previous offset plus one, e.g. 0, 1, 2 over a refresh and two
        // next-page calls.
        offset = isRefresh ? 0 : ++offset;
        // Copied to a final local so the asynchronous callback reports the flag of this request,
        // not whatever isRefresh holds when the reply lands.
        final boolean requestIsRefresh = isRefresh;

        List<List<Object>> domain = new ArrayList<>();
        List<Object> argsList = new ArrayList<>();
        Object[] firstItem = {"device_uid", "=", thingTypeUid};
        // When no day is set, the condition list holds only the device condition added below.
        if (null != argsParam && null != argsParam.getCreateDate()) {
            Object[] secondItem = {"date_time", ">=", argsParam.getCreateDate()};
            // End of the window: the day parsed with TIME_TYPE_3, plus one day, in the same
            // format, so the range is that whole day and nothing of the next.
            String creatDate = DateTimeUtil.getAddDays(DateTimeUtil.stampTime(argsParam.getCreateDate(), DateTimeUtil.TIME_TYPE_3), 1, DateTimeUtil.TIME_TYPE_3);
            Object[] thirdItem = {"date_time", "<", creatDate};
            argsList.add(secondItem);
            argsList.add(thirdItem);
        }
        // Added after the date conditions, so with a day set the list is date_time >=, date_time
        // <, then device_uid.
        argsList.add(firstItem);

        domain.add(argsList);
        BaseRequestBody.Page page = new BaseRequestBody.Page(15, "id DESC", offset);
        RequestBody body = RequestBodyUtil.getInstance().getSearchReadRequestBody("fm.medical_record", domain, page);
        httpHelper.post("/web/dataset/cors_call_kw", body, new ElderHttpHelper.HttpCallBackListener<List<Map<String, Object>>>() {
            @Override
            public void onSuccess(BaseResponse<List<Map<String, Object>>> response) {
                String responseString = GsonUtil.GsonString(response.getResult());

                List<StepEcgItemViewData> list = GsonUtil.jsonToList(responseString,StepEcgItemViewData.class);

                // Exactly 15 rows, matching the requested page limit, signals that another page
                // may exist.
                loadSuccess(list, list.isEmpty(), requestIsRefresh, list.size() == 15);
            }

            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable e, String msg) {
                loadFail(msg, requestIsRefresh);
            }
        });

    }

    /**
     * Only read by later loads; set it before refresh to filter by a new day.
     */
    public void setArgsParam(BaseArgsParam argsParam) {
        this.argsParam = argsParam;
    }
}
