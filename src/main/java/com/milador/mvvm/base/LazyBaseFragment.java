/*
 * Base fragment that inflates a data-binding layout, binds a ViewModel to it, and turns lifecycle
 * and visibility callbacks into onFragmentLoad and onFragmentLoadStop calls for lazy loading.
 * onCreate caches the activity and runs initParam, and onCreateView inflates the layout and marks
 * the view as created. onViewCreated fetches and binds the ViewModel, runs the init hooks,
 * subscribes to UI events, then reports initial visibility. setUserVisibleHint, onHiddenChanged,
 * onResume and onPause all pass through dispatchVisibleHint, which keeps the last reported state.
 * List inserts reach onListItemInsert, and viewStatus changes reach this fragment's Observer
 * onChanged, which subclasses supply.
 */
package com.milador.mvvm.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.dorvivia.framwork.ui.BaseFragment;
import com.milador.mvvm.log.Logcat;
import com.milador.mvvm.router.RouterProxy;
import com.milador.mvvm.utils.ProcessUtil;

/**
 * fragment基于框架BaseFragment的MVVM封装类，
 * 负责数据绑定、可见性懒加载分发以及{@link UiChangeViewModel}界面事件的处理。
 *
 * @param <V>  DataBindingUtil绑定的view层
 * @param <VM> 当前View层的ViewModel
 * @param <M>  当前View绑定的Model
 * @param <D>  当前View层的列表条目类
 */
public abstract class LazyBaseFragment<V extends ViewDataBinding, VM extends UiChangeViewModel, M extends BaseModel, D>
        extends BaseFragment implements Observer, IBaseView {

    private static final String TAG = "LazyBaseFragment";
    /**
     * 视图数据绑定
     */
    protected V viewDataBinding;
    /**
     * 视图模型，渲染view
     */
    protected VM viewModel;
    /**
     * Set in onCreateView and never cleared here; until it is true, setUserVisibleHint only stores
     * the hint.
     */
    private boolean isViewCreated;
    /**
     * Last visibility passed to the hooks; it starts false, so the first visible report triggers
     * onFragmentLoad.
     */
    private boolean currentVisibleState;

    /**
     * Captured in onCreate and used for dialogs, starting activities and finishing.
     */
    protected Activity mActivity;

    /**
     * 获取当前界面布局对应的Id
     */
    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * 获取当前界面对应的视图模型
     *
     * @return 视图模型
     */
    protected abstract UiChangeViewModel getViewModel();

    /**
     * 获取当前界面布局对应的BR Variable值（绑定值指定）,用于{@link ViewDataBinding#setVariable(int, Object)}
     */
    protected abstract int getBindingVariableId();

    /**
     * 获取该Fragment的标签，用于Logcat日志打印标签
     */
    protected abstract String getFragmentTag();

    /**
     * 监听列表的变化回调，该接口用于{@link BaseNonPagingViewModel} 和 {@link BasePagingViewModel}对象的监听
     *
     * @param sender      源
     * @param positionStart 插入的起始位置
     * @param itemCount     插入的条目数
     */
    protected abstract void onListItemInsert(ObservableArrayList<D> sender, int positionStart, int itemCount);

    /**
     * 完成下拉刷新控件的更新，具体实现由子类重写
     */
    protected void finishRefresh() {
    }

    /**
     * 完成加载更多刷新控件的更新，具体实现由子类重写
     *
     * @param viewStatus 加载更多的结果状态
     */
    protected void finishLoadMore(ViewStatus viewStatus) {
    }

    /**
     * 点击重试之后触发的事件，由子类实现
     */
    protected abstract void onRetryBtnClick();

    /**
     * Runs on every change from hidden to visible, not once: pause then resume calls it again. A
     * subclass that must load only once needs its own guard.
     */
    protected void onFragmentLoad() {
    }

    protected void onFragmentLoadStop() {
    }

    /**
     * 分发可见性变化，状态改变时回调onFragmentLoad或onFragmentLoadStop
     *
     * @param isVisibleToUser
     */
    private void dispatchVisibleHint(boolean isVisibleToUser) {
        Logcat.d(getFragmentTag(), "Activity:" + mActivity + " Fragment:" + getFragmentTag()
                + " dispatchVisibleHint");
        // Repeats are dropped, since onViewCreated, onResume, onHiddenChanged and
        // setUserVisibleHint can all report visible.
        if (currentVisibleState == isVisibleToUser) {
            return;
        }
        // Example: onViewCreated then onResume both report true; the second call returns early, so
        // onFragmentLoad runs once.
        currentVisibleState = isVisibleToUser;

        if (isVisibleToUser) {
            onFragmentLoad();
        } else {
            onFragmentLoadStop();
        }
    }

    /**
     * Forwards only insertions from the ViewModel's list to onListItemInsert; it is attached in
     * initViewObservable.
     */
    private BaseOnListenerCallBack<D> onListChangeCallBack =
            new BaseOnListenerCallBack<D>() {
                @Override
                protected void onItemInsert(ObservableArrayList<D> sender, int positionStart, int itemCount) {
                    onListItemInsert(sender, positionStart, itemCount);
                }
            };

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        Logcat.i(TAG, "enter onActivityResult");
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Logcat.d(getFragmentTag(), "Activity:" + mActivity + " Fragment:" + getFragmentTag()
                + " setUserVisibleHint:" + isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        // Before the view exists only the hint is stored; onViewCreated dispatches it later.
        if (isViewCreated) {
            if (isVisibleToUser && !currentVisibleState) {
                dispatchVisibleHint(true);
            } else if (!isVisibleToUser && currentVisibleState) {
                dispatchVisibleHint(false);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once here; mActivity is not updated later in this class.
        mActivity = getActivity();
        Logcat.d(getFragmentTag(), "Activity:" + mActivity + " Fragment:" + getFragmentTag()
                + " onCreate");
        // Runs before any view exists, so initParam cannot use viewDataBinding or viewModel yet.
        initParam();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Logcat.d(getFragmentTag(), "Activity:" + mActivity + " Fragment:" + getFragmentTag()
                + " onHiddenChanged");
        super.onHiddenChanged(hidden);
        // Showing the fragment reports visible without checking the user-visible hint, unlike
        // onResume and onViewCreated.
        dispatchVisibleHint(!hidden);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Logcat.d(getFragmentTag(), "Activity:" + mActivity + " Fragment:" + getFragmentTag()
                + " onCreateView");
        // attachToParent is false because the container adds the returned root itself.
        viewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        isViewCreated = true; // 视图被创建
        return viewDataBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        Logcat.d(getFragmentTag(), "Activity:" + mActivity + " Fragment:" + getFragmentTag()
                + " onViewCreated");
        // getViewModel is asked here; performDataBinding asks again only if this returned null.
        viewModel = (VM) getViewModel();
        if (viewModel != null) {
            // Subscribes the ViewModel to this fragment's lifecycle.
            getLifecycle().addObserver(viewModel);
        }
        // Binding runs before the hooks. initViewObservable and initUiChangeLiveDataCallBack both
        // dereference viewModel, so getViewModel must return a non-null value.
        performDataBinding();
        initViewModels();
        initViewObservable();
        initData();
        initUiChangeLiveDataCallBack(viewModel);
        // The first visible dispatch waits until all setup is done, so onFragmentLoad can use the
        // ViewModel and bindings.
        if (getUserVisibleHint() && !isHidden()) { //用户可见性的话，需要初始化加载
            dispatchVisibleHint(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logcat.d(getFragmentTag(), "Activity:" + mActivity + " Fragment:" + getFragmentTag()
                + " onResume");
        // A resume reports visible only when the user-visible hint is set and the fragment is shown.
        if (getUserVisibleHint() && !isHidden()) {
            dispatchVisibleHint(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Logcat.d(getFragmentTag(), "Activity:" + mActivity + " Fragment:" + getFragmentTag()
                + " onPause");
        // Any pause reports not visible, e.g. when another activity covers this one; the next
        // qualifying onResume reports visible again.
        dispatchVisibleHint(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logcat.d(getFragmentTag(), "Activity:" + mActivity + " Fragment:" + getFragmentTag()
                + " onDestroyView");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logcat.d(getFragmentTag(), "Activity:" + mActivity + " Fragment:" + getFragmentTag()
                + " onDestroy");
    }

    /**
     * 数据绑定
     */
    private void performDataBinding() {
        //V存在「DataBinding」 就得调用「setLifecycleOwner」才能实现lifeCycle绑定
        viewDataBinding.setLifecycleOwner(this);
        // Covers a null from the first getViewModel call by asking once more.
        viewModel = viewModel == null ? (VM) getViewModel() : viewModel;
        // A subclass returning 0 (BR._all) or less binds no variable.
        if (getBindingVariableId() > 0) {
            viewDataBinding.setVariable(getBindingVariableId(), viewModel);
        }
        // Applies pending bindings now instead of waiting for the next frame.
        viewDataBinding.executePendingBindings();

    }

    @Override
    public void initParam() {

    }

    @Override
    public void initViewModels() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViewObservable() {
        // Callbacks attach to the list the ViewModel holds at this moment; a list set later
        // through dataList would not be watched.
        if (viewModel instanceof BaseNonPagingViewModel) {
            ((ObservableArrayList) ((BaseNonPagingViewModel) viewModel).dataList.getValue())
                    .addOnListChangedCallback(onListChangeCallBack);
        }
        if (viewModel instanceof BasePagingViewModel) {
            ((ObservableArrayList) ((BasePagingViewModel) viewModel).dataList.getValue())
                    .addOnListChangedCallback(onListChangeCallBack);
        }
        // Uses the fragment itself as lifecycle owner, unlike the view lifecycle owner used for
        // the UI events below.
        viewModel.viewStatus.observe(this, this);
    }

    /**
     * 初始化LiveData数据变化回调
     * @param viewModel 需要监听界面事件的ViewModel
     */
    protected void initUiChangeLiveDataCallBack(@NonNull UiChangeViewModel viewModel) {
        // Using the view lifecycle owner stops these observers at onDestroyView; they are added
        // again when the view is recreated.
        viewModel.getUiChangeLiveData().getShowDialogEvent().observe(getViewLifecycleOwner(), (materialDialog) -> {
            if (materialDialog != null) {
                materialDialog.show(mActivity);
            }
        });

        viewModel.getUiChangeLiveData().getDismissDialogEvent().observe(getViewLifecycleOwner(), (materialDialog) -> {
            if (materialDialog != null) {
                materialDialog.dismiss();
            }
        });

        viewModel.getUiChangeLiveData().getStartActivityEvent().observe(getViewLifecycleOwner(), (startActivityParams) -> {
            if (startActivityParams != null) {
                // Routing goes through RouterProxy; a null params value is only logged.
                startActivity(startActivityParams);
            } else {
                Logcat.e(TAG, "getStartActivityEvent params is null!");
            }
        });

        // Any emitted value, including null, finishes the activity and schedules a process kill.
        viewModel.getUiChangeLiveData().getFinishAndExitApplicationEvent().observe(getViewLifecycleOwner(), b -> exitApplication());

        viewModel.getUiChangeLiveData().getFinishActivityEvent().observe(getViewLifecycleOwner(), (result) -> {
            Logcat.i(TAG, "finishActivity: " + mActivity.getClass().getSimpleName());
            // A non-null result intent is returned with RESULT_OK before finishing; null just
            // finishes.
            if (result != null) {
                mActivity.setResult(Activity.RESULT_OK, result);
            }
            mActivity.finish();
        });
    }

    /**
     * 退出App
     */
    protected void exitApplication() {
        if (mActivity == null) {
            Logcat.w(TAG, "mActivity is null");
            return;
        }
        mActivity.finish();
        // The activity is finished first, then ProcessUtil is asked to kill this process after a
        // delay.
        ProcessUtil.killSelfDelay();
    }

    /**
     * 通过StartActivityParams启动Activity
     *
     * @param params 启动参数
     */
    private void startActivity(UiChangeViewModel.StartActivityParams params) {
        // Passes the path, bundle, flag, callback and request code from params to RouterProxy
        // unchanged.
        RouterProxy.getInstance().startActivity(mActivity, params.getPath(), params.getBundle(), params.getFlag(),
                params.getCallback(), params.getReqCode());
    }

    /**
     * Abstract hook for subclasses; nothing in this class calls it.
     */
    public abstract void onTryRefresh();

    @Override
    public void requestPermission() {

    }
}
