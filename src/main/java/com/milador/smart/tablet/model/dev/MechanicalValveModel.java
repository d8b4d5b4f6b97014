/*
 * Reads a device's status and the state of its first linked item from the cloud REST API, sends
 * new states to that item, and pages through the device's history records from a dataset endpoint.
 * getThingItemStatus starts a chain. The thing lookup reports the status, stores an item name in
 * thingItemName and, when the status is not OFFLINE and a name was found, runs the item lookup.
 * Both lookups report to statusListener with a tag that tells the two results apart. History
 * paging goes from refresh or loadNextPage into load, which shares offset and isRefresh with the
 * base paging model.
 */
package com.milador.smart.tablet.model.dev;

import com.dorvivia.base.utils.ListUtil;
import com.dorvivia.base.utils.StringUtils;
import com.milador.cloud.network.CloudHttpHelper;
import com.milador.elder.network.ElderHttpHelper;
import com.milador.elder.network.base.BaseRequestBody;
import com.milador.elder.network.base.BaseResponse;
import com.milador.elder.utils.RequestBodyUtil;
import com.milador.mvvm.base.BaseModel;
import com.milador.mvvm.base.BasePagingModel;
import com.milador.network.exception.HttpExceptionHandle;
import com.milador.smart.tablet.entities.dev.Channels;
import com.milador.smart.tablet.entities.dev.ItemEntity;
import com.milador.smart.tablet.entities.dev.ThingEntity;
import com.milador.smart.tablet.model.BaseArgsParam;
import com.milador.smart.tablet.widget.dev.StepMsgItemViewData;
import com.library.utils.DateTimeUtil;
import com.library.utils.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class MechanicalValveModel extends BasePagingModel {
    private String TAG = "SwitchDeviceModel";
    private ElderHttpHelper httpHelper;
    private CloudHttpHelper cloudHttpHelper;
    private BaseArgsParam argsParam;
    private ThingItemStatusListener statusListener;
    private String thingTypeUid;
    /**
     * Item name found by the last thing lookup. getItemByUid and updateItemState build their paths
     * from it, and a lookup that finds no channel with linked items sets it to null.
     */
    private String thingItemName;
    /**
     * Passed as the extra argument of statusListener.onSuccess so the listener can tell the thing
     * status (this tag) from the item state (GET_THING_ITEM_STATUS).
     */
    public static final String GET_THING_STATUS = "thing_status";
    public static final String GET_THING_ITEM_STATUS = "thing_item_status";

    /**
     * Leaves both helpers and thingTypeUid null, so the request methods need the one-argument
     * constructor.
     */
    public MechanicalValveModel() {
    }

    /**
     * thingTypeUid is both the path segment of the thing lookup and the uid filter of the history
     * search.
     */
    public MechanicalValveModel(String thingTypeUid) {
        this.thingTypeUid = thingTypeUid;
        if (null == httpHelper) {
            httpHelper = ElderHttpHelper.getInstance();
        }
        // Registers this model with the helper returned by getInstance before any request is sent
        // through it.
        httpHelper.setModel(this);

        if (null == cloudHttpHelper) {
            cloudHttpHelper = CloudHttpHelper.getInstance();
        }
        cloudHttpHelper.setModel(this);
    }

    /**
     * 获取三级信息
     */
    private String getChannelByThing(ThingEntity thingEntity) {
        // Returns the first linked item of the first channel that has linked items. Returns null
        // when no channel matches, and the item lookup in
        // getThingByUid then stops.
        for (Channels channels : thingEntity.getChannels()) {
            // A channel of type fanmis:switch passes this test even with no linked items, but the
            // inner check still skips it, so only channels with linked items can return a name.
            if (!ListUtil.isEmpty(channels.getLinkedItems()) || "fanmis:switch".equals(channels.getChannelTypeUID())) {
                if (!ListUtil.isEmpty(channels.getLinkedItems())) {
                    return channels.getLinkedItems().get(0);
                }
            }
        }
        return null;
    }

    /**
     * 得到 ThingUid
     */
    private void getThingByUid() {
        String url = "/rest/things/" + thingTypeUid;
        Map<String, String> param = new HashMap<>();
        cloudHttpHelper.get(url, param, new CloudHttpHelper.HttpCallBackListener() {
            @Override
            public void onSuccess(String res) {
                // When parsing yields null, the raw response text goes to onFail as the error.
                ThingEntity thingEntity = GsonUtil.GsonToBean(res, ThingEntity.class);
                if (null == thingEntity) {
                    statusListener.onFail(MechanicalValveModel.this, res);
                    return;
                }
                String status = thingEntity.getStatusInfo().getStatus();
                // The status is reported before the OFFLINE check, so the listener gets it even
                // when the item lookup is skipped.
                statusListener.onSuccess(MechanicalValveModel.this, status, GET_THING_STATUS);
                // Only a status other than OFFLINE, together with a non-empty item name, leads on
                // to getItemByUid; otherwise the chain ends after the status callback.
                if (!"OFFLINE".equals(status)) {
                    //获得终端唯一标志
                    thingItemName = getChannelByThing(thingEntity);
                    if (!StringUtils.isEmpty(thingItemName)) {
                        //进入三级后获得信息
                        getItemByUid();
                    }
                }
            }

            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable ex, String err) {
                statusListener.onFail(MechanicalValveModel.this, err);
            }
        });
    }

    /**
     * 获得历史记录
     */
    public void getHistoryThisData() {
        // Refresh resets offset to 0 and each next-page call adds one, so a refresh followed by
        // two loadNextPage calls sends 0, 1 and 2.
        offset = isRefresh ? 0 : offset + 1;
        // Captured so the callback reports this request's refresh flag, even if a later refresh or
        // loadNextPage changes isRefresh before the reply arrives.
        final boolean requestIsRefresh = isRefresh;
        List<List<Object>> domain = new ArrayList<>();
        List<Object> list = new ArrayList<>();
        Object[] fm = {"uid", "=", thingTypeUid};
        // With a create date D, the two conditions limit date_time to D inclusive up to D plus one
        // day exclusive, both in the TIME_TYPE_3 format; without a date, only the uid condition
        // applies.
        if (argsParam != null && argsParam.getCreateDate() != null) {
            Object[] date_time = {"date_time", ">=", argsParam.getCreateDate()};
            Object[] date_time_by = {"date_time", "<", DateTimeUtil.getAddDays(DateTimeUtil.stampTime(argsParam.getCreateDate(), DateTimeUtil.TIME_TYPE_3), 1, DateTimeUtil.TIME_TYPE_3)};
            list.add(date_time);
            list.add(date_time_by);
        }
        // The uid condition goes after any date conditions, and every condition sits in the
        // domain's single inner list.
        list.add(fm);
        domain.add(list);
        // Asks for pages of 15 rows, ordered by id from highest to lowest.
        BaseRequestBody.Page page = new BaseRequestBody.Page(15, "id DESC", offset);
        RequestBody requestBody = RequestBodyUtil.getInstance().getSearchReadRequestBody("fm.warning", domain, page);
        httpHelper.post("/web/dataset/cors_call_kw", requestBody, new ElderHttpHelper.HttpCallBackListener<List<Map<String, Object>>>() {
            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable exception, String errorMessage) {
                loadFail(errorMessage, requestIsRefresh);
            }

            @Override
            public void onSuccess(BaseResponse<List<Map<String, Object>>> response) {
                List<StepMsgItemViewData> valveWaterItemViewData = GsonUtil.jsonToList(GsonUtil.GsonString(response.getResult()), StepMsgItemViewData.class);
                // Passes, in the base loadSuccess order, whether the page is empty, this request's
                // refresh flag, and whether a full page came back. For example, 15 rows give true
                // for the last flag and 9 rows give false.
                applyPageResult(valveWaterItemViewData, valveWaterItemViewData.isEmpty(), requestIsRefresh, valveWaterItemViewData.size() == 15);
            }
        });
    }

    /**
     * 获得终端ItemStaus
     */
    public void getItemByUid() {
        String url = "/rest/items/" + thingItemName;
        Map<String, String> param = new HashMap<>();
        cloudHttpHelper.get(url, param, new CloudHttpHelper.HttpCallBackListener() {
            @Override
            public void onSuccess(String res) {
                ItemEntity thingItemEntity = GsonUtil.GsonToBean(res, ItemEntity.class);
                if (null == thingItemEntity) {
                    statusListener.onFail(MechanicalValveModel.this, res);
                    return;
                }
                // Tagged with GET_THING_ITEM_STATUS so the listener can tell this state from the
                // thing status.
                statusListener.onSuccess(MechanicalValveModel.this, thingItemEntity.getState(), GET_THING_ITEM_STATUS);
            }

            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable ex, String err) {
                statusListener.onFail(MechanicalValveModel.this, err);
            }
        });
    }

    /**
     * 获得终端ItemStaus
     */
    public void getThingItemStatus() {
        getThingByUid();
    }

    public void setArgsParam(BaseArgsParam argsParam) {
        this.argsParam = argsParam;

    }

    @Override
    protected void load() {
        // Every paging request goes through the history search.
        getHistoryThisData();
    }

    @Override
    protected void loadSuccess(Object data, boolean shouldClear, boolean endOfList, boolean hasMoreData) {
        // Casts to the history row list, so data of any other type throws ClassCastException.
        // Routing through applyPageResult means a subclass overrides one method for both network
        // results and base-class calls.
        List<StepMsgItemViewData> valveWaterItemViewData = (List<StepMsgItemViewData>) data;
        applyPageResult(valveWaterItemViewData, shouldClear, endOfList, hasMoreData);
    }

    @Override
    protected void notifyCacheData(Object data) {
        List<StepMsgItemViewData> valveWaterItemViewData = (List<StepMsgItemViewData>) data;
        applyCachedItems(valveWaterItemViewData);
    }

    @Override
    protected void loadFail(String errorMessage, boolean isRefresh) {
        super.loadFail(errorMessage, isRefresh);
    }

    @Override
    public void refresh() {
        // isRefresh must be set before load, because load reads it to pick the offset.
        this.isRefresh = true;
        load();
    }

    public void loadNextPage() {
        // Clearing the flag makes load add one to offset instead of resetting it.
        this.isRefresh = false;
        load();
    }

    protected void applyPageResult(List<StepMsgItemViewData> valveWaterItemViewData, boolean shouldClear, boolean endOfList, boolean hasMoreData) {
        super.loadSuccess(valveWaterItemViewData, shouldClear, endOfList, hasMoreData);
    }

    protected void applyCachedItems(List<StepMsgItemViewData> valveWaterItemViewData) {
        super.notifyCacheData(valveWaterItemViewData);
    }


    /**
     * Model层回调
     */
    public interface ThingItemStatusListener extends BaseModel.IBaseModeListener {
        /**
         * extra carries GET_THING_STATUS or GET_THING_ITEM_STATUS; this class calls onFail with no
         * extra.
         */
        void onSuccess(MechanicalValveModel model, String status, String... extra);

        void onFail(MechanicalValveModel model, String err, String... extra);
    }

    /**
     * 设置回调监听
     */
    public void setStatusListener(ThingItemStatusListener listener) {
        this.statusListener = listener;
    }

    /**
     * 修改阀门状态
     */
    public void updateItemState(String body) {
        // Targets the item chosen by the last thing lookup, so the path names an item only after
        // getThingItemStatus has found one.
        String resPath = "/rest/items/" + thingItemName;
        RequestBody requestBody = com.milador.cloud.utils.RequestBodyUtil.getInstance().withContentText(resPath, body);
        // Both callbacks are empty, so the result of the change never reaches statusListener; a
        // caller sees the new state only by running the status lookup again.
        cloudHttpHelper.post(resPath, requestBody, new CloudHttpHelper.HttpCallBackListener() {
            @Override
            public void onSuccess(String res) {
            }

            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable ex, String err) {
            }
        });
    }
}
