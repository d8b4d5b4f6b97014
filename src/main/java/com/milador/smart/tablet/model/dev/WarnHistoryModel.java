/*
 * Loads warning messages for the subsystem id stored under the "smart_id" preference and groups
 * them by day for display. load builds a condition list, optionally narrowed to one day by the
 * args param, and posts it as a search-read request on "fm.warning" for the 15 newest rows. On
 * success it parses the rows, buckets them by calendar day in listToChild and hands the groups to
 * the base class through deliverHistory. The overridden loadSuccess and notifyCacheData route back
 * through deliverHistory and cacheHistory, which call the base class directly.
 */
package com.milador.smart.tablet.model.dev;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.dorvivia.base.utils.DateUtils;
import com.dorvivia.base.utils.StringUtils;
import com.dorvivia.framwork.preferences.BasePreferenceManager;
import com.milador.elder.network.ElderHttpHelper;
import com.milador.elder.network.base.BaseRequestBody;
import com.milador.elder.network.base.BaseResponse;
import com.milador.elder.utils.RequestBodyUtil;
import com.milador.mvvm.base.BaseNonPagingModel;
import com.milador.network.exception.HttpExceptionHandle;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.model.BaseArgsParam;
import com.milador.smart.tablet.widget.dev.StepMsgItemViewData;
import com.milador.smart.tablet.widget.dev.WarnHistoryViewData;
import com.library.utils.DateTimeUtil;
import com.library.utils.GsonUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import okhttp3.RequestBody;

public class WarnHistoryModel extends BaseNonPagingModel {

    /**
     * Optional filter; when it carries a create date, load restricts results to that single day.
     * Set it through setArgsParam before load or refresh.
     */
    private BaseArgsParam argsParam;
    private ElderHttpHelper httpHelper;

    public WarnHistoryModel() {
        // Registers this model with the shared helper instance before any request is posted
        // through it.
        if (httpHelper == null) httpHelper = ElderHttpHelper.getInstance();
        httpHelper.setModel(this);
    }

    /**
     * @param subsystemId 子系统id
     */
    private List<Object> getConditions(int subsystemId) {
        List<Object> conditions = new ArrayList<>();
        // Puts the "|" token at the front, ahead of the three equality conditions added below;
        // each call returns a fresh list in that order.
        conditions.add(0, "|");
        conditions.add(new Object[]{"ai_subsystem_id", "=", subsystemId});
        conditions.add(new Object[]{"category", "=", "rule"});
        conditions.add(new Object[]{"msg_grade", '=', "warning"});
        return conditions;
    }

    /**
     * 根据日期和子系统id查询数据
     */
    private List<List<Object>> getHistoryByDayStr(int subsystemId, String dateStr) {
        List<List<Object>> conditionGroups = new ArrayList<>();
        List<Object> conditions = getConditions(subsystemId);

        // The bounds are added only when the args param has a date, even though the day itself
        // comes from dateStr; load passes that same date for both. For a day D the range is D
        // inclusive to D plus one day exclusive, both in TIME_TYPE_3 format, appended after the
        // fixed conditions in the same group.
        if (argsParam != null && argsParam.getCreateDate() != null) {
            Object[] startDay = new Object[]{"date_time", ">=", dateStr};
            Object[] endDay = new Object[]{"date_time", "<", DateTimeUtil.getAddDays(
                    DateTimeUtil.stampTime(dateStr, DateTimeUtil.TIME_TYPE_3),
                    1, DateTimeUtil.TIME_TYPE_3)};
            conditions.add(startDay);
            conditions.add(endDay);
        }
        conditionGroups.add(conditions);
        return conditionGroups;
    }

    /**
     * 根据子系统id查询数据
     */
    private List<List<Object>> getHistoryStr(int subsystemId) {
        List<List<Object>> conditionGroups = new ArrayList<>();
        conditionGroups.add(getConditions(subsystemId));
        return conditionGroups;
    }

    /**
     * 用于群组的数据转化
     * */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private List<WarnHistoryViewData> listToChild(List<StepMsgItemViewData> beans){
        // Two passes: first collect the distinct days, then for each day collect the beans whose
        // create time contains that day string.
        List<WarnHistoryViewData> mList = new ArrayList<>();

        /*HashSet从大数据量中遍历出不重复的年月日*/
        HashSet<String> hashSet = new HashSet<>();
        for (int i = 0; i < beans.size(); i++) {
            String str = beans.get(i).getCreateTime();
            // Parses the create time as TIME_TYPE_1 and reformats it as TIME_TYPE_3, so two beans
            // from the same day with different clock times map to one entry.
            String data = DateUtils.formatDateTime(DateTimeUtil.getTimeMillisecond(str, DateTimeUtil.TIME_TYPE_1),
                    DateTimeUtil.TIME_TYPE_3);
            hashSet.add(data);
        }

        // HashSet iteration order is unspecified, so the day groups come out in no fixed order,
        // while beans inside a group keep their input order. Each day scans the whole list, so the
        // work grows as days times beans.
        hashSet.forEach(warnDate -> {
            List<StepMsgItemViewData> lc = beans.stream()
                    .filter(bean -> bean.getCreateTime().contains(warnDate))
                    .collect(Collectors.toList());
            WarnHistoryViewData warnHistoryViewData = new WarnHistoryViewData();
            warnHistoryViewData.setCreateTime(warnDate);
            warnHistoryViewData.setWarnDataList(lc);
            mList.add(warnHistoryViewData);
        });

        return mList;
    }

    /**
     * 缓存数据
     */
    protected void cacheHistory(List<WarnHistoryViewData> histories) {
        super.notifyCacheData(histories);
    }

    /**
     * 返回数据
     */
    protected void deliverHistory(List<WarnHistoryViewData> histories, boolean isCache) {
        super.loadSuccess(histories, isCache);
    }

    @Override
    protected void load() {
        // Falls back to 0 when no subsystem id was stored.
        int subsystemId = BasePreferenceManager.getInstance(App.getInstance()).readInt("smart_id", 0);

        // Always the first page: 15 rows, newest id first, offset 0; this model does no further
        // paging.
        BaseRequestBody.Page page = new BaseRequestBody.Page(15, "id DESC", 0);

        List<List<Object>> conditionGroups;
        RequestBody requestBody;
        // A missing or empty date asks for all warnings of the subsystem; otherwise only that
        // day's.
        if (argsParam == null || StringUtils.isEmpty(argsParam.getCreateDate())) {
            conditionGroups = getHistoryStr(subsystemId);
            requestBody = RequestBodyUtil.getInstance().getSearchReadRequestBody("fm.warning", conditionGroups, page);
        } else {
            conditionGroups = getHistoryByDayStr(subsystemId, argsParam.getCreateDate());
            requestBody = RequestBodyUtil.getInstance().getSearchReadRequestBody("fm.warning", conditionGroups, page);
        }
        httpHelper.post("/web/dataset/cors_call_kw", requestBody, new ElderHttpHelper.HttpCallBackListener<List<Map<String, Object>>>() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.N)
            public void onSuccess(BaseResponse<List<Map<String, Object>>> response) {
                // Round-trips the result through JSON to turn the generic maps into
                // StepMsgItemViewData objects.
                String jsonStr = GsonUtil.GsonString(response.getResult());
                List<StepMsgItemViewData> histories = GsonUtil.jsonToList(jsonStr, StepMsgItemViewData.class);
                List<WarnHistoryViewData> histories1 = listToChild(histories);
                // The second argument is true exactly when no day groups were built, that is when
                // the response held no rows.
                deliverHistory(histories1, histories1.isEmpty());
            }

            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable ex, String errorMsg) {
                loadFail(errorMsg);
            }
        });
    }

    @Override
    protected void loadFail(String errorMsg) {
        super.loadFail(errorMsg);
    }

    @Override
    protected void loadSuccess(Object result, boolean isCache) {
        // Unchecked cast; the result must be a list of WarnHistoryViewData.
        deliverHistory((List<WarnHistoryViewData>) result, isCache);
    }

    @Override
    protected void notifyCacheData(Object data) {
        cacheHistory((List<WarnHistoryViewData>) data);
    }

    @Override
    public void refresh() {
        // Rereads the preference and the args param, so a new setArgsParam takes effect on the
        // next refresh.
        this.load();
    }

    public void setArgsParam(BaseArgsParam argsParam) {
        this.argsParam = argsParam;
    }

}
