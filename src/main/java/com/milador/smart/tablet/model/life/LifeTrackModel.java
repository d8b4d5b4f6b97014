/*
 * Pages through today's household life-track entries with the custom method get_life_track_today,
 * sending the page index as the only argument. refresh restarts at page 0 and loadNextPage moves
 * one page on. Each result or failure goes first to the base class and then, when one is set, to
 * the listener, together with whether the request was a refresh.
 */
package com.milador.smart.tablet.model.life;

import com.milador.elder.network.ElderHttpHelper;
import com.milador.elder.network.base.BaseResponse;
import com.milador.elder.utils.RequestBodyUtil;
import com.milador.mvvm.base.BaseModel;
import com.milador.mvvm.base.BasePagingModel;
import com.milador.network.exception.HttpExceptionHandle;
import com.milador.smart.tablet.widget.life.LifeTrackViewData;
import com.library.utils.GsonUtil;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * @describe 生活追踪model
 */
public class LifeTrackModel extends BasePagingModel {

    private ILifeTrackModelListener listener;
    private String LIFE_TRACK_TODAY = "get_life_track_today";
    private ElderHttpHelper httpHelper;

    public LifeTrackModel() {
        if (httpHelper == null) {
            httpHelper = ElderHttpHelper.getInstance();
        }
        httpHelper.setModel(this);
    }

    protected void cacheTracks(List<LifeTrackViewData> viewDataList) {
        super.notifyCacheData(viewDataList);
    }

    protected void deliverTracks(List<LifeTrackViewData> viewDataList, boolean isEmpty, boolean isRefresh, boolean isHasMore) {
        super.loadSuccess(viewDataList, isEmpty, isRefresh, isHasMore);
        // Unlike the base-class delivery, which always happens first, the listener is optional.
        if(listener != null) {
            listener.onSuccess(LifeTrackModel.this,viewDataList,isRefresh);
        }
    }

    @Override
    protected void load() {
        // offset counts pages: refresh sets 0 and every later load adds 1, so after a refresh and
        // two loadNextPage calls, ArgsBean carries 2.
        offset = isRefresh ? 0 : (offset + 1);
        // Kept per request, so a refresh or loadNextPage started before this response returns
        // cannot change how the result is applied.
        final boolean requestIsRefresh = isRefresh;
        RequestBody body = RequestBodyUtil.getInstance().getCustomerRequestBody("fm.household", LIFE_TRACK_TODAY, Collections.singletonList(new ArgsBean(offset)));
        httpHelper.post("/web/dataset/cors_call_kw", body, new ElderHttpHelper.HttpCallBackListener<List<Map<String, Object>>>() {
            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable throwable, String errorMsg) {
                loadFail(errorMsg, requestIsRefresh);
            }

            @Override
            public void onSuccess(BaseResponse<List<Map<String, Object>>> entity) {
                List<LifeTrackViewData> viewDataList = GsonUtil.jsonToList(GsonUtil.GsonString(entity.getResult()), LifeTrackViewData.class);
                // No page size is sent, so exactly 15 entries is taken to mean another page may
                // exist; fewer ends paging.
                deliverTracks(viewDataList, viewDataList.isEmpty(), requestIsRefresh, viewDataList.size() == 15);
            }
        });
    }


    @Override
    protected void loadFail(String errorMsg, boolean isRefresh) {
        super.loadFail(errorMsg, isRefresh);
        if(listener != null){
            listener.onFail(this,errorMsg,isRefresh);
        }
    }

    public void loadNextPage() {
        isRefresh = false;
        load();
    }

    @Override
    protected void loadSuccess(Object resultList, boolean isEmpty, boolean isRefresh, boolean isHasMore) {
        // Routes through deliverTracks, which calls super.loadSuccess directly, so this override
        // does not recurse.
        deliverTracks((List<LifeTrackViewData>) resultList, isEmpty, isRefresh, isHasMore);
    }

    @Override
    protected void notifyCacheData(Object entity) {
        cacheTracks((List<LifeTrackViewData>) entity);
    }

    @Override
    public void refresh() {
        isRefresh = true;
        load();
    }

    public void setListener(ILifeTrackModelListener listener) {
        this.listener = listener;
    }

    public interface ILifeTrackModelListener extends BaseModel.IBaseModeListener {
        void onFail(LifeTrackModel model,String msg, boolean isRefresh);

        void onSuccess(LifeTrackModel model,List<LifeTrackViewData> result,boolean isRefresh);
    }

    /**
     * The args object of get_life_track_today: the page index as its offset.
     */
    public static class ArgsBean {
        /**
         * Page index as counted in load, not a row offset.
         */
        private int offset;

        public ArgsBean(int offset) {
            this.offset = offset;
        }
    }
}
