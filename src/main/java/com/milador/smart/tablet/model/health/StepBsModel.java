/*
 * Loads StepBsItemViewData rows for one device, one page at a time, with a search-read on
 * fm.medical_record. The filter is device_uid plus an optional one-day date_time window, and the
 * rows are ordered by id descending, 15 per page. refresh() and loadNextPage() only set the
 * inherited isRefresh flag before calling load(). load() derives the offset, posts through the
 * shared ElderHttpHelper and passes the parsed page to loadSuccess or loadFail.
 */
package com.milador.smart.tablet.model.health;

import com.milador.elder.network.ElderHttpHelper;
import com.milador.elder.network.base.BaseRequestBody;
import com.milador.elder.network.base.BaseResponse;
import com.milador.elder.utils.RequestBodyUtil;
import com.milador.mvvm.base.BasePagingModel;
import com.milador.network.exception.HttpExceptionHandle;
import com.milador.smart.tablet.model.BaseArgsParam;
import com.milador.smart.tablet.widget.step.StepBsItemViewData;
import com.library.utils.DateTimeUtil;
import com.library.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class StepBsModel extends BasePagingModel<List<StepBsItemViewData>> {
    private ElderHttpHelper httpHelper;
    private String thingTypeUid;//设备的ID

    private BaseArgsParam argsParam;

    public StepBsModel() {

    }

    /**
     * The sole place httpHelper is obtained and given this model; load() posts through it.
     */
    public StepBsModel(String thingTypeUid) {
        this.thingTypeUid = thingTypeUid;
        if (httpHelper == null) {
            httpHelper = ElderHttpHelper.getInstance();
        }
        httpHelper.setModel(this);
    }

    @Override
    protected void notifyCacheData(List<StepBsItemViewData> data) {
        super.notifyCacheData(data);
    }

    @Override
    protected void loadSuccess(List<StepBsItemViewData> t, boolean hasData, boolean isRefresh, boolean canLoadMore) {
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
        // Refresh restarts at 0; any other call pre-increments, so the second page after a refresh
        // sends 1 and the third sends 2.
        offset = isRefresh ? 0 : ++offset;
        // Held in a final local so the reply is matched to the flag of its own request even if
        // isRefresh changes meanwhile.
        final boolean requestIsRefresh = isRefresh;

        List<List<Object>> domain = new ArrayList<>();
        List<Object> andList = new ArrayList<>();
        Object[] fisrtItem = {"device_uid", "=", thingTypeUid};
        andList.add(fisrtItem);
        // The date window is added only when a day has been set; otherwise the device condition
        // alone limits the rows.
        if (null != argsParam && null != argsParam.getCreateDate()) {
            Object[] secondItem = {"date_time", ">=", argsParam.getCreateDate()};
            // The day is parsed with TIME_TYPE_3, advanced by one day and formatted back, so the
            // window covers exactly that day and excludes the next.
            String creatDate = DateTimeUtil.getAddDays(DateTimeUtil.stampTime(argsParam.getCreateDate(), DateTimeUtil.TIME_TYPE_3), 1, DateTimeUtil.TIME_TYPE_3);
            Object[] thirdItem = {"date_time", "<", creatDate};
            andList.add(secondItem);
            andList.add(thirdItem);
        }

        domain.add(andList);
        // The page limit of 15 here is the same number the callback tests to decide whether more
        // can load.
        BaseRequestBody.Page page = new BaseRequestBody.Page(15, "id DESC", offset);
        RequestBody body = RequestBodyUtil.getInstance().getSearchReadRequestBody("fm.medical_record", domain, page);
        httpHelper.post("/web/dataset/cors_call_kw", body, new ElderHttpHelper.HttpCallBackListener<List<Map<String, Object>>>() {
            @Override
            public void onSuccess(BaseResponse<List<Map<String, Object>>> response) {

                String jsonStr = GsonUtil.GsonString(response.getResult());

                List<StepBsItemViewData> list = GsonUtil.jsonToList(jsonStr, StepBsItemViewData.class);

                // A full page of 15 allows loading more; a shorter page, empty included, ends
                // paging.
                loadSuccess(list, list.isEmpty(), requestIsRefresh, list.size() == 15);
            }

            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable e, String msg) {
                loadFail(msg, requestIsRefresh);
            }
        });

    }

    /**
     * Applies from the next load onward; call refresh afterwards to requery from the first page.
     */
    public void setArgsParam(BaseArgsParam argsParam) {
        this.argsParam = argsParam;
    }
}
