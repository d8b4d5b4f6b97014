/*
 * Loads one day of warning-grade alerts for the current subsystem from "fm.warning", in pages of
 * 15, newest id first. refresh starts again at the first page and loadNextPage moves one page on;
 * both set the shared isRefresh flag and then run load. Each load reads the subsystem id and type
 * from preferences, builds a criteria list, and posts a search-read request. The rows are
 * converted through Gson into SystemWarningViewData and handed to the paging base with noMore and
 * isMore flags; failures go to loadFail together with the refresh flag of that request.
 */
package com.milador.smart.tablet.model.warning;

import com.dorvivia.base.utils.DateUtils;
import com.dorvivia.framwork.preferences.BasePreferenceManager;
import com.milador.elder.network.ElderHttpHelper;
import com.milador.elder.network.base.BaseRequestBody;
import com.milador.elder.network.base.BaseResponse;
import com.milador.elder.utils.RequestBodyUtil;
import com.milador.mvvm.base.BasePagingModel;
import com.milador.network.exception.HttpExceptionHandle;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.widget.warning.SystemWarningViewData;
import com.library.utils.DateTimeUtil;
import com.library.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class SystemWarningModel extends BasePagingModel {

    /**
     * Used as the category value in the life_track filter.
     */
    public static final String WARNING_TYPE_RULE = "rule";
    public static final String WARNING_TYPE_THING = "thing";
    private ElderHttpHelper httpHelper;
    private String warningType;

    public SystemWarningModel() {
        this(null);
    }

    public SystemWarningModel(String warningType) {
        super();
        this.warningType = warningType;
        if (httpHelper == null)
            httpHelper = ElderHttpHelper.getInstance();
        httpHelper.setModel(this);
    }

    protected void loadPagedSuccess(List<SystemWarningViewData> list, boolean noMore, boolean isRefresh, boolean isMore) {
        super.loadSuccess(list, noMore, isRefresh, isMore);
    }

    protected void cacheList(List<SystemWarningViewData> list) {
        super.notifyCacheData(list);
    }

    /*系统通知数据分页加载*/
    @Override
    protected void load() {
        // The value goes straight into Page as its offset. A refresh followed by two loadNextPage
        // calls gives 0, then 1, then 2.
        offset = isRefresh ? 0 : offset + 1;
        // Captured so the callback reports the refresh flag of the request it answers, even if
        // isRefresh changes before the response arrives.
        final boolean requestIsRefresh = isRefresh;
        // Defaults to 0 when no subsystem id is stored.
        int smartId = BasePreferenceManager.getInstance(App.getInstance()).readInt("smart_id", 0);
        BaseRequestBody.Page page = new BaseRequestBody.Page(15, "id DESC", offset);
        List<List<Object>> criteria = new ArrayList<>();
        List<Object> value = new ArrayList<>();
        String time = DateTimeUtil.getTodayDateTime(DateTimeUtil.TIME_TYPE_3);
        String smartType = BasePreferenceManager.getInstance(App.getInstance())
                .readString("smart_type", "");
        // For life_track the list starts with "|", followed by the subsystem term and the
        // rule-category term. Every other type filters only by subsystem.
        if (smartType.equals("life_track")) {
            value.add(0, "|");
            value.add(new Object[]{"ai_subsystem_id", "=", Integer.valueOf(smartId)});
            value.add(new Object[]{"category", "=", SystemWarningModel.WARNING_TYPE_RULE});
        } else {
            value.add(new Object[]{"ai_subsystem_id", "=", Integer.valueOf(smartId)});
        }
        value.add(new Object[]{"msg_grade", '=', "warning"});
        // Lower bound inclusive at today's value in TIME_TYPE_3, upper bound exclusive at that
        // value plus one day, which gives a one-day window.
        value.add(new Object[]{"date_time", ">=", time});
        value.add(new String[]{"date_time", "<", DateTimeUtil.getAddDays(DateUtils.StringToDate(time, DateTimeUtil.TIME_TYPE_3), 1, DateTimeUtil.TIME_TYPE_3)});
        criteria.add(value);
        RequestBody requestBody = RequestBodyUtil.getInstance()
                .getSearchReadRequestBody("fm.warning", criteria, page);
        httpHelper.post("/web/dataset/cors_call_kw", requestBody, new ElderHttpHelper.HttpCallBackListener<List<Map<String, Object>>>() {

            @Override
            public void onSuccess(BaseResponse<List<Map<String, Object>>> data) {
                String dataStr = GsonUtil.GsonString(data.getResult());
                List<SystemWarningViewData> entityList = GsonUtil.jsonToList(dataStr, SystemWarningViewData.class);
                // An empty page sets noMore. Exactly 15 rows, a full page, sets isMore. For
                // example, 7 rows leave both false.
                loadPagedSuccess(entityList, entityList.isEmpty(), requestIsRefresh, (entityList.size() == 15));
            }

            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable rt, String errMsg) {
                loadFail(errMsg, requestIsRefresh);
            }
        });
    }

    @Override
    protected void loadSuccess(Object object, boolean noMore, boolean isRefresh, boolean isMore) {
        // Unchecked cast: the object must be a List of SystemWarningViewData, or a later element
        // access fails.
        loadPagedSuccess((List<SystemWarningViewData>) object, noMore, isRefresh, isMore);
    }

    @Override
    protected void loadFail(String errMsg, boolean isRefresh) {
        super.loadFail(errMsg, isRefresh);
    }

    @Override
    protected void notifyCacheData(Object object) {
        cacheList((List<SystemWarningViewData>) object);
    }

    @Override
    public void refresh() {
        isRefresh = true;
        load();
    }

    public void loadNextPage() {
        isRefresh = false;
        load();
    }
}
