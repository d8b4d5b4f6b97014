/*
 * Shows the SOS emergency contact of a bracelet, loaded through FamilyCallViewModel with a
 * FamilyCallModel built from braceletId. onCreate sets up the list, its empty view and
 * pull-to-refresh, and starts the first load. Adding or opening a contact fills one reused
 * FamilyCallDetailEntity and opens the family call detail page with is_sos_call set. The view
 * model's deleteAllData event collects the ids of the listed contacts into checkedIds and shows a
 * bottom dialog whose positive button deletes them, and a RESULT_OK return with request code 1
 * reloads the list.
 */
package com.milador.smart.tablet.view.life;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorvivia.base.utils.ToastUtils;
import com.dorvivia.framwork.ui.BaseDialog;
import com.milador.mvvm.base.UiChangeViewModel;
import com.milador.mvvm.databinding.ViewModelParameterizedProvider;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.base.FanMiSuperActivity;
import com.milador.smart.tablet.databinding.ActivitySosCallBinding;
import com.milador.smart.tablet.databinding.WrapContentLinearLayoutManager;
import com.milador.smart.tablet.entities.life.FamilyCallDetailEntity;
import com.milador.smart.tablet.model.life.FamilyCallModel;
import com.milador.smart.tablet.viewmodel.life.FamilyCallViewModel;
import com.milador.smart.tablet.widget.dialog.BottomLayoutDialog;
import com.milador.smart.tablet.widget.dialog.DialogEntity;
import com.milador.smart.tablet.widget.life.FamilyCallViewData;
import com.milador.mvvm.livedatabus.LiveDataBus;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/view/life/SOSCallActivity")
public class SOSCallActivity extends FanMiSuperActivity {
    private final String TAG = SOSCallActivity.class.getSimpleName();

    /**
     * Extra key injected into braceletId; createViewModel reads that field, which holds the Java
     * default 0 until a value is injected.
     */
    public static final String BRACELET_ID_PARAM = "bracelet_id";
    /**
     * Request code that onActivityResult checks before reloading the list.
     */
    public static final int DELETE_SOS_CALL_MEMBER = 1;

    /*手环id*/
    @Autowired(name = BRACELET_ID_PARAM)
    int braceletId;
    /*对话框*/
    private BottomLayoutDialog mBottomDialog;
    /*家人拨打详情*/
    private FamilyCallDetailEntity familyCallDetail;
    /*已经选中的状态*/
    private List<Integer> checkedIds;

    @Override
    protected String getActivityTag() {
        return TAG;
    }

    /**
     * 初始化空显示
     */
    private void initEmpty() {
        // Inflated unattached against rvContent and handed to the adapter as its empty view.
        ViewDataBinding emptyBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_family_sos_empty,
                ((ActivitySosCallBinding) viewDataBinding).rvContent, false);
        ((FamilyCallViewModel) viewModel).adapter.getValue().setEmptyView(emptyBinding.getRoot());

    }

    /**
     * 初始化刷新
     */
    private void initSmartRefresh() {
        //关闭加载更多
        ((ActivitySosCallBinding) viewDataBinding).smartRefresh.setEnableLoadMore(false);
        // 初始化刷新
        ((FamilyCallViewModel) viewModel).refresh();
        /*设置下来刷新回调*/
        ((ActivitySosCallBinding) viewDataBinding).smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // Left empty because load more is disabled in initSmartRefresh and not re-enabled in
            // this class.
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                ((FamilyCallViewModel) viewModel).refresh();
            }
        });
    }

    /**
     * 初始化界面
     */
    private void initView() {
        /*设置布局管理器*/
        ((ActivitySosCallBinding) viewDataBinding).rvContent.setLayoutManager(new WrapContentLinearLayoutManager(this));
        ((ActivitySosCallBinding) viewDataBinding).rvContent.setAdapter(((FamilyCallViewModel) viewModel).adapter.getValue());
        /* 初始化空界面*/
        initEmpty();
        /*初始化刷新*/
        initSmartRefresh();
    }

    /**
     * Only called when familyCallDetail is non-null; id becomes 0 and the text fields become empty
     * strings.
     */
    private void reset() {
        // 发起SOS紧急联系人 页面返回之后，如果又点击了发起SOS紧急联系人，这里要重置对象的属性值，否则会脏页面的展示
        familyCallDetail.setId(0);
        familyCallDetail.setName("");
        familyCallDetail.setImage("");
        familyCallDetail.setPhoneNumber("");
    }

    /**
     * 初始化实例model
     */
    protected FamilyCallViewModel createViewModel() {
        // The model takes braceletId and true; the provider's types and arguments follow the same
        // order, Application then FamilyCallModel.
        FamilyCallModel model = new FamilyCallModel(braceletId, true);
        return ViewModelParameterizedProvider.of(this)
                .types(Application.class, FamilyCallModel.class)
                .with(App.getInstance(), model)
                .get(FamilyCallViewModel.class);
    }

    @Override
    public void onListItemInsert(ObservableArrayList list, int positionStart, int itemCount) {
        // Runs the base handler first, then gives the adapter the whole list regardless of
        // positionStart and itemCount.
        super.onListItemInsert(list, positionStart, itemCount);
        ((FamilyCallViewModel) viewModel).adapter.getValue().setData(list);
    }

    /**
     * Only ends the refresh animation; load more stays off as set in initSmartRefresh.
     */
    @Override
    protected void finishRefresh() {
        ((ActivitySosCallBinding) viewDataBinding).smartRefresh.finishRefresh();
    }

    @Override
    protected UiChangeViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    protected int getBindingVariableId() {
        return 23;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sos_call;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate because initView dereferences viewDataBinding and viewModel.
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 新增SOS紧急联系人
     */
    public void newSOSEmergencyContact(View view) {
        // At most one SOS contact: an add goes ahead only while the list is empty, otherwise a
        // toast states the limit. dataList.getValue() is dereferenced, so it must be non-null
        // here.
        if (((FamilyCallViewModel) viewModel).dataList.getValue().size() < 1) {
            // Reuses the entity from an earlier visit after clearing it, or creates one on first
            // use.
            if (familyCallDetail != null) {
                reset();
            } else {
                familyCallDetail = new FamilyCallDetailEntity();
            }
            Bundle bundle = new Bundle();
            // The same entity object goes into the bundle, and is_sos_call is stored as a
            // Serializable Boolean.
            bundle.putSerializable("family_call_detail_data", familyCallDetail);
            bundle.putSerializable("is_sos_call", true);
            ((FamilyCallViewModel) viewModel).startActivity("/app/view/life/FamilyCallDetailActivity", bundle);
        } else {
            ToastUtils.toastLongMsg(this, R.string.tip_sos_emergency_contact_only_one);

        }
    }

    /**
     * 详情跳转
     */
    public void goFamilyCallDetail(FamilyCallViewData familyCallViewData) {
        if (familyCallDetail == null) {
            familyCallDetail = new FamilyCallDetailEntity();
        }
        // Only id, name and phone are copied; any image left from an earlier visit stays on the
        // reused entity.
        familyCallDetail.setId(familyCallViewData.getId());
        familyCallDetail.setName(familyCallViewData.getName());
        familyCallDetail.setPhoneNumber(familyCallViewData.getContactNumber());
        Bundle bundle = new Bundle();
        bundle.putSerializable("family_call_detail_data", familyCallDetail);
        bundle.putSerializable("is_sos_call", true);
        ((FamilyCallViewModel) viewModel).startActivity("/app/view/life/FamilyCallDetailActivity", bundle);
        // The image travels on the load_family_call_image_key channel instead of in the bundle.
        LiveDataBus.getInstance().post("load_family_call_image_key", familyCallViewData.getImage());
    }

    /**
     * 底部弹框
     */
    public void showClearDg() {
        // The dialog and its delete and cancel buttons with their colours are built once; on later
        // calls the view model's dismissDialog() runs before the dialog is shown again.
        if (mBottomDialog == null) {
            DialogEntity.ButtonArgs positiveButton = new DialogEntity.ButtonArgs(getText(R.string.delete), ContextCompat.getColor(this, R.color.rgb_F54442));
            DialogEntity.ButtonArgs negativeButton = new DialogEntity.ButtonArgs(getText(R.string.cancel), ContextCompat.getColor(this, R.color.rgb_3C3D49));
            DialogEntity dialogEntity = new DialogEntity(
                    getString(R.string.tip_sos_emergency_contact_delete),
                    ContextCompat.getColor(this, R.color.rgb_A8A9B7),
                    positiveButton,
                    negativeButton
            );
            mBottomDialog = new BottomLayoutDialog(this, dialogEntity);
        } else {
            ((FamilyCallViewModel) viewModel).dismissDialog();
        }

        // Both click handlers are set again on every call. The positive one deletes every id in
        // checkedIds, which the deleteAllData observer fills before calling this method.
        mBottomDialog.onPositiveClick(new BaseDialog.OnAction() {
            @Override
            public boolean call() {
                ((FamilyCallViewModel) viewModel).delFamily(checkedIds.toArray(new Integer[0]));
                return true;
            }
        });

        mBottomDialog.onNegativeClick(new BaseDialog.OnAction() {
            @Override
            public boolean call() {
                // Closes only this dialog through the view model.
                if (mBottomDialog != null) {
                    ((FamilyCallViewModel) viewModel).dismissDialog(mBottomDialog);
                }
                return true;
            }
        });
        ((FamilyCallViewModel) viewModel).showDialog(mBottomDialog);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //删除联系人
        ((FamilyCallViewModel) viewModel).deleteAllData.observe(this, o -> {
            // Every contact in the current list is collected, so the delete targets all contacts
            // shown.
            List data = ((FamilyCallViewModel) viewModel).dataList.getValue();
            checkedIds = new ArrayList<>();
            assert data != null;
            for (FamilyCallViewData datum : (List<FamilyCallViewData>) data) {
                checkedIds.add(datum.getId());
            }
            // An empty list shows a toast instead of the dialog.
            if (checkedIds.size() > 0) {
                showClearDg();
            } else {
                ToastUtils.toastLongMsg(this, R.string.str_please_check_del_phone);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the list when a page started with request code 1 returns RESULT_OK.
        if (resultCode == RESULT_OK && requestCode == DELETE_SOS_CALL_MEMBER) {
            ((FamilyCallViewModel) viewModel).refresh();
        }
    }
}
