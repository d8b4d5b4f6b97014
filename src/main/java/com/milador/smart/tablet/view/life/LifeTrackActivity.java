/*
 * Shows an elder's life track screen: a refreshable list of track entries backed by
 * LifeTrackViewModel and its adapter, a location line and a warning banner. onCreate sets up the
 * list, its empty and footer views and pull-to-refresh, and starts the first load; initData
 * prepares the title bar menu and a default location text. Two LiveDataBus channels feed the
 * screen: system warning messages switch the banner to warning data and set messageType, and
 * location messages are turned into display text before the list is refreshed. doWarningError
 * opens the warning page with request code 1, and a RESULT_OK return makes the no-warning state
 * visible again.
 */
package com.milador.smart.tablet.view.life;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorvivia.base.utils.StringUtils;
import com.dorvivia.framwork.preferences.BasePreferenceManager;
import com.milador.mvvm.base.UiChangeViewModel;
import com.milador.mvvm.base.ViewStatus;
import com.milador.mvvm.databinding.ViewModelParameterizedProvider;
import com.milador.mvvm.livedatabus.LiveDataBus;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.base.FanMiSuperActivity;
import com.milador.smart.tablet.databinding.ActivityLifeTrackBinding;
import com.milador.smart.tablet.databinding.WrapContentLinearLayoutManager;
import com.milador.smart.tablet.entities.life.LifeTrackLocationEntity;
import com.milador.smart.tablet.entities.warning.WarningMessageEntity;
import com.milador.smart.tablet.model.life.LifeTrackModel;
import com.milador.smart.tablet.viewmodel.life.LifeTrackViewModel;
import com.milador.smart.tablet.widget.popupwmore.MoreItemViewData;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 生活轨迹
 */
@Route(path = "/app/view/smart/system/life_track")
public class LifeTrackActivity extends FanMiSuperActivity {
    private final String TAG = LifeTrackActivity.class.getSimpleName();
    /**
     * 菜单集合
     */
    private List<MoreItemViewData> itemViewData;

    /**
     * In this class the field starts at 3 and is only ever reassigned to 1, by the system warning
     * observer.
     */
    private int messageType = 3; //3 状态故障消息  2 设备故障消息  1 系统故障消息

    @Override
    protected String getActivityTag() {
        return TAG;
    }

    /**
     * 初始化空显示
     */
    private void initEmpty() {
        // Inflated with rvContent as parent only for layout params and left unattached; the root
        // is handed to the adapter as its empty view.
        ViewDataBinding emptyBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_empty,
                ((ActivityLifeTrackBinding) viewDataBinding).rvContent, false);
        ((LifeTrackViewModel) viewModel).adapter.getValue().setEmptyView(emptyBinding.getRoot());

    }

    /**
     * 初始化底部布局
     */
    private void initFooterView() {
        // Inflated the same unattached way; finishRefresh hides this footer and finishLoadMore
        // shows it when the status is NO_MORE_DATA.
        ViewDataBinding footerBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_no_more_data,
                ((ActivityLifeTrackBinding) viewDataBinding).rvContent, false);
        ((LifeTrackViewModel) viewModel).adapter.getValue().setFooterView(footerBinding.getRoot());

    }

    /**
     * Starts the first load directly, then registers the pull-to-refresh callback; onLoadMore
     * stays empty because load more is disabled here and never re-enabled in this class.
     */
    private void initSmartRefresh() {
        ((LifeTrackViewModel) viewModel).refresh();
        /*关闭加载更多*/
        ((ActivityLifeTrackBinding) viewDataBinding).smartRefresh.setEnableLoadMore(false);
        /*设置下来刷新回调*/
        ((ActivityLifeTrackBinding) viewDataBinding).smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                ((LifeTrackViewModel) viewModel).refresh();
            }
        });
    }

    /**
     * 初始化界面
     */
    private void initView() {
        /*设置布局管理器*/
        ((ActivityLifeTrackBinding) viewDataBinding).rvContent.setLayoutManager(new WrapContentLinearLayoutManager(this));
        ((ActivityLifeTrackBinding) viewDataBinding).rvContent.setAdapter(((LifeTrackViewModel) viewModel).adapter.getValue());
        /* 初始化空界面*/
        initEmpty();
        /* 初始化底部*/
        initFooterView();
        /*初始化刷新*/
        initSmartRefresh();
    }

    /**
     * Extras depend on messageType: 1 sends only the system warning title, 2 adds warningType
     * "thing", 3 adds "rule", and any other value sends an empty bundle. Request code 1 is matched
     * in onActivityResult.
     */
    public void doWarningError(View view) {
        Bundle bundle = new Bundle();
        if (messageType == 1) {
            bundle.putString("warningTitle", getResources().getString(R.string.system_warning_title));
        }
        if (messageType == 2) {
            bundle.putString("warningTitle", getResources().getString(R.string.dev_fault_title));
            bundle.putString("warningType", "thing");
        }

        if (messageType == 3) {
            bundle.putString("warningTitle", getResources().getString(R.string.state_fault_title));
            bundle.putString("warningType", "rule");
        }

        ((LifeTrackViewModel) viewModel).startActivity("/app/view/warning/SystemWarningActivity", bundle, 1);
        // Removes the top entry of the shared observable stack; the system_warning_message
        // observer only acts on messages still in that stack.
        LiveDataBus.getInstance().getObservableStack().pop(); //推送完成之后移除栈的的记录
    }


    /**
     * 关闭加载数据的刷新
     */
    @Override
    protected void finishLoadMore(ViewStatus viewStatus) {
        /*没有更多数据停止加载更多*/
        if (((ActivityLifeTrackBinding) viewDataBinding).smartRefresh != null) {
            ((ActivityLifeTrackBinding) viewDataBinding).smartRefresh.finishLoadMore();
            /*判断是否number返回是0显示没有更多-*/
            if (viewStatus == ViewStatus.NO_MORE_DATA && ((LifeTrackViewModel) viewModel).adapter.getValue() != null) {
                ((ActivityLifeTrackBinding) viewDataBinding).smartRefresh.setEnableLoadMore(false);
                ((LifeTrackViewModel) viewModel).adapter.getValue().getFooterLayout().setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Ends the refresh, keeps load more off and hides the footer, so a footer shown after
     * NO_MORE_DATA does not outlive a new refresh. Nothing happens if the layout or the adapter is
     * missing.
     */
    @Override
    protected void finishRefresh() {
        if (((ActivityLifeTrackBinding) viewDataBinding).smartRefresh != null && ((LifeTrackViewModel) viewModel).adapter.getValue() != null) {
            ((ActivityLifeTrackBinding) viewDataBinding).smartRefresh.finishRefresh();
            ((ActivityLifeTrackBinding) viewDataBinding).smartRefresh.setEnableLoadMore(false);
            ((LifeTrackViewModel) viewModel).adapter.getValue().getFooterLayout().setVisibility(View.GONE);
        }
    }

    @Override
    protected UiChangeViewModel getViewModel() {
        // Delegates to createViewModel, the same construction the navigation helpers below use.
        return createViewModel();
    }

    @Override
    protected int getBindingVariableId() {
        return 23;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_life_track;
    }

    /**
     * Each call creates a new LifeTrackModel; the provider's types and arguments are listed in the
     * same order, Application then LifeTrackModel.
     */
    protected LifeTrackViewModel createViewModel() {
        LifeTrackModel model = new LifeTrackModel();
        return ViewModelParameterizedProvider.of(this)
                .types(Application.class, LifeTrackModel.class)
                .with(App.getInstance(), model)
                .get(LifeTrackViewModel.class);
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        // Menu entries as label, normal icon and highlighted icon; the last two share the history
        // record icons. onResume hands this list to the title bar.
        itemViewData = new ArrayList<>();
        itemViewData.add(new MoreItemViewData("应急电话", R.mipmap.icon_phone_call, R.mipmap.icon_phone_call_h));
        itemViewData.add(new MoreItemViewData("设备", R.mipmap.icon_more_dev, R.mipmap.icon_more_dev_h));
        itemViewData.add(new MoreItemViewData("历史轨迹", R.mipmap.icon_more_history_record, R.mipmap.icon_more_history_record_h));
        itemViewData.add(new MoreItemViewData("告警记录", R.mipmap.icon_more_history_record, R.mipmap.icon_more_history_record_h));

        //设置默认文本
        ((LifeTrackViewModel) viewModel).setLocationData(new LifeTrackLocationEntity(getResources().getString(R.string.msg_not_elder_location), ""));
    }

    /**
     * 应急电话
     */
    public void goEmergencyCall() {
        // Goes through createViewModel rather than the viewModel field that goDevice uses.
        createViewModel().startActivity("/app/view/wc/EmergencyPhoneActivity");
    }

    /**
     * 设备
     */
    public void goDevice() {
        ((LifeTrackViewModel) viewModel).startActivity("/app/view/dev/DeviceActivity");
    }

    /**
     * 历史轨迹
     */
    public void goHistoricalRecord() {
        createViewModel().startActivity("/app/view/life/LifeHistoryActivity");
    }

    /**
     * 告警
     */
    public void goWarnRecord() {
        createViewModel().startActivity("/app/view/dev/SubSystemHistoryActivity");
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //系统告警消息
        LiveDataBus liveDataBus = LiveDataBus.getInstance();
        // -1 is the default when no smart id is stored; a warning then matches by id only if its
        // own smart id is also -1.
        int smartId = BasePreferenceManager.getInstance(App.getInstance()).readInt("smart_id", -1);
        liveDataBus.with("system_warning_message").observeSticky(this, message -> {
            // A sticky observer can be handed an earlier message again, so a message is handled
            // only while it is still in the shared stack that doWarningError pops.
            if (liveDataBus.getObservableStack().contains(message)) {
                if (message instanceof WarningMessageEntity) {
                    WarningMessageEntity warningMessageEntity = (WarningMessageEntity) message;
                    //最新的系统告警
                    if (warningMessageEntity.getSmartId() == smartId || "home_presence_leave".equals(warningMessageEntity.getMsgType())
                            || "zoneOccupancyDetect".equals(warningMessageEntity.getMsgType())
                            || "zoneLeaveDetect".equals(warningMessageEntity.getMsgType())) {
                        ((LifeTrackViewModel) viewModel).setVisibleNoWarning(false);
                        ((LifeTrackViewModel) viewModel).setVisibleWarningData(true);
                        // Every accepted message sets type 1, so doWarningError then sends the
                        // system warning title and no warningType.
                        messageType = 1;
                        ((LifeTrackViewModel) viewModel).setMessageData(warningMessageEntity);
                    }
                }
            }

        });
        //生活轨迹位置信息
        liveDataBus.with("life_track_location_message").observe(this, message -> {
            if (message instanceof LifeTrackLocationEntity) {
                LifeTrackLocationEntity lifeTrackLocationEntity = (LifeTrackLocationEntity) message;
                // Presence messages use msgTypeVal: 0 shows the leave-home text, 1 the at-home
                // text, and any other value keeps the entity's location as it arrived.
                if ("home_presence_leave".equals(lifeTrackLocationEntity.getWarnType())) {
                    switch (lifeTrackLocationEntity.getMsgTypeVal()) {
                        case 0:
                            lifeTrackLocationEntity.setLocation(getResources().getString(R.string.msg_elder_leave_home));
                            break;
                        case 1:
                            lifeTrackLocationEntity.setLocation(getResources().getString(R.string.msg_elder_at_home));
                            break;
                    }
                    ((LifeTrackViewModel) viewModel).setLocationData(lifeTrackLocationEntity);
                    ((LifeTrackViewModel) viewModel).refresh();
                } else {
                    // True only when the location text is non-empty and smartId is non-zero; e.g.
                    // location "kitchen" with smartId 5 is wrapped by msg_elder_location, while an
                    // empty location or smartId 0 falls back to msg_not_elder_location.
                    boolean isEmpty = !StringUtils.isEmpty(lifeTrackLocationEntity.getLocation()) && lifeTrackLocationEntity.getSmartId() != 0;
                    if (isEmpty) {
                        lifeTrackLocationEntity.setLocation(getResources().getString(R.string.msg_elder_location, lifeTrackLocationEntity.getLocation()));
                    } else {
                        lifeTrackLocationEntity.setLocation(getResources().getString(R.string.msg_not_elder_location));
                    }
                    ((LifeTrackViewModel) viewModel).setLocationData(lifeTrackLocationEntity);
                    ((LifeTrackViewModel) viewModel).refresh();
                }
            }

        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate because initView dereferences viewDataBinding and viewModel,
        // so both must be set by then.
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((ActivityLifeTrackBinding) viewDataBinding).layoutTitleBar.setMoreItems(itemViewData);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the request code 1 used by doWarningError; only a RESULT_OK return restores the
        // no-warning state.
        if (resultCode == RESULT_OK && requestCode == 1) {
            ((LifeTrackViewModel) viewModel).setVisibleNoWarning(true);
        }

    }

    /**
     * Ignores positionStart and itemCount and passes the whole list to the adapter.
     */
    @Override
    public void onListItemInsert(ObservableArrayList list, int positionStart, int itemCount) {
        ((LifeTrackViewModel) viewModel).adapter.getValue().setData(list);
    }
}
