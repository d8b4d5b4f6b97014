/*
 * Loads the discovery list a page at a time through BasePagingModel. refresh and loadNextPage set
 * the inherited isRefresh flag and then call load. load moves the inherited offset, asks for 15
 * records ordered by id descending with only id and title, and converts the result to
 * DiscoveryItemViewData. Success and failure both carry the refresh flag captured when the request
 * was sent, so the base can tell a refresh from a following page.
 */
package com.milador.smart.tablet.model.discovery;

import com.milador.elder.network.ElderHttpHelper;
import com.milador.elder.network.base.BaseRequestBody;
import com.milador.elder.network.base.BaseResponse;
import com.milador.elder.utils.RequestBodyUtil;
import com.milador.mvvm.base.BasePagingModel;
import com.milador.network.exception.HttpExceptionHandle;
import com.milador.smart.tablet.widget.discovery.DiscoveryItemViewData;
import com.library.utils.GsonUtil;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class DiscoveryModel extends BasePagingModel {
    private ElderHttpHelper httpHelper;

    public DiscoveryModel() {
        if (httpHelper == null) {
            httpHelper = ElderHttpHelper.getInstance();
        }
        httpHelper.setModel(this);
    }

    protected void cacheItems(List<DiscoveryItemViewData> items) {
        super.notifyCacheData(items);
    }

    protected void deliverItems(List<DiscoveryItemViewData> items, boolean empty, boolean isRefresh, boolean hasMore) {
        super.loadSuccess(items, empty, isRefresh, hasMore);
    }

    @Override
    public void refresh() {
        // Set before load: the offset step reads isRefresh, and load keeps a copy for the
        // callbacks.
        super.isRefresh = true;
        load();
    }

    public void loadNextPage() {
        // Must be false before load so the offset advances instead of resetting to 0.
        super.isRefresh = false;
        load();
    }

    @Override
    protected void load() {

        // The offset steps by one per page here, so refresh followed by two next pages sends 0, 1
        // and 2.
        offset = isRefresh ? 0 : offset + 1;
        // Captured because another refresh or loadNextPage can rewrite isRefresh before this
        // response arrives.
        final boolean requestIsRefresh = isRefresh;

        BaseRequestBody.Page page = new BaseRequestBody.Page(15, "id DESC", offset);

        page.setFields(new String[]{"id", "title"});

        RequestBody requestBody = RequestBodyUtil.getInstance().getSearchReadRequestBody("fm.find", null, page);
        httpHelper.post("/web/dataset/cors_call_kw", requestBody, new ElderHttpHelper.HttpCallBackListener<List<Map<String, Object>>>() {
            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable throwable, String message) {
                loadFail(message, requestIsRefresh);
            }

            @Override
            public void onSuccess(BaseResponse<List<Map<String, Object>>> data) {

                List<DiscoveryItemViewData> items = GsonUtil.jsonToList(GsonUtil.GsonString(data.getResult()), DiscoveryItemViewData.class);

                // A full page of 15 is taken to mean more may follow, and fewer items, including
                // zero, ends paging. For example, 15 items gives hasMore true and 9 gives false.
                deliverItems(items, items.isEmpty(), requestIsRefresh, items.size() == 15);
            }
        });
    }

    @Override
    protected void loadFail(String msg, boolean isRefresh) {
        super.loadFail(msg, isRefresh);
    }


    @Override
    protected void loadSuccess(Object item, boolean isEmpty, boolean isRefresh, boolean isHasMore) {
        // Routes through deliverItems, which calls super.loadSuccess, so this override does not
        // call itself.
        deliverItems((List<DiscoveryItemViewData>) item, isEmpty, isRefresh, isHasMore);
    }

    @Override
    protected void notifyCacheData(Object data) {
        cacheItems((List<DiscoveryItemViewData>) data);
    }
}
