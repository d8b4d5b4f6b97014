/*
 * Fetches household life-track history with the custom method get_life_track_history on
 * fm.household and regroups the flat item list into one entry per day. load asks without dates,
 * while getLifeTrackByDay asks for a single day. Both parse the result into
 * LifeHistoryItemViewData, group it with listToChild and pass the groups to the base class through
 * deliverHistory; failures go to loadFail. Grouping uses Java streams, so the success paths are
 * marked for API level N and later.
 */
package com.milador.smart.tablet.model.life;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.dorvivia.base.utils.DateUtils;
import com.dorvivia.base.utils.StringUtils;
import com.milador.elder.network.ElderHttpHelper;
import com.milador.elder.network.base.BaseResponse;
import com.milador.elder.utils.RequestBodyUtil;
import com.milador.mvvm.base.BaseNonPagingModel;
import com.milador.network.exception.HttpExceptionHandle;
import com.milador.smart.tablet.widget.life.LifeHistoryItemViewData;
import com.milador.smart.tablet.widget.life.LifeHistoryViewData;
import com.library.utils.DateTimeUtil;
import com.library.utils.GsonUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import okhttp3.RequestBody;

/**
 * @describe 生活历史model
 */
public class LifeHistoryModel extends BaseNonPagingModel {

    private final String LIFE_TRACK_HISTORY = "get_life_track_history";
    private ElderHttpHelper httpHelper;


    /**
     * httpHelper starts null, so it is always taken from the shared ElderHttpHelper instance,
     * which this model then registers with.
     */
    public LifeHistoryModel() {
        if (httpHelper == null) {
            httpHelper = ElderHttpHelper.getInstance();
        }
        httpHelper.setModel(this);
    }


    private RequestBody getLifeTrackHistory(String start_date, String end_date){
        List<Object> args = new ArrayList<>();
        // Dates are sent only when both are non-empty; otherwise args stays empty, which is what
        // load gets by passing null for both.
        if (!StringUtils.isEmpty(start_date) && !StringUtils.isEmpty(end_date)){
            args.add(new ArgsBean(start_date,end_date));
        }
        return RequestBodyUtil.getInstance().getCustomerRequestBody("fm.household", LIFE_TRACK_HISTORY, args);
    }

    public static class ArgsBean{
        private String start_date;
        private String end_date;

        public ArgsBean(String start_date, String end_date){
            this.start_date = start_date;
            this.end_date = end_date;
        }

        public String getEnd_date() {
            return end_date;
        }

        public String getStart_date() {
            return start_date;
        }

        public void setEnd_date(String end_date) {
            this.end_date = end_date;
        }

        public void setStart_date(String start_date) {
            this.start_date = start_date;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private List<LifeHistoryViewData> listToChild(List<LifeHistoryItemViewData> dataList){
        List<LifeHistoryViewData> historyList = new ArrayList<>();

        HashSet<String> timeSet = new HashSet<>();
        for(int i =0;i<dataList.size();i++){
            //分组
            timeSet.add(DateUtils.formatDateTime(DateTimeUtil.getTimeMillisecond(dataList.get(i).getCreateTime(),
                    DateTimeUtil.TIME_TYPE_1),DateTimeUtil.TIME_TYPE_3));
        }
        for (String time : timeSet) {
            List<LifeHistoryItemViewData> dataTemp = dataList.stream().filter((data) -> data.getCreateTime().
                    contains(time)).collect(Collectors.toList());
            LifeHistoryViewData parent = new LifeHistoryViewData();
            parent.setCreateTime(time);
            parent.setLifeDataList(dataTemp);
            historyList.add(parent);
        }
        return historyList;
    }

    protected void cacheHistory(List<LifeHistoryViewData> viewDataList) {
        super.notifyCacheData(viewDataList);
    }

    protected void deliverHistory(List<LifeHistoryViewData> viewDataList, boolean isEmpty) {
        super.loadSuccess(viewDataList, isEmpty);
    }

    //根据天数查询生活追踪
    public void getLifeTrackByDay(String sDate) {
        // The same date goes in as both start and end, asking for that one day only.
        RequestBody body = getLifeTrackHistory(sDate, sDate);
        httpHelper.post("/web/dataset/cors_call_kw", body, new ElderHttpHelper.HttpCallBackListener<List<Map<String, Object>>>() {
            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable throwable, String errorMsg) {
                loadFail(errorMsg);
            }

            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onSuccess(BaseResponse<List<Map<String, Object>>> entity) {
                //层级结构
                List<LifeHistoryItemViewData> viewDataList = GsonUtil.jsonToList(GsonUtil.GsonString(entity.getResult()), LifeHistoryItemViewData.class);
                List<LifeHistoryViewData> parents = listToChild(viewDataList);
                // No items means no groups, so isEmpty is true.
                deliverHistory(parents, parents.isEmpty());
            }
        });
    }

    @Override
    protected void load() {
        RequestBody body = getLifeTrackHistory(null, null);
        httpHelper.post("/web/dataset/cors_call_kw", body, new ElderHttpHelper.HttpCallBackListener<List<Map<String, Object>>>() {
            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable throwable, String errorMsg) {
                loadFail(errorMsg);
            }

            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onSuccess(BaseResponse<List<Map<String, Object>>> entity) {
                //层级结构
                List<LifeHistoryItemViewData> viewDataList = GsonUtil.jsonToList(GsonUtil.GsonString(entity.getResult()), LifeHistoryItemViewData.class);
                List<LifeHistoryViewData> parents = listToChild(viewDataList);
                deliverHistory(parents, parents.isEmpty());
            }
        });
    }

    @Override
    protected void loadFail(String errorMsg) {
        super.loadFail(errorMsg);
    }

    @Override
    protected void loadSuccess(Object resultList, boolean isEmpty) {
        // Goes through deliverHistory, which calls super.loadSuccess, so this override never calls
        // itself.
        deliverHistory((List<LifeHistoryViewData>) resultList, isEmpty);
    }

    @Override
    protected void notifyCacheData(Object entity) {
        cacheHistory((List<LifeHistoryViewData>) entity);
    }

    @Override
    public void refresh() {
        // Refresh repeats the undated query; a day chosen through getLifeTrackByDay is not
        // remembered.
        load();
    }

}
