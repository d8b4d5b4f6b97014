/*
 * Shows two contact lists on one screen, emergency contacts through the ViewModel's adapter and
 * neighbors through its neighborAdapter, each in its own RecyclerView inside its own
 * pull-to-refresh layout. Both lists are backed by a NeighborViewModel built with a NeighborModel.
 * initView runs after super.onCreate and reads viewDataBinding and viewModel through casts. It
 * wires both lists and starts their first loads. Emergency rows arrive through onListItemInsert
 * and neighbor rows through the updateNeighborData observer, while finishRefresh stops both
 * spinners. A popup menu and the add, delete and item-tap handlers navigate by route to a detail
 * screen or to a delete screen, and an OK result from the delete screen reloads the emergency
 * list.
 */
package com.milador.smart.tablet.view.neighbour;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorvivia.base.utils.ToastUtils;
import com.milador.mvvm.base.UiChangeViewModel;
import com.milador.mvvm.databinding.ViewModelParameterizedProvider;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.base.FanMiSuperActivity;
import com.milador.smart.tablet.databinding.ActivityNeighborBinding;
import com.milador.smart.tablet.databinding.WrapContentLinearLayoutManager;
import com.milador.smart.tablet.entities.neighbour.NeighborDetailEntity;
import com.milador.smart.tablet.model.neighbour.NeighborModel;
import com.milador.smart.tablet.viewmodel.neighbour.NeighborViewModel;
import com.milador.smart.tablet.widget.neighbour.NeighborItemViewData;
import com.milador.smart.tablet.widget.popupwmore.MoreItemViewData;
import com.milador.smart.tablet.widget.popupwmore.MorePopupWindow;
import com.milador.smart.tablet.widget.popupwmore.PopupWindowsManger;
import com.milador.mvvm.livedatabus.LiveDataBus;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 紧急联系人/紧急联系人编辑
 */
@Route(path = "/app/view/neighbour/NeighborActivity")
public class NeighborActivity extends FanMiSuperActivity {
    /**
     * Returned by getActivityTag.
     */
    private final String TAG = NeighborActivity.class.getSimpleName();

     //进入页面标识
    private final int INT_EMERGENCY = 1; //紧急联系人标识
    private  final int INT_NEIGHBOR = 2; //邻居联系人标识
    /**
     * Passed when delEmergencyContact opens the delete screen, and matched in onActivityResult to
     * reload the emergency list.
     */
    private final int DELETE_EMERGENCY_NEIGHBOR = 1; //删除紧急联系人请求码

    /**
     * Set only by the two pull-to-refresh listeners, so it stays 0 until the user first pulls a
     * list.
     */
    private int current; //当前操作if(current ==1)->紧急联系人列表； if(current ==2)->邻居联系人列表
    /**
     * A shared instance from getInstance, given this activity as its context in initData before
     * any popup is created.
     */
    private PopupWindowsManger mPopWindowsManager;
    /**
     * One entity reused for every trip to the detail screen. It is created lazily by
     * newEmergencyContact or goNeighborDetail, cleared by resetNeighbor before an add, and filled
     * from the tapped row before a view.
     */
    private NeighborDetailEntity neighborDetail;

    /**
     * 编辑弹窗
     */
    private MorePopupWindow popupWindow;
    /**
     * Popup menu entries in display order, delete then add, each with a normal and a highlighted
     * icon.
     */
    private List<MoreItemViewData> itemViewData;

    @Override
    protected void finishRefresh() {
        // Both layouts are stopped, since either may have been pulled while the other was still
        // loading. Stopping a layout that is not refreshing does nothing.
        if (((ActivityNeighborBinding) viewDataBinding).smartRefreshEmergency != null) {
            ((ActivityNeighborBinding) viewDataBinding).smartRefreshEmergency.finishRefresh();
        }
        if (((ActivityNeighborBinding) viewDataBinding).smartRefreshNeighbor != null) {
            ((ActivityNeighborBinding) viewDataBinding).smartRefreshNeighbor.finishRefresh();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled or failed results leave both lists as they are.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Only the emergency list is reloaded, through the same refresh() call used for
                // its first load. The neighbor list is untouched.
                case DELETE_EMERGENCY_NEIGHBOR: //更新紧急联系人列表
                    ((NeighborViewModel) viewModel).refresh();
                    break;
            }
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        ((NeighborViewModel) viewModel).updateNeighborData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean bResult) {
                // Only a true value copies neighborList into neighborAdapter. A false value keeps
                // the rows already shown.
                if (bResult) {
                    ((NeighborViewModel) viewModel).neighborAdapter.getValue()
                            .setData(((NeighborViewModel) viewModel).neighborList.getValue());
                }
            }
        });
    }

    /**
     * 刷新紧急联系人列表
     */
    @Override
    public void onListItemInsert(ObservableArrayList objectObservableArrayList, int positionStart, int itemCount) {
        // Any insert replaces the whole emergency adapter content with the full observed list, not
        // just the inserted range. positionStart and itemCount reach only the super call.
        super.onListItemInsert(objectObservableArrayList, positionStart, itemCount);
        ((NeighborViewModel) viewModel).adapter.getValue().setData(objectObservableArrayList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_neighbor;
    }

    @Override
    protected int getBindingVariableId() {
        return 23;
    }

    @Override
    protected UiChangeViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    public void initData() {
        mPopWindowsManager = PopupWindowsManger.getInstance();
        // The context is set before create so the popup built next belongs to this activity.
        mPopWindowsManager.setContext(this);
        itemViewData = new ArrayList<>();
        itemViewData.add(new MoreItemViewData("删除", R.mipmap.icon_delete,R.mipmap.icon_delete_h));
        itemViewData.add(new MoreItemViewData("添加", R.mipmap.icon_add,R.mipmap.icon_add_h));
        // The popup is keyed by this class's canonical name and holds the two entries above.
        // showEditEmergency later anchors it under the tapped view.
        popupWindow = mPopWindowsManager.create(getClass().getCanonicalName(), itemViewData);
        ((ActivityNeighborBinding) viewDataBinding).ivMenu.setVisibility(View.VISIBLE);
    }

    /**
     * Wires the emergency list first, then the neighbor list. Each side sets a layout manager and
     * adapter, attaches an empty view, then starts its first load and registers its pull listener.
     */
    private void initView() {
        initEmergency();
        initNeighbor();
    }

    private void initEmergency() {
        ((ActivityNeighborBinding) viewDataBinding).rvEmergency.setLayoutManager(new WrapContentLinearLayoutManager(this));
        ((ActivityNeighborBinding) viewDataBinding).rvEmergency.setAdapter(((NeighborViewModel) viewModel).adapter.getValue());

        initEmergencyEmpty();

        initEmergencySmartRefresh();
    }

    private void initEmergencyEmpty() {
        // Inflated with the RecyclerView as parent but not attached (false), so the layout gets
        // its params from that parent while the adapter decides when to show it.
        ViewDataBinding viewBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.layout_emergency_contact_empty, ((ActivityNeighborBinding) viewDataBinding).rvEmergency, false);
        ((NeighborViewModel) viewModel).adapter.getValue().setEmptyView(viewBinding.getRoot());
    }

    /**
     * Load-more is off, so each list is fetched in a single request.
     */
    private void initEmergencySmartRefresh() {
        ((ActivityNeighborBinding) viewDataBinding).smartRefreshEmergency.setEnableLoadMore(false);
        ((NeighborViewModel) viewModel).refresh();
        ((ActivityNeighborBinding) viewDataBinding).smartRefreshEmergency.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // Empty body, because load-more is disabled before this listener is set.
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            // A pull repeats the same refresh() request as the first load.
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Records which list the user last pulled.
                current = INT_EMERGENCY;
                ((NeighborViewModel) viewModel).refresh();
            }
        });
    }

    /**
     * Mirrors initEmergency but uses neighborAdapter, the neighbor empty layout and
     * refreshNeighbor.
     */
    private void initNeighbor() {
        ((ActivityNeighborBinding) viewDataBinding).rvNeighbor.setLayoutManager(new WrapContentLinearLayoutManager(this));
        ((ActivityNeighborBinding) viewDataBinding).rvNeighbor.setAdapter(((NeighborViewModel) viewModel).neighborAdapter.getValue());

        initNeighborEmpty();

        initNeighborSmartRefresh();
    }

    private void initNeighborEmpty() {
        ViewDataBinding viewBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.layout_neighbor_contact_empty, ((ActivityNeighborBinding) viewDataBinding).rvNeighbor, false);
        ((NeighborViewModel) viewModel).neighborAdapter.getValue().setEmptyView(viewBinding.getRoot());
    }

    /**
     * Same pattern as initEmergencySmartRefresh. The first load calls refreshNeighbor, and a pull
     * sets current to INT_NEIGHBOR before calling it again.
     */
    private void initNeighborSmartRefresh() {
        ((ActivityNeighborBinding) viewDataBinding).smartRefreshNeighbor.setEnableLoadMore(false);
        ((NeighborViewModel) viewModel).refreshNeighbor();
        ((ActivityNeighborBinding) viewDataBinding).smartRefreshNeighbor.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                current = INT_NEIGHBOR;
                ((NeighborViewModel) viewModel).refreshNeighbor();
            }
        });
    }

    /**
     * 添加或者删除编辑弹窗
     */
    public void showEditEmergency(View view) {
        // popupWindow is created in initData, so this handler depends on initData having already
        // run.
        popupWindow.showAsDropDown(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lists are wired only here, after the base onCreate has run.
        initView();
    }

    /**
     * 创建ViewModel
     */
    protected NeighborViewModel createViewModel() {
        // A new NeighborModel is made on each call. The types and with lists give the provider the
        // constructor parameter types and arguments in matching order, the App instance and then
        // the model.
        NeighborModel model = new NeighborModel();
        return ViewModelParameterizedProvider
                .of(this)
                .types(Application.class, NeighborModel.class)
                .with(App.getInstance(), model)
                .get(NeighborViewModel.class);
    }

    @Override
    protected String getActivityTag() {
        return TAG;
    }

    /**
     * 添加紧急联系人图标
     */
    public void newEmergencyContact(View view) {
        // Enforces the three-contact limit. For example, with 2 entries the detail screen opens,
        // and with 3 the "three emergency contacts added" toast is shown instead.
        if (((NeighborViewModel) viewModel).dataList.getValue().size() < 3) {
            // The reused entity may still hold a contact copied by goNeighborDetail, so it is
            // cleared to blank fields with the emergency flag set.
            if (neighborDetail != null) {
                resetNeighbor();
            } else {
                neighborDetail = new NeighborDetailEntity();
            }
            Bundle bund = new Bundle();
            // This is the same key goNeighborDetail uses, so the detail screen reads one key for
            // both adding and viewing.
            bund.putSerializable("neighbor_detail_data", neighborDetail);
            ((NeighborViewModel) viewModel).startActivity("/app/view/neighbour/NeighborDetailActivity", bund);
        } else {
            ToastUtils.toastLongMsg(this, R.string.str_three_emergency_contacts_added);
        }
    }

    /**
     * 删除紧急联系人
     */
    public void delEmergencyContact(View view) {
        ((NeighborViewModel) viewModel).startActivity("/app/view/neighbour/NeighborDelActivity", null, DELETE_EMERGENCY_NEIGHBOR);
    }

    /**
     * 邻居列表详情
     */
    public void goNeighborDetail(NeighborItemViewData item) {
        // Only id, name, number and the emergency flag are copied onto the shared entity. The head
        // portrait is not put in the bundle.
        if (neighborDetail == null) {
            neighborDetail = new NeighborDetailEntity();
        }
        neighborDetail.setId(item.getId());
        neighborDetail.setName(item.getName());
        neighborDetail.setContactNumber(item.getContactNumber());
        neighborDetail.setEmergency(item.isEmergency());

        Bundle bund = new Bundle();
        bund.putSerializable("neighbor_detail_data", neighborDetail);
        ((NeighborViewModel) viewModel).startActivity("/app/view/neighbour/NeighborDetailActivity", bund);
        // The portrait goes over LiveDataBus under its own key, posted right after the navigation
        // call.
        LiveDataBus.getInstance().post("load_family_call_image_key", item.getHeadPortrait());
    }

    //重置数据
    private void resetNeighbor() {
        // Id 0, empty strings and emergency true, so a newly added contact defaults to emergency.
        // The head portrait is cleared too, although goNeighborDetail never sets it.
        neighborDetail.setId(0);
        neighborDetail.setName("");
        neighborDetail.setHeadPortrait("");
        neighborDetail.setContactNumber("");
        neighborDetail.setEmergency(true);
    }
}
