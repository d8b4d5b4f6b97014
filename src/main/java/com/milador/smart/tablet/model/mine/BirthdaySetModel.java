/*
 * Reads and writes one res.partner record's birthday through the cors_call_kw endpoint. load
 * searches for the record matching both the stored household id and the id given to the
 * constructor. It rewrites the first hit's birthday from dashes to slashes and reports that record
 * through loadSuccess. setBirthday stores a new value that updateBirthDay then writes back. Both
 * outcomes of the write carry the SET_BIRTHDAY tag, so listeners can tell them apart from the load
 * result.
 */
package com.milador.smart.tablet.model.mine;

import com.dorvivia.base.utils.ListUtil;
import com.dorvivia.base.utils.StringUtils;
import com.dorvivia.framwork.preferences.BasePreferenceManager;
import com.milador.elder.network.ElderHttpHelper;
import com.milador.elder.network.base.BaseResponse;
import com.milador.elder.utils.RequestBodyUtil;
import com.milador.mvvm.base.SuperBaseModel;
import com.milador.network.exception.HttpExceptionHandle;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.entities.mine.BirthdaySetEntity;
import com.library.utils.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class BirthdaySetModel extends SuperBaseModel {
    /**
     * Tag passed with update results to separate them from load results.
     */
    public static final String SET_BIRTHDAY = "set_birthday";
    private ElderHttpHelper httpHelper = null;
    /**
     * Record id used both as a search filter in load and as the single target of the write.
     */
    private int id;
    private String birthday = "";

    public BirthdaySetModel(int id) {
        if (httpHelper == null) {
            httpHelper = ElderHttpHelper.getInstance();
        }
        this.id = id;
        httpHelper.setModel(this);
    }

    protected void cacheBirthdaySet(BirthdaySetEntity data) {
        super.notifyCacheData(data);
    }

    @Override
    protected void load() {
        List<List<Object>> mainDomain = new ArrayList<>();

        //筛选条件
        List<Object> searchFilter = new ArrayList<>();
        // The household id is read from the preference key "house_id" and defaults to 0 when
        // absent, and that 0 is still sent as a filter. Both conditions sit in one filter list, so
        // a record must match both.
        Object[] houseIdFilter = new Object[]{"household_id", "=", BasePreferenceManager.getInstance(App.getInstance()).readInt("house_id", 0)};
        Object[] idFilter = new Object[]{"id", "=", id};
        searchFilter.add(houseIdFilter);
        searchFilter.add(idFilter);

        mainDomain.add(searchFilter);

        RequestBody requestBody = RequestBodyUtil.getInstance().getSearchReadRequestBody("res.partner", mainDomain, null);

        httpHelper.post("/web/dataset/cors_call_kw", requestBody, new ElderHttpHelper.HttpCallBackListener<List<Map<String, Object>>>() {
            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable responseThrowable, String msg) {
                loadFail(msg);
            }

            @Override
            public void onSuccess(BaseResponse<List<Map<String, Object>>> baseResponse) {

                // The helper delivers the result as a list of maps, so it is serialised back to
                // JSON and parsed into typed entities.
                String res = GsonUtil.GsonString(baseResponse.getResult());
                List<BirthdaySetEntity> result = GsonUtil.jsonToList(res, BirthdaySetEntity.class);

                // Only the first match is used; an empty or unparsable result is reported as
                // failure with the JSON text as message.
                if (!ListUtil.isEmpty(result)) {
                    if (!StringUtils.isEmpty(result.get(0).getBirthday())) {
                        String birthday = result.get(0).getBirthday();
                        // A value shaped like "yyyy-MM-dd" becomes "yyyy/MM/dd"; null or empty
                        // birthdays are left untouched by the check above.
                        String newString = birthday.replace("-", "/");
                        result.get(0).setBirthday(newString);
                    }
                    loadSuccess(result.get(0));
                } else {
                    loadFail(res);
                }
            }
        });
    }

    @Override
    protected void notifyCacheData(Object model) {
        cacheBirthdaySet((BirthdaySetEntity) model);
    }

    @Override
    public void refresh() {
        load();
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    /**
     * Sends a write of the form [[id], {"birthday": birthday}], where birthday is whatever
     * setBirthday stored last, or "" if it was never called.
     */
    public void updateBirthDay() {
        List<Object> params = new ArrayList<>();
        int[] ids = {id};
        params.add(ids);
        Map<String, String> map = new HashMap<>();
        map.put("birthday", birthday);
        params.add(map);
        RequestBody requestBody = RequestBodyUtil.getInstance().getWriteRequestBody("res.partner", params);
        httpHelper.post("/web/dataset/cors_call_kw", requestBody, new ElderHttpHelper.HttpCallBackListener<Boolean>() {
            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable responseThrowable, String msg) {
                loadFail(msg, SET_BIRTHDAY);
            }

            @Override
            public void onSuccess(BaseResponse<Boolean> baseResponse) {
                // Success is reported with null data whatever Boolean the server returned.
                loadSuccess(null, SET_BIRTHDAY);
            }
        });
    }
}
