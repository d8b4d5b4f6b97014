/*
 * Shows a life history list loaded by LifeHistoryViewModel from a LifeHistoryModel that takes no
 * parameters. onCreate sets up the list and its empty view, then starts the first refresh.
 * Pull-to-refresh reloads, and load-more stays off. A day chosen in the calendar dialog is
 * formatted by DateTimeUtil and passed to getLifeTrackByDay. Every list insert pushes the full
 * observed list into the adapter.
 */
package com.milador.smart.tablet.view.life;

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
import com.milador.smart.tablet.databinding.ActivityLifeHistoryBinding;
import com.milador.smart.tablet.databinding.WrapContentLinearLayoutManager;
import com.milador.smart.tablet.log.Logcat;
import com.milador.smart.tablet.model.life.LifeHistoryModel;
import com.milador.smart.tablet.viewmodel.life.LifeHistoryViewModel;
import com.milador.smart.tablet.widget.DatePickerDialogManger;
import com.milador.smart.tablet.widget.listener.DateSetListener;
import com.library.utils.DateTimeUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

@Route(path = "/app/view/life/LifeHistoryActivity")
public class LifeHistoryActivity extends FanMiSuperActivity implements DateSetListener {

    /**
     * Used as the activity tag, the log tag and the calendar dialog tag.
     */
    String activityTag = "LifeHistoryActivity";

    private void initEmpty() {
        ViewDataBinding emptyBinding;
        emptyBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.layout_empty,
                ((ActivityLifeHistoryBinding) viewDataBinding).rvContent,
                false);
        ((LifeHistoryViewModel) viewModel).adapter.getValue().setEmptyView(emptyBinding.getRoot());
    }

    /**
     * Starts a refresh and turns load-more off, so the empty onLoadMore callback is not expected
     * to run. Each pull-to-refresh calls refresh again.
     */
    private void initSmartRefresh() {
        ((LifeHistoryViewModel) viewModel).refresh();
        ((ActivityLifeHistoryBinding) viewDataBinding).smartRefresh.setEnableLoadMore(false);
        ((ActivityLifeHistoryBinding) viewDataBinding).smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                ((LifeHistoryViewModel) viewModel).refresh();
            }
        });
    }

    /**
     * The adapter is attached before initEmpty, which adds the empty view to that same adapter.
     */
    private void initView() {
        ((ActivityLifeHistoryBinding) viewDataBinding).rvContent.setLayoutManager(new WrapContentLinearLayoutManager(this));
        ((ActivityLifeHistoryBinding) viewDataBinding).rvContent.setAdapter(((LifeHistoryViewModel) viewModel).adapter.getValue());
        initEmpty();
    }

    protected LifeHistoryViewModel createViewModel() {
        LifeHistoryModel model = new LifeHistoryModel();
        return ViewModelParameterizedProvider
                .of(this)
                .types(Application.class, LifeHistoryModel.class)
                .with(App.getInstance(), model)
                .get(LifeHistoryViewModel.class);
    }

    /**
     * Only stops the refresh animation; no footer or load-more state changes here.
     */
    @Override
    protected void finishRefresh() {
        ((ActivityLifeHistoryBinding) viewDataBinding).smartRefresh.finishRefresh();
    }

    @Override
    protected String getActivityTag() {
        return activityTag;
    }

    @Override
    protected int getBindingVariableId() {
        return 23;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_life_history;
    }

    @Override
    protected UiChangeViewModel getViewModel() {
        return createViewModel();
    }

    /**
     * initView runs before initSmartRefresh so the adapter is already on the list when the first
     * refresh starts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initSmartRefresh();
    }

    /**
     * Passes the picked year, month and day to DateTimeUtil.getDate with TIME_TYPE_3 unchanged,
     * then loads that day's track. The refresh state is not touched.
     */
    @Override
    public void onDateSet(int year, int month, int day) {
        ((LifeHistoryViewModel) viewModel).getLifeTrackByDay(DateTimeUtil.getDate(year, month, day, DateTimeUtil.TIME_TYPE_3));
    }

    @Override
    public void onListItemInsert(ObservableArrayList sender, int positionStart, int itemCount) {
        // Logs the size of the incoming list before the adapter takes all of it.
        Logcat.d(activityTag, "send size: " + sender.size());
        ((LifeHistoryViewModel) viewModel).adapter.getValue().setData(sender);

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes any open calendar dialog when the screen stops.
        DatePickerDialogManger.getInstance().dismiss();
    }

    /**
     * Opens the shared calendar dialog with this activity as the DateSetListener, so the chosen
     * day comes back through onDateSet.
     */
    public void showCalendar() {
        DatePickerDialogManger.getInstance().showCalendarDialog(
                getSupportFragmentManager(),
                this, activityTag);
    }
}
