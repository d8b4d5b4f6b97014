/*
 * Loads the mattress sleep report history a page at a time through BasePagingModel. refresh and
 * loadNextPage set the inherited isRefresh flag before calling load. load resets or advances the
 * inherited offset and sends get_mattess_report on fm.ai.subsystem with the stored subsystem id,
 * the offset and an optional one-day date_time range. It converts the result to
 * SleepHistoryItemViewData, and both callbacks use the refresh flag captured at send time.
 * setArgsParam sets the date, which the next load reads.
 */
package com.milador.smart.tablet.model.health;

import com.dorvivia.framwork.preferences.BasePreferenceManager;
import com.milador.elder.network.ElderHttpHelper;
import com.milador.elder.network.base.BaseResponse;
import com.milador.elder.utils.RequestBodyUtil;
import com.milador.mvvm.base.BasePagingModel;
import com.milador.network.exception.HttpExceptionHandle;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.model.BaseArgsParam;
import com.milador.smart.tablet.widget.health.SleepHistoryItemViewData;
import com.library.utils.DateTimeUtil;
import com.library.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class SleepHistoryModel extends BasePagingModel {

    private ElderHttpHelper httpHelper;
    /**
     * Same remote method as the single sleep report, called here with the page offset.
     */
    private String MATTESS_REPORT_METHOD = "get_mattess_report";
    private BaseArgsParam argsParam;

    public SleepHistoryModel() {
        if (httpHelper == null) {
            httpHelper = ElderHttpHelper.getInstance();
        }
        httpHelper.setModel(this);
    }

    protected void cacheItems(List<SleepHistoryItemViewData> items) {
        super.notifyCacheData(items);
    }

    protected void deliverItems(List<SleepHistoryItemViewData> items, boolean empty, boolean isRefresh, boolean hasMore) {
        super.loadSuccess(items, empty, isRefresh, hasMore);
    }

    @Override
    protected void load() {
        // Refresh sends 0 and each next page adds one, so refresh followed by two next pages sends
        // 0, 1 and 2.
        offset = isRefresh ? 0 : offset + 1;
        // Copied so that a later refresh or loadNextPage, which rewrites isRefresh, cannot change
        // how this response is delivered.
        final boolean requestIsRefresh = isRefresh;
        // Falls back to 0 when smart_id was never stored.
        int sid = BasePreferenceManager.getInstance(App.getInstance()).readInt("smart_id", 0);

        List<Object> args = new ArrayList<>();
        // The second constructor argument is the offset just computed, which the bean stores in
        // its limit field.
        ArgsBean argsBean = new ArgsBean(sid, offset);
        args.add(argsBean);
        // The two triples bound date_time to one day, from the create date up to the create date
        // plus one day, both in TIME_TYPE_3 format. Without a date no range is sent.
        if (argsParam != null && argsParam.getCreateDate() != null) {
            Object[] objects1 = {"date_time", ">=", argsParam.getCreateDate()};
            Object[] objects2 = {"date_time", "<", DateTimeUtil.getAddDays(DateTimeUtil.stampTime(argsParam.getCreateDate(), DateTimeUtil.TIME_TYPE_3), 1, DateTimeUtil.TIME_TYPE_3)};
            args.add(objects1);
            args.add(objects2);
        }
        RequestBody requestBody = RequestBodyUtil.getInstance().getCustomerRequestBody("fm.ai.subsystem", MATTESS_REPORT_METHOD, args);

        httpHelper.post("/web/dataset/cors_call_kw", requestBody, new ElderHttpHelper.HttpCallBackListener<List<Map<String, Object>>>() {
            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable throwable, String message) {
                loadFail(message, requestIsRefresh);
            }

            @Override
            public void onSuccess(BaseResponse<List<Map<String, Object>>> data) {
                List<SleepHistoryItemViewData> items = GsonUtil.jsonToList(GsonUtil.GsonString(data.getResult()), SleepHistoryItemViewData.class);

                // Exactly 15 items is read as a full page with more to come. Anything from 0 to 14
                // ends paging, and 0 also sets the empty flag.
                deliverItems(items, items.isEmpty(), requestIsRefresh, items.size() == 15);
            }
        });
    }

    @Override
    protected void loadFail(String msg, boolean isRefresh) {
        super.loadFail(msg, isRefresh);
    }


    public void loadNextPage() {
        // Set before load, which reads isRefresh for the offset and keeps a copy for the callbacks.
        super.isRefresh = false;
        load();
    }


    @Override
    protected void loadSuccess(Object item, boolean isEmpty, boolean isRefresh, boolean isHasMore) {
        // deliverItems calls super.loadSuccess, so this override is not re-entered.
        deliverItems((List<SleepHistoryItemViewData>) item, isEmpty, isRefresh, isHasMore);
    }

    @Override
    protected void notifyCacheData(Object data) {
        cacheItems((List<SleepHistoryItemViewData>) data);
    }

    @Override
    public void refresh() {
        // true makes load reset the offset to 0 and tells the base that this response belongs to a
        // refresh.
        super.isRefresh = true;
        load();
    }

    public void setArgsParam(BaseArgsParam argsParam) {
        this.argsParam = argsParam;
    }


    /**
     * Request argument holding the subsystem id and the value load passes as its second argument,
     * which is the current offset.
     */
    public static class ArgsBean {
        private int subsystem_id;
        private int limit;

        public ArgsBean(int subsystem_id, int limit) {
            this.subsystem_id = subsystem_id;
            this.limit = limit;
        }

        public int getLimit() {
            return limit;
        }

        public int getSubsystem_id() {
            return subsystem_id;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }

        public void setSubsystem_id(int subsystem_id) {
            this.subsystem_id = subsystem_id;
        }
    }
}
