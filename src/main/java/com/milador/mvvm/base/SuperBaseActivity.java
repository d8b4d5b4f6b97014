/*
 * Base activity that wires a data-binding layout to a UiChangeViewModel and reacts to the
 * ViewModel's UI events. onCreate drives a fixed order: ARouter injection, ViewModel lookup and
 * lifecycle registration, layout binding, then the hooks initViewModels, initData and
 * initViewObservable, then the shared event observers and finally updateSavedInstanceState.
 * Subclasses supply the layout id, the binding variable id, the ViewModel and the log tag, while
 * the other hooks are empty defaults. The ViewModel talks back only through LiveData: viewStatus
 * goes to this activity as an Observer, list inserts go to onListItemInsert, and dialog,
 * navigation and finish requests are handled here.
 */
package com.milador.mvvm.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorvivia.framwork.ui.BaseActivity;
import com.milador.mvvm.log.Logcat;
import com.milador.mvvm.router.RouterProxy;
import com.milador.mvvm.utils.ProcessUtil;

/**
 * --------------------
 * 基于Mvvm模式的Activity基类
 * --------------------
 *
 * @param <V>  ViewDataBinding
 * @param <VM> ViewModel
 * @param <M>  Model
 * @param <D>  Data实体
 */
public abstract class SuperBaseActivity<V extends ViewDataBinding, VM extends UiChangeViewModel, M extends BaseModel, D>
        extends BaseActivity
        implements Observer,
        IBaseView {
    /**
     * 子类持有ViewDataBinding实例
     */
    protected V viewDataBinding;
    /**
     * 子类持有ViewModel实例
     */
    protected VM viewModel;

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

    /**
     * 需要TryAgain的时候会回调该函数
     */
    public void onTryRefresh() {

    }

    /**
     * 需要执行权限回调结果处理函数
     */
    @Override
    public void requestPermission() {

    }

    /**
     * 初始化观察者对象
     */
    @Override
    public void initViewObservable() {
        // For a non-paging ViewModel the shared list callback is attached to the list instance
        // held by dataList at this moment; a list set into dataList later is not watched.
        if (viewModel instanceof BaseNonPagingViewModel) {
            ((BaseNonPagingViewModel<M, D>) viewModel)
                    .dataList
                    .getValue()
                    .addOnListChangedCallback(onListChangeCallBack);
        }
        // Paging ViewModels get the same callback; the model type is left as a wildcard because
        // only the item type D matters to the callback.
        if (viewModel instanceof BasePagingViewModel) {
            ((BasePagingViewModel<?, D>) viewModel)
                    .dataList
                    .getValue()
                    .addOnListChangedCallback(onListChangeCallBack);
        }
        // The activity itself is the Observer, so each viewStatus value (LOADING from ViewModel
        // construction, later SHOW_CONTENT, REFRESH_ERROR and so on) reaches onChanged while the
        // activity is at least started.
        viewModel.viewStatus.observe(this, this);
    }

    /**
     * 设置布局并绑定ViewModel
     */
    private void performDataBinding() {
        // Replaces the activity's content view with the inflated layout and returns its binding,
        // so getLayoutId must name a data-binding layout.
        viewDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        // Without a lifecycle owner, LiveData expressions in the layout would not be observed and
        // the views would not refresh.
        viewDataBinding.setLifecycleOwner(this);
        // onCreate has already assigned viewModel, so getViewModel is asked again only when that
        // first call returned null.
        viewModel = viewModel == null ? (VM) getViewModel() : viewModel;
        // An id of zero or less skips setting the variable, leaving the layout without the
        // ViewModel.
        if (getBindingVariableId() > 0) {
            viewDataBinding.setVariable(getBindingVariableId(), viewModel);
        }
        // Forces pending bindings to evaluate now, so the views show ViewModel values before the
        // init hooks run rather than on the next frame.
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
        viewModel.getUiChangeLiveData().getShowDialogEvent().observe(this, baseDialog -> {
            if (baseDialog != null) {
                baseDialog.show(SuperBaseActivity.this);
            }
        });

        viewModel.getUiChangeLiveData().getDismissDialogEvent().observe(this, baseDialog -> {
            if (baseDialog != null) {
                baseDialog.dismiss();
            }
        });


        // Navigation requests go through RouterProxy with this activity as context; a null params
        // object is only logged.
        viewModel.getUiChangeLiveData().getStartActivityEvent().observe(this, params -> {
            if (params == null) {
                Logcat.e(getActivityTag(), "getStartActivityEvent params is null!");
                return;
            }
            startActivity(params);
        });

        viewModel.getUiChangeLiveData().getFinishAndExitApplicationEvent().observe(this, o -> {
            exitApplication();
        });

        viewModel.getUiChangeLiveData().getFinishActivityEvent().observe(this, intent -> {
            Logcat.i(getActivityTag(), "finishActivity: " + SuperBaseActivity.this.getClass().getSimpleName());
            // A non-null intent is returned to the caller as RESULT_OK data before finishing; a
            // null one finishes without setting a result.
            if (intent != null) {
                setResult(Activity.RESULT_OK, intent);
            }
            finish();
        });
    }

    /**
     * Unpacks every field of the params into RouterProxy; flag and request code arrive as set by
     * UiChangeViewModel, where -1 is the default for both.
     */
    private void startActivity(UiChangeViewModel.StartActivityParams params) {
        RouterProxy.getInstance()
                .startActivity(
                        this,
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
        // The activity is finished first, then the process is ended through
        // ProcessUtil.killSelfDelay.
        finish();
        ProcessUtil.killSelfDelay();
    }

    /**
     * 绑定的View的TryAgain回调事件
     */
    protected void onRetryBtnClick() {

    }

    //私有的ListChangeCallBack
    private BaseOnListenerCallBack<D> onListChangeCallBack = new BaseOnListenerCallBack<D>() {
        // Forwards inserts reported by the ViewModel's data list to onListItemInsert;
        // positionStart is the index of the first new item and itemCount the number added, e.g. 20
        // and 10 when 10 items are appended to a 20-item list.
        @Override
        protected void onItemInsert(ObservableArrayList<D> list, int positionStart, int itemCount) {
            onListItemInsert(list, positionStart, itemCount);
        }
    };

    /**
     * Empty by default; it runs for each insert into the ViewModel's dataList once
     * initViewObservable has attached the callback.
     */
    public void onListItemInsert(ObservableArrayList<D> list, int positionStart, int itemCount) {
        //子类可以复写这个方法，实现数据插入监听
    }

    /**
     * 第一次启动栈顶时或被销毁后再次启动时调用
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Logcat.d(getActivityTag(), "onCreate");

        super.onCreate(savedInstanceState);

        // ARouter fills the subclass's autowired fields from the launching intent here, before
        // getViewModel and the init hooks can read them.
        ARouter.getInstance().inject(this);

        // The ViewModel is fetched before the layout is bound and registered as a lifecycle
        // observer, so its onCreate, onStart and other callbacks follow this activity.
        viewModel = (VM) getViewModel();
        if (viewModel != null) {
            getLifecycle().addObserver(viewModel);
        }

        // The binding needs viewModel, so it runs after the lookup; unlike the fragment base,
        // initData runs before initViewObservable here, and restored state is applied last, after
        // all defaults.
        performDataBinding();
        //绑定解析之前初始化一些ViewModel的数据，如一些默认数据，或者其他设置
        initViewModels();
        //初始化自定义的一些数据
        initData();
        //支持ViewModel消息监听事件
        initViewObservable();
        //支持对一些全局信息监听回调
        initUiChangeLiveDataCallBack(viewModel);
        //获取保存信息
        updateSavedInstanceState(savedInstanceState);
    }

    /**
     * 子类可复写此方法处理保存的状态信息
     */
    protected void updateSavedInstanceState(Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logcat.i(getActivityTag(), "enter onActivityResult");
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Logcat.i(getActivityTag(), "onAttachedToWindow registerContentObserver");
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Logcat.i(getActivityTag(), "onDetachedFromWindow unregisterContentObserver");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logcat.i(getActivityTag(), "onDestroy: " + SuperBaseActivity.this.getClass().getSimpleName());
    }

    @Override
    protected void onStart() {
        super.onStart();
        Logcat.i(getActivityTag(), "onStart: " + SuperBaseActivity.this.getClass().getSimpleName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logcat.i(getActivityTag(), "onResume: " + SuperBaseActivity.this.getClass().getSimpleName());
    }

    @Override
    protected void onStop() {
        super.onStop();
        Logcat.i(getActivityTag(), "onStop: " + SuperBaseActivity.this.getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logcat.i(getActivityTag(), "onPause: " + SuperBaseActivity.this.getClass().getSimpleName());
    }

    /**
     * 注入绑定
     *
     * @return 布局layout的id
     */
    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * ViewModel的ID
     */
    protected abstract int getBindingVariableId();

    /**
     * 具体返回ViewModel实体
     *
     * @return 返回ViewModel实体
     */
    protected abstract UiChangeViewModel getViewModel();

    /**
     * 获取日志的Tag
     *
     * @return Tag
     */
    protected abstract String getActivityTag();
}
