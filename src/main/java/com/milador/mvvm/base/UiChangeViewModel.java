/*
 * Base ViewModel that asks its view for UI actions by posting to event LiveData, and that owns the
 * model and RxJava subscriptions. Helpers such as showDialog, startActivity and finishActivity
 * post values into UiChangeLiveData, whose events the activity and fragment bases observe and act
 * on. viewStatus starts at LOADING and errorMessage at an empty string, and subclasses move them
 * as data arrives. onCleared calls model.cancel and clears the disposables collected through
 * accept or addSubscribe.
 */
package com.milador.mvvm.base;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.milador.mvvm.databinding.SingleLiveEvent;
import com.milador.mvvm.router.IRouterCallBack;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class UiChangeViewModel<M extends BaseModel, D>
        extends AndroidViewModel
        implements IBaseViewModel, Consumer<Disposable> {

    /**
     * Holds the event streams, each created on first access and reused afterwards, so the view
     * observing an event and the ViewModel posting to it share one instance.
     */
    public static class UiChangeLiveData {
        /**
         * 对话框显示事件
         */
        private SingleLiveEvent<SuperBaseDialog> mShowDialogEvent;
        /**
         * 对话框关闭事件
         */
        private SingleLiveEvent<SuperBaseDialog> mDismissDialogEvent;
        /**
         * 跳入新页面
         */
        private SingleLiveEvent<StartActivityParams> mStartActivityEvent;
        /**
         * 关闭界面
         */
        private SingleLiveEvent<Intent> mFinishActivityEvent;
        /**
         * 关闭界面并退出应用
         */
        private SingleLiveEvent<Boolean> mFinishAndExitApplication;
        /**
         * BACK
         */
        private SingleLiveEvent<Boolean> mOnBackPressedEvent;

        /**
         * Returns the given event, or a new one when it is null; callers store the result back
         * into their field.
         */
        private SingleLiveEvent createLiveData(SingleLiveEvent liveData) {
            if (liveData == null) {
                liveData = new SingleLiveEvent();
            }
            return liveData;
        }

        public SingleLiveEvent<SuperBaseDialog> getShowDialogEvent() {
            // Assigning back into the field is what makes later calls return the same event;
            // without it every call would hand out a new, unobserved event.
            return mShowDialogEvent = createLiveData(mShowDialogEvent);
        }

        public SingleLiveEvent<SuperBaseDialog> getDismissDialogEvent() {
            return mDismissDialogEvent = createLiveData(mDismissDialogEvent);
        }

        public SingleLiveEvent<StartActivityParams> getStartActivityEvent() {
            return mStartActivityEvent = createLiveData(mStartActivityEvent);
        }

        public SingleLiveEvent<Intent> getFinishActivityEvent() {
            return mFinishActivityEvent = createLiveData(mFinishActivityEvent);
        }

        public SingleLiveEvent<Boolean> getFinishAndExitApplicationEvent() {
            return mFinishAndExitApplication = createLiveData(mFinishAndExitApplication);
        }

        public SingleLiveEvent<Boolean> getOnBackPressedEvent() {
            return mOnBackPressedEvent = createLiveData(mOnBackPressedEvent);
        }
    }

    private final UiChangeLiveData mUiChangeLiveData;
    public final MutableLiveData<ViewStatus> viewStatus = new MutableLiveData<>();
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    /**
     * rxjava 解绑
     */
    private CompositeDisposable mCompositeDisposable;
    /**
     * 每个ViewModel持有各自的Model实例
     */
    protected M model;

    /**
     * Delegates with a null model; model-dependent calls such as tryToRefresh and onCleared then
     * skip the model.
     */
    public UiChangeViewModel(@NonNull Application application) {
        this(application, null);
    }

    public UiChangeViewModel(@NonNull Application application, M model) {
        super(application);
        this.model = model;
        mUiChangeLiveData = new UiChangeLiveData();
        viewStatus.setValue(ViewStatus.LOADING);
        errorMessage.setValue("");
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onAny(LifecycleOwner owner, Lifecycle.Event event) {

    }

    public UiChangeLiveData getUiChangeLiveData() {
        return mUiChangeLiveData;
    }

    public void showDialog(SuperBaseDialog superBaseDialog) {
        // postValue may be called from any thread and reaches observers on the main thread; if two
        // dialogs are posted before delivery, only the later one is shown.
        mUiChangeLiveData.getShowDialogEvent().postValue(superBaseDialog);
    }

    public void dismissDialog() {
        // Looks up the last dialog posted for showing and asks for its dismissal only if it is
        // still showing; with no dialog shown this does nothing.
        SuperBaseDialog superBaseDialog = mUiChangeLiveData.getShowDialogEvent().getValue();
        if (superBaseDialog != null && superBaseDialog.isShowing()) {
            dismissDialog(superBaseDialog);
        }
    }

    public void dismissDialog(SuperBaseDialog superBaseDialog) {
        mUiChangeLiveData.getDismissDialogEvent().postValue(superBaseDialog);
    }

    public void startActivity(String path) {
        // Every overload funnels into the five-argument form, filling gaps with -1 for flag and
        // reqCode and null for bundle and callback; e.g. startActivity(path, bundle) becomes
        // startActivity(path, bundle, -1, -1, null).
        startActivity(path, (Bundle) null);
    }

    public void startActivity(String path, Bundle bundle) {
        startActivity(path, bundle, null);
    }

    /**
     * Here the int is a flag, not a request code: startActivity(path, 4) posts flag 4 with reqCode
     * -1.
     */
    public void startActivity(String path, int flag) {
        startActivity(path, null, flag, -1, null);
    }

    public void startActivity(String path, Bundle bundle, IRouterCallBack callBack) {
        startActivity(path, bundle, -1, callBack);
    }

    public void startActivity(String path, int flag, IRouterCallBack callBack) {
        startActivity(path, null, flag, -1, callBack);
    }

    public void startActivity(String path, Bundle bundle, int flag, IRouterCallBack callBack) {
        startActivity(path, bundle, flag, -1, callBack);
    }

    public void startActivity(String path, Bundle bundle, int flag, int reqCode, IRouterCallBack callBack) {
        mUiChangeLiveData.getStartActivityEvent()
                .postValue(new StartActivityParams(path, bundle, flag, reqCode, callBack));
    }

    /**
     * Here the int is a request code, so flag falls back to -1: startActivity(path, bundle, 100)
     * posts flag -1 and reqCode 100.
     */
    public void startActivity(String path, Bundle bundle, int reqCode) {
        startActivity(path, bundle, -1, reqCode, null);
    }

    public void finishActivity() {
        finishActivity(null);
    }

    public void finishActivity(Intent intent) {
        // A null intent means finish without a result; a non-null one becomes the RESULT_OK data
        // set by the observer.
        mUiChangeLiveData.getFinishActivityEvent().postValue(intent);
    }

    public void finishAndExitApplication() {
        // The observers ignore the event's value; only its arrival triggers finishing and exit.
        mUiChangeLiveData.getFinishAndExitApplicationEvent().call();
    }

    public void tryToRefresh() {
        if (model != null) {
            model.refresh();
        }
    }

    @Override
    public void accept(Disposable disposable) {
        addSubscribe(disposable);
    }

    /**
     * Rxjava添加订阅
     *
     * @param disposable
     */
    protected void addSubscribe(Disposable disposable) {
        // Null disposables are ignored, and the container is created lazily on the first real one.
        if (disposable == null) {
            return;
        }
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        //取消任务
        if (model != null) {
            model.cancel();
        }
        if (mCompositeDisposable != null) {
            // clear disposes every collected subscription but keeps the container usable.
            mCompositeDisposable.clear();
        }
    }

    /**
     * 用于切换界面跳转传参数
     *
     * @param <T>
     */
    public static class StartActivityParams<T> {
        private String path;
        private Bundle bundle;
        private int flag;
        private int reqCode;
        private IRouterCallBack callback;

        public StartActivityParams(String path, Bundle bundle, int flag) {
            this(path, bundle, flag, null);
        }

        public StartActivityParams(String path, Bundle bundle, int flag, IRouterCallBack callback) {
            // This constructor sets reqCode to 0, unlike the ViewModel's startActivity helpers,
            // which pass -1 when no request code is given.
            this(path, bundle, flag, 0, callback);
        }

        public StartActivityParams(String path, Bundle bundle, int flag, int reqCode, IRouterCallBack callback) {
            this.path = path;
            this.bundle = bundle;
            this.flag = flag;
            this.reqCode = reqCode;
            this.callback = callback;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public Bundle getBundle() {
            return bundle;
        }

        public void setBundle(Bundle bundle) {
            this.bundle = bundle;
        }

        public int getReqCode() {
            return reqCode;
        }

        public void setReqCode(int reqCode) {
            this.reqCode= reqCode;
        }

        public void setCallback(IRouterCallBack callback) {
            this.callback = callback;
        }

        public IRouterCallBack getCallback() {
            return callback;
        }
    }
}
