/*
 * Fetches a single health summary for the subsystem id stored in preferences and hands it to
 * SuperBaseModel. load sends get_subsystem_data on fm.ai.subsystem with the subsystem id. When
 * setArgsParam has supplied a create date, it also sends two date_time conditions bounding one
 * day. The single result map is converted to HealthMangeEntity and passed to loadSuccess. refresh
 * reruns load, so a new date takes effect on the next refresh.
 */
package com.milador.smart.tablet.model.health;

import com.dorvivia.framwork.preferences.BasePreferenceManager;
import com.milador.elder.network.ElderHttpHelper;
import com.milador.elder.network.base.BaseResponse;
import com.milador.elder.utils.RequestBodyUtil;
import com.milador.mvvm.base.SuperBaseModel;
import com.milador.network.exception.HttpExceptionHandle;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.entities.health.HealthMangeEntity;
import com.milador.smart.tablet.model.BaseArgsParam;
import com.library.utils.DateTimeUtil;
import com.library.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class HealthMangeModel extends SuperBaseModel {
    private ElderHttpHelper httpHelper = null;
    private String SUBSYSTEM_METHOD = "get_subsystem_data";
    private BaseArgsParam argsParam;

    public HealthMangeModel() {
        if (httpHelper == null) {
            httpHelper = ElderHttpHelper.getInstance();
        }
        httpHelper.setModel(this);
    }


    protected void cacheReport(HealthMangeEntity mangeEntity) {
        super.notifyCacheData(mangeEntity);
    }

    @Override
    protected void load() {

        // Falls back to 0 when smart_id was never stored.
        int sid = BasePreferenceManager.getInstance(App.getInstance()).readInt("smart_id", 0);

        List<Object> args = new ArrayList<>();
        ArgsBean argsBean = new ArgsBean(sid);
        args.add(argsBean);
        // Without a date only the subsystem argument is sent, so no day filter applies.
        if (argsParam != null && argsParam.getCreateDate() != null) {
            // Each condition is a field, operator, value triple. Together they keep date_time from
            // the create date up to, but not including, the next day. The next day is the create
            // date parsed with TIME_TYPE_3, moved on one day and formatted back.
            Object[] objects1 = {"date_time", ">=", argsParam.getCreateDate()};
            Object[] objects2 = {"date_time", "<", DateTimeUtil.getAddDays(DateTimeUtil.stampTime(argsParam.getCreateDate(), DateTimeUtil.TIME_TYPE_3), 1, DateTimeUtil.TIME_TYPE_3)};
            args.add(objects1);
            args.add(objects2);
        }
        RequestBody requestBody = RequestBodyUtil.getInstance().getCustomerRequestBody("fm.ai.subsystem", SUBSYSTEM_METHOD, args);
        httpHelper.post("/web/dataset/cors_call_kw", requestBody, new ElderHttpHelper.HttpCallBackListener<Map<String, Object>>() {
            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable throwable, String message) {
                loadFail(message);
            }

            @Override
            public void onSuccess(BaseResponse<Map<String, Object>> data) {
                // The result is one object, not a list, so there is no empty check; whatever the
                // map holds is converted and passed on.
                HealthMangeEntity mangeEntity = GsonUtil.GsonToBean(GsonUtil.GsonString(data.getResult()), HealthMangeEntity.class);

                loadSuccess(mangeEntity);
            }
        });
    }


    @Override
    protected void notifyCacheData(Object data) {
        // Anything other than a HealthMangeEntity fails the cast with ClassCastException.
        cacheReport((HealthMangeEntity) data);
    }

    @Override
    public void refresh() {
        load();
    }

    public void setArgsParam(BaseArgsParam argsParam) {
        this.argsParam = argsParam;
    }

    public static class ArgsBean {
        private int subsystem_id;

        public ArgsBean(int subsystem_id) {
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
