/*
 * Tracks one device, identified by the uid given to the constructor, through two backends: the
 * cloud helper's REST endpoints for device and item state, and the elder helper's paged search of
 * "fm.warning" rows for its run history. getThingByUid reports the device status to
 * statusListener, then, unless the device is OFFLINE, stores the first linked item name and chains
 * into getItemByUid, whose state arrives on the same listener with a different tag.
 * updateItemState writes a new state to that item. History paging uses the inherited offset and
 * isRefresh fields, driven by refresh and loadNextPage.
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

public class WindowsDeviceModel extends BasePagingModel {

    /**
     * Passed as the tag to onSuccess so the listener can tell a device status from an item state.
     */
    public static final String GET_THING_STATUS = "thing_status";
    public static final String GET_THING_ITEM_STATUS = "thing_item_status";
    /**
     * Both callbacks receive this model, so one listener can serve several devices.
     */
    public interface ThingItemStatusListener extends BaseModel.IBaseModeListener {
        void onFail(WindowsDeviceModel model, String errorMsg);

        void onSuccess(WindowsDeviceModel model, String status, String ...tags);
    }

    /**
     * Must be set before any status request, since every callback calls it without a null check.
     */
    private ThingItemStatusListener statusListener;

    private CloudHttpHelper cloudHttpHelper;
    private ElderHttpHelper httpHelper;
    private String TAG = WindowsDeviceModel.class.getSimpleName();
    /**
     * Thing的uid
     */
    private String thingTypeUid;
    /**
     * Filled by getThingByUid; getItemByUid and updateItemState build their URL from it, so they
     * depend on that call having found a linked item.
     */
    private String thingItemName;
    private BaseArgsParam argsParam;

    /**
     * Sets no helpers, so the request methods are usable only on instances built with the uid
     * constructor.
     */
    public WindowsDeviceModel() {
    }

    public WindowsDeviceModel(String thingTypeUid) {
        this.thingTypeUid = thingTypeUid;
        if (httpHelper == null) httpHelper = ElderHttpHelper.getInstance();
        httpHelper.setModel(this);
        if (cloudHttpHelper == null) cloudHttpHelper = CloudHttpHelper.getInstance();
        cloudHttpHelper.setModel(this);
    }

    /**
     * Returns the first linked item of the first channel that has any, skipping channels with an
     * empty list; null when no channel has one.
     */
    private String getChannelByThing(ThingEntity thingEntity) {
        String itemName = null;
        for (Channels channels : thingEntity.getChannels()) {
            if (ListUtil.isEmpty(channels.getLinkedItems())){
                continue;
            }
            itemName = channels.getLinkedItems().get(0);
            break;
        }
        return itemName;
    }

    /**
     * 根据thing的uid获取状态及第一个item的名称
     */
    public void getThingByUid() {
        String url = "/rest/things/"+thingTypeUid;
        cloudHttpHelper.get(url, new HashMap<String, String>(), new CloudHttpHelper.HttpCallBackListener() {
            @Override
            public void onSuccess(String result) {
                ThingEntity thingEntity = GsonUtil.GsonToBean(result, ThingEntity.class);
                // A body that cannot be parsed is passed to onFail as the message.
                if (thingEntity == null) {
                    statusListener.onFail(WindowsDeviceModel.this, result);
                    return;
                }
                // The status is reported first, even for an OFFLINE device, so the listener always
                // hears it before any item state.
                String state = thingEntity.getStatusInfo().getStatus();
                statusListener.onSuccess(WindowsDeviceModel.this, state, GET_THING_STATUS);
                // An offline device stops here; otherwise the item lookup runs only if a linked
                // item name was found.
                if (!"OFFLINE".equals(state)){
                    thingItemName = getChannelByThing(thingEntity);
                    if (!StringUtils.isEmpty(thingItemName)) getItemByUid();
                }
            }

            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable ex, String errorMsg) {
                statusListener.onFail(WindowsDeviceModel.this, errorMsg);
            }
        });
    }

    /**
     * 根据item的uid获取状态，是否打开或关闭
     */
    public void getItemByUid() {
        String url = "/rest/items/"+thingItemName;
        cloudHttpHelper.get(url, new HashMap<String, String>(), new CloudHttpHelper.HttpCallBackListener() {
            @Override
            public void onSuccess(String result) {
                ItemEntity itemEntity = GsonUtil.GsonToBean(result, ItemEntity.class);
                if (itemEntity == null) {
                    statusListener.onFail(WindowsDeviceModel.this, result);
                    return;
                }
                statusListener.onSuccess(WindowsDeviceModel.this, itemEntity.getState(), GET_THING_ITEM_STATUS);
            }

            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable ex, String errorMsg) {
                statusListener.onFail(WindowsDeviceModel.this, errorMsg);
            }
        });
    }

    /**
     * 获取运行记录
     */
    public void getHistoryThisData() {
        // Refresh resets to the first page; every other call advances the offset by one from its
        // previous value.
        offset = isRefresh ?  0 : offset + 1;
        // Captured so the callback reports the mode this request was made in, even if refresh or
        // loadNextPage changes isRefresh before the response arrives.
        final boolean requestIsRefresh = isRefresh;

        List<List<Object>> conditionGroups = new ArrayList<>();
        List<Object> conditions = new ArrayList<>();
        Object[] reportedBy = new Object[]{"uid", "=", thingTypeUid};


        // Same one-day window as the warning history: the create date inclusive to the next day
        // exclusive, both in TIME_TYPE_3; the uid condition follows in the same group.
        if (argsParam != null && argsParam.getCreateDate() != null) {
            Object[] startDay = new Object[]{"date_time", ">=", argsParam.getCreateDate()};
            Object[] endDay = new Object[]{"date_time", "<", DateTimeUtil.getAddDays(
                    DateTimeUtil.stampTime(argsParam.getCreateDate(), DateTimeUtil.TIME_TYPE_3),
                    1, DateTimeUtil.TIME_TYPE_3)};

            conditions.add(startDay);
            conditions.add(endDay);
        }

        conditions.add(reportedBy);
        conditionGroups.add(conditions);
        BaseRequestBody.Page page = new BaseRequestBody.Page(15, "id DESC", offset);
        RequestBody requestBody = RequestBodyUtil.getInstance().getSearchReadRequestBody("fm.warning", conditionGroups, page);
        httpHelper.post("/web/dataset/cors_call_kw", requestBody, new ElderHttpHelper.HttpCallBackListener<List<Map<String, Object>>>() {
            @Override
            public void onSuccess(BaseResponse<List<Map<String, Object>>> response) {
                String jsonStr = GsonUtil.GsonString(response.getResult());
                List<StepMsgItemViewData> histories = GsonUtil.jsonToList(jsonStr, StepMsgItemViewData.class);
                // hasMore compares against the page size of 15: a full page of 15 means another
                // page may exist, while 9 rows means the end. The isCache argument is true exactly
                // when the page came back empty.
                deliverItems(histories, histories.isEmpty(), requestIsRefresh, histories.size() == 15);
            }

            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable ex, String errorMsg) {
                loadFail(errorMsg, requestIsRefresh);
            }
        });
    }

    /**
     * 修改item的状态
     */
    public void updateItemState(String state) {
        String url = "/rest/items/"+thingItemName;
        RequestBody body = com.milador.cloud.utils.RequestBodyUtil.getInstance().withContentText(url, state);
        // Success is silent; the listener hears only failures, and the new state is not read back.
        cloudHttpHelper.post(url, body, new CloudHttpHelper.HttpCallBackListener() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable ex, String errorMsg) {
                statusListener.onFail(WindowsDeviceModel.this, errorMsg);
            }
        });
    }

    /**
     * 缓存分页数据
     */
    protected void cacheItems(List<StepMsgItemViewData> items) {
        super.notifyCacheData(items);
    }

    /**
     * 返回分页数据
     */
    protected void deliverItems(List<StepMsgItemViewData> items, boolean isCache, boolean isRefresh, boolean hasMore) {
        super.loadSuccess(items, isCache, isRefresh, hasMore);
    }

    @Override
    protected void load() {
        getHistoryThisData();
    }

    @Override
    protected void loadFail(String errorMsg, boolean isRefresh) {
        super.loadFail(errorMsg, isRefresh);
    }

    /**
     * Clears isRefresh so getHistoryThisData advances the offset instead of resetting it.
     */
    public void loadNextPage() {
        this.isRefresh = false;
        this.load();
    }

    @Override
    protected void loadSuccess(Object result, boolean isCache, boolean isRefresh, boolean hasMore) {
        // Unchecked cast; the result must be a list of StepMsgItemViewData.
        deliverItems((List<StepMsgItemViewData>) result, isCache, isRefresh, hasMore);
    }

    @Override
    protected void notifyCacheData(Object data) {
        cacheItems((List<StepMsgItemViewData>) data);
    }

    @Override
    public void refresh() {
        // Sets isRefresh before load so the offset resets to 0 and the first page is fetched
        // again.
        this.isRefresh = true;
        this.load();
    }

    public void setArgsParam(BaseArgsParam argsParam) {
        this.argsParam = argsParam;
    }

    public void setStatusListener(ThingItemStatusListener statusListener) {
        this.statusListener = statusListener;
    }
}
