/*
 * Lazy-loading base fragment built on LazyBaseFragment that maps ViewStatus values from the view
 * model onto LoadSir status pages, toasts, and the finishRefresh and finishLoadMore hooks.
 * onCreateView lets the superclass create the binding, then wraps its root in a LoadService
 * showing content and returns that wrapper as the fragment view. onChanged ignores statuses until
 * that wrapper exists. showSettingDialog presents a prompt whose buttons either dismiss it or open
 * the system permission settings, both through the view model.
 */
package com.milador.smart.tablet.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;

import com.dorvivia.base.utils.ToastUtils;
import com.dorvivia.framwork.ui.BaseDialog;
import com.milador.mvvm.base.BaseModel;
import com.milador.mvvm.base.BaseNonPagingViewModel;
import com.milador.mvvm.base.BasePagingViewModel;
import com.milador.mvvm.base.LazyBaseFragment;
import com.milador.mvvm.base.UiChangeViewModel;
import com.milador.mvvm.base.ViewStatus;
import com.milador.mvvm.log.Logcat;
import com.milador.smart.tablet.base.callback.ErrorCallback;
import com.milador.smart.tablet.base.callback.LoadingCallback;
import com.milador.smart.tablet.widget.dialog.SettingPermissionDialog;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

public abstract class FanMiSuperLazyFragment<V extends ViewDataBinding, VM extends UiChangeViewModel> extends LazyBaseFragment<V, VM, BaseModel, Object> {
    /**
     * Set in onCreateView; while null, onChanged logs the activity and fragment tag and drops the
     * status.
     */
    protected LoadService mLoadService;

    /**
     * Overrides the parent's refresh hook with an empty body, so a subclass must override it again
     * to stop its own refresh indicator.
     */
    @Override
    protected void finishRefresh() {

    }

    /**
     * Overrides the parent's load-more hook with an empty body; it receives SHOW_CONTENT,
     * NO_MORE_DATA, or LOAD_MORE_FAILED.
     */
    @Override
    protected void finishLoadMore(ViewStatus viewStatus) {

    }

    @Override
    public void onChanged(Object value) {
        if (null == mLoadService) {
            Logcat.d(getFragmentTag(),"Activity:"+ mActivity + " Fragment:" + getFragmentTag() + " load service not init");
            return;
        }
        if (value instanceof ViewStatus) {
            switch ((ViewStatus) value) {
                case LOADING:
                    mLoadService.showCallback(LoadingCallback.class);
                    break;
                case SHOW_CONTENT:
                    mLoadService.showSuccess();
                    finishRefresh();
                    finishLoadMore(ViewStatus.SHOW_CONTENT);
                    break;
                case REFRESH_ERROR:
                    // A refresh error with rows present keeps them and shows only a toast; with an
                    // empty list, the error page covers the view. For example, 10 rows stay
                    // visible with a toast, and 0 rows show ErrorCallback.
                    if (viewModel instanceof BaseNonPagingViewModel) {
                        ObservableArrayList<Object> list = (ObservableArrayList<Object>) ((BaseNonPagingViewModel) viewModel).dataList.getValue();
                        if (list.size() != 0) {
                            finishRefresh();
                            ToastUtils.toastShortMsg(getContext(), viewModel.errorMessage.getValue().toString());
                        } else {
                            mLoadService.showCallback(ErrorCallback.class);
                        }
                    } else if (viewModel instanceof BasePagingViewModel) {
                        ObservableArrayList<Object> list = (ObservableArrayList<Object>) ((BasePagingViewModel) viewModel).dataList.getValue();
                        if (list.size() != 0) {
                            finishRefresh();
                            ToastUtils.toastShortMsg(getContext(), viewModel.errorMessage.getValue().toString());
                        } else {
                            mLoadService.showCallback(ErrorCallback.class);
                        }
                    } else {
                        ToastUtils.toastShortMsg(getContext(), viewModel.errorMessage.getValue().toString());
                        mLoadService.showCallback(ErrorCallback.class);
                    }
                    break;
                case NO_MORE_DATA:
                    finishLoadMore(ViewStatus.NO_MORE_DATA);
                    break;
                case LOAD_MORE_FAILED:
                    finishLoadMore(ViewStatus.LOAD_MORE_FAILED);
                    ToastUtils.toastShortMsg(getContext(), viewModel.errorMessage.getValue().toString());
                    break;
                case REQ_FAIL:
                    ToastUtils.toastShortMsg(getContext(), viewModel.errorMessage.getValue().toString());
                    break;

                // An empty result shows the content view rather than an error and finishes
                // load-more as NO_MORE_DATA.
                case EMPTY:
                    mLoadService.showSuccess();
                    finishRefresh();
                    finishLoadMore(ViewStatus.NO_MORE_DATA);
                    break;
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        setLoadSir(viewDataBinding.getRoot(), false);
        // Returns the LoadSir wrapper around the binding root, since the loading and error pages
        // appear inside it.
        return mLoadService.getLoadLayout();
    }
    /**
     * Opens the app's system permission settings through AndPermission, with 0 passed as the
     * request code.
     */
    protected void openSettingPermission(){
        AndPermission.with(this)
                .runtime()
                .setting()
                .start(0);
    }

    /**
     * Protected so that a subclass can re-register another view or start on the loading page; each
     * call replaces mLoadService, and taps on a status page go to onRetryBtnClick.
     */
    protected void setLoadSir(View view, boolean isLoading) {
        mLoadService = LoadSir.getDefault().register(view, (Callback.OnReloadListener) v -> onRetryBtnClick());
        if (isLoading) {
            mLoadService.showCallback(LoadingCallback.class);
        } else {
            mLoadService.showSuccess();
        }
    }

    /**
     * The negative button dismisses the prompt through the view model, and the positive button
     * opens the permission settings screen.
     */
    protected void showSettingDialog(Context context, List<String> permissions){
        SettingPermissionDialog dialog = new SettingPermissionDialog(this.getContext(),"请前往设置->应用->用心守护->权限中打开相关权限，否则功能无法正常运行！");
        dialog.onNegativeClick(new BaseDialog.OnAction() {
                    @Override
                    public boolean call() {
                        viewModel.dismissDialog(dialog);
                        return super.call();
                    }
                });
        dialog.onPositiveClick(new BaseDialog.OnAction() {
                    @Override
                    public boolean call() {
                        openSettingPermission();
                        return super.call();
                    }
                });
        viewModel.showDialog(dialog);
    }
}
