/*
 * Lets the user tick contacts in a list and delete them after a bottom-dialog confirmation.
 * onCreate wires rvContent to the NeighborDelViewModel adapter, attaches an empty view and starts
 * the load, and loaded rows arrive through onListItemInsert. Each delNeighborData change collects
 * the ids of checked rows into checkedIds. It then either opens the confirmation dialog or shows a
 * toast asking the user to check a number. Confirming hands those ids to delNeighbor, and
 * NeighborActivity opens this screen with a request code and reloads its list on an OK result.
 */
package com.milador.smart.tablet.view.neighbour;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorvivia.base.utils.ToastUtils;
import com.dorvivia.framwork.ui.BaseDialog;
import com.milador.mvvm.base.UiChangeViewModel;
import com.milador.mvvm.databinding.ViewModelParameterizedProvider;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.base.FanMiSuperActivity;
import com.milador.smart.tablet.databinding.ActivityNeighborDelBinding;
import com.milador.smart.tablet.databinding.WrapContentLinearLayoutManager;
import com.milador.smart.tablet.model.neighbour.NeighborDelModel;
import com.milador.smart.tablet.viewmodel.neighbour.NeighborDelViewModel;
import com.milador.smart.tablet.widget.dialog.BottomLayoutDialog;
import com.milador.smart.tablet.widget.dialog.DialogEntity;
import com.milador.smart.tablet.widget.neighbour.NeighborDelItemViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 紧急联系人删除
 */
@Route(path = "/app/view/neighbour/NeighborDelActivity")
public class NeighborDelActivity extends FanMiSuperActivity {
    private final String TAG = NeighborDelActivity.class.getSimpleName();
    /**
     * Built on the first showClearDg call and reused afterwards.
     */
    private BottomLayoutDialog mBottomDialog;
    /**
     * Rebuilt on every delNeighborData change. The positive button reads this field when clicked,
     * so a delete always uses the ids from the latest collection.
     */
    private List<Integer> checkedIds;

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        ((NeighborDelViewModel) viewModel).delNeighborData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean bResult) {
                // The raw list is cast per element to NeighborDelItemViewData, and ids keep list
                // order. For example, rows with ids 5, 8 and 9, where 5 and 9 are ticked, give [5,
                // 9].
                List lists = ((NeighborDelViewModel) viewModel).dataList.getValue();
                checkedIds = new ArrayList<>();
                for (NeighborDelItemViewData data : (List<NeighborDelItemViewData>) lists) {
                    if (data.isCheck()) {
                        checkedIds.add(data.getId());
                    }
                }

                // bResult itself is never read, so any change triggers the check. An empty
                // selection gets a toast instead of the dialog.
                if (checkedIds.size() > 0) {
                    showClearDg();
                } else {
                    ToastUtils.toastLongMsg(NeighborDelActivity.this, R.string.str_please_check_del_phone);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_neighbor_del;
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ActivityNeighborDelBinding) viewDataBinding).rvContent.setLayoutManager(new WrapContentLinearLayoutManager(this));
        ((ActivityNeighborDelBinding) viewDataBinding).rvContent.setAdapter(((NeighborDelViewModel) viewModel).adapter.getValue());
        // The adapter and empty view are in place before refresh() starts the load.
        initEmpty();
        ((NeighborDelViewModel) viewModel).refresh();
    }

    private void initEmpty() {
        // Inflated against rvContent for layout params but not attached, so the adapter owns the
        // view.
        ViewDataBinding viewBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.layout_empty, ((ActivityNeighborDelBinding) viewDataBinding).rvContent, false);
        ((NeighborDelViewModel) viewModel).adapter.getValue().setEmptyView(viewBinding.getRoot());
    }

    /**
     * 刷新联系人列表
     */
    @Override
    public void onListItemInsert(ObservableArrayList objectObservableArrayList, int positionStart, int itemCount) {
        ((NeighborDelViewModel) viewModel).adapter.getValue().setData(objectObservableArrayList, null);
    }

    /**
     * Same provider pattern as NeighborActivity: a new NeighborDelModel plus the App instance,
     * matched to the (Application, NeighborDelModel) parameter types.
     */
    protected NeighborDelViewModel createViewModel() {
        NeighborDelModel model = new NeighborDelModel();
        return ViewModelParameterizedProvider
                .of(this)
                .types(Application.class, NeighborDelModel.class)
                .with(App.getInstance(), model)
                .get(NeighborDelViewModel.class);
    }

    @Override
    protected String getActivityTag() {
        return TAG;
    }

    /**
     * 创建删除提示dialog
     */
    public void showClearDg() {
        // The first call builds a DialogEntity from the confirmation message and its colour, plus
        // the delete and cancel button args, each with its own colour.
        if (mBottomDialog == null) {
            DialogEntity.ButtonArgs positiveArgs = new DialogEntity.ButtonArgs(getText(R.string.delete),
                    ContextCompat.getColor(this, R.color.rgb_F54442));

            DialogEntity.ButtonArgs ignoreArgs = new DialogEntity.ButtonArgs(getText(R.string.cancel),
                    ContextCompat.getColor(this, R.color.rgb_3C3D49));

            DialogEntity entity = new DialogEntity(getString(R.string.str_please_if_del_phone),
                    ContextCompat.getColor(this, R.color.rgb_A8A9B7),
                    positiveArgs, ignoreArgs);
            mBottomDialog = new BottomLayoutDialog(this, entity);
        } else {
            ((NeighborDelViewModel) viewModel).dismissDialog();
        }
        // Both click actions are bound on every call, not only when the dialog is built. The
        // positive one converts checkedIds to an array at click time.
        mBottomDialog.onPositiveClick(new BaseDialog.OnAction() {
            @Override
            public boolean call() {
                ((NeighborDelViewModel) viewModel).delNeighbor(checkedIds.toArray(new Integer[checkedIds.size()]));
                return true;
            }
        });
        mBottomDialog.onNegativeClick(new BaseDialog.OnAction() {
            @Override
            public boolean call() {
                // Cancel closes the dialog through the ViewModel without deleting.
                if (mBottomDialog != null) {
                    ((NeighborDelViewModel) viewModel).dismissDialog(mBottomDialog);
                }
                return true;
            }
        });
        ((NeighborDelViewModel) viewModel).showDialog(mBottomDialog);
    }
}
