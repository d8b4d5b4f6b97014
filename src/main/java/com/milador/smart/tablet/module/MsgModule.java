/*
 * Wraps three notification requests to a remote service and reports each outcome to one
 * ModuleEventListener. It also offers static helpers that compute a date some days back from now.
 * Each request method builds a JSON body, posts it through a fresh ProgressDialogHelper, and
 * handles the reply in an anonymous ProgressCallBack. That callback calls onModulelEventMessage
 * with 1 on error paths or 0 on success paths, the matching INT_*_RESLUT code, and a payload. The
 * listener field is the only state the callbacks share, so setListener must be called before any
 * reply arrives.
 */
package com.milador.smart.tablet.module;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.StringUtils;
import com.milador.smart.tablet.base.Module;
import com.milador.smart.tablet.bean.PushMessage;
import com.milador.smart.tablet.util.ProgressDialogHelper;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class MsgModule extends Module {
    private static final String TAG = "MsgModule";
    /**
     * Result codes passed as the second argument to onModulelEventMessage, so the listener can
     * tell which request a reply belongs to; they are distinct only within this class.
     */
    public static final int INT_GET_MSG_LIST_RESLUT = 1;
    public static final int INT_DELETE_ITEM_RESLUT = 2;
    public static final int INT_LOAD_ITEM_RESLUT = 3;
    private Context mContext;
    /**
     * The callbacks below dereference this with no null check.
     */
    private ModuleEventListener mListener;

    public MsgModule(Context context) {
        mContext = context;
    }

    public void setListener(ModuleEventListener listener) {
        mListener = listener;
    }


    /**
     * Lists notifications between two dates for one page. On success the listener receives a list
     * of Message beans; on failure it receives an error text.
     */
    public void getNotification(final String strstartdate, final String strenddate, final String page) {
        Request.Builder builder = new Request.Builder();
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        JSONObject jsonObject = new JSONObject();
        // Both dates must be non-null for any field to be sent. If either is null the body is just
        // {} and page is dropped too, so a call with a null start date and page "1" posts {}.
        if (null != strstartdate && null != strenddate) {
            try {
                jsonObject.put("startdate", strstartdate);
                jsonObject.put("enddate", strenddate);
                // JSONObject.put with a null value removes the key, so a null page is left out
                // even when both dates are present.
                jsonObject.put("page", page);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        RequestBody body = RequestBody.create(MEDIA_TYPE_MARKDOWN, jsonObject.toString());
        builder.post(body);
        ProgressDialogHelper progressDialogHelper = new ProgressDialogHelper();
        progressDialogHelper.okHttp(builder, "https://cloud.iot-home.example/api/user/getNotification", new ProgressDialogHelper.ProgressCallBack() {


            @Override
            public void onFailure(Call call, IOException e, final String message) {
                // message is the text ProgressDialogHelper supplies for a transport failure, and
                // it goes to the listener unchanged.
                mListener.onModulelEventMessage(1, INT_GET_MSG_LIST_RESLUT, message);

            }

            @Override
            public void onResponse(Call call, Response response) {
                String strInfo = null;
                PushMessage sceneBean = null;
                try {
                    // Reading the body and parsing it with fastjson share one try block, so an
                    // IOException while reading and malformed JSON both land in the catch below.
                    strInfo = response.body().string();
                    sceneBean = JSON.parseObject(strInfo, PushMessage.class);
                } catch (Exception e) {
                    try {
                        // If the read itself failed, strInfo is still null, null2Length0 turns it
                        // into an empty string, and the else branch reports null as the payload. A
                        // body equal to the fixed offline text is replaced by a localized message,
                        // and any other unparseable body is passed on raw.
                        String error = StringUtils.null2Length0(strInfo);
                        if ("openHAB is offline".equals(error)) {
                            mListener.onModulelEventMessage(1, INT_GET_MSG_LIST_RESLUT, "网关已经离线");
                        } else {
                            mListener.onModulelEventMessage(1, INT_GET_MSG_LIST_RESLUT, strInfo);

                        }
                    } catch (Exception e1) {
                        mListener.onModulelEventMessage(1, INT_GET_MSG_LIST_RESLUT, e1.getMessage());
                        e1.printStackTrace();
                        return;
                    }
                    e.printStackTrace();
                    return;
                }
                try {
                    ArrayList<com.milador.smart.tablet.bean.Message> sceneBeans = new ArrayList<>();
                    // A missing bean or message list still counts as success and is reported with
                    // an empty list, so on the 0 path the listener gets a list either way.
                    if (null != sceneBean && null != sceneBean.getMessage()) {
                        for (int i = 0; i < sceneBean.getMessage().size(); i++) {
                        }
                        mListener.onModulelEventMessage(0, INT_GET_MSG_LIST_RESLUT, sceneBean.getMessage());
                    } else {
                        mListener.onModulelEventMessage(0, INT_GET_MSG_LIST_RESLUT, sceneBeans);
                    }
                } catch (Exception e) {
                    mListener.onModulelEventMessage(1, INT_GET_MSG_LIST_RESLUT, e.getMessage());
                    e.printStackTrace();
                }
            }


        });

    }

    /**
     * Deletes the notifications identified by ids, which are sent as one string field. The
     * listener gets the server's message text.
     */
    public void delNotification(String ids) {
        Request.Builder builder = new Request.Builder();
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ids", ids);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MEDIA_TYPE_MARKDOWN, jsonObject.toString());
        builder.post(body);
        ProgressDialogHelper progressDialogHelper = new ProgressDialogHelper();

        progressDialogHelper.okHttp(builder, "https://cloud.iot-home.example/api/user/Notification/delete", new ProgressDialogHelper.ProgressCallBack() {
            @Override
            public void onFailure(Call call, IOException e, String message) {
                mListener.onModulelEventMessage(1, INT_DELETE_ITEM_RESLUT, message);

            }

            @Override
            public void onResponse(Call call, Response response) {
                String jsonRespnse = null;
                try {
                    jsonRespnse = response.body().string();
                } catch (IOException e) {
                    mListener.onModulelEventMessage(1, INT_DELETE_ITEM_RESLUT, e.getMessage());
                    e.printStackTrace();
                    return;
                }
                Log.e(TAG, "" + jsonRespnse);
                // Null and empty bodies both fail here, and the body itself (null or empty) is the
                // payload.
                if (!StringUtils.null2Length0(jsonRespnse).isEmpty()) {
                    String msg = jsonRespnse;
                    try {
                        JSONObject object = new JSONObject(jsonRespnse);
                        // optString yields an empty string when the key is absent, so a JSON reply
                        // without a message still succeeds with an empty payload. The reply is not
                        // inspected further, so any parseable JSON object counts as success.
                        msg = object.optString("message");
                    } catch (JSONException e) {
                        // msg still holds the raw body here, because the assignment above did not
                        // run.
                        mListener.onModulelEventMessage(1, INT_DELETE_ITEM_RESLUT, msg);

                        e.printStackTrace();
                        return;
                    }
                    mListener.onModulelEventMessage(0, INT_DELETE_ITEM_RESLUT, msg);

                } else {
                    mListener.onModulelEventMessage(1, INT_DELETE_ITEM_RESLUT, jsonRespnse);

                }
            }
        });
    }


    /**
     * Marks the notifications identified by ids as read. Reply handling matches delNotification
     * step for step but reports under INT_LOAD_ITEM_RESLUT.
     */
    public void loadNotification(final String ids) {
        Request.Builder builder = new Request.Builder();
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ids", ids);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MEDIA_TYPE_MARKDOWN, jsonObject.toString());
        builder.post(body);
        ProgressDialogHelper progressDialogHelper = new ProgressDialogHelper();

        progressDialogHelper.okHttp(builder, "https://cloud.iot-home.example/api/user/Notification/read", new ProgressDialogHelper.ProgressCallBack() {
            @Override
            public void onFailure(Call call, IOException e, String message) {
                mListener.onModulelEventMessage(1, INT_LOAD_ITEM_RESLUT, message);

            }

            @Override
            public void onResponse(Call call, Response response) {
                String jsonRespnse = null;
                try {
                    jsonRespnse = response.body().string();
                } catch (IOException e) {
                    mListener.onModulelEventMessage(1, INT_LOAD_ITEM_RESLUT, e.getMessage());
                    e.printStackTrace();
                    return;
                }
                Log.e(TAG, "" + jsonRespnse);
                if (!StringUtils.null2Length0(jsonRespnse).isEmpty()) {
                    String msg = jsonRespnse;
                    try {
                        JSONObject object = new JSONObject(jsonRespnse);
                        msg = object.optString("message");
                    } catch (JSONException e) {
                        mListener.onModulelEventMessage(1, INT_LOAD_ITEM_RESLUT, msg);

                        e.printStackTrace();
                        return;
                    }
                    mListener.onModulelEventMessage(0, INT_LOAD_ITEM_RESLUT, msg);

                } else {
                    mListener.onModulelEventMessage(1, INT_LOAD_ITEM_RESLUT, jsonRespnse);

                }
            }
        });
    }
    /**
     * Returns the day distanceDay days before today as yyyy-MM-dd; a negative value moves forward
     * instead.
     */
    public static String getOldDate(int distanceDay) {
        SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd");
        Date beginDate = new Date();
        Calendar date = Calendar.getInstance();
        date.setTime(beginDate);
        // Calendar is lenient by default, so a day below 1 rolls into the previous month. On the
        // 3rd with distanceDay 5 the field becomes -2, which normalizes to the 29th of a 31-day
        // previous month, changing the year as well when needed.
        date.set(Calendar.DATE, date.get(Calendar.DATE)-distanceDay);
        Date endDate = null;
        try {
            endDate = dft.parse( dft.format(date.getTime()) );
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dft.format(endDate);
    }

    /**
     * Returns a Calendar for the current moment in the default time zone, with the time of day
     * included.
     */
    public static Calendar getCalendar() {
        SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd");
        Date beginDate = new Date();
        Calendar date = Calendar.getInstance();
        date.setTime(beginDate);
        date.set(Calendar.DATE, date.get(Calendar.DATE));
        return date;
    }
    /**
     * Applies the same shift as getOldDate but returns the Calendar itself, which keeps the
     * current time of day instead of a formatted day.
     */
    public static Calendar getOldCalendar(int distanceDay) {
        SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd");
        Date beginDate = new Date();
        Calendar date = Calendar.getInstance();
        date.setTime(beginDate);
        date.set(Calendar.DATE, date.get(Calendar.DATE)-distanceDay);
        return date;
    }
}
