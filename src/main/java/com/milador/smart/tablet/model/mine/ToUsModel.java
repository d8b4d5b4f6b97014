/*
 * Fetches the "about us" record from the server and publishes it through the SuperBaseModel
 * callbacks. load posts a search-read request for "fm.about_us", converts the result into
 * ToUsEntity objects and reports the first one. refresh reruns load.
 */
package com.milador.smart.tablet.model.mine;

import com.dorvivia.base.utils.ListUtil;
import com.milador.elder.network.ElderHttpHelper;
import com.milador.elder.network.base.BaseRequestBody;
import com.milador.elder.network.base.BaseResponse;
import com.milador.elder.utils.RequestBodyUtil;
import com.milador.mvvm.base.SuperBaseModel;
import com.milador.network.exception.HttpExceptionHandle;
import com.milador.smart.tablet.entities.mine.ToUsEntity;
import com.library.utils.GsonUtil;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class ToUsModel extends SuperBaseModel {
    private ElderHttpHelper httpHelper = null;

    public ToUsModel() {
        if (httpHelper == null) {
            httpHelper = ElderHttpHelper.getInstance();
        }
        // The model registers itself with the helper from getInstance before any request is sent.
        httpHelper.setModel(this);
    }

    protected void cacheToUs(ToUsEntity data) {
        super.notifyCacheData(data);
    }

    @Override
    protected void load() {
        BaseRequestBody.Page page = new BaseRequestBody.Page(2, null, 0, new String[]{"about_us"});
        RequestBody requestBody = RequestBodyUtil.getInstance().getSearchReadRequestBody("fm.about_us", null, page);
        httpHelper.post("/web/dataset/cors_call_kw", requestBody, new ElderHttpHelper.HttpCallBackListener<List<Map<String, Object>>>() {
            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable e, String errorMsg) {
                loadFail(errorMsg);
            }

            @Override
            public void onSuccess(BaseResponse<List<Map<String, Object>>> data) {
                // The result is round-tripped through JSON so that Gson can build typed ToUsEntity
                // objects. An empty list is reported through loadFail, with the JSON text as the
                // message. Otherwise only the first row reaches loadSuccess.
                String json = GsonUtil.GsonString(data.getResult());
                List<ToUsEntity> list = GsonUtil.jsonToList(json, ToUsEntity.class);
                if (ListUtil.isEmpty(list)) {
                    loadFail(json);
                } else {
                    loadSuccess(list.get(0));
                }
            }
        });
    }

    @Override
    protected void notifyCacheData(Object data) {
        // Objects handed to the cache must be ToUsEntity instances; anything else fails the cast.
        cacheToUs((ToUsEntity) data);
    }

    @Override
    public void refresh() {
        load();
    }
}
