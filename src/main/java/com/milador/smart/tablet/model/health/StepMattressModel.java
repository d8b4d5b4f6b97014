/*
 * Loads mattress report rows for the subsystem id saved in preferences, one page at a time,
 * through the custom call get_mattess_report on fm.ai.subsystem. Its positional parameters are an
 * optional one-day date_time window followed by a freshly built ArgsBean holding the subsystem id
 * and the page offset. No device id is involved. refresh() and loadNextPage() set the inherited
 * isRefresh flag and call load(). load() posts through the shared ElderHttpHelper and passes the
 * parsed list to loadSuccess or loadFail.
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
import com.milador.smart.tablet.widget.step.StepMattressItemViewData;
import com.library.utils.DateTimeUtil;
import com.library.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class StepMattressModel extends BasePagingModel<List<StepMattressItemViewData>> {
    private ElderHttpHelper httpHelper;
    private BaseArgsParam argsParam;


    /**
     * The only constructor; it fetches the helper and gives it this model, so every instance can
     * load.
     */
    public StepMattressModel() {
        if (httpHelper == null) {
            httpHelper = ElderHttpHelper.getInstance();
        }
        httpHelper.setModel(this);
    }


    @Override
    protected void notifyCacheData(List<StepMattressItemViewData> data) {
        super.notifyCacheData(data);
    }

    @Override
    protected void loadSuccess(List<StepMattressItemViewData> t, boolean hasData, boolean isRefresh, boolean canLoadMore) {
        super.loadSuccess(t, hasData, isRefresh, canLoadMore);
    }

    @Override
    public void refresh() {
        // Resets paging; the stored subsystem id and current argsParam are read afresh by load().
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
        // Refresh sends 0, each next page adds one, so a refresh and two next-page calls send 0,
        // 1, 2.
        offset = isRefresh ? 0 : ++offset;
        // Frozen for the callback, since isRefresh is shared and may be changed by a later call
        // before the reply arrives.
        final boolean requestIsRefresh = isRefresh;
       // Read on every load, so a changed stored id applies to the next request; when "smart_id"
       // was never saved, 0 is sent.
       int subsystem_id = BasePreferenceManager.getInstance(App.getInstance()).readInt("smart_id",0);


        List<Object> argsList = new ArrayList<>();
        // Without a day only the ArgsBean goes out; with one, the two date conditions come first.
        if (null != argsParam && null != argsParam.getCreateDate()) {
            Object[] firstItem = {"date_time", ">=", argsParam.getCreateDate()};
            // The day is parsed with TIME_TYPE_3, moved one day ahead and formatted back, bounding
            // the window to that day alone.
            String creatDate = DateTimeUtil.getAddDays(DateTimeUtil.stampTime(argsParam.getCreateDate(), DateTimeUtil.TIME_TYPE_3), 1, DateTimeUtil.TIME_TYPE_3);
            Object[] secondItem = {"date_time", "<", creatDate};
            argsList.add(firstItem);
            argsList.add(secondItem);
        }
        // Built fresh each time, so no offset or id from an earlier request leaks into this one.
        StepMattressModel.ArgsBean argsBean = new ArgsBean(subsystem_id, offset);
        argsList.add(argsBean);
        RequestBody body = RequestBodyUtil.getInstance().getCustomerRequestBody("fm.ai.subsystem", "get_mattess_report", argsList);

        httpHelper.post("/web/dataset/cors_call_kw", body, new ElderHttpHelper.HttpCallBackListener<List<Map<String, Object>>>() {
            @Override
            public void onSuccess(BaseResponse<List<Map<String, Object>>> response) {

                String responseString = GsonUtil.GsonString(response.getResult());
                List<StepMattressItemViewData> list = GsonUtil.jsonToList(responseString,StepMattressItemViewData.class);

                // No page size is sent; exactly 15 rows back is taken to mean a further page may
                // exist.
                loadSuccess(list, list.isEmpty(), requestIsRefresh, list.size() == 15);
            }

            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable e, String msg) {
                loadFail(msg, requestIsRefresh);
            }
        });

    }

    /**
     * Used by the next load only; call refresh afterwards to requery from the start.
     */
    public void setArgsParam(BaseArgsParam argsParam) {
        this.argsParam = argsParam;
    }

    /**
     * 实体参数类
     */
    public static class ArgsBean {
        private int subsystem_id;

        private int offset;

        /**
         * load() always supplies both values; the setters are not used by this model.
         */
        public ArgsBean(int subsystem_id, int offset) {
            this.subsystem_id = subsystem_id;
            this.offset = offset;
        }

        public int getOffset() {
            return offset;
        }

        public int getSubsystem_id() {
            return subsystem_id;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }

        public void setSubsystem_id(int subsystem_id) {
            this.subsystem_id = subsystem_id;
        }
    }
}
