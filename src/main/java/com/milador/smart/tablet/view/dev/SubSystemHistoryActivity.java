/*
 * Shows a list of warning history records for a sub-system, backed by WarnHistoryViewModel and
 * WarnHistoryModel. After super.onCreate has set the inherited viewDataBinding and viewModel,
 * onCreate puts the view model's adapter on the RecyclerView, attaches an empty view and starts
 * the first load. Pull-to-refresh clears the date filter and reloads. onDateSet reloads for one
 * chosen day. Each loaded list comes back through onListItemInsert, which hands it to the adapter.
 * Load-more is switched off, so only one page is ever shown.
 */
package com.milador.smart.tablet.view.dev;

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
import com.milador.smart.tablet.databinding.ActivitySubSystemHistoryBinding;
import com.milador.smart.tablet.databinding.WrapContentLinearLayoutManager;
import com.milador.smart.tablet.log.Logcat;
import com.milador.smart.tablet.model.dev.WarnHistoryModel;
import com.milador.smart.tablet.viewmodel.dev.WarnHistoryViewModel;
import com.milador.smart.tablet.widget.DatePickerDialogManger;
import com.library.utils.DateTimeUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

@Route(path = "/app/view/dev/SubSystemHistoryActivity")
public class SubSystemHistoryActivity extends FanMiSuperActivity {

    private String TAG = SubSystemHistoryActivity.class.getSimpleName();

    /**
     * Inflates the shared empty layout with rvContent as its parent, only so it gets the right
     * layout params, and does not attach it, because the adapter owns the view. This needs the
     * adapter LiveData to already hold an adapter.
     */
    private void initEmpty() {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.layout_empty, ((ActivitySubSystemHistoryBinding) viewDataBinding).rvContent, false);
        ((WarnHistoryViewModel) viewModel).adapter.getValue().setEmptyView(binding.getRoot());
    }

    /**
     * Starts the first load before the listener is attached. That first load does not depend on a
     * pull gesture.
     */
    private void initSmartRefresh() {
        ((WarnHistoryViewModel) viewModel).refresh();
        ((ActivitySubSystemHistoryBinding) viewDataBinding).smartRefresh.setEnableLoadMore(false);
        ((ActivitySubSystemHistoryBinding) viewDataBinding).smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // Left empty because load-more is disabled just above, so SmartRefresh never calls
            // this.
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            // Clears any date picked through onDateSet first, so a pull always goes back to the
            // unfiltered history instead of reloading the last chosen day.
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                ((WarnHistoryViewModel) viewModel).setHistoryDate("");
                ((WarnHistoryViewModel) viewModel).refresh();
            }
        });
    }

    /**
     * create viewmodel
     */
    protected WarnHistoryViewModel createWarnHistoryViewModel() {
        WarnHistoryModel model = new WarnHistoryModel();
        // types lists the view model's constructor parameter types and with supplies the matching
        // arguments in the same order. A new WarnHistoryModel is passed in each time this runs.
        return ViewModelParameterizedProvider.of(this).types(Application.class, WarnHistoryModel.class)
                .with(App.getInstance(), model).get(WarnHistoryViewModel.class);
    }

    /**
     * Stops the pull-to-refresh spinner once a load has ended. Without this call the header would
     * keep spinning.
     */
    @Override
    protected void finishRefresh() {
        ((ActivitySubSystemHistoryBinding) viewDataBinding).smartRefresh.finishRefresh();
    }

    /**
     * get log target tag
     */
    @Override
    protected String getActivityTag() {
        return TAG;
    }

    /**
     * get binding variable id
     */
    @Override
    protected int getBindingVariableId() {
        return 23;
    }

    /**
     * get layout resource id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_sub_system_history;
    }

    /**
     * get viewmodel
     */
    @Override
    protected UiChangeViewModel getViewModel() {
        return createWarnHistoryViewModel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first, because the casts below use viewDataBinding and viewModel, which are in
        // use only after the base onCreate.
        super.onCreate(savedInstanceState);
        ((ActivitySubSystemHistoryBinding) viewDataBinding).rvContent.setLayoutManager(
                new WrapContentLinearLayoutManager(this));
        ((ActivitySubSystemHistoryBinding) viewDataBinding).rvContent.setAdapter(((WarnHistoryViewModel) viewModel).adapter.getValue());
        // The empty view is set before the first refresh, so an empty result shows the placeholder
        // right away.
        initEmpty();
        initSmartRefresh();
    }

    /**
     * Formats the picked day with DateTimeUtil's TIME_TYPE_3 pattern as the filter, then reloads.
     * A later pull-to-refresh clears that filter again.
     */
    public void onDateSet(int year, int month, int day) {
        ((WarnHistoryViewModel) viewModel).setHistoryDate(DateTimeUtil.getDate(year, month, day, DateTimeUtil.TIME_TYPE_3));
        ((WarnHistoryViewModel) viewModel).refresh();
    }

    /**
     * listitem insert data
     *
     * @param l
     */
    @Override
    public void onListItemInsert(ObservableArrayList l, int positionStart, int itemCount) {
        // Logs the size of the list handed to the adapter. setData then takes the whole list, not
        // only the inserted range given by positionStart and itemCount.
        Logcat.d(TAG, "send size: " + l.size());
        ((WarnHistoryViewModel) viewModel).adapter.getValue().setData(l);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes the shared date picker when the screen stops, so the singleton dialog is not left
        // showing over another screen.
        DatePickerDialogManger.getInstance().dismiss();
    }
}
