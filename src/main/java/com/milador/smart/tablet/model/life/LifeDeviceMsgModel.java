/*
 * Serves one device, identified by thingUid, with two kinds of data: a paged list of its
 * fm.warning records and three single count queries. load builds the search conditions from the
 * uid and an optional day taken from setArgsParam. It asks for 15 rows per page, newest id first,
 * and hands results to the base class through deliverMessages or loadFail; refresh restarts at
 * page 0 and loadNextPage moves one page on. getDeviceTriggerCount, getSleepCount and
 * getLeaveCount each post a custom method call and pass a LifeDeviceMsgCountEntity stamped with
 * thingUid to the listener, which only these count calls use.
 */
package com.milador.smart.tablet.model.life;

import com.dorvivia.base.utils.ListUtil;
import com.dorvivia.framwork.preferences.BasePreferenceManager;
import com.milador.elder.network.ElderHttpHelper;
import com.milador.elder.network.base.BaseRequestBody;
import com.milador.elder.network.base.BaseResponse;
import com.milador.elder.utils.RequestBodyUtil;
import com.milador.mvvm.base.BaseModel;
import com.milador.mvvm.base.BasePagingModel;
import com.milador.network.exception.HttpExceptionHandle;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.entities.life.LifeDeviceMsgCountEntity;
import com.milador.smart.tablet.model.BaseArgsParam;
import com.milador.smart.tablet.widget.life.LifeDeviceMsgViewData;
import com.library.utils.DateTimeUtil;
import com.library.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * @describe 生活设备-设备消息model
 */
public class LifeDeviceMsgModel extends BasePagingModel {

  /**
   * Only the count queries report here, with no null check, so setListener must come before any of
   * them; paged records go to the base class instead.
   */
  private IModelListener listener;
  private String thingUid;
  private BaseArgsParam argsParam;
  private ElderHttpHelper httpHelper;
  /**
   * Server method names passed to getCustomerRequestBody: the first and third run on fm.warning,
   * the second on fm.ai.subsystem.
   */
  private String DEVICE_COUNT_METHOD = "get_device_count";
  private String MATTRESS_REPORT_METHOD = "get_mattess_report";
  private String LEAVE_HOME_COUNT = "get_leave_home_count";


  /**
   * httpHelper has no initializer, so it is null here and is always set from the shared
   * ElderHttpHelper instance, which this model then registers with.
   */
  public LifeDeviceMsgModel(String thingUid) {
    this.thingUid = thingUid;
    if (httpHelper == null) {
      httpHelper = ElderHttpHelper.getInstance();
    }
    httpHelper.setModel(this);
  }

  protected void cacheMessages(List<LifeDeviceMsgViewData> viewDataList) {
    super.notifyCacheData(viewDataList);
  }

  protected void deliverMessages(List<LifeDeviceMsgViewData> viewDataList, boolean isEmpty, boolean isRefresh, boolean isHasMore) {
    super.loadSuccess(viewDataList, isEmpty, isRefresh, isHasMore);
  }

  /**
   * Sole argument of the two fm.warning count calls, carrying the device uid.
   */
  public static class ArgsBean {
    private String uid;

    public ArgsBean(String uid) {
      this.uid = uid;
    }

    public String getUid() {
      return uid;
    }

    public void setUid(String uid) {
      this.uid = uid;
    }
  }

  /**
   * Argument of the mattress report call: a subsystem id and how many reports to return.
   */
  public static class ArgsSubsystemBean {
    private int subsystem_id;
    private int limit;

    public ArgsSubsystemBean(int subsystem_id, int limit) {
      this.subsystem_id = subsystem_id;
      this.limit = limit;
    }

    public int getLimit() {
      return limit;
    }

    public int getSubsystem_id() {
      return subsystem_id;
    }

    public void setLimit(int limit) {
      this.limit = limit;
    }

    public void setSubsystem_id(int subsystem_id) {
      this.subsystem_id = subsystem_id;
    }
  }

  public void getDeviceTriggerCount() {
    List<Object> args = new ArrayList<>();
    args.add(new ArgsBean(thingUid));
    RequestBody body = RequestBodyUtil.getInstance().getCustomerRequestBody("fm.warning", DEVICE_COUNT_METHOD,
            args);
    httpHelper.post("/web/dataset/cors_call_kw", body, new ElderHttpHelper.HttpCallBackListener<Map<String, Object>>() {
      @Override
      public void onFail(HttpExceptionHandle.ResponseThrowable throwable, String errorMsg) {
        listener.onFail(LifeDeviceMsgModel.this, errorMsg);
      }

      @Override
      public void onSuccess(BaseResponse<Map<String, Object>> entity) {
        LifeDeviceMsgCountEntity result = GsonUtil.GsonToBean(GsonUtil.GsonString(entity.getResult()),
                LifeDeviceMsgCountEntity.class);
        // Stamping thingUid on the result lets the listener tell which device the count belongs
        // to.
        result.setThingUid(thingUid);
        listener.onSuccess(LifeDeviceMsgModel.this, result);
      }
    });
  }

  public void getSleepCount() {
    BasePreferenceManager preferenceManager = BasePreferenceManager.getInstance(App.getInstance());
    //设备id（所有子系统）
    int smartId = preferenceManager.readInt("smart_id", 0);
    List<Object> args = new ArrayList<>();
    // smart_id is read with a default of 0, so an unset preference still sends subsystem 0; limit
    // 1 asks for a single report.
    args.add(new ArgsSubsystemBean(smartId, 1));
    RequestBody body = RequestBodyUtil.getInstance().getCustomerRequestBody(
            "fm.ai.subsystem", MATTRESS_REPORT_METHOD, args);
    httpHelper.post("/web/dataset/cors_call_kw", body, new ElderHttpHelper.HttpCallBackListener<List<Map<String, Object>>>() {
      @Override
      public void onFail(HttpExceptionHandle.ResponseThrowable throwable, String errorMsg) {
        listener.onFail(LifeDeviceMsgModel.this, errorMsg);
      }

      @Override
      public void onSuccess(BaseResponse<List<Map<String, Object>>> entity) {
        List<LifeDeviceMsgCountEntity> lifeDeviceMsgCountEntityList = GsonUtil.jsonToList(GsonUtil.GsonString(entity.getResult()), LifeDeviceMsgCountEntity.class);
        // An empty result calls no listener method at all, so the caller hears neither success nor
        // failure.
        if (!ListUtil.isEmpty(lifeDeviceMsgCountEntityList)) {
          LifeDeviceMsgCountEntity result = lifeDeviceMsgCountEntityList.get(0);
          result.setThingUid(thingUid);
          listener.onSuccess(LifeDeviceMsgModel.this, result);
        }
      }
    });
  }

  public void getLeaveCount() {
    List<Object> args = new ArrayList<>();
    args.add(new ArgsBean(thingUid));
    RequestBody body = RequestBodyUtil.getInstance().getCustomerRequestBody("fm.warning",
            LEAVE_HOME_COUNT, args);
    httpHelper.post("/web/dataset/cors_call_kw", body, new ElderHttpHelper.HttpCallBackListener<Map<String, Object>>() {
      @Override
      public void onFail(HttpExceptionHandle.ResponseThrowable throwable, String errorMsg) {
        listener.onFail(LifeDeviceMsgModel.this, errorMsg);
      }

      @Override
      public void onSuccess(BaseResponse<Map<String, Object>> entity) {
        LifeDeviceMsgCountEntity result = GsonUtil.GsonToBean(GsonUtil.GsonString(entity.getResult()),
                LifeDeviceMsgCountEntity.class);
        result.setThingUid(thingUid);
        listener.onSuccess(LifeDeviceMsgModel.this, result);
      }
    });
  }

  @Override
  protected void load() {
    // offset is a page index, not a row count: refresh resets it to 0 and each further load adds
    // 1, so a refresh followed by two loadNextPage calls requests pages 0, 1 and 2.
    offset = isRefresh ? 0 : (offset + 1);
    // Captured because the isRefresh field can change, through another refresh or loadNextPage,
    // before this response arrives, and the callbacks need the flag of this request.
    final boolean requestIsRefresh = isRefresh;
    List<List<Object>> argsList = new ArrayList<>();
    List<Object> args = new ArrayList<>();
    // With a createDate, only records from that value up to, but not including, one day later
    // match, the end being computed by DateTimeUtil in the TIME_TYPE_3 format; without it, every
    // record of the device matches.
    if (argsParam != null && argsParam.getCreateDate() != null) {
      Object[] dates = {"date_time", ">=", argsParam.getCreateDate()};
      String startTime = argsParam.getCreateDate();
      Object[] dates2 = {"date_time", "<", DateTimeUtil.getAddDays(DateTimeUtil.stampTime(startTime, DateTimeUtil.TIME_TYPE_3), 1, DateTimeUtil.TIME_TYPE_3)};
      args.add(dates);
      args.add(dates2);
    }
    Object[] deviceIds = {"uid", "=", thingUid};
    args.add(deviceIds);
    argsList.add(args);
    BaseRequestBody.Page page = new BaseRequestBody.Page(15, "id DESC", offset);
    RequestBody body = RequestBodyUtil.getInstance().getSearchReadRequestBody("fm.warning", argsList, page);
    httpHelper.post("/web/dataset/cors_call_kw", body, new ElderHttpHelper.HttpCallBackListener<List<Map<String, Object>>>() {
      @Override
      public void onFail(HttpExceptionHandle.ResponseThrowable throwable, String errorMsg) {
        loadFail(errorMsg, requestIsRefresh);
      }

      @Override
      public void onSuccess(BaseResponse<List<Map<String, Object>>> entity) {
        List<LifeDeviceMsgViewData> viewDataList = GsonUtil.jsonToList(GsonUtil.GsonString(entity.getResult()), LifeDeviceMsgViewData.class);
        // A full page is taken to mean more rows may exist: 15 rows gives isHasMore true, 9 gives
        // false, and an exactly full last page leads to one more, empty, request.
        deliverMessages(viewDataList, viewDataList.isEmpty(), requestIsRefresh, viewDataList.size() == 15);
      }
    });
  }

  @Override
  protected void loadFail(String errorMsg, boolean isRefresh) {
    super.loadFail(errorMsg, isRefresh);
  }

  public void loadNextPage() {
    isRefresh = false;
    load();
  }

  @Override
  protected void loadSuccess(Object resultList, boolean isEmpty, boolean isRefresh, boolean isHasMore) {
    // Goes through deliverMessages, which calls super.loadSuccess directly, so this override never
    // calls itself.
    deliverMessages((List<LifeDeviceMsgViewData>) resultList, isEmpty, isRefresh, isHasMore);
  }

  @Override
  protected void notifyCacheData(Object entity) {
    // Same routing as loadSuccess: cacheMessages reaches the base implementation through super.
    cacheMessages((List<LifeDeviceMsgViewData>) entity);
  }

  @Override
  public void refresh() {
    isRefresh = true;
    load();
  }

  /**
   * Takes effect on the next load; only getCreateDate() of the param is read.
   */
  public void setArgsParam(BaseArgsParam param) {
    this.argsParam = param;
  }

  public void setListener(IModelListener listener) {
    this.listener = listener;
  }


  public interface IModelListener extends BaseModel.IBaseModeListener {
    void onFail(LifeDeviceMsgModel model, String msg);

    void onSuccess(LifeDeviceMsgModel model, LifeDeviceMsgCountEntity result);
  }

}
