/*
 * Base activity for data-bound screens that turns ViewStatus values from the view model into
 * LoadSir status pages, toasts and refresh or load-more hooks. onCreate locks portrait
 * orientation, calls requestPermission on Android 6.0 and above, runs initParam and the immersion
 * bar setup, and then wraps the binding root in a LoadService that shows the content. onChanged
 * then maps each status to a loading, success or error page. Subclasses with refresh or paging UI
 * override finishRefresh and finishLoadMore to stop their own indicators. showSettingDialog offers
 * a prompt that leads to the system permission settings.
 */
package com.milador.smart.tablet.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;

import com.dorvivia.base.utils.ToastUtils;
import com.dorvivia.framwork.ui.BaseDialog;
import com.milador.mvvm.base.BaseModel;
import com.milador.mvvm.base.BaseNonPagingViewModel;
import com.milador.mvvm.base.BasePagingViewModel;
import com.milador.mvvm.base.SuperBaseActivity;
import com.milador.mvvm.base.UiChangeViewModel;
import com.milador.mvvm.base.ViewStatus;
import com.milador.mvvm.log.Logcat;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.base.callback.ErrorCallback;
import com.milador.smart.tablet.base.callback.LoadingCallback;
import com.milador.smart.tablet.widget.dialog.SettingPermissionDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

public abstract class FanMiSuperActivity<V extends ViewDataBinding, VM extends UiChangeViewModel> extends SuperBaseActivity<V, VM, BaseModel, Object> {
    /**
     * Created in onCreate by setLoadSir; while it is still null, onChanged logs and drops every
     * status.
     */
    protected LoadService mLoadService;

    /**
     * Empty hook called when a refresh ends: on content, on empty data, or on a refresh error
     * while rows are already shown. Override it to stop a pull-to-refresh indicator.
     */
    protected void finishRefresh() {

    }

    /**
     * Empty hook that receives SHOW_CONTENT, NO_MORE_DATA or LOAD_MORE_FAILED, telling a load-more
     * footer how the page load ended.
     */
    protected void finishLoadMore(ViewStatus viewStatus) {

    }

    protected void initImmersionBar() {
        // Applies only below API 21 (Lollipop); on newer devices this method does nothing unless a
        // subclass overrides it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ImmersionBar.with(this)
                    .fitsSystemWindows(true)
                    .navigationBarColor(R.color.colorAccent)
                    .statusBarColor(R.color.colorPrimary)
                    .statusBarDarkFont(true, 0.2f).init();
        }
    }

    @Override
    public void onChanged(Object value) {
        if (null == mLoadService) {
            Logcat.d(getActivityTag(),"load service not init");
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
                    // A refresh error keeps existing rows and only toasts the message; the
                    // full-page error view replaces the content only when the list is empty. With
                    // 5 rows loaded, the rows stay and a toast appears; with 0 rows, ErrorCallback
                    // is shown.
                    if (viewModel instanceof BaseNonPagingViewModel) {
                        ObservableArrayList<Object> list = (ObservableArrayList<Object>) ((BaseNonPagingViewModel) viewModel).dataList.getValue();
                        if (list.size() != 0) {
                            finishRefresh();
                            ToastUtils.toastShortMsg(this,viewModel.errorMessage.getValue().toString());
                        } else {
                            mLoadService.showCallback(ErrorCallback.class);
                        }
                    } else if (viewModel instanceof BasePagingViewModel) {
                        ObservableArrayList<Object> list = (ObservableArrayList<Object>) ((BasePagingViewModel) viewModel).dataList.getValue();
                        if (list.size() != 0) {
                            finishRefresh();
                            ToastUtils.toastShortMsg(this,viewModel.errorMessage.getValue().toString());
                        } else {
                            mLoadService.showCallback(ErrorCallback.class);
                        }
                    } else {
                        ToastUtils.toastShortMsg(this,viewModel.errorMessage.getValue().toString());
                        mLoadService.showCallback(ErrorCallback.class);
                    }
                    break;
                case NO_MORE_DATA:
                    finishLoadMore(ViewStatus.NO_MORE_DATA);
                    break;
                case LOAD_MORE_FAILED:
                    finishLoadMore(ViewStatus.LOAD_MORE_FAILED);
                    ToastUtils.toastShortMsg(this,viewModel.errorMessage.getValue().toString());
                    break;
                case REQ_FAIL:
                    ToastUtils.toastShortMsg(this,viewModel.errorMessage.getValue().toString());
                    break;
                // Empty data is treated as success, not as an error, and load-more is told there
                // is nothing further.
                case EMPTY:
                    mLoadService.showSuccess();
                    finishRefresh();
                    finishLoadMore(ViewStatus.NO_MORE_DATA);
                    break;
            }
        }
    }

    private void setLoadSir(View view, boolean isLoading) {
        // Taps on a LoadSir status page, such as the error page, are routed to onRetryBtnClick.
        mLoadService = LoadSir.getDefault().register(view, (Callback.OnReloadListener) v -> onRetryBtnClick());
        if (isLoading) {
            mLoadService.showCallback(LoadingCallback.class);
        } else {
            mLoadService.showSuccess();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /**
         * 其他影响大部分界面的效果放于子类重写实现
         * 或在此处直接实现
         *  1.强制竖屏
         *  2.权限请求
         *  3.沉浸式状态栏配置
         * */
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制竖屏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //安卓系统6.0以后进行权限请求
            requestPermission();
        }
        initParam();
        initImmersionBar();
        // Runs last, so any status that reaches onChanged before this point is only logged; it
        // starts on the content page rather than the loading page.
        setLoadSir(viewDataBinding.getRoot(), false);
    }

    /**
     * Opens this app's system permission settings screen through AndPermission, with 0 as the
     * request code.
     */
    protected void openSettingPermission(){
        AndPermission.with(this)
                .runtime()
                .setting()
                .start(0);
    }

    /**
     * The negative button dismisses the prompt through the view model, and the positive button
     * opens the permission settings screen; the prompt itself is shown through the view model.
     */
    protected void showSettingDialog(Context context, List<String> permissions){
        SettingPermissionDialog dialog = new SettingPermissionDialog(this,"请前往设置->应用->用心守护->权限中打开相关权限，否则功能无法正常运行！");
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
