/*
 * Shows one discovery article. createViewModel builds a DiscoveryDetailViewModel whose model is
 * keyed by the id in the injected discoveryItemData. initData sets the title from that item and
 * starts the load with refresh. The LiveData observer then renders each non-null
 * DiscoveryDetailEntity's HTML content in the wvContent WebView. getViewModel and initData both
 * dereference discoveryItemData, so a launch without the extra throws NullPointerException.
 */
package com.milador.smart.tablet.view.discovery;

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
import com.milador.smart.tablet.databinding.ActivityDiscoveryDetailBinding;
import com.milador.smart.tablet.entities.discovery.DiscoveryDetailEntity;
import com.milador.smart.tablet.model.discovery.DiscoveryDetailModel;
import com.milador.smart.tablet.viewmodel.discovery.DiscoveryDetailViewModel;
import com.milador.smart.tablet.widget.discovery.DiscoveryItemViewData;

/**
 * 发现详情页面
 */
@Route(path = "/app/view/find/DiscoveryDetailActivity")
public class DiscoveryDetailActivity extends FanMiSuperActivity {
    /**
     * 该类的标签
     */
    private final String TAG = DiscoveryDetailActivity.class.getSimpleName();
    /**
     * 跳转参数key
     */
    public static final String DISCOVERY_ITEM_PARAM = "discovery_item_date";
    /**
     * 该类数据实体
     */
    @Autowired(name = DISCOVERY_ITEM_PARAM)
    public DiscoveryItemViewData discoveryItemData;

    /**
     * 加载网页内容
     *
     * @param entity 详情数据
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setWebViewData(DiscoveryDetailEntity entity) {
        // Empty or missing content returns before any WebView setting is touched, so the WebView
        // keeps whatever it showed before.
        if (StringUtils.isEmpty(entity.getContent())) {
            return;
        }
        // These settings are reapplied on every non-empty update, before the HTML is loaded.
        // LOAD_DEFAULT lets the WebView use its cache under normal HTTP rules.
        WebSettings webSettings = ((ActivityDiscoveryDetailBinding) viewDataBinding).wvContent.getSettings();
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        ((ActivityDiscoveryDetailBinding) viewDataBinding).wvContent.setHorizontalScrollBarEnabled(false); //水平不显示
        ((ActivityDiscoveryDetailBinding) viewDataBinding).wvContent.setVerticalScrollBarEnabled(false); //垂直不显示
        ((ActivityDiscoveryDetailBinding) viewDataBinding).wvContent.loadDataWithBaseURL(null, entity.getContent(), "text/html", "utf-8", null);
        ((ActivityDiscoveryDetailBinding) viewDataBinding).wvContent.getSettings().setJavaScriptEnabled(true);
        ((ActivityDiscoveryDetailBinding) viewDataBinding).wvContent.setWebChromeClient(new WebChromeClient());
    }

    @Override
    protected int getBindingVariableId() {
        return 23;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_discovery_detail;
    }

    @Override
    protected String getActivityTag() {
        return TAG;
    }

    /**
     * Builds the view model through createViewModel, so discoveryItemData must already be set when
     * the base class calls this.
     */
    @Override
    protected UiChangeViewModel getViewModel() {
        return createViewModel();
    }

    /**
     * Loading starts here rather than in onCreate. The result arrives through the liveData
     * observer registered in initViewObservable.
     */
    @Override
    public void initData() {
        ((DiscoveryDetailViewModel) viewModel).setTitleData(discoveryItemData.getTitle());
        ((DiscoveryDetailViewModel) viewModel).refresh();

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //监听LiveData
        ((DiscoveryDetailViewModel) viewModel).liveData.observe(this, discoveryDetailEntity -> {
            // A null entity is skipped, so the page keeps its last content.
            if (discoveryDetailEntity != null) {
                setWebViewData(discoveryDetailEntity);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Unlike WindowsDeviceActivity, no view setup is done here. All work happens in the
        // initData and initViewObservable hooks.
        super.onCreate(savedInstanceState);
    }


    /**
     * 创建ViewModel
     *
     * @return DiscoveryDetailViewModel
     */
    protected DiscoveryDetailViewModel createViewModel() {
        //请求ViewModel生成Model
        DiscoveryDetailModel discoveryDetailModel = new DiscoveryDetailModel(new DiscoveryDetailModel.DiscoveryDetailArgs(discoveryItemData.getId()));
        //使用自定义的ViewModelFactory来创建ViewModel
        return ViewModelParameterizedProvider.of(this)
                .types(Application.class, DiscoveryDetailModel.class)
                .with(App.getInstance(), discoveryDetailModel)
                .get(DiscoveryDetailViewModel.class);
    }


}
