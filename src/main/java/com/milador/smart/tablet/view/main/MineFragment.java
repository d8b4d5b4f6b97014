/*
 * Shows the personal centre: a RecyclerView of entries under a pull-to-refresh layout, plus the
 * current app version and whether an upgrade is available. onViewCreated sets up the list, its
 * empty view and refresh-only gestures, then requests the data. The data comes back through
 * onListItemInsert, which also ends the refresh spinner. onResume resets the version text and the
 * update flag each time the page comes back to the front. A LiveDataBus channel lets a posted true
 * reload the user info.
 */
package com.milador.smart.tablet.view.main;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;

import com.milador.mvvm.base.UiChangeViewModel;
import com.milador.mvvm.databinding.ViewModelParameterizedProvider;
import com.milador.mvvm.livedatabus.LiveDataBus;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.base.FanMiSuperLazyFragment;
import com.milador.smart.tablet.databinding.FragmentMineBinding;
import com.milador.smart.tablet.databinding.WrapContentLinearLayoutManager;
import com.milador.smart.tablet.model.main.MineModel;
import com.milador.smart.tablet.viewmodel.main.MineViewModel;
import com.library.utils.AppHelperUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.bugly.beta.Beta;

/**
 * 个人中心
 * </p>
 */
public class MineFragment extends FanMiSuperLazyFragment<FragmentMineBinding, MineViewModel> {

    private final String TAG = "MineFragment";

    /**
     * Channel name for the bus observed in initViewObservable; a true value on it reloads the user
     * info.
     */
    final public static String UPDATE_NICK_NAME_BUS = "update_nick_name_bus";

    /**
     * 初始化空布局View
     */
    private void initEmpty() {
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_empty, this.viewDataBinding.rvContent, false);
        viewModel.adapter.getValue().setEmptyView(viewDataBinding.getRoot());
    }

    protected MineViewModel createMineViewModel() {
        MineModel mineModel = new MineModel();
        return ViewModelParameterizedProvider
                .of(this)
                .types(Application.class, MineModel.class)
                .with(App.getInstance(), mineModel)
                .get(MineViewModel.class);
    }

    @Override
    public void onListItemInsert(ObservableArrayList temp, int start, int count) {
        // Replaces the adapter data with the full list, ignoring start and count. Ending the
        // refresh here stops the spinner, because the refresh listener only starts the request.
        viewModel.adapter.getValue().setData(temp, null);

        viewDataBinding.smartRefresh.finishRefresh();
    }

    @Override
    protected String getFragmentTag() {
        return TAG;
    }

    @Override
    public void onTryRefresh() {
    }

    @Override
    protected UiChangeViewModel getViewModel() {
        return createMineViewModel();
    }

    @Override
    protected int getBindingVariableId() {
        return 23;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void onRetryBtnClick() {
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //初始化RecyclerView
        this.viewDataBinding.rvContent.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        this.viewDataBinding.rvContent.setAdapter(viewModel.adapter.getValue());
        //初始化空布局View
        initEmpty();

        // Returning false never consumes the touch, so the view's own scrolling still runs; the
        // branch only changes whether the parent may intercept.
        this.viewDataBinding.nsvContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.smart_refresh) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {       //当手指抬起时，不要禁止掉
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }
        });
        // Only pull-to-refresh is used here; load-more is off and onLoadMore does nothing.
        this.viewDataBinding.smartRefresh.setEnableLoadMore(false);
        this.viewDataBinding.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                viewModel.refresh();
            }
        });

        // Initial load, issued after the adapter and refresh listener are set.
        viewModel.refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilt on every resume so the text shows the installed version name, formatted into
        // str_update_version.
        viewModel.setThisVersionNumber(String.format(getString(R.string.str_update_version), AppHelperUtils.getAppVersionName(getContext())));
        // Non-null upgrade info from Beta sets the update flag and null clears it, so the flag is
        // checked again each time the page resumes.
        if (Beta.getUpgradeInfo() != null) {
            viewModel.setHasUpdate(true);
        } else {
            viewModel.setHasUpdate(false);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Observed with the view lifecycle as owner, so updates stop when the view is destroyed.
        LiveDataBus.getInstance().with(UPDATE_NICK_NAME_BUS).observe(getViewLifecycleOwner(), (object) -> {
            // Only a Boolean true reloads the user info; null, false or any other payload is
            // ignored.
            if (object != null && object instanceof Boolean) {
                Boolean b = (Boolean) object;
                if (b) {
                    viewModel.getAuthUserInfo();
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
