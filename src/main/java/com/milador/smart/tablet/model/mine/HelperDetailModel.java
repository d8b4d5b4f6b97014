/*
 * Loads one help article for a category. load searches fm.help for records whose category_id
 * equals the constructor's value and reports the first as a HelperDetailEntity. Empty results and
 * request errors both go to loadFail, and refresh repeats load.
 */
package com.milador.smart.tablet.model.mine;

import com.dorvivia.base.utils.ListUtil;
import com.milador.elder.network.ElderHttpHelper;
import com.milador.elder.network.base.BaseResponse;
import com.milador.elder.utils.RequestBodyUtil;
import com.milador.mvvm.base.SuperBaseModel;
import com.milador.network.exception.HttpExceptionHandle;
import com.milador.smart.tablet.entities.mine.HelperDetailEntity;
import com.library.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class HelperDetailModel extends SuperBaseModel {
    private ElderHttpHelper httpHelper = null;
    /**
     * Category filter value, fixed at construction.
     */
    private int categoryId;
    public HelperDetailModel(int categoryId) {
        if (httpHelper == null) {
            httpHelper = ElderHttpHelper.getInstance();
        }
        this.categoryId=categoryId;
        httpHelper.setModel(this);
    }

    protected void cacheHelperDetail(HelperDetailEntity data) {
        super.notifyCacheData(data);
    }

    @Override
    protected void load() {
        List<List<Object>> mainDomain = new ArrayList<>();

        //筛选条件
        List<Object> searchFilter = new ArrayList<>();
        Object[] categoryFilter = new Object[]{"category_id", "=",categoryId};
        searchFilter.add(categoryFilter);

        mainDomain.add(searchFilter);

        RequestBody requestBody = RequestBodyUtil.getInstance().getSearchReadRequestBody("fm.help", mainDomain, null);

        httpHelper.post("/web/dataset/cors_call_kw", requestBody, new ElderHttpHelper.HttpCallBackListener<List<Map<String, Object>>>() {
            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable responseThrowable, String msg) {
                loadFail(msg);
            }

            @Override
            public void onSuccess(BaseResponse<List<Map<String, Object>>> baseResponse) {

                // The list of maps is serialised back to JSON and parsed into typed entities.
                String res = GsonUtil.GsonString(baseResponse.getResult());
                List<HelperDetailEntity> result = GsonUtil.jsonToList(res, HelperDetailEntity.class);

                // Only the first matching article is reported; an empty list reports its JSON
                // text, such as "[]", as the failure message.
                if (!ListUtil.isEmpty(result)) {
                    loadSuccess(result.get(0));
                } else {
                    loadFail(res);
                }
            }
        });
    }

    @Override
    protected void notifyCacheData(Object model) {
        cacheHelperDetail((HelperDetailEntity) model);
    }

    @Override
    public void refresh() {
        load();
    }
}
