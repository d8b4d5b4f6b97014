/*
 * Base fragment that binds an inflated data-binding layout to a UiChangeViewModel and handles that
 * ViewModel's UI events for its host activity. The host activity is captured in onCreate, where
 * initParam also runs; onCreateView inflates the layout into viewDataBinding; onViewCreated then
 * gets the ViewModel, binds it and runs initViewModels, initViewObservable, initData and the
 * shared event observers in that order. Dialog, navigation and finish events act on the host
 * activity, so a finish request from a fragment closes the whole activity. Unlike the activity
 * base, onRetryBtnClick, onListItemInsert and onTryRefresh are abstract, and every subclass must
 * implement them.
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
 * --------------------
 * 基于Mvvm模式的Fragment基类
 * --------------------
 *
 * @param <V>  ViewDataBinding
 * @param <VM> ViewModel
 * @param <M>  Model
 * @param <D>  Data实体
 */
public abstract class SuperBaseFragment<V extends ViewDataBinding, VM extends UiChangeViewModel, M extends BaseModel, D>
        extends BaseFragment
        implements Observer,
        IBaseView {

    /**
     * Activity实例
     */
    protected Activity mActivity;
    /**
     * 子类持有ViewDataBinding实例
     */
    protected V viewDataBinding;
    /**
     * 子类持有ViewModel实例
     */
    protected VM viewModel;
    /**
     * viewModel接口
     */
    protected UiChangeViewModel uiChangeViewModel;

    /**
     * 初始化参数信息
     */
    @Override
    public void initParam() {

    }

    /**
     * 初始化ViewModels，ViewModel/LiveData等等
     */
    @Override
    public void initViewModels() {

    }

    /**
     * 初始化时事件数据，用来触发view 或者 获取后台数据
     */
    @Override
    public void initData() {

    }

    @Override
    public void requestPermission() {

    }

    /**
     * 初始化观察者对象
     */
    @Override
    public void initViewObservable() {
        // Same list hookup as the activity base: the callback goes onto the list currently held by
        // dataList, for non-paging and paging ViewModels alike.
        if (viewModel instanceof BaseNonPagingViewModel) {
            ((BaseNonPagingViewModel<M, D>) viewModel)
                    .dataList
                    .getValue()
                    .addOnListChangedCallback(onListChangeCallBack);
        }
        if (viewModel instanceof BasePagingViewModel) {
            ((BasePagingViewModel<?, D>) viewModel)
                    .dataList
                    .getValue()
                    .addOnListChangedCallback(onListChangeCallBack);
        }
        // viewStatus is observed with the fragment, not its view, as lifecycle owner, so the
        // observer stays registered across view recreation; LiveData ignores a repeat observe with
        // the same owner and observer.
        viewModel.viewStatus.observe(this, this);
    }

    /**
     * 绑定ViewModel到布局
     */
    private void performDataBinding() {
        // onViewCreated only runs after onCreateView returned a view, so viewDataBinding is
        // already set here.
        viewDataBinding.setLifecycleOwner(this);
        // viewModel was just set in onViewCreated, so getViewModel is called again only when that
        // returned null.
        viewModel = viewModel == null ? (VM) getViewModel() : viewModel;
        // An id of zero or less leaves the ViewModel unbound from the layout.
        if (getBindingVariableId() > 0) {
            viewDataBinding.setVariable(getBindingVariableId(), viewModel);
        }
        viewDataBinding.executePendingBindings();
    }

    /**
     * 用来做ViewModel回调监听
     *
     * @param viewModel ViewModel
     */
    protected void initUiChangeLiveDataCallBack(@NonNull UiChangeViewModel viewModel) {
        //对在ViewModel中收到的事件进行消息接收处理,这里子类不做比较复杂的逻辑
        //主要做了公共消息处理
        viewModel.getUiChangeLiveData().getShowDialogEvent().observe(getViewLifecycleOwner(), baseDialog -> {
            // Event observers use the view's lifecycle owner, so they are removed in onDestroyView
            // and the next onViewCreated registers a fresh set without duplicates.
            if (baseDialog != null) {
                // Dialogs are shown on the host activity captured in onCreate.
                baseDialog.show(mActivity);
            }
        });

        viewModel.getUiChangeLiveData().getDismissDialogEvent().observe(getViewLifecycleOwner(), baseDialog -> {
            if (baseDialog != null) {
                baseDialog.dismiss();
            }
        });


        viewModel.getUiChangeLiveData().getStartActivityEvent().observe(getViewLifecycleOwner(), params -> {
            if (params == null) {
                Logcat.e(getFragmentTag(), "getStartActivityEvent params is null!");
                return;
            }
            startActivity(params);
        });

        viewModel.getUiChangeLiveData().getFinishAndExitApplicationEvent().observe(getViewLifecycleOwner(), o -> {
            exitApplication();
        });

        // Finish requests close the host activity, optionally returning the intent as RESULT_OK
        // data.
        viewModel.getUiChangeLiveData().getFinishActivityEvent().observe(getViewLifecycleOwner(), intent -> {
            Logcat.i(getFragmentTag(), "finishActivity: " + mActivity.getClass().getSimpleName());
            if (intent != null) {
                mActivity.setResult(Activity.RESULT_OK, intent);
            }
            mActivity.finish();
        });
    }

    /**
     * Navigates with the host activity as the starting context.
     */
    private void startActivity(UiChangeViewModel.StartActivityParams params) {
        RouterProxy.getInstance()
                .startActivity(
                        mActivity,
                        params.getPath(),
                        params.getBundle(),
                        params.getFlag(),
                        params.getCallback(),
                        params.getReqCode());
    }

    /**
     * 退出应用和关闭进程
     */
    protected void exitApplication() {
        // If no host activity was captured in onCreate, the exit request is only logged and the
        // process keeps running.
        if (mActivity == null) {
            Logcat.w(getFragmentTag(), "mActivity is null");
            return;
        }
        mActivity.finish();
        ProcessUtil.killSelfDelay();
    }

    /**
     * Subclasses must handle retry taps themselves; there is no default.
     */
    protected abstract void onRetryBtnClick();

    //私有的ListChangeCallBack
    private BaseOnListenerCallBack<D> onListChangeCallBack = new BaseOnListenerCallBack<D>() {
        // Forwards each insert reported by the ViewModel's data list to the abstract
        // onListItemInsert with the first inserted index and the count.
        @Override
        protected void onItemInsert(ObservableArrayList<D> list, int positionStart, int itemCount) {
            onListItemInsert(list, positionStart, itemCount);
        }
    };

    /**
     * 数据插入监听
     *
     * @param list
     * @param positionStart
     * @param itemCount
     */
    protected abstract void onListItemInsert(ObservableArrayList<D> list, int positionStart, int itemCount);

    /**
     * 获取宿主Activity并初始化参数
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host is captured once here and kept for the fragment's lifetime; dialog, navigation,
        // finish and exit handling all go through it.
        mActivity = getActivity();
        Logcat.d(getFragmentTag(), "Activity:" + mActivity + " Fragment:" + getFragmentTag() + " onCreate");
        // viewDataBinding is still null when initParam runs, because the layout is inflated later
        // in onCreateView.
        initParam();
    }

    /**
     * 调用子类的布局来创建对应的视图
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Logcat.d(getFragmentTag(), "Activity:" + mActivity + " Fragment:" + getFragmentTag() + " onCreateView");
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        viewDataBinding = DataBindingUtil.inflate(inflater, this.getLayoutId(), container, false);
        return viewDataBinding.getRoot();
    }

    /**
     * 数据的初始化和绑定操作
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Logcat.d(getFragmentTag(), "Activity:" + mActivity + " Fragment:" + getFragmentTag() + " onViewCreated");
        //ViewModel跟随Fragment的生命周期
        viewModel = (VM) getViewModel();
        // The ViewModel follows the fragment's lifecycle, not the view's; each view recreation
        // calls addObserver again, and the lifecycle registry ignores an observer it already
        // holds.
        if (viewModel != null) {
            getLifecycle().addObserver(viewModel);
        }

        // Unlike the activity base, initViewObservable runs before initData here, so list and
        // status callbacks are attached before subclasses load data.
        performDataBinding();
        //绑定解析之前初始化一些ViewModel的数据，如一些默认数据，或者其他设置
        initViewModels();
        //支持ViewModel消息监听事件
        initViewObservable();
        //初始化自定义的一些数据
        initData();
        //支持对一些全局信息监听回调
        initUiChangeLiveDataCallBack(viewModel);
    }

    /**
     * Fragment接触用户且用户可见时触发
     */
    @Override
    public void onResume() {
        super.onResume();
        Logcat.d(getFragmentTag(), "Activity:" + mActivity + " Fragment:" + getFragmentTag() + " onResume");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logcat.i(getFragmentTag(), "enter onActivityResult");
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Fragment中的布局被移除时调用
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logcat.d(getFragmentTag(), "Activity:" + mActivity + " Fragment:" + getFragmentTag() + " onDestroyView");
    }

    /**
     * Fragment被销毁时调用
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Logcat.d(getFragmentTag(), "Activity:" + mActivity + " Fragment:" + getFragmentTag() + " onDestroy");
    }

    /**
     * @return 获取日志的Tag
     */
    protected abstract String getFragmentTag();

    /**
     * 注入绑定
     *
     * @return 布局layout的id
     */
    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * ViewModel的ID
     *
     * @return ViewModel的ID
     */
    protected abstract int getBindingVariableId();

    /**
     * 具体返回ViewModel实体
     *
     * @return 返回ViewModel实体
     */
    protected abstract UiChangeViewModel getViewModel();

    /**
     * 绑定的View的TryAgain回调事件
     */
    public abstract void onTryRefresh();
}
