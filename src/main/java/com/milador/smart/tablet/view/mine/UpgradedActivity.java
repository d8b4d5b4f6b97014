/*
 * Runs an in-app upgrade through Bugly's Beta API. stateData in UpgradedViewModel picks one of
 * four screen states, and updateData starts or retries a download or installs the file. This
 * activity listens on the DownloadTask and reports progress, completion or failure back into
 * stateData. The task field is shared by the update handler, the download callbacks and onDestroy.
 */
package com.milador.smart.tablet.view.mine;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.milador.mvvm.base.UiChangeViewModel;
import com.milador.mvvm.databinding.ViewModelParameterizedProvider;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.base.FanMiSuperActivity;
import com.milador.smart.tablet.databinding.ActivityUpgradedBinding;
import com.milador.smart.tablet.model.mine.UpgradedModel;
import com.milador.smart.tablet.viewmodel.mine.UpgradedViewModel;
import com.library.utils.AppHelperUtils;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.download.DownloadListener;
import com.tencent.bugly.beta.download.DownloadTask;

/**
 * 升级版本
 */
@Route(path = "/app/view/mine/UpgradedActivity")
public class UpgradedActivity extends FanMiSuperActivity implements DownloadListener {

    String tag = UpgradedActivity.class.getSimpleName();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_upgraded;
    }

    @Override
    protected String getActivityTag() {
        return tag;
    }

    /**
     * Sets state 0 and also applies startState right away, so the start screen is drawn without
     * waiting for the observer.
     */
    @Override
    public void initData() {
        ((UpgradedViewModel) viewModel).setStateData(0);
        startState();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        ((UpgradedViewModel) viewModel).stateData.observe(this, tagValue -> {
            // State codes are 0 start, 1 downloading, 2 finished and 3 failed; any other value
            // leaves the screen as it is.
            switch (tagValue) {
                case 0:
                    startState();
                    break;
                case 1:
                    beginState();
                    break;
                case 2:
                    finishState();
                    break;
                case 3:
                    errorState();
                    break;
            }
        });
        ((UpgradedViewModel) viewModel).updateData.observe(this, tag -> {
            // Codes 0 and 3 both start a download, so one path serves the first attempt and the
            // retry; code 2 installs the saved file.
            switch (tag) {
                case 0:
                case 3:
                    // Detaches from any previous task first, so its callbacks stop reaching this
                    // activity.
                    if (task != null) {
                        task.removeListener(this);
                    }
                    task = Beta.startDownload();
                    // Only a task whose status equals 2 gets the listener and moves the screen to
                    // state 1; any other status leaves the current state.
                    if (task.getStatus() == 2) {
                        task.addListener(this);
                        ((UpgradedViewModel) viewModel).setStateData(1);
                    }
                    break;
                case 2:
                    // Needs a task set by an earlier code 0 or 3; without one, task is null and
                    // getSaveFile throws.
                    Beta.installApk(task.getSaveFile());
                    break;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Removes this activity from the task before destruction, so later download callbacks do
        // not touch a destroyed screen.
        if (task != null) {
            task.removeListener(this);
        }
        super.onDestroy();
    }

    @Override
    protected int getBindingVariableId() {
        return 23;
    }

    protected UpgradedViewModel createUpgradedViewModel() {
        UpgradedModel model = new UpgradedModel();
        //使用自定义的ViewModelFactory来创建ViewModel
        UpgradedViewModel viewModel = ViewModelParameterizedProvider.of(this)
                .types(Application.class, UpgradedModel.class)
                .with(App.getInstance(), model)
                .get(UpgradedViewModel.class);
        return viewModel;
    }

    @Override
    protected UiChangeViewModel getViewModel() {
        return createUpgradedViewModel();
    }


    /**
     * 取消按钮
     */
    public void doCancel(View view) {
        ((UpgradedViewModel) viewModel).finishActivity();
    }


    /**
     * Downloading: shows the current version message, the release notes and the progress circle.
     */
    private void beginState() {
        ((UpgradedViewModel) viewModel).setStateMsg(String.format(getString(R.string.str_you_this_version), AppHelperUtils.getAppVersionName(this)));
        ((ActivityUpgradedBinding) viewDataBinding).layoutContentText.setVisibility(View.VISIBLE);
        ((UpgradedViewModel) viewModel).setContentText(Beta.getUpgradeInfo().newFeature);
        ((ActivityUpgradedBinding) viewDataBinding).pvCircle.setVisibility(View.VISIBLE);
    }

    private void errorState() {
        ((ActivityUpgradedBinding) viewDataBinding).layoutContentText.setVisibility(View.VISIBLE);
        ((UpgradedViewModel) viewModel).setContentText(getString(R.string.str_reasons_for_failure));
        ((ActivityUpgradedBinding) viewDataBinding).pvCircle.setVisibility(View.GONE);
    }

    /**
     * Done: reports the new version name from the upgrade info and hides both the content and the
     * progress circle.
     */
    private void finishState() {
        ((UpgradedViewModel) viewModel).setStateMsg(String.format(getString(R.string.str_congratulations_update_this_version), Beta.getUpgradeInfo().versionName));
        ((ActivityUpgradedBinding) viewDataBinding).layoutContentText.setVisibility(View.GONE);
        ((ActivityUpgradedBinding) viewDataBinding).pvCircle.setVisibility(View.GONE);
    }

    private void startState() {
        ((ActivityUpgradedBinding) viewDataBinding).pvCircle.setVisibility(View.GONE);
        ((ActivityUpgradedBinding) viewDataBinding).layoutContentText.setVisibility(View.VISIBLE);
        ((UpgradedViewModel) viewModel).setContentText(Beta.getUpgradeInfo().newFeature);
        ((UpgradedViewModel) viewModel).setStateMsg(String.format(getString(R.string.str_you_this_version), AppHelperUtils.getAppVersionName(this)));
    }


    /**
     * Current download, which stays null until updateData first sends 0 or 3.
     */
    private DownloadTask task;

    @Override
    public void onReceive(DownloadTask downloadTask) {
        double s1 = downloadTask.getSavedLength();
        double s2 = downloadTask.getTotalLength();
        // Percent saved, truncated to an int: 512 of 2048 bytes gives 25.0, shown as 25. A zero
        // total gives 0 for 0/0 (NaN) and Integer.MAX_VALUE otherwise.
        double d3 = s1 / s2 * 100;
        ((ActivityUpgradedBinding) viewDataBinding).pvCircle.setProgress((int) d3);
    }

    @Override
    public void onCompleted(DownloadTask downloadTask) {
        ((UpgradedViewModel) viewModel).setStateData(2);
    }

    /**
     * The failure code and message are ignored; the screen just moves to state 3, from which
     * update code 3 retries.
     */
    @Override
    public void onFailed(DownloadTask downloadTask, int i, String s) {
        ((UpgradedViewModel) viewModel).setStateData(3);
    }
}
