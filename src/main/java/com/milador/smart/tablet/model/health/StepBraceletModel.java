/*
 * Loads heart-rate rows for a bracelet page by page through a custom call, get_hr_data on
 * fm.api.aiqiangua, rather than a search-read. The positional parameters are an optional one-day
 * date_time window followed by the BraceletArgs given to the constructor. load() overwrites that
 * object's offset before every request. refresh() and loadNextPage() set the inherited isRefresh
 * flag and call load(), which posts through the shared ElderHttpHelper and passes the parsed list
 * to loadSuccess or loadFail.
 */
package com.milador.smart.tablet.model.health;

import com.milador.elder.network.ElderHttpHelper;
import com.milador.elder.network.base.BaseResponse;
import com.milador.elder.utils.RequestBodyUtil;
import com.milador.mvvm.base.BasePagingModel;
import com.milador.network.exception.HttpExceptionHandle;
import com.milador.smart.tablet.model.BaseArgsParam;
import com.milador.smart.tablet.widget.step.StepBraceletItemViewData;
import com.google.gson.annotations.SerializedName;
import com.library.utils.DateTimeUtil;
import com.library.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class StepBraceletModel extends BasePagingModel<List<StepBraceletItemViewData>> {
    private ElderHttpHelper httpHelper;

    /**
     * One instance is reused for every request and mutated by setOffset, so the object the caller
     * passed in always holds the last offset sent.
     */
    private BraceletArgs braceletArgs;
    private BaseArgsParam argsParam;

    /**
     * Remote method name handed to getCustomerRequestBody together with the model name.
     */
    private String HR_DATA_METHOD = "get_hr_data";

    /**
     * The helper is fetched and given this model here; load() depends on both braceletArgs and
     * httpHelper being set by this constructor.
     */
    public StepBraceletModel(BraceletArgs braceletArgs) {
        this.braceletArgs = braceletArgs;
        if (httpHelper == null) {
            httpHelper = ElderHttpHelper.getInstance();
        }
        httpHelper.setModel(this);
    }

    @Override
    protected void notifyCacheData(List<StepBraceletItemViewData> data) {
        super.notifyCacheData(data);
    }

    @Override
    protected void loadSuccess(List<StepBraceletItemViewData> t, boolean hasData, boolean isRefresh, boolean canLoadMore) {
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
        // Refresh sends offset 0 and each next page adds one, e.g. 0, 1, 2 across refresh and two
        // loadNextPage calls.
        offset = isRefresh ? 0 : ++offset;
        // Frozen for the callback, since isRefresh may change before the asynchronous reply comes
        // back.
        final boolean requestIsRefresh = isRefresh;
        List<Object> parameterList = new ArrayList<>();
        // A picked day goes first as the pair of date_time conditions, then the args object, with
        // the page index as its offset, goes out as JSON.
        if (null != argsParam && null != argsParam.getCreateDate()) {
            Object[] firstItem = {"date_time", ">=", argsParam.getCreateDate()};
            // Upper bound: the day parsed with TIME_TYPE_3 plus one day, in the same format,
            // making a window from that day up to, not including, the next.
            String creatDate = DateTimeUtil.getAddDays(DateTimeUtil.stampTime(argsParam.getCreateDate(), DateTimeUtil.TIME_TYPE_3), 1, DateTimeUtil.TIME_TYPE_3);
            Object[] secondItem = {"date_time", "<", creatDate};
            parameterList.add(firstItem);
            parameterList.add(secondItem);
        }
        // Because braceletArgs is shared across requests, the offset has to be written before it
        // is added or the previous page's offset would go out.
        braceletArgs.setOffset(offset);
        parameterList.add(braceletArgs);
        RequestBody body = RequestBodyUtil.getInstance().getCustomerRequestBody("fm.api.aiqiangua", HR_DATA_METHOD, parameterList);

        httpHelper.post("/web/dataset/cors_call_kw", body, new ElderHttpHelper.HttpCallBackListener<List<Map<String, Object>>>() {
            @Override
            public void onSuccess(BaseResponse<List<Map<String, Object>>> response) {

                String responseString = GsonUtil.GsonString(response.getResult());

                List<StepBraceletItemViewData> list = GsonUtil.jsonToList(responseString,StepBraceletItemViewData.class);

                // No page size is sent in this request; a reply of exactly 15 rows is taken to
                // mean another page may exist.
                loadSuccess(list, list.isEmpty(), requestIsRefresh, list.size() == 15);
            }

            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable e, String msg) {
                loadFail(msg, requestIsRefresh);
            }
        });

    }

    /**
     * Read only by the next load, so set it before refresh to change the day.
     */
    public void setArgsParam(BaseArgsParam argsParam) {
        this.argsParam = argsParam;
    }

    public static class BraceletArgs {
        /**
         * With Gson this field is written under the key hardware_code, while offset keeps its Java
         * name.
         */
        @SerializedName("hardware_code")
        private String hardwareCode;

        private int offset;

        public BraceletArgs(String hardwareCode) {
            this.hardwareCode = hardwareCode;
        }

        public String getHardwareCode() {
            return hardwareCode;
        }

        public void setHardwareCode(String hardwareCode) {
            this.hardwareCode = hardwareCode;
        }

        /**
         * Called by load() on every request; the value is the page counter, not a row count.
         */
        public void setOffset(int offset) {
            this.offset = offset;
        }
    }
}
