/*
 * Loads help categories for a list at two levels. While childIds is null, load fetches top-level
 * categories, those whose parent_id is false; otherwise it reads the categories with those ids
 * directly. Both replies are parsed into HelperItemViewData and passed to loadHelpers with an
 * emptiness flag. The overridden loadSuccess also routes into loadHelpers, which calls the base
 * loadSuccess, so the two do not call each other in a loop.
 */
package com.milador.smart.tablet.model.mine;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.milador.elder.network.ElderHttpHelper;
import com.milador.elder.network.base.BaseResponse;
import com.milador.elder.utils.RequestBodyUtil;
import com.milador.mvvm.base.BaseNonPagingModel;
import com.milador.network.exception.HttpExceptionHandle;
import com.milador.smart.tablet.widget.mine.HelperItemViewData;
import com.library.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Desc : 使用说明以及帮助
 */
public class HelperModel extends BaseNonPagingModel {
    private ElderHttpHelper httpHelper;
    /**
     * Ids of subcategories to show; null selects top-level categories. It must be set through
     * setChildIds before load to switch levels.
     */
    private ArrayList<Integer> childIds;

    public HelperModel() {
        if (httpHelper == null) {
            httpHelper = ElderHttpHelper.getInstance();
        }
        httpHelper.setModel(this);
    }

    protected void cacheHelpers(List<HelperItemViewData> data) {
        super.notifyCacheData(data);
    }

    protected void loadHelpers(List<HelperItemViewData> data, boolean isEmpty) {
        // Calls the base implementation directly, not the override below; calling the override
        // here would recurse without end.
        super.loadSuccess(data, isEmpty);
    }

    public void getChildHelper() {
        List<Object> params = new ArrayList<>();
        // The ids go as one Integer array argument to a read, so an empty list sends an empty
        // array.
        params.add(childIds.toArray(new Integer[0]));
        RequestBody requestBody = RequestBodyUtil.getInstance().getReadRequestBody("fm.help_category", params);
        httpHelper.post("/web/dataset/cors_call_kw", requestBody, new ElderHttpHelper.HttpCallBackListener<List<Map<String, Object>>>() {
            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable responseThrowable, String msg) {
                loadFail(msg);
            }

            // The callback is marked as needing API level 24.
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onSuccess(BaseResponse<List<Map<String, Object>>> baseResponse) {
                String json = GsonUtil.GsonString(baseResponse.getResult());
                List<HelperItemViewData> helpers = GsonUtil.jsonToList(json, HelperItemViewData.class);
                // An empty list is still delivered as success, with isEmpty set to true.
                loadHelpers(helpers, helpers.isEmpty());
            }
        });
    }

    public void getParentHelper() {
        List<List<Object>> mainDomain = new ArrayList<>();

        //筛选条件
        List<Object> searchFilter = new ArrayList<>();
        // Matching parent_id against false selects categories with no parent.
        Object[] houseIdFilter = new Object[]{"parent_id", "=", false};
        searchFilter.add(houseIdFilter);

        mainDomain.add(searchFilter);

        RequestBody requestBody = RequestBodyUtil.getInstance().getSearchReadRequestBody("fm.help_category", mainDomain, null);

        httpHelper.post("/web/dataset/cors_call_kw", requestBody, new ElderHttpHelper.HttpCallBackListener<List<Map<String, Object>>>() {
            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable responseThrowable, String msg) {
                loadFail(msg);
            }

            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onSuccess(BaseResponse<List<Map<String, Object>>> baseResponse) {
                String json = GsonUtil.GsonString(baseResponse.getResult());
                List<HelperItemViewData> helpers = GsonUtil.jsonToList(json, HelperItemViewData.class);
                loadHelpers(helpers, helpers.isEmpty());
            }
        });
    }

    @Override
    protected void load() {
        if (childIds == null) {
            getParentHelper();
        } else {
            getChildHelper();
        }
    }

    @Override
    protected void loadFail(String msg) {
        super.loadFail(msg);
    }

    @Override
    protected void loadSuccess(Object data, boolean isEmpty) {
        // Unchecked cast: data must be a List<HelperItemViewData>.
        loadHelpers((List<HelperItemViewData>) data, isEmpty);
    }

    @Override
    protected void notifyCacheData(Object data) {
        cacheHelpers((List<HelperItemViewData>) data);
    }

    @Override
    public void refresh() {
        load();
    }

    public void setChildIds(ArrayList<Integer> childIds) {
        this.childIds = childIds;
    }
}
