/*
 * Fetches a single mattress sleep report, the latest one or the one for a chosen date, and hands
 * it to SuperBaseModel. load sends get_mattess_report on fm.ai.subsystem with a limit of 1 and,
 * when setArgsParam has supplied a create date, that date. It then takes the first returned
 * MattressReportEntity, parses its sleep quality JSON into a list of doubles and passes the entity
 * to loadSuccess. Failures and empty results both end in loadFail, and refresh simply reruns load.
 */
package com.milador.smart.tablet.model.health;

import com.dorvivia.base.utils.ListUtil;
import com.dorvivia.framwork.preferences.BasePreferenceManager;
import com.milador.elder.network.ElderHttpHelper;
import com.milador.elder.network.base.BaseResponse;
import com.milador.elder.utils.RequestBodyUtil;
import com.milador.mvvm.base.SuperBaseModel;
import com.milador.network.exception.HttpExceptionHandle;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.entities.health.MattressReportEntity;
import com.milador.smart.tablet.model.BaseArgsParam;
import com.library.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class SleepReportModel extends SuperBaseModel {
    private ElderHttpHelper httpHelper = null;
    /**
     * Same remote method as the sleep history list; here it asks for a single report.
     */
    private String MATTESS_REPORT_METHOD = "get_mattess_report";
    /**
     * A null value or a null create date selects the undated request.
     */
    private BaseArgsParam argsParam;

    public SleepReportModel() {
        if (httpHelper == null) {
            httpHelper = ElderHttpHelper.getInstance();
        }
        httpHelper.setModel(this);
    }


    protected void cacheReport(MattressReportEntity mattressReports) {
        super.notifyCacheData(mattressReports);
    }

    @Override
    protected void load() {

        // Falls back to 0 when no smart_id has been stored.
        int sid = BasePreferenceManager.getInstance(App.getInstance()).readInt("smart_id", 0);

        List<Object> args = new ArrayList<>();
        ArgsBean argsBean = new ArgsBean(sid, 1);
        // Both beans are built on every call, but only one is sent. The dated bean gets an empty
        // date only when no date exists, and in that case the undated bean is sent instead.
        ArgsHistortBean argsHistortBean = new ArgsHistortBean(sid, 1, argsParam == null || argsParam.getCreateDate() == null ? "" : argsParam.getCreateDate());
        args.add(argsParam == null || argsParam.getCreateDate() == null ? argsBean : argsHistortBean);
        RequestBody requestBody = RequestBodyUtil.getInstance().getCustomerRequestBody("fm.ai.subsystem", MATTESS_REPORT_METHOD, args);
        httpHelper.post("/web/dataset/cors_call_kw", requestBody, new ElderHttpHelper.HttpCallBackListener<List<Map<String, Object>>>() {
            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable throwable, String message) {
                loadFail(message);
            }

            @Override
            public void onSuccess(BaseResponse<List<Map<String, Object>>> data) {

                List<MattressReportEntity> mattressReports = GsonUtil.jsonToList(GsonUtil.GsonString(data.getResult()), MattressReportEntity.class);

                // An empty result is reported through loadFail.
                if (ListUtil.isEmpty(mattressReports)) {
                    loadFail("No mattress report");
                    return;
                }

                // Only the first report is used, matching the limit of 1 in the request.
                MattressReportEntity entity = mattressReports.get(0);

                // The sleep quality arrives as a JSON string. It is parsed into Doubles and stored
                // on the same entity, so consumers get a numeric list alongside the raw string.
                entity.setSleepQualityDoubles(GsonUtil.jsonToList(entity.getSleepQuality(), Double.class));

                loadSuccess(entity);
            }
        });
    }


    @Override
    protected void notifyCacheData(Object data) {
        // Anything other than a MattressReportEntity fails the cast with ClassCastException.
        cacheReport((MattressReportEntity) data);
    }

    @Override
    public void refresh() {
        load();
    }

    public void setArgsParam(BaseArgsParam argsParam) {
        this.argsParam = argsParam;
    }


    /**
     * Dated request argument holding the subsystem id, a limit of 1 and the create date.
     */
    public static class ArgsHistortBean {
        private int subsystem_id;
        private int limit;
        private String date;

        public ArgsHistortBean(int subsystem_id, int limit, String date) {
            this.subsystem_id = subsystem_id;
            this.limit = limit;
            this.date = date;
        }

        public String getDate() {
            return date;
        }

        public int getLimit() {
            return limit;
        }

        public int getSubsystem_id() {
            return subsystem_id;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }

        public void setSubsystem_id(int subsystem_id) {
            this.subsystem_id = subsystem_id;
        }
    }

    /**
     * Undated request argument holding the subsystem id and a limit of 1, as built in load.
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
