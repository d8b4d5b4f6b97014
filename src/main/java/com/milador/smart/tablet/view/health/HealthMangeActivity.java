/*
 * Health management home screen that loads a summary entity on create and binds each value that
 * liveData emits into the layout. initData builds two entries for the title bar's more menu, and
 * onResume gives them to the title bar each time the screen resumes. Click handlers launch a
 * WeChat mini program to buy a device, hide the device message panel, or route by path to the
 * history and device screens.
 */
package com.milador.smart.tablet.view.health;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.milador.mvvm.base.UiChangeViewModel;
import com.milador.mvvm.databinding.ViewModelParameterizedProvider;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.base.FanMiSuperActivity;
import com.milador.smart.tablet.databinding.ActivityHealthMangeBinding;
import com.milador.smart.tablet.model.health.HealthMangeModel;
import com.milador.smart.tablet.viewmodel.health.HealthMainViewModel;
import com.milador.smart.tablet.widget.popupwmore.MoreItemViewData;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/view/smart/system/health_mange")
public class HealthMangeActivity extends FanMiSuperActivity<ActivityHealthMangeBinding, HealthMainViewModel> {

    private final String TAG = "HealthMangeActivity";

    /**
     * Filled by initData; onResume passes whatever it holds, so the title bar gets null if
     * initData has not run first.
     */
    private List<MoreItemViewData> itemViewData;

    protected HealthMainViewModel createViewModel() {
        HealthMangeModel model = new HealthMangeModel();
        return ViewModelParameterizedProvider.of(this)
                .types(Application.class, HealthMangeModel .class)
                .with(App.getInstance(), model)
                .get(HealthMainViewModel.class);
    }

    /**
     * Sends a WeChat open SDK request to launch the release build of a mini program, using the id
     * and path literals set below.
     */
    public void deviceBuy(View view) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, "AppId");
        // 填应用AppId
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "小程序原始id"; // 填小程序原始id
        req.path = "拉起小程序页面的可带参路径"; // 拉起小程序页面的可带参路径
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    public void deviceClose(View view) {
        // GONE rather than INVISIBLE, so the closed message panel no longer takes up layout space.
        viewDataBinding.layoutsDeviceMsg.setVisibility(View.GONE);
    }

    @Override
    protected int getBindingVariableId() {
        return 23;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The observer is tied to this activity's lifecycle, and each entity it receives replaces
        // the one bound to the layout.
        viewModel.liveData.observe(this, entity -> viewDataBinding.setHealthMangeEntity(entity));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data is loaded once per creation; returning to the screen only re-sets the menu items in
        // onResume, not the entity.
        viewModel.refresh();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the title bar is given the same list again each time.
        viewDataBinding.layoutTitleBar.setMoreItems(itemViewData);
    }

    @Override
    protected UiChangeViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_health_mange;
    }

    @Override
    protected String getActivityTag() {
        return TAG;
    }

    @Override
    public void initData() {
        itemViewData = new ArrayList<>();
        itemViewData.add(new MoreItemViewData("设备", R.mipmap.icon_more_dev, R.mipmap.icon_more_dev_h));
        itemViewData.add(new MoreItemViewData("历史记录", R.mipmap.icon_more_history_record, R.mipmap.icon_more_history_record_h));
        viewDataBinding.tvMsgBy.setText("发现您家中还没有血压仪，为 家人选购一个吧");
    }

    public void startHealthHistory() {
        // The path matches the @Route on HealthHistoryActivity.
        viewModel.startActivity("/app/view/health/HealthHistoryActivity");
    }

    public void startDevice() {
        viewModel.startActivity("/app/view/dev/DeviceActivity");
    }
}
