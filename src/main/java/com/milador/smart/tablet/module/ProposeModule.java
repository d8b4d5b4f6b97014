/*
 * Submits a feedback entry as a multipart form: the caller's advice text, device details filled in
 * here, and any attached images. The single result goes to the listener set with setListener as
 * onModulelEventMessage(status, INT_UPDATE_PROPOSEE, payload), with status 0 on success and 1 on
 * failure. setListener must therefore come before updatePropose.
 */
package com.milador.smart.tablet.module;

import android.content.Context;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.milador.smart.tablet.base.Module;
import com.milador.smart.tablet.bean.ProposeBean;
import com.milador.smart.tablet.util.ProgressDialogHelper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ProposeModule extends Module {
    /**
     * Shares the value 16 with MyModule.INT_UPDATE_NICKNAME, so the id alone doesn't show which
     * module raised an event.
     */
    public static final int INT_UPDATE_PROPOSEE = 16;
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");


    private static final String TAG = "ProposeModule";

    private Context mContext;

    private ModuleEventListener mListener;   //modulele 回调


    public ProposeModule(Context context) {
        this.mContext = context;
    }

    public void setListener(ModuleEventListener listener) {
        this.mListener = listener;
    }


    /**
     * 提交意见反馈
     *
     * @param mProposeBean
     */
    public void updatePropose(ProposeBean mProposeBean) {

        Request.Builder requestBuilder = new Request.Builder();

        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);//设置为表单类型

        // The bean passed in is changed in place. Its device type, model and id are overwritten
        // before being copied into form parts, so the caller sees these values afterwards.
        mProposeBean.setDevicetype("android");
        // Manufacturer and model are joined by a hyphen, e.g. manufacturer X and model Y give X-Y.
        mProposeBean.setDevicemodel(DeviceUtils.getManufacturer() + "-" + DeviceUtils.getModel());
        mProposeBean.setDeviceid(DeviceUtils.getAndroidID());

        multipartBuilder.addFormDataPart("advice", mProposeBean.getAdvice());
        multipartBuilder.addFormDataPart("deviceid", mProposeBean.getDeviceid());
        multipartBuilder.addFormDataPart("devicetype", mProposeBean.getDevicetype());
        multipartBuilder.addFormDataPart("devicemodel", mProposeBean.getDevicemodel());

        // With a null or empty image list, the form is sent with only the four text parts.
        if (mProposeBean.getImage() != null) {
            // Each image becomes its own "image" part with no file name. All are labelled
            // image/png whatever their real format.
            for (int i = 0; i < mProposeBean.getImage().size(); i++) {// 上传多张照片
                RequestBody bodyphoto = RequestBody.create(MEDIA_TYPE_PNG, mProposeBean.getImage().get(i));
                multipartBuilder.addFormDataPart("image", null, bodyphoto);
            }
        }
        requestBuilder.post(multipartBuilder.build());
        new ProgressDialogHelper().okHttp(requestBuilder, "https://service.example/api/user/advice", new ProgressDialogHelper.ProgressCallBack() {
            @Override
            public void onFailure(Call call, IOException e, String msg) {
                mListener.onModulelEventMessage(1, INT_UPDATE_PROPOSEE, msg);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String result;
                try {
                    result = response.body().string();
                } catch (Exception e) {
                    mListener.onModulelEventMessage(1, INT_UPDATE_PROPOSEE, e.getMessage());
                    e.printStackTrace();
                    return;
                }
                // A null or empty body is a failure carrying the raw result. A non-JSON body is a
                // failure carrying that text.
                if (!StringUtils.null2Length0(result).isEmpty()) {
                    try {
                        JSONObject reslt = new JSONObject(result);
                        // Unlike the calls in MyModule, the payload comes from the result field.
                        // optString gives an empty string when that field is absent, which still
                        // counts as success.
                        result = reslt.optString("result");
                    } catch (JSONException e) {
                        mListener.onModulelEventMessage(1, INT_UPDATE_PROPOSEE, result);
                        e.printStackTrace();
                        return;
                    }
                    mListener.onModulelEventMessage(0, INT_UPDATE_PROPOSEE, result);

                } else {
                    mListener.onModulelEventMessage(1, INT_UPDATE_PROPOSEE, result);
                }
            }
        });
    }

}
