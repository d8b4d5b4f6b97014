package com.milador.smart.tablet.model.health;

import com.milador.elder.network.ElderHttpHelper;
import com.milador.elder.network.base.BaseResponse;
import com.milador.elder.utils.RequestBodyUtil;
import com.milador.mvvm.base.BasePagingModel;
import com.milador.network.exception.HttpExceptionHandle;
import com.milador.smart.tablet.widget.step.StepBraceletItemViewData;
import com.google.gson.annotations.SerializedName;
import com.library.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Loads heart-rate items for one hardware code through get_hr_data on fm.api.aiqiangua.
 */
public class StepBraceletModel extends BasePagingModel<List<StepBraceletItemViewData>> {
    private ElderHttpHelper httpHelper;

    private BraceletArgs braceletArgs;

    /**
     * The method name string is sent as is and must match the server side.
     */
    private String HR_DATA_METHOD = "get_hr_data";

    public StepBraceletModel(BraceletArgs braceletArgs) {
        this.braceletArgs = braceletArgs;
        if (httpHelper == null) {
            httpHelper = ElderHttpHelper.getInstance();
        }
        httpHelper.setModel(this);
    }

    @Override
    protected void notifyCacheData(List<StepBraceletItemViewData> data) {
        super.notifyCacheData(data);
    }

    @Override
    protected void loadSuccess(List<StepBraceletItemViewData> t, boolean hasData, boolean isRefresh, boolean canLoadMore) {
        super.loadSuccess(t, hasData, isRefresh, canLoadMore);
    }

    @Override
    public void refresh() {
        isRefresh = true;
        load();
    }

    @Override
    protected void loadFail(String msg, boolean isRefresh) {
        super.loadFail(msg, isRefresh);
    }

    public void loadNextPage() {
        isRefresh = false;
        load();
    }

    @Override
    protected void load() {
        offset = isRefresh ? 0 : ++offset;
        final boolean requestIsRefresh = isRefresh;
        List<Object> parameterList = new ArrayList<>();
        // The args object is the only positional parameter and goes out as JSON.
        parameterList.add(braceletArgs);
        RequestBody body = RequestBodyUtil.getInstance().getCustomerRequestBody("fm.api.aiqiangua", HR_DATA_METHOD, parameterList);

        httpHelper.post("/web/dataset/cors_call_kw", body, new ElderHttpHelper.HttpCallBackListener<List<Map<String, Object>>>() {
            @Override
            public void onSuccess(BaseResponse<List<Map<String, Object>>> response) {

                String responseString = GsonUtil.GsonString(response.getResult());

                List<StepBraceletItemViewData> list = GsonUtil.jsonToList(responseString,StepBraceletItemViewData.class);

                // Paging continues only while a response holds exactly 15 items. Fewer ends it.
                loadSuccess(list, list.isEmpty(), requestIsRefresh, list.size() == 15);
            }

            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable e, String msg) {
                loadFail(msg, requestIsRefresh);
            }
        });

    }

    /**
     * Request bean for get_hr_data. SerializedName keeps the JSON key hardware_code while the Java
     * field is camel case.
     */
    public static class BraceletArgs {
        @SerializedName("hardware_code")
        private String hardwareCode;

        public BraceletArgs(String hardwareCode) {
            this.hardwareCode = hardwareCode;
        }

        public String getHardwareCode() {
            return hardwareCode;
        }

        public void setHardwareCode(String hardwareCode) {
            this.hardwareCode = hardwareCode;
        }
    }
}
