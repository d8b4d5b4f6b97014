/*
 * Submits a complaint text with optional pictures. batchUploads starts one upload per local
 * picture path, and each success stores the returned URL in picArr. The callback that finds
 * picIndex at the last slot calls commit, which creates an fm.app_message record whose images
 * field lists the uploaded URLs. With no pictures, commit runs at once with an empty array. The
 * created record's Integer result goes to loadSuccess, and any failed upload or create goes to
 * loadFail.
 */
package com.milador.smart.tablet.model.mine;

import com.dorvivia.base.utils.ArrayUtils;
import com.milador.elder.network.ElderHttpHelper;
import com.milador.elder.network.base.BaseResponse;
import com.milador.elder.utils.RequestBodyUtil;
import com.milador.mvvm.base.SuperBaseModel;
import com.milador.network.exception.HttpExceptionHandle;
import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class ComplaintsModel extends SuperBaseModel<Object> {
    private final String TAG = "ComplaintsModel";
    private ElderHttpHelper httpHelper;
    private ComplaintsParam complaintsParam;
    /**
     * Next slot of picArr to fill; shared by every upload callback of one batch and reset to 0
     * when a batch starts.
     */
    private int picIndex;
    /**
     * Server URLs of the uploaded pictures, sized to the number of local paths.
     */
    private String[] picArr;

    public ComplaintsModel() {
        if (httpHelper == null) {
            httpHelper = ElderHttpHelper.getInstance();
        }
        httpHelper.setModel(this);
    }

    private void upload(String picLocalPath) {
        File file = new File(picLocalPath);
        httpHelper.upload("/web/binary/cors_upload_attachment", RequestBodyUtil.getInstance().with(file), new ElderHttpHelper.HttpUploadCallBackListener() {
            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable responseThrowable, String msg) {
                // A failed picture reports a fixed message and does not advance picIndex, so that
                // batch never reaches the slot that triggers commit.
                loadFail("upload image fail");
            }

            @Override
            public void onSuccess(String url) {
                // Slots are filled in callback order. With 3 paths, the callbacks fill slots 0, 1
                // and 2, and the third calls commit while picIndex is still 2.
                picArr[picIndex] = url;
                if (picIndex == picArr.length - 1) {
                    commit();
                }
                picIndex++;
            }
        });
    }

    /**
     * With no pictures the text is sent at once, with an empty picture list.
     */
    public void batchUploads() {
        // complaintsParam must be set through setComplaintsParam first, because this line reads
        // from it directly.
        String[] picLocalPaths = complaintsParam.getPicUrls();
        if (ArrayUtils.isEmpty(picLocalPaths)) {
            picArr = new String[0];
            commit();
            return;
        }
        picArr = new String[picLocalPaths.length];
        picIndex = 0;
        for (String picPath : picLocalPaths) {
            upload(picPath);
        }
    }

    /**
     * Replaces the param's local paths with the uploaded URLs and sends the param as the single
     * create argument.
     */
    public void commit() {
        List<Object> params = new ArrayList<>();
        complaintsParam.setPicUrls(picArr);
        params.add(complaintsParam);
        RequestBody requestBody = RequestBodyUtil.getInstance().getCreateRequestBody("fm.app_message", params);
        httpHelper.post("/web/dataset/cors_call_kw", requestBody, new ElderHttpHelper.HttpCallBackListener<Integer>() {
            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable responseThrowable, String msg) {
                loadFail(msg);
            }

            @Override
            public void onSuccess(BaseResponse<Integer> baseResponse) {
                loadSuccess(baseResponse.getResult());
            }
        });
    }

    public void setComplaintsParam(ComplaintsParam complaintsParam) {
        this.complaintsParam = complaintsParam;
    }

    public static class ComplaintsParam {
        private String content;
        /**
         * picUrls is serialised under the JSON name "images".
         */
        @SerializedName("images")
        private String[] picUrls;

        public ComplaintsParam(String content, String[] picUrls) {
            this.content = content;
            this.picUrls = picUrls;
        }

        public String getContent() {
            return content;
        }

        public String[] getPicUrls() {
            return picUrls;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setPicUrls(String[] picUrls) {
            this.picUrls = picUrls;
        }
    }
}
