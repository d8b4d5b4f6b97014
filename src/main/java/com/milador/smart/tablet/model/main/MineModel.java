/*
 * Loads the elder members of the current household and, separately, the signed-in user's account
 * info. load searches "res.partner" for records matching the stored "house_id" that are flagged as
 * elders, then reports the list through loadSuccess. getAuthUserInfo asks the cloud helper for the
 * user info and reports only to the UserInfoListener. refresh starts both requests, and their
 * replies may arrive in either order.
 */
package com.milador.smart.tablet.model.main;

import com.dorvivia.base.utils.ListUtil;
import com.dorvivia.framwork.preferences.BasePreferenceManager;
import com.milador.cloud.network.CloudHttpHelper;
import com.milador.elder.network.ElderHttpHelper;
import com.milador.elder.network.base.BaseResponse;
import com.milador.elder.utils.RequestBodyUtil;
import com.milador.mvvm.base.BaseModel;
import com.milador.mvvm.base.BaseNonPagingModel;
import com.milador.network.exception.HttpExceptionHandle;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.entities.mine.UserInfoEntity;
import com.milador.smart.tablet.widget.mine.MineElderViewData;
import com.library.utils.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class MineModel extends BaseNonPagingModel {

    private final String TAG = "MineModel";
    private ElderHttpHelper httpHelper = null;
    private CloudHttpHelper cloudHttpHelper = null;
    /**
     * Set through setUserInfoListener, and it must be set before getAuthUserInfo or refresh runs,
     * since both of its callbacks call it without a null check.
     */
    private UserInfoListener userInfoListener;

    public MineModel() {
        if (httpHelper == null) {
            httpHelper = ElderHttpHelper.getInstance();
        }

        httpHelper.setModel(this);

        if (cloudHttpHelper == null) {
            cloudHttpHelper = CloudHttpHelper.getInstance();
        }
        cloudHttpHelper.setModel(this);

    }

    @Override
    protected void notifyCacheData(Object _cacheData) {
        cacheElderList((List<MineElderViewData>) _cacheData);
    }

    @Override
    protected void load() {
        // Both triples go into the single inner group, so house id 12 gives [[["household_id",
        // "=", 12], ["is_elder", "=", true]]].
        List<List<Object>> domain = new ArrayList<>();
        List<Object> and = new ArrayList<>();
        // Falls back to 0 when MainModel has not yet stored a household id.
        Object[] householdId = {"household_id", "=", BasePreferenceManager.getInstance(App.getInstance()).readInt("house_id", 0)};
        Object[] is_elder = {"is_elder", "=", true};
        and.add(householdId);
        and.add(is_elder);
        domain.add(and);
        RequestBody requestBody = RequestBodyUtil.getInstance().getSearchReadRequestBody("res.partner", domain, null);
        httpHelper.post("/web/dataset/cors_call_kw", requestBody, new ElderHttpHelper.HttpCallBackListener<List<Map<String, Object>>>() {

            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable responseThrowable, String s) {

                loadFail(s);

            }

            @Override
            public void onSuccess(BaseResponse<List<Map<String, Object>>> baseResponse) {
                // Round-trips the result through JSON so the generic maps become MineElderViewData
                // objects.
                String jsonStr = GsonUtil.GsonString(baseResponse.getResult());

                List<MineElderViewData> mineElderViewDataList = GsonUtil.jsonToList(jsonStr, MineElderViewData.class);

                // Passes ListUtil.isEmpty of the list as the second argument, alongside the list
                // itself.
                MineModel.this.loadSuccess(mineElderViewDataList, ListUtil.isEmpty(mineElderViewDataList));
            }
        });
    }

    @Override
    public void refresh() {
        // Starts the user-info request before the elder search, and neither request waits for the
        // other.
        getAuthUserInfo();
        load();
    }

    protected void cacheElderList(List<MineElderViewData> areaEntities) {

    }

    public void setUserInfoListener(final UserInfoListener listener) {
        this.userInfoListener = listener;
    }

    public void getAuthUserInfo() {

        Map<String, String> params = new HashMap<>();

        cloudHttpHelper.get("/api/auth/userinfo", params, new CloudHttpHelper.HttpCallBackListener() {

            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable responseThrowable, String s) {

                userInfoListener.onFail(MineModel.this, s);
            }

            @Override
            public void onSuccess(String s) {

                // A body that Gson cannot map to UserInfoEntity is treated as a failure, and the
                // raw body is passed on as the message.
                UserInfoEntity authInfo = GsonUtil.GsonToBean(s, UserInfoEntity.class);

                if (authInfo == null) {

                    userInfoListener.onFail(MineModel.this, s);
                } else {

                    userInfoListener.onSuccess(MineModel.this, authInfo);
                }

            }
        });

    }

    /**
     * Callback pair for getAuthUserInfo; each method receives the model that made the request.
     */
    public interface UserInfoListener extends BaseModel.IBaseModeListener {

        public void onSuccess(final MineModel model, final UserInfoEntity entity);

        public void onFail(final MineModel model, final String message);
    }

}
