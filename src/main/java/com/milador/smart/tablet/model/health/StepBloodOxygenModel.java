/*
 * Loads blood-oxygen records for one device, one page at a time, with a search-read on
 * fm.medical_record. The filter always has a device_uid condition. When setArgsParam has set a
 * day, it also gets a one-day date_time window. refresh() and loadNextPage() set the inherited
 * isRefresh flag and call load(). load() builds the request, posts it through the shared
 * ElderHttpHelper and passes the parsed list to loadSuccess or loadFail. Rows are requested 15 at
 * a time, ordered by id descending.
 */
package com.milador.smart.tablet.model.health;

import com.milador.elder.network.ElderHttpHelper;
import com.milador.elder.network.base.BaseRequestBody;
import com.milador.elder.network.base.BaseResponse;
import com.milador.elder.utils.RequestBodyUtil;
import com.milador.mvvm.base.BasePagingModel;
import com.milador.network.exception.HttpExceptionHandle;
import com.milador.smart.tablet.model.BaseArgsParam;
import com.milador.smart.tablet.widget.step.StepBloodOxygenItemViewData;
import com.library.utils.DateTimeUtil;
import com.library.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class StepBloodOxygenModel extends BasePagingModel<List<StepBloodOxygenItemViewData>> {
    private ElderHttpHelper httpHelper;
    private String thingTypeUid;//设备的ID

    private BaseArgsParam argsParam;

    public StepBloodOxygenModel() {

    }

    /**
     * Only this constructor fetches the helper and hands this model to it; load() posts through
     * httpHelper, so it relies on this constructor having run.
     */
    public StepBloodOxygenModel(String thingTypeUid) {
        this.thingTypeUid = thingTypeUid;
        if (httpHelper == null) {
            httpHelper = ElderHttpHelper.getInstance();
        }
        httpHelper.setModel(this);
    }

    @Override
    protected void notifyCacheData(List<StepBloodOxygenItemViewData> data) {
        super.notifyCacheData(data);
    }

    @Override
    protected void loadSuccess(List<StepBloodOxygenItemViewData> t, boolean hasData, boolean isRefresh, boolean canLoadMore) {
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
        // A refresh resets offset to 0, otherwise it is pre-incremented, so refresh followed by
        // two loadNextPage calls sends 0, 1, then 2; the counter steps by one per page, not by the
        // page size of 15.
        offset = isRefresh ? 0 : ++offset;
        // Captured now because isRefresh is a shared field that a later refresh or loadNextPage
        // can flip before this response arrives, and the callback must report the flag of the
        // request it answers.
        final boolean requestIsRefresh = isRefresh;

        List<List<Object>> domain = new ArrayList<>();
        List<Object> andList = new ArrayList<>();

        Object[] firstItem = {"device_uid", "=", thingTypeUid};
        andList.add(firstItem);
        // Without a set day only the device condition is sent. The upper bound is the day parsed
        // with TIME_TYPE_3, moved one day ahead and formatted back the same way, so the window
        // runs from that day up to, but not including, the next.
        if (null != argsParam && null != argsParam.getCreateDate()) {
            Object[] secondItem = {"date_time", ">=", argsParam.getCreateDate()};
            String creatDate = DateTimeUtil.getAddDays(DateTimeUtil.stampTime(argsParam.getCreateDate(), DateTimeUtil.TIME_TYPE_3), 1, DateTimeUtil.TIME_TYPE_3);
            Object[] thirdItem = {"date_time", "<", creatDate};
            andList.add(secondItem);
            andList.add(thirdItem);
        }


        domain.add(andList);
        BaseRequestBody.Page page = new BaseRequestBody.Page(15, "id DESC", offset);
        RequestBody body = RequestBodyUtil.getInstance().getSearchReadRequestBody("fm.medical_record", domain, page);
        httpHelper.post("/web/dataset/cors_call_kw", body, new ElderHttpHelper.HttpCallBackListener<List<Map<String, Object>>>() {
            @Override
            public void onSuccess(BaseResponse<List<Map<String, Object>>> response) {
                String responseString = GsonUtil.GsonString(response.getResult());

                List<StepBloodOxygenItemViewData> list = GsonUtil.jsonToList(responseString,StepBloodOxygenItemViewData.class);

                // Exactly 15 rows, the page limit, marks that more may follow; 14 or fewer stops
                // further paging.
                loadSuccess(list, list.isEmpty(), requestIsRefresh, list.size() == 15);
            }

            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable e, String msg) {
                loadFail(msg, requestIsRefresh);
            }
        });

    }

    /**
     * Takes effect on the next load, so set it before calling refresh.
     */
    public void setArgsParam(BaseArgsParam argsParam) {
        this.argsParam = argsParam;
    }
}
