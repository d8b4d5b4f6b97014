/*
 * Shows one help article. The router-set categoryId goes into HelperDetailModel when the view
 * model is created, so it must already be injected by then; an int field left unset is 0. initData
 * triggers refresh. Each liveData value is bound to the layout and, when it has non-empty content,
 * is loaded as HTML into the WebView.
 */
package com.milador.smart.tablet.view.mine;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorvivia.base.utils.StringUtils;
import com.milador.mvvm.base.UiChangeViewModel;
import com.milador.mvvm.databinding.ViewModelParameterizedProvider;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.base.FanMiSuperActivity;
import com.milador.smart.tablet.databinding.ActivityHelperDetailBinding;
import com.milador.smart.tablet.entities.mine.HelperDetailEntity;
import com.milador.smart.tablet.model.mine.HelperDetailModel;
import com.milador.smart.tablet.viewmodel.mine.HelperDetailViewModel;

@Route(path = "/app/view/mine/HelperDetailActivity")
public class HelperDetailActivity extends FanMiSuperActivity {

    private final String TAG = HelperDetailActivity.class.getSimpleName();

    @Autowired(name = "category_id")
    public int categoryId;

    @Override
    protected String getActivityTag() {
        return TAG;
    }

    @Override
    protected UiChangeViewModel getViewModel() {
        return createHelperDetailViewModel();
    }

    protected HelperDetailViewModel createHelperDetailViewModel() {
        //这里提供数据model，如果你的ViewModel初始化时不需要数据model 那么ViewModel创建方式与之前无异
        HelperDetailModel dataModel = new HelperDetailModel(categoryId);
        return ViewModelParameterizedProvider.of(this).types(Application.class, HelperDetailModel.class)
                .with(App.getInstance(), dataModel).get(HelperDetailViewModel.class);
    }

    @Override
    protected int getBindingVariableId() {
        return 23;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_helper_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Only starts the view model's load; the result arrives through the liveData observer set up
     * in initViewObservable.
     */
    @Override
    public void initData() {
        ((HelperDetailViewModel) viewModel).refresh();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        ((HelperDetailViewModel) viewModel).liveData.observe(this, (entity)->{
            ((ActivityHelperDetailBinding) viewDataBinding).setDetailEntity(entity);
            // The binding receives the entity even when it is null, but only a non-null entity
            // reaches the WebView.
            if (entity != null) {
                setWebViewData(entity);
            }
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setWebViewData(HelperDetailEntity itemsEntity) {
        // Empty or missing content leaves the WebView untouched, so whatever it last showed stays
        // visible.
        if (!StringUtils.isEmpty(itemsEntity.getContent())) {
            // Caching, database and DOM storage are switched on before the HTML is loaded, and the
            // default cache mode applies.
            WebSettings webSettings = ((ActivityHelperDetailBinding) viewDataBinding).wvContent.getSettings();
            webSettings.setAppCacheEnabled(true);
            webSettings.setDatabaseEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            ((ActivityHelperDetailBinding) viewDataBinding).wvContent.setHorizontalScrollBarEnabled(false);
            ((ActivityHelperDetailBinding) viewDataBinding).wvContent.setVerticalScrollBarEnabled(false);

            ((ActivityHelperDetailBinding) viewDataBinding).wvContent.loadDataWithBaseURL(null, itemsEntity.getContent(), "text/html", "utf-8", null);
            ((ActivityHelperDetailBinding) viewDataBinding).wvContent.getSettings().setJavaScriptEnabled(true);
            ((ActivityHelperDetailBinding) viewDataBinding).wvContent.setWebChromeClient(new WebChromeClient());
        }
    }
}
