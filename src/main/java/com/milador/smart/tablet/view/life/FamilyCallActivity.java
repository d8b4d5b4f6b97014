/*
 * Lists the family call contacts of one bracelet and opens the screens that edit, add or delete
 * them. The bracelet id comes in by router injection and goes to FamilyCallModel when the view
 * model is built. onCreate connects the recycler view to the view model's adapter, attaches an
 * empty view and starts the first load through pull to refresh. Tapping a row or adding a contact
 * fills one reused FamilyCallDetailEntity and opens the detail screen with it. Deleting opens a
 * delete screen for a result, and an OK result reloads the list.
 */
package com.milador.smart.tablet.view.life;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorvivia.base.utils.ToastUtils;
import com.milador.mvvm.base.UiChangeViewModel;
import com.milador.mvvm.databinding.ViewModelParameterizedProvider;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.base.FanMiSuperActivity;
import com.milador.smart.tablet.databinding.ActivityFamilyCallBinding;
import com.milador.smart.tablet.databinding.WrapContentLinearLayoutManager;
import com.milador.smart.tablet.entities.life.FamilyCallDetailEntity;
import com.milador.smart.tablet.model.life.FamilyCallModel;
import com.milador.smart.tablet.viewmodel.life.FamilyCallViewModel;
import com.milador.smart.tablet.widget.life.FamilyCallViewData;
import com.milador.smart.tablet.widget.popupwmore.MoreItemViewData;
import com.milador.smart.tablet.widget.popupwmore.MorePopupWindow;
import com.milador.smart.tablet.widget.popupwmore.PopupWindowsManger;
import com.milador.mvvm.livedatabus.LiveDataBus;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/view/life/FamilyCallActivity")
public class FamilyCallActivity extends FanMiSuperActivity {

    public static final String BRACELET_ID_PARAM = "bracelet_id";

    private final String TAG = "FamilyCallActivity";

    /**
     * createFamilyCallViewModel passes this value to the model, so it must be injected before
     * getViewModel is called; otherwise the model receives the int default of 0.
     */
    @Autowired(name = BRACELET_ID_PARAM)
    int braceletId;

    private PopupWindowsManger mPopWindowsManager;
    private List<MoreItemViewData> itemViewData;
    private MorePopupWindow popupWindow;

    /**
     * One entity shared by the row tap and the add action, each filling it before it goes into the
     * detail screen's bundle; it stays null until one of them runs.
     */
    private FamilyCallDetailEntity familyCallDetail;

    /**
     * Request code for the delete screen; onActivityResult matches it to reload the list after an
     * OK result.
     */
    private final int DELETE_FAMILY_CALL_MEMBER = 1;

    /**
     * Inflates the empty-state layout with rvContent as parent but without attaching it, so the
     * adapter decides when to show it as its empty view.
     */
    private void initEmpty() {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_family_call_empty,
                ((ActivityFamilyCallBinding) viewDataBinding).rvContent, false);
        ((FamilyCallViewModel) viewModel).adapter.getValue().setEmptyView(binding.getRoot());
    }

    /**
     * Load more is switched off, so data is requested only by this first refresh call and by pull
     * to refresh. finishRefresh stops the refresh indicator.
     */
    private void initSmartRefresh() {
        ((ActivityFamilyCallBinding) viewDataBinding).smartRefresh.setEnableLoadMore(false);
        ((FamilyCallViewModel) viewModel).refresh();
        ((ActivityFamilyCallBinding) viewDataBinding).smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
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
     * The recycler view and initEmpty use the same adapter instance held by the view model, and
     * initSmartRefresh then starts the first load.
     */
    private void initView() {
        ((ActivityFamilyCallBinding) viewDataBinding).rvContent.setLayoutManager(new WrapContentLinearLayoutManager(this));
        ((ActivityFamilyCallBinding) viewDataBinding).rvContent.setAdapter(((FamilyCallViewModel) viewModel).adapter.getValue());
        initEmpty();
        initSmartRefresh();
    }

    /**
     * Clears the shared entity for a new contact. Id 0 makes the detail screen skip its refresh
     * and show an empty form, because it loads only when the id is above 0.
     */
    private void reset() {
        familyCallDetail.setId(0);
        familyCallDetail.setName("");
        familyCallDetail.setImage("");
        familyCallDetail.setPhoneNumber("");
    }

    protected FamilyCallViewModel createFamilyCallViewModel() {
        return ViewModelParameterizedProvider.of(this).
                types(Application.class, FamilyCallModel.class).
                with(App.getInstance(), new FamilyCallModel(braceletId, false)).
                get(FamilyCallViewModel.class);
    }

    /**
     * 删除用户
     */
    public void delUser() {
        // The delete screen gets the same bracelet id under "bracelet_id" and is started with
        // DELETE_FAMILY_CALL_MEMBER as its request code, so its OK result reloads this list.
        Bundle bundle = new Bundle();
        bundle.putInt("bracelet_id", braceletId);

        ((FamilyCallViewModel) viewModel).
                startActivity("/app/view/life/FamilyDelActivity",
                        bundle,
                        DELETE_FAMILY_CALL_MEMBER);
    }

    /**
     * 结束刷新
     */
    @Override
    protected void finishRefresh() {
        ((ActivityFamilyCallBinding) viewDataBinding).smartRefresh.finishRefresh();
    }

    @Override
    protected String getActivityTag() {
        return TAG;
    }

    @Override
    protected int getBindingVariableId() {
        return 23;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_family_call;
    }

    @Override
    protected UiChangeViewModel getViewModel() {
        return createFamilyCallViewModel();
    }

    /**
     * Reuses or creates the shared entity and overwrites its id, name and phone number with the
     * tapped row's values.
     */
    public void goFamilyCallDetail(FamilyCallViewData data) {

        if (familyCallDetail == null) {
            familyCallDetail = new FamilyCallDetailEntity();
        }

        familyCallDetail.setId(data.getId());
        familyCallDetail.setName(data.getName());
        familyCallDetail.setPhoneNumber(data.getContactNumber());

        Bundle bundle = new Bundle();
        bundle.putSerializable(FamilyCallDetailActivity.FAMILY_CALL_DETAIL_DATA_PARAM, familyCallDetail);
        // The flag is false on this screen; the detail screen passes it, together with the entity
        // id, to its model.
        bundle.putSerializable(FamilyCallDetailActivity.IS_SOS_CALL, false);
        ((FamilyCallViewModel) viewModel).
                startActivity("/app/view/life/FamilyCallDetailActivity", bundle);

        // 通过粘性数据广播把头像地址传给详情页
        LiveDataBus.getInstance().post(FamilyCallDetailActivity.LIVE_DATA_LOAD_FAMILY_CALL_IMAGE, data.getImage());
    }

    @Override
    public void initData() {
        // The popup manager is a shared instance, so its context is set to this activity before
        // the menu popup is created under this class's canonical name.
        mPopWindowsManager = PopupWindowsManger.getInstance();
        mPopWindowsManager.setContext(this);
        itemViewData = new ArrayList<>();
        // Two menu entries, delete and add, each with a normal and a highlighted icon.
        itemViewData.add(new MoreItemViewData("删除", R.mipmap.icon_delete, R.mipmap.icon_delete_h));
        itemViewData.add(new MoreItemViewData("添加", R.mipmap.icon_add, R.mipmap.icon_add_h));
        popupWindow = mPopWindowsManager.create(getClass().getCanonicalName(), itemViewData);
        ((ActivityFamilyCallBinding) viewDataBinding).ivMenu.setVisibility(View.VISIBLE);
    }

    /**
     * 新建
     */
    public void newFamilyCallContact(View v) {

        // Allows at most 10 contacts: with 9 in the list a new one can be added, and with 10 the
        // over-limit toast is shown instead.
        if (((FamilyCallViewModel) viewModel).dataList.getValue().size() < 10) {

            // Reuses an existing entity and clears it with reset, so a contact viewed earlier does
            // not carry its values into the new form.
            if (familyCallDetail != null) {

                reset();

            } else {
                familyCallDetail = new FamilyCallDetailEntity();
            }

            Bundle bundle = new Bundle();
            bundle.putSerializable(FamilyCallDetailActivity.FAMILY_CALL_DETAIL_DATA_PARAM, familyCallDetail);
            bundle.putSerializable(FamilyCallDetailActivity.IS_SOS_CALL, false);
            ((FamilyCallViewModel) viewModel).
                    startActivity("/app/view/life/FamilyCallDetailActivity", bundle);

        } else {
            ToastUtils.toastLongMsg(this, R.string.tip_family_call_members_over_most);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are handled, and among them only the delete request reloads the list;
        // other request codes are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case DELETE_FAMILY_CALL_MEMBER:
                    ((FamilyCallViewModel) viewModel).refresh();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * After the base handling, the whole list is handed to the adapter again so the inserted items
     * appear.
     */
    @Override
    public void onListItemInsert(ObservableArrayList sender, int positionStart, int itemCount) {
        super.onListItemInsert(sender, positionStart, itemCount);
        ((FamilyCallViewModel) viewModel).adapter.getValue().setData(sender);
    }

    public void showMenu(View v) {
        // popupWindow is assigned only in initData, so initData must have run before the menu
        // button is tapped.
        popupWindow.showAsDropDown(v);
    }
}
