/*
 * Loads and deletes address-book entries for one bracelet through the shared ElderHttpHelper,
 * posting to /web/dataset/cors_call_kw against fm.address_book. The constructor fixes the bracelet
 * id and whether SOS entries or all the others are wanted. load and refresh fetch that filtered
 * list and hand it to the base class through loadSuccess or loadFail. delFamily reports only
 * success or failure, and only to the listener from setListener.
 */
package com.milador.smart.tablet.model.life;

import com.milador.elder.network.ElderHttpHelper;
import com.milador.elder.network.base.BaseResponse;
import com.milador.elder.utils.RequestBodyUtil;
import com.milador.mvvm.base.BaseModel;
import com.milador.mvvm.base.BaseNonPagingModel;
import com.milador.network.exception.HttpExceptionHandle;
import com.milador.smart.tablet.widget.life.FamilyDelViewData;
import com.library.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class FamilyDelModel extends BaseNonPagingModel {

    /**
     * Receives only delFamily outcomes and is used without a null check, so setListener must be
     * called before a deletion answers.
     */
    private IFamilyDelModelListener listener;

    private boolean isSOSCall;
    private int braceletId;

    /**
     * Field initializers run before this body, so httpHelper is always null here and is always
     * taken from ElderHttpHelper.getInstance() before this model registers with it.
     */
    public FamilyDelModel(int braceletId, boolean isSOSCall) {
        this.isSOSCall = isSOSCall;
        this.braceletId = braceletId;
        if (httpHelper == null) {
            httpHelper = ElderHttpHelper.getInstance();
        }
        httpHelper.setModel(this);
    }

    private ElderHttpHelper httpHelper = null;

    protected void cacheFamilyList(List<FamilyDelViewData> viewDataList) {
        super.notifyCacheData(viewDataList);
    }

    public void delFamily(Integer[] indexs) {

        List<Object> args = new ArrayList<Object>();
        // The whole id array becomes the single element of args, so the call gets one positional
        // argument holding every id to remove.
        args.add(indexs);
        RequestBody body = null;
        body = RequestBodyUtil.getInstance().getUnlinkRequestBody("fm.address_book", args);
        httpHelper.post("/web/dataset/cors_call_kw", body,
                new ElderHttpHelper.HttpCallBackListener<Boolean>() {
                    @Override
                    public void onFail(HttpExceptionHandle.ResponseThrowable throwable,
                                       String errorMsg) {
                        listener.onFail(FamilyDelModel.this, errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<Boolean> entity) {

                        listener.onSuccess(FamilyDelModel.this);
                    }
                });
    }

    @Override
    protected void load() {
        List<List<Object>> argsList = new ArrayList<List<Object>>();

        final List<Object> args = new ArrayList<Object>();

        // SOS contacts have index 10, all other contacts are everything else
        Object[] subsystemsId = null;
        // Example: braceletId 7 with isSOSCall false gives the conditions ["index","!=",10] and
        // ["device_id","=",7], both inside the one inner list built below.
        if (isSOSCall) {
            subsystemsId =
                    new Object[] {"index", "=", 10};
        } else {
            subsystemsId =
                    new Object[] {"index", "!=", 10};
        }
        Object[] deviceIds = {"device_id", "=", braceletId};
        args.add(subsystemsId);
        args.add(deviceIds);

        argsList.add(args);

        RequestBody body = RequestBodyUtil.getInstance().getSearchReadRequestBody("fm.address_book", argsList, null);
        httpHelper.post("/web/dataset/cors_call_kw", body,
                new ElderHttpHelper.HttpCallBackListener<List<Map<String, Object>>>() {
                    @Override
                    public void onFail(HttpExceptionHandle.ResponseThrowable throwable,
                                       String errorMsg) {
                        loadFail(errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<Map<String, Object>>> entity) {

                        // The result maps are turned back into JSON and parsed as
                        // FamilyDelViewData; an empty result still goes to loadSuccess, with
                        // isEmpty true.
                        List<FamilyDelViewData> familyDelViewDataList = GsonUtil.jsonToList(GsonUtil.GsonString(entity.getResult()), FamilyDelViewData.class);

                        boolean isEmpty = familyDelViewDataList.isEmpty();
                        loadSuccess(familyDelViewDataList, isEmpty);
                    }
                });
    }

    @Override
    protected void notifyCacheData(Object data) {
        // Routes through cacheFamilyList, which calls super.notifyCacheData; calling this override
        // from there instead would recurse without end.
        cacheFamilyList((List<FamilyDelViewData>) data);
    }

    @Override
    public void refresh() {
        // Refresh simply reloads the full unpaged list.
        load();
    }

    public void setListener(IFamilyDelModelListener listener) {
        this.listener = listener;
    }

    public interface IFamilyDelModelListener extends BaseModel.IBaseModeListener {
        void onFail(FamilyDelModel model, String msg);

        void onSuccess(FamilyDelModel model);
    }

}
