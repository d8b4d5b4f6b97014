/*
 * Shows the sleep mattress record list. onCreate binds the RecyclerView to the view model's
 * adapter, adds empty and footer views, issues the first refresh and attaches pull-to-refresh and
 * load-more handlers. A date chosen in the calendar becomes the query filter and refreshes the
 * list, while a pull-down clears the filter. The finish hooks re-enable or disable paging and
 * toggle the "no more data" footer. The injected deviceData supplies the title and the settings
 * payload, but it is not used to build the model.
 */
package com.milador.smart.tablet.view.health;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.milador.mvvm.base.UiChangeViewModel;
import com.milador.mvvm.base.ViewStatus;
import com.milador.mvvm.databinding.ViewModelParameterizedProvider;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.base.FanMiSuperActivity;
import com.milador.smart.tablet.databinding.ActivityStepMattressBinding;
import com.milador.smart.tablet.databinding.WrapContentLinearLayoutManager;
import com.milador.smart.tablet.log.Logcat;
import com.milador.smart.tablet.model.health.StepMattressModel;
import com.milador.smart.tablet.viewmodel.health.StepMattressViewModel;
import com.milador.smart.tablet.widget.DatePickerDialogManger;
import com.milador.smart.tablet.widget.dev.DeviceItemViewData;
import com.milador.smart.tablet.widget.listener.DateSetListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * @ClassName: StepMattressActivity
 * @Description: 睡眠床垫记录页面
 */
@Route(path = "/app/view/things/sleep-mattress")
public class StepMattressActivity extends FanMiSuperActivity implements DateSetListener {

    /**
     * Serves as the log tag, the activity tag and the calendar dialog's tag.
     */
    private String TAG = "StepMattressActivity";

    /**
     * Dereferenced by initData and by the settings click handler, so an absent extra fails there;
     * buildViewModel does not read it.
     */
    @Autowired(name = "sleep-mattress")
    DeviceItemViewData deviceData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView uses the inherited viewDataBinding, viewModel and adapter value, which must all
        // be non-null once super.onCreate returns.
        initView();
    }

    private void initEmpty() {
        // The inflate call uses rvContent only for layout params, with attachToParent false,
        // because the adapter hosts this view as its empty view.
        final ViewDataBinding dataBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_empty, ((ActivityStepMattressBinding)viewDataBinding).rvContent, false);

        ((StepMattressViewModel) viewModel).adapter.getValue().setEmptyView(dataBinding.getRoot());
    }

    /**
     * 底部没有更多布局
     */
    private void initFooterView() {
        final ViewDataBinding dataBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_no_more_data, ((ActivityStepMattressBinding)viewDataBinding).rvContent, false);

        ((StepMattressViewModel) viewModel).adapter.getValue().setFooterView(dataBinding.getRoot());
    }

    /**
     * The initial refresh runs immediately, before the listener exists, so the list loads without
     * any user gesture.
     */
    private void initSmartRefresh() {
        ((StepMattressViewModel) viewModel).refresh();

        ((ActivityStepMattressBinding)viewDataBinding).smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                ((StepMattressViewModel) viewModel).loadNextPage();
            }

            // The empty history date drops any calendar filter, so a pull-down always reloads the
            // newest records.
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                ///下拉刷新，只获取最新的
                ((StepMattressViewModel) viewModel).setHistoryDate("");
                ((StepMattressViewModel) viewModel).refresh();
            }
        });
    }

    /**
     * The adapter is attached before initEmpty and initFooterView, and both of them fetch
     * adapter.getValue() again.
     */
    private void initView() {
        ((ActivityStepMattressBinding)viewDataBinding).rvContent.setLayoutManager(new WrapContentLinearLayoutManager(this));

        ((ActivityStepMattressBinding)viewDataBinding).rvContent.setAdapter(((StepMattressViewModel) viewModel).adapter.getValue());

        initEmpty();

        initFooterView();

        initSmartRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_step_mattress;
    }

    @Override
    protected String getActivityTag() {
        return TAG;
    }

    @Override
    protected int getBindingVariableId() {
        return 23;
    }

    @Override
    protected UiChangeViewModel getViewModel() {
        // Builds a new model and view model request on each call; see buildViewModel.
        return buildViewModel();
    }

    @Override
    public void initData() {
        ((ActivityStepMattressBinding)viewDataBinding).layoutTitleBar.setTitleText(deviceData.getDisplayName());
    }

    /**
     * Does nothing if smartRefresh or the adapter is null. Otherwise it ends the refresh, turns
     * load-more back on and hides the footer, clearing any earlier NO_MORE_DATA state.
     */
    @Override
    protected void finishRefresh() {
        if (((ActivityStepMattressBinding)viewDataBinding).smartRefresh != null && ((StepMattressViewModel) viewModel).adapter.getValue() != null) {
            ((ActivityStepMattressBinding)viewDataBinding).smartRefresh.finishRefresh();

            //恢复没有更多数据的设置
            ((ActivityStepMattressBinding)viewDataBinding).smartRefresh.setEnableLoadMore(true);
            ((StepMattressViewModel) viewModel).adapter.getValue().getFooterLayout().setVisibility(View.GONE);
        }
    }

    /**
     * The load-more animation ends whenever smartRefresh exists. Only on NO_MORE_DATA is paging
     * disabled and the footer shown, unless the adapter is null.
     */
    @Override
    protected void finishLoadMore(ViewStatus viewStatus) {
        if (((ActivityStepMattressBinding)viewDataBinding).smartRefresh != null) {
            ((ActivityStepMattressBinding)viewDataBinding).smartRefresh.finishLoadMore();

            if (viewStatus == ViewStatus.NO_MORE_DATA) {
                if (((StepMattressViewModel) viewModel).adapter.getValue() == null) {
                    return;
                }
                //设置没有更多数据
                ((ActivityStepMattressBinding)viewDataBinding).smartRefresh.setEnableLoadMore(false);
                ((StepMattressViewModel) viewModel).adapter.getValue().getFooterLayout().setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The observers are bound to this activity's lifecycle and fire on settings and calendar
     * clicks posted by the view model.
     */
    @Override
    public void initViewObservable() {
        super.initViewObservable();

        //设置点击事件
        ((StepMattressViewModel) viewModel).mSettingActionData.observe(this, (s) -> {
            Logcat.d(TAG, "title bar more clicked");
            Bundle bundle = new Bundle();
            // Forwards the injected device under "device_setting_data" to the device settings
            // route.
            bundle.putSerializable("device_setting_data", deviceData);

            ((StepMattressViewModel) viewModel).startActivity("/app/view/dev/DeviceSettingsActivity", bundle);
        });

        ((StepMattressViewModel) viewModel).mCalendarActionData.observe(this, (s) -> {
            Logcat.d(TAG, "Calendar clicked");

            showCalendar();
        });
    }

    /**
     * The month arrives zero-based and is shifted by one, with no zero padding: month 8 with day 3
     * gives a string ending in "-9-3".
     */
    @Override
    public void onDateSet(int year, int month, int dayOfMonth) {
        //从新设置日期并查询
        ((StepMattressViewModel) viewModel).setHistoryDate(year + "-" + (month + 1) + "-" + dayOfMonth);

        ((StepMattressViewModel) viewModel).refresh();
    }

    /**
     * Unlike the ECG page, the model is built without a device id. The types and with lists pair
     * up by position and must match the StepMattressViewModel constructor order.
     */
    protected StepMattressViewModel buildViewModel() {
        StepMattressModel stepMattressModel = new StepMattressModel();
        //使用带参数的viewModel工厂
        return ViewModelParameterizedProvider.of(this)
                .types(Application.class, StepMattressModel.class)//注意顺序
                .with(App.getInstance(), stepMattressModel)//注意顺序
                .get(StepMattressViewModel.class);
    }

    /**
     * Resets the adapter to the full observed list; the range arguments are ignored.
     */
    @Override
    public void onListItemInsert(ObservableArrayList observableList, int positionStart, int itemCount) {
        ((StepMattressViewModel) viewModel).adapter.getValue().setData(observableList);
    }

    /**
     * Registers this activity as the date listener, so a chosen date reaches onDateSet.
     */
    public void showCalendar() {
        DatePickerDialogManger.getInstance().showCalendarDialog(getSupportFragmentManager(), StepMattressActivity.this, TAG);
    }

    /**
     * Any open calendar dialog in the shared manager is dismissed when the activity stops, rather
     * than on resume.
     */
    @Override
    protected void onStop() {
        super.onStop();

        DatePickerDialogManger.getInstance().dismiss();
    }
}
