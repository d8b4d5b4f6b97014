/*
 * Shows the about-us page. initData triggers ToUsViewModel.refresh, and the ToUsEntity delivered
 * on liveData is set on the layout binding. If its content is non-empty, that content is also
 * loaded as HTML into wvContent.
 */
package com.milador.smart.tablet.view.mine;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorvivia.base.utils.StringUtils;
import com.milador.mvvm.base.UiChangeViewModel;
import com.milador.mvvm.databinding.ViewModelParameterizedProvider;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.base.FanMiSuperActivity;
import com.milador.smart.tablet.databinding.ActivityToUsBinding;
import com.milador.smart.tablet.entities.mine.ToUsEntity;
import com.milador.smart.tablet.model.mine.ToUsModel;
import com.milador.smart.tablet.viewmodel.mine.ToUsViewModel;

/**
 * 关于我们
 *
 */
@Route(path = "/app/view/mine/ToUsActivity")
public class ToUsActivity extends FanMiSuperActivity {

    private final String TAG = "HelperDetailActivity";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_to_us;
    }

    @Override
    protected String getActivityTag() {
        return TAG;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setWebViewData(ToUsEntity entity) {
        // Nothing in the WebView changes when content is empty.
        if (!StringUtils.isEmpty(entity.getContent())) {
            // Storage and caching settings are applied again on every non-empty update, always
            // before loading.
            WebSettings webSettings = ((ActivityToUsBinding) viewDataBinding).wvContent.getSettings();
            webSettings.setAppCacheEnabled(true);
            webSettings.setDatabaseEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            ((ActivityToUsBinding) viewDataBinding).wvContent.setHorizontalScrollBarEnabled(false);
            ((ActivityToUsBinding) viewDataBinding).wvContent.setVerticalScrollBarEnabled(false);
            ((ActivityToUsBinding) viewDataBinding).wvContent.loadDataWithBaseURL(null, entity.getContent(), "text/html", "utf-8", null);
            ((ActivityToUsBinding) viewDataBinding).wvContent.getSettings().setJavaScriptEnabled(true);
            ((ActivityToUsBinding) viewDataBinding).wvContent.setWebChromeClient(new WebChromeClient());
        }
    }

    /**
     * Requests the content, and the WebView stays blank until liveData emits.
     */
    @Override
    public void initData() {
        ((ToUsViewModel) viewModel).refresh();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        ((ToUsViewModel) viewModel).liveData.observe(this, pros -> {
            ((ActivityToUsBinding) viewDataBinding).setDetailEntity(pros);
            // setDetailEntity runs for null too, but setWebViewData needs a non-null entity
            // because it reads getContent.
            if (pros != null) {
                setWebViewData(pros);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getBindingVariableId() {
        return 23;
    }

    /**
     * Makes a new ToUsModel on each call and passes it, with the App instance, into
     * ToUsViewModel's constructor.
     */
    protected ToUsViewModel createToUsViewModel() {
        ToUsModel model = new ToUsModel();
        //使用自定义的ViewModelFactory来创建ViewModel
        ToUsViewModel viewModel = ViewModelParameterizedProvider.of(this)
                .types(Application.class, ToUsModel.class)
                .with(App.getInstance(), model)
                .get(ToUsViewModel.class);
        return viewModel;
    }

    @Override
    protected UiChangeViewModel getViewModel() {
        return createToUsViewModel();
    }

}
