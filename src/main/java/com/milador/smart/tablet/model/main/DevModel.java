/*
 * Loads the device areas of the current household and appends one extra entry with id 0 at the end
 * of the list. The household id comes from the "house_id" preference, which MainModel writes after
 * loading the household, so before that the filter uses 0.
 */
package com.milador.smart.tablet.model.main;

import com.dorvivia.framwork.preferences.BasePreferenceManager;
import com.milador.elder.network.ElderHttpHelper;
import com.milador.elder.network.base.BaseResponse;
import com.milador.elder.utils.RequestBodyUtil;
import com.milador.mvvm.base.BaseNonPagingModel;
import com.milador.network.exception.HttpExceptionHandle;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.entities.dev.AreaEntity;
import com.library.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class DevModel extends BaseNonPagingModel {

    private ElderHttpHelper httpHelper;

    public DevModel() {
        if (httpHelper == null) {
            httpHelper = ElderHttpHelper.getInstance();
        }
        httpHelper.setModel(this);
    }

    @Override
    protected void notifyCacheData(Object _cacheData) {
        cacheAreaList((List<AreaEntity>) _cacheData);
    }

    @Override
    protected void load() {
        int houseId = BasePreferenceManager.getInstance(App.getInstance()).readInt("house_id", 0);
        // Builds the search domain as a list of condition groups, here one group holding one
        // triple, so house id 12 gives [[["household_id", "=", 12]]].
        List<List<Object>> domain = new ArrayList<>();
        List<Object> and = new ArrayList<>();
        Object[] householdId = {"household_id", "=", houseId};
        and.add(householdId);
        domain.add(and);
        RequestBody requestBody = RequestBodyUtil.getInstance().getSearchReadRequestBody("fm.device_area", domain, null);
        httpHelper.post("/web/dataset/cors_call_kw", requestBody, new ElderHttpHelper.HttpCallBackListener<List<Map<String, Object>>>() {

            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable responseThrowable, String s) {

                loadFail(s);

            }

            @Override
            public void onSuccess(BaseResponse<List<Map<String, Object>>> baseResponse) {
                // Serialises the generic map list back to JSON and parses it again so that each
                // record becomes an AreaEntity.
                String jsonStr = GsonUtil.GsonString(baseResponse.getResult());
                List<AreaEntity> areaEntities = GsonUtil.jsonToList(jsonStr, AreaEntity.class);
                // 最后加一个全部
                areaEntities.add(new AreaEntity(0, "\u5168\u90e8"));
                // The empty flag is always false, because the appended entry leaves at least one
                // element in the list.
                DevModel.this.loadSuccess(areaEntities, false);
            }
        });
    }

    @Override
    public void refresh() {
        load();
    }

    protected void cacheAreaList(List<AreaEntity> areaEntities) {
        super.notifyCacheData(areaEntities);
    }
}
