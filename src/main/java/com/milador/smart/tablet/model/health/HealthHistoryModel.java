/*
 * Fetches the health subsystem history for the subsystem id stored in preferences, optionally
 * limited to one day, and hands the list to BaseNonPagingModel. load builds one argument object
 * and calls get_subsystem_history_data on fm.ai.subsystem. It then converts the result into
 * HealthHistoryEntity objects. Empty lists are delivered as a success with the empty flag set.
 * setArgsParam supplies the optional date and must be called before load or refresh, since each
 * request reads it afresh.
 */
package com.milador.smart.tablet.model.health;

import androidx.annotation.RequiresApi;

import com.dorvivia.framwork.preferences.BasePreferenceManager;
import com.milador.elder.network.ElderHttpHelper;
import com.milador.elder.network.base.BaseResponse;
import com.milador.elder.utils.RequestBodyUtil;
import com.milador.mvvm.base.BaseNonPagingModel;
import com.milador.network.exception.HttpExceptionHandle;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.entities.health.HealthHistoryEntity;
import com.milador.smart.tablet.model.BaseArgsParam;
import com.library.utils.DateTimeUtil;
import com.library.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class HealthHistoryModel extends BaseNonPagingModel {


    private ElderHttpHelper httpHelper;
    /**
     * Remote method name sent with every request that load builds.
     */
    private String SUBSYSTEM_HISTORY_METHOD = "get_subsystem_history_data";
    /**
     * Optional; a null value or a null create date means no date filter is sent.
     */
    private BaseArgsParam argsParam;

    public HealthHistoryModel() {
        if (httpHelper == null) {
            httpHelper = ElderHttpHelper.getInstance();
        }
        httpHelper.setModel(this);
    }

    //cache data
    protected void cacheHistory(List<HealthHistoryEntity> items) {
        super.notifyCacheData(items);
    }

    protected void deliverHistory(List<HealthHistoryEntity> items, boolean empty) {
        super.loadSuccess(items, empty);
    }

    @Override
    protected void load() {
        // Falls back to 0 when no smart_id has been stored, and that 0 is then sent as the
        // subsystem id.
        int sid = BasePreferenceManager.getInstance(App.getInstance()).readInt("smart_id", 0);

        // Without a date only the subsystem id is sent. With a date, the end date is the create
        // date parsed with TIME_TYPE_3, moved on one day and formatted back in the same pattern,
        // so start and end are one day apart in the same format.
        List<Object> args = new ArrayList<>();
        // with a date, ask for the history of that single day
        args.add(argsParam == null || argsParam.getCreateDate() == null ? new ArgsSubsystemBean(sid) : new ArgsSubsystemHistoryBean(sid, argsParam.getCreateDate(), DateTimeUtil.getAddDays(DateTimeUtil.stampTime(argsParam.getCreateDate(), DateTimeUtil.TIME_TYPE_3), 1, DateTimeUtil.TIME_TYPE_3)));
        RequestBody requestBody = RequestBodyUtil.getInstance().getCustomerRequestBody("fm.ai.subsystem", SUBSYSTEM_HISTORY_METHOD, args);
        httpHelper.post("/web/dataset/cors_call_kw", requestBody, new ElderHttpHelper.HttpCallBackListener<List<Map<String, Object>>>() {
            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable throwable, String message) {
                loadFail(message);
            }

            @RequiresApi(api = 24)
            @Override
            public void onSuccess(BaseResponse<List<Map<String, Object>>> data) {
                // The helper hands the result over as generic maps, so it is serialised back to
                // JSON and parsed into HealthHistoryEntity objects.
                List<HealthHistoryEntity> baseReports = GsonUtil.jsonToList(GsonUtil.GsonString(data.getResult()), HealthHistoryEntity.class);

                // An empty list is still a success; only the empty flag tells the base there is
                // nothing to show.
                deliverHistory(baseReports, baseReports.isEmpty());
            }
        });
    }

    @Override
    protected void loadFail(String msg) {
        super.loadFail(msg);
    }


    @Override
    protected void loadSuccess(Object item, boolean isEmpty) {
        // Routes to deliverHistory, which calls super.loadSuccess, so this override is not
        // re-entered.
        deliverHistory((List<HealthHistoryEntity>) item, isEmpty);
    }

    @Override
    protected void notifyCacheData(Object data) {
        cacheHistory((List<HealthHistoryEntity>) data);
    }

    @Override
    public void refresh() {
        load();
    }

    public void setArgsParam(BaseArgsParam argsParam) {
        this.argsParam = argsParam;
    }


    /**
     * Argument object for a dated request: the subsystem id plus a start and end date one day
     * apart, as built in load.
     */
    public static class ArgsSubsystemHistoryBean {
        private int subsystem_id;
        private String start_date;
        private String end_date;

        public ArgsSubsystemHistoryBean(int sub_id, String start_date, String end_date) {
            this.subsystem_id = sub_id;
            this.start_date = start_date;
            this.end_date = end_date;
        }

        public String getEnd_date() {
            return end_date;
        }

        public String getStart_date() {
            return start_date;
        }

        public int getSubsystem_id() {
            return subsystem_id;
        }

        public void setEnd_date(String end_date) {
            this.end_date = end_date;
        }

        public void setStart_date(String start_date) {
            this.start_date = start_date;
        }

        public void setSubsystem_id(int subsystem_id) {
            this.subsystem_id = subsystem_id;
        }
    }

    /**
     * Argument object for an undated request, holding only the subsystem id.
     */
    public static class ArgsSubsystemBean {
        private int subsystem_id;

        public ArgsSubsystemBean(int subsystem_id) {
            this.subsystem_id = subsystem_id;
        }

        public int getSubsystem_id() {
            return subsystem_id;
        }

        public void setSubsystem_id(int subsystem_id) {
            this.subsystem_id = subsystem_id;
        }
    }
}
