/*
 * Loads StepMedicBoxItemViewData rows for the thing uid given to the constructor, one page at a
 * time, through the custom call get_notice_by_mach on fm.device.jzlmach. The positional parameters
 * are an optional one-day date_time window followed by a new MedicBoxSettingParam that carries the
 * uid and the page offset. refresh() and loadNextPage() set the inherited isRefresh flag and call
 * load(). load() posts through the shared ElderHttpHelper and passes the parsed list to
 * loadSuccess or loadFail.
 */
package com.milador.smart.tablet.model.health;

import com.milador.elder.network.ElderHttpHelper;
import com.milador.elder.network.base.BaseResponse;
import com.milador.elder.utils.RequestBodyUtil;
import com.milador.mvvm.base.BasePagingModel;
import com.milador.network.exception.HttpExceptionHandle;
import com.milador.smart.tablet.model.BaseArgsParam;
import com.milador.smart.tablet.widget.step.StepMedicBoxItemViewData;
import com.library.utils.DateTimeUtil;
import com.library.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class StepMedicBoxModel extends BasePagingModel<List<StepMedicBoxItemViewData>> {
    private ElderHttpHelper httpHelper;
    /**
     * Remote method name passed with the model name to getCustomerRequestBody.
     */
    private String GET_NOTICE_BY_MACH = "get_notice_by_mach";

    private String thingUid;
    private BaseArgsParam argsParam;
    /**
     * Leaves thingUid and httpHelper unset; load() needs both, which only the one-argument
     * constructor sets.
     */
    public StepMedicBoxModel() {

    }

    /**
     * Fetches the helper and gives it this model; thingUid then stays fixed for every request.
     */
    public StepMedicBoxModel(String thingUid) {
        this.thingUid = thingUid;
        if (httpHelper == null) {
            httpHelper = ElderHttpHelper.getInstance();
        }
        httpHelper.setModel(this);
    }

    @Override
    protected void notifyCacheData(List<StepMedicBoxItemViewData> data) {
        super.notifyCacheData(data);
    }

    @Override
    protected void loadSuccess(List<StepMedicBoxItemViewData> t, boolean hasData, boolean isRefresh, boolean canLoadMore) {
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
        // Refresh sends 0 and each next page adds one, e.g. 0, 1, 2 across a refresh and two
        // loadNextPage calls.
        offset = isRefresh ? 0 : ++offset;
        // Kept in a final local so the asynchronous reply reports the flag of the request it
        // belongs to.
        final boolean requestIsRefresh = isRefresh;
        List<Object> argsList = new ArrayList<>();
        // A picked day goes first as the pair of date_time conditions. The thing uid passed to the
        // constructor is sent wrapped in a bean with the offset as the last positional parameter.
        if (null != argsParam && null != argsParam.getCreateDate()) {
            Object[] firstItem = {"date_time", ">=", argsParam.getCreateDate()};
            // Window end: the day parsed with TIME_TYPE_3 plus one day in the same format, so the
            // range covers just that day.
            String creatDate = DateTimeUtil.getAddDays(DateTimeUtil.stampTime(argsParam.getCreateDate(), DateTimeUtil.TIME_TYPE_3), 1, DateTimeUtil.TIME_TYPE_3);
            Object[] secondItem = {"date_time", "<", creatDate};
            argsList.add(firstItem);
            argsList.add(secondItem);
        }
        // A new object per request, unlike a shared args object, so the offset set below cannot
        // affect earlier requests.
        StepMedicBoxModel.MedicBoxSettingParam settingParam = new StepMedicBoxModel.MedicBoxSettingParam(thingUid);
        settingParam.setOffset(offset);
        argsList.add(settingParam);
        RequestBody body = RequestBodyUtil.getInstance().getCustomerRequestBody("fm.device.jzlmach", GET_NOTICE_BY_MACH, argsList);

        httpHelper.post("/web/dataset/cors_call_kw", body, new ElderHttpHelper.HttpCallBackListener<List<Map<String, Object>>>() {
            @Override
            public void onSuccess(BaseResponse<List<Map<String, Object>>> response) {

                String response_str = GsonUtil.GsonString(response.getResult());

                List<StepMedicBoxItemViewData> list = GsonUtil.jsonToList(response_str,StepMedicBoxItemViewData.class);

                // A reply of exactly 15 rows allows another page; no page size is sent, so 15 is
                // only compared against what comes back.
                loadSuccess(list, list.isEmpty(), requestIsRefresh, list.size() == 15);
            }

            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable e, String msg) {
                loadFail(msg, requestIsRefresh);
            }
        });
    }

    /**
     * Read only by the next load; set it before refresh to change the day.
     */
    public void setArgsParam(BaseArgsParam argsParam) {
        this.argsParam = argsParam;
    }

    /**
     * 服药盒设置界面参数bean
     */
    public static class MedicBoxSettingParam {
        /**
         * Set by the constructor and by setThingUid, which writes this same field despite its
         * different name.
         */
        private String uid;

        /**
         * Defaults to 0 until setOffset is called; load() always sets it.
         */
        private int offset;

        public MedicBoxSettingParam(String uid) {
            this.uid = uid;
        }

        public void setThingUid(String thing_uid) {
            this.uid = thing_uid;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }
    }
}
