/*
 * Shows a pull-to-refresh list of health history records, optionally filtered by a chosen date.
 * onCreate runs initView, which puts the view model's adapter into the RecyclerView, adds an
 * empty-state view and starts the first load, with load-more turned off. A pull clears the date
 * filter before reloading, while onDateSet sets a formatted date and reloads. Each
 * onListItemInsert call hands the whole list to the adapter, and finishRefresh stops the refresh
 * animation.
 */
package com.milador.smart.tablet.view.health;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.milador.mvvm.base.UiChangeViewModel;
import com.milador.mvvm.databinding.ViewModelParameterizedProvider;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.base.FanMiSuperActivity;
import com.milador.smart.tablet.databinding.ActivityHealthHistoryBinding;
import com.milador.smart.tablet.databinding.WrapContentLinearLayoutManager;
import com.milador.smart.tablet.log.Logcat;
import com.milador.smart.tablet.model.health.HealthHistoryModel;
import com.milador.smart.tablet.viewmodel.health.HealthHistoryViewModel;
import com.milador.smart.tablet.widget.DatePickerDialogManger;
import com.library.utils.DateTimeUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

@Route(path = "/app/view/health/HealthHistoryActivity")
public class HealthHistoryActivity extends FanMiSuperActivity<ActivityHealthHistoryBinding, HealthHistoryViewModel> {

    private String TAG = "HealthHistoryActivity";

    /**
     * The empty layout is inflated against rvContent only for its layout params (attach is false)
     * and is then given to the adapter as its empty view.
     */
    private void initEmpty() {
        ViewDataBinding emptyView = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_empty, viewDataBinding.rvContent, false);
        viewModel.adapter.getValue().setEmptyView(emptyView.getRoot());
    }

    private void initSmartRefresh() {
        // The first load is started here directly, before the listener is attached, so it does not
        // depend on a pull gesture.
        viewModel.refresh();
        // With load-more disabled, pull-to-refresh is the only gesture this screen offers.
        viewDataBinding.smartRefresh.setEnableLoadMore(false);
        viewDataBinding.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing the date drops any filter set earlier by onDateSet, so a pull always
                // reloads the undated query.
                viewModel.setHistoryDate("");
                viewModel.refresh();
            }
        });
    }


    private void initView() {
        // The adapter must be attached before initEmpty and initSmartRefresh, since both act on
        // this same adapter instance.
        viewDataBinding.rvContent.setLayoutManager(new WrapContentLinearLayoutManager(this));
        viewDataBinding.rvContent.setAdapter(viewModel.adapter.getValue());
        initEmpty();
        initSmartRefresh();
    }

    @Override
    protected int getBindingVariableId() {
        return 23;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_health_history;
    }

    @Override
    protected UiChangeViewModel getViewModel() {
        return createViewModel();
    }


    @Override
    protected String getActivityTag() {
        return TAG;
    }


    protected HealthHistoryViewModel createViewModel() {
        // A fresh model is built on every call and passed with the Application to the view model's
        // two-argument constructor.
        HealthHistoryModel model = new HealthHistoryModel();
        return ViewModelParameterizedProvider.of(this)
                .types(Application.class, HealthHistoryModel .class)
                .with(App.getInstance(), model)
                .get(HealthHistoryViewModel.class);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView reads viewDataBinding and viewModel, so it runs after super.onCreate.
        initView();
    }

    @Override
    public void onListItemInsert(ObservableArrayList sender, int positionStart, int itemCount) {
        Logcat.d(TAG, "send size: " + sender.size());
        // positionStart and itemCount are ignored; the adapter always receives the full sender
        // list.
        viewModel.adapter.getValue().setData(sender);
    }

    @Override
    protected void finishRefresh() {
        viewDataBinding.smartRefresh.finishRefresh();
    }



    @Override
    protected void onStop() {
        super.onStop();
        // The date picker is a shared singleton, so it is dismissed here to keep it from staying
        // open after this screen stops.
        DatePickerDialogManger.getInstance().dismiss();
    }

    /**
     * The date is formatted with DateTimeUtil's TIME_TYPE_3 and stored as the filter before the
     * reload, so the refresh queries that day.
     */
    public void onDateSet(int year, int month, int dayOfMonth) {
        viewModel.setHistoryDate(DateTimeUtil.getDate(year, month, dayOfMonth, DateTimeUtil.TIME_TYPE_3));
        viewModel.refresh();
    }
}
