/*
 * Lists the "fm.address_book" contacts of one bracelet and deletes contacts by id. load() filters
 * by device_id and, depending on the SOS flag, either selects only the index-10 entry or excludes
 * it. It delivers the parsed FamilyCallViewData list through deliverFamilyCalls to the base
 * loadSuccess. delFamily() reports through the separate IModelListener set by setListener, not
 * through the base success and failure path.
 */
package com.milador.smart.tablet.model.life;

import com.milador.elder.network.ElderHttpHelper;
import com.milador.elder.network.base.BaseResponse;
import com.milador.elder.utils.RequestBodyUtil;
import com.milador.mvvm.base.BaseModel;
import com.milador.mvvm.base.BaseNonPagingModel;
import com.milador.network.exception.HttpExceptionHandle;
import com.milador.smart.tablet.widget.life.FamilyCallViewData;
import com.library.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class FamilyCallModel extends BaseNonPagingModel {

    private ElderHttpHelper httpHelper = null;
    private IModelListener listener;
    private boolean isSOSCall;
    private int braceletId;

    public FamilyCallModel(int braceletId, boolean sosCall){
        this.isSOSCall = sosCall;
        this.braceletId = braceletId;

        if (httpHelper == null){
            httpHelper = ElderHttpHelper.getInstance();
        }

        httpHelper.setModel(this);
    }

    protected void cacheFamilyCalls(List<FamilyCallViewData> viewDatas) {
        super.notifyCacheData(viewDatas);
    }

    protected void deliverFamilyCalls(List<FamilyCallViewData> viewDatas, boolean isToast) {
        super.loadSuccess(viewDatas, isToast);
    }

    /**
     * The whole id array is passed as one argument to an unlink request. setListener must be
     * called first, because both callbacks dereference listener.
     */
    public void delFamily(Integer[] familyId){
        List<Object> args = new ArrayList<>();
        args.add(familyId);
        RequestBody body = RequestBodyUtil.getInstance().getUnlinkRequestBody("fm.address_book", args);
        httpHelper.post("/web/dataset/cors_call_kw", body, new ElderHttpHelper.HttpCallBackListener<Boolean>() {
            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable e, String errorData) {
                listener.onLoadFail(FamilyCallModel.this, errorData);
            }

            @Override
            public void onSuccess(BaseResponse<Boolean> response) {
                Boolean ret = response.getResult();
                // The server's Boolean is passed on as isSuccess with no extra params.
                listener.onSuccess(FamilyCallModel.this, ret);
            }
        });

    }

    @Override
    protected void load() {
        List<List<Object>> args = new ArrayList<>();
        List<Object> subArgs = new ArrayList<>();

        // index 10 marks the SOS contact
        Object[] condition;
        // The two modes split the bracelet's contacts: SOS mode matches index 10 exactly, and the
        // normal mode returns every other index.
        if (isSOSCall){
            condition = new Object[]{"index", "=", 10};
        }else{
            condition = new Object[]{"index", "!=", 10};
        }
        Object[] deviceCondition = new Object[]{"device_id", "=", braceletId};

        subArgs.add(condition);
        subArgs.add(deviceCondition);
        args.add(subArgs);
        // A null page sends no paging, so every matching contact is requested at once.
        RequestBody body = RequestBodyUtil.getInstance().getSearchReadRequestBody("fm.address_book", args, null);
        httpHelper.post("/web/dataset/cors_call_kw", body, new ElderHttpHelper.HttpCallBackListener<List<Map<String, Object>>>() {
            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable e, String errorData) {
                loadFail(errorData);
            }

            @Override
            public void onSuccess(BaseResponse<List<Map<String, Object>>> response) {
                List<FamilyCallViewData> viewDatas = GsonUtil.jsonToList(GsonUtil.GsonString(response.getResult()), FamilyCallViewData.class);

                // A toast is requested only when no contacts came back.
                deliverFamilyCalls(viewDatas, viewDatas.isEmpty());
            }
        });
    }

    @Override
    protected void loadFail(String errorData) {
        super.loadFail(errorData);
    }

    @Override
    protected void loadSuccess(Object o, boolean isToast) {
        deliverFamilyCalls((List<FamilyCallViewData>)o, isToast);
    }

    @Override
    protected void notifyCacheData(Object o) {
        cacheFamilyCalls((List<FamilyCallViewData>)o);
    }

    @Override
    public void refresh() {
        load();
    }

    public void setListener(IModelListener listener) {
        this.listener = listener;
    }

    /**
     * Receives delete results; onSuccess takes optional string params, and onLoadFail takes the
     * model that failed.
     */
    public interface IModelListener extends BaseModel.IBaseModeListener{
        void onSuccess(FamilyCallModel model, boolean isSuccess, String... params);
        void onLoadFail(BaseNonPagingModel model, String errorData);
    }
}
