/*
 * Shows the privacy agreement. initData asks PrivacyAgreeViewModel to refresh, and each
 * PrivacyAgreeEntity posted to its liveData is bound to the layout. When the entity's content is
 * non-empty, it is also rendered as HTML in the wvContent WebView. The view model is created from
 * the Application and a new PrivacyAgreeModel.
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
import com.milador.smart.tablet.databinding.ActivityPrivacyAgreeBinding;
import com.milador.smart.tablet.entities.mine.PrivacyAgreeEntity;
import com.milador.smart.tablet.model.mine.PrivacyAgreeModel;
import com.milador.smart.tablet.viewmodel.mine.PrivacyAgreeViewModel;

/**
 * 隐私公约协议
 */
@Route(path = "/app/view/mine/PrivacyAgreeActivity")
public class PrivacyAgreeActivity extends FanMiSuperActivity {

    private final String TAG = "HelperDetailActivity";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy_agree;
    }

    @Override
    protected String getActivityTag() {
        return TAG;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setWebViewData(PrivacyAgreeEntity entity) {
        // Empty content changes nothing in the WebView, so a page shown earlier stays on screen.
        if (!StringUtils.isEmpty(entity.getContent())) {
            // Turns on app cache, database and DOM storage and keeps the default cache mode before
            // the content is loaded.
            WebSettings webSettings = ((ActivityPrivacyAgreeBinding) viewDataBinding).wvContent.getSettings();
            webSettings.setAppCacheEnabled(true);
            webSettings.setDatabaseEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            ((ActivityPrivacyAgreeBinding) viewDataBinding).wvContent.setHorizontalScrollBarEnabled(false);
            ((ActivityPrivacyAgreeBinding) viewDataBinding).wvContent.setVerticalScrollBarEnabled(false);
            ((ActivityPrivacyAgreeBinding) viewDataBinding).wvContent.loadDataWithBaseURL(null, entity.getContent(), "text/html", "utf-8", null);
            ((ActivityPrivacyAgreeBinding) viewDataBinding).wvContent.getSettings().setJavaScriptEnabled(true);
            ((ActivityPrivacyAgreeBinding) viewDataBinding).wvContent.setWebChromeClient(new WebChromeClient());
        }
    }


    /**
     * Starts the load; the result comes back through liveData, which initViewObservable observes.
     */
    @Override
    public void initData() {
        ((PrivacyAgreeViewModel) viewModel).refresh();

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        ((PrivacyAgreeViewModel) viewModel).liveData.observe(this, pros -> {
            ((ActivityPrivacyAgreeBinding) viewDataBinding).setDetailEntity(pros);
            // The binding has already received the value even when it is null; only a non-null
            // entity reaches setWebViewData, whose getContent call would fail on null.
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
     * Each call builds a new PrivacyAgreeModel and hands it, with the App instance, to the
     * PrivacyAgreeViewModel constructor through ViewModelParameterizedProvider.
     */
    protected PrivacyAgreeViewModel createPrivacyAgreeViewModel() {
        PrivacyAgreeModel model = new PrivacyAgreeModel();
        //使用自定义的ViewModelFactory来创建ViewModel
        PrivacyAgreeViewModel viewModel = ViewModelParameterizedProvider.of(this)
                .types(Application.class, PrivacyAgreeModel.class)
                .with(App.getInstance(), model)
                .get(PrivacyAgreeViewModel.class);
        return viewModel;
    }

    /**
     * The view model returned here is the one later cast to PrivacyAgreeViewModel wherever
     * viewModel is used.
     */
    @Override
    protected UiChangeViewModel getViewModel() {
        return createPrivacyAgreeViewModel();
    }
}
