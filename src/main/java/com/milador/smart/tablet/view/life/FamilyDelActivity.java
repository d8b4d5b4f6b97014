/*
 * Lets the user pick family entries tied to one bracelet and delete them after confirming in a
 * dialog. The routed bracelet id goes into the FamilyDelModel that backs FamilyDelViewModel.
 * onCreate attaches the view model's adapter to the list, adds an empty view and starts a refresh,
 * and onListItemInsert pushes the whole observed list into the adapter. When delFamilyData fires,
 * the ids of the checked rows are collected into checkedIds. With none checked, a toast asks for a
 * selection; otherwise showClearDg opens a bottom dialog whose delete button passes those ids to
 * delNeighbor.
 */
package com.milador.smart.tablet.view.life;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;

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
import com.milador.smart.tablet.databinding.ActivityFamilyDelBinding;
import com.milador.smart.tablet.databinding.WrapContentLinearLayoutManager;
import com.milador.smart.tablet.model.life.FamilyDelModel;
import com.milador.smart.tablet.viewmodel.life.FamilyDelViewModel;
import com.milador.smart.tablet.widget.dialog.BottomLayoutDialog;
import com.milador.smart.tablet.widget.dialog.DialogEntity;
import com.milador.smart.tablet.widget.life.FamilyDelViewData;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/view/life/FamilyDelActivity")
public class FamilyDelActivity extends FanMiSuperActivity {
    private final String TAG = "FamilyDelActivity";
    /**
     * Filled from the "bracelet_id" route extra before the view model is built, because
     * createViewModel captures it into the model.
     */
    @Autowired(name = "bracelet_id")
    int braceletId;

    /**
     * Rebuilt each time delFamilyData fires. The dialog's delete callback reads it when clicked,
     * so it always sends the latest selection.
     */
    private List<Integer> checkedIds;
    /**
     * Built on the first showClearDg call and reused afterwards, so the dialog texts and colours
     * are set up only once.
     */
    private BottomLayoutDialog mBottomDialog;

    /**
     * Inflates layout_empty against rvContent without attaching it, so the adapter decides when
     * the placeholder is shown. This needs the adapter to exist already, which is why onCreate
     * calls it after the adapter is set.
     */
    private void initEmpty() {
        ViewDataBinding emptyBinding;
        emptyBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.layout_empty,
                ((ActivityFamilyDelBinding) viewDataBinding).rvContent,
                false);
        ((FamilyDelViewModel) viewModel).adapter.getValue().setEmptyView(emptyBinding.getRoot());
    }

    /**
     * The bracelet id must already be injected here, since the model keeps the value it is given;
     * a zero id would be passed through unchanged.
     */
    protected FamilyDelViewModel createViewModel() {
        FamilyDelModel model = new FamilyDelModel(braceletId, false);
        return ViewModelParameterizedProvider
                .of(this)
                .types(Application.class, FamilyDelModel.class)
                .with(App.getInstance(), model)
                .get(FamilyDelViewModel.class);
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
        return R.layout.activity_family_del;
    }

    @Override
    protected UiChangeViewModel getViewModel() {
        return createViewModel();
    }

    /**
     * On each delete request, scans every row of dataList and collects the ids of the checked
     * ones. For example, rows with ids 4, 7 and 9 where only 4 and 9 are checked give [4, 9],
     * which opens the confirmation. An empty list or no checked rows gives no ids and shows a
     * toast instead.
     */
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        ((FamilyDelViewModel) viewModel).delFamilyData.observe(this, v -> {
            List<FamilyDelViewData> list = ((FamilyDelViewModel) viewModel).dataList.getValue();

            // A fresh list replaces the previous selection, so ids from an earlier request are
            // never carried over.
            checkedIds = new ArrayList<>();
            for (FamilyDelViewData data : list) {
                if (data.isCheck()) {
                    checkedIds.add(data.getId());
                }
            }

            if (checkedIds.size() > 0) {
                showClearDg();
            } else {
                ToastUtils.toastLongMsg(this, R.string.str_please_check_del_phone);
            }
        });
    }

    /**
     * viewDataBinding and viewModel are used straight after super.onCreate, so the base class must
     * have set both by then.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ActivityFamilyDelBinding) viewDataBinding).rvContent.setLayoutManager(new WrapContentLinearLayoutManager(this));
        ((ActivityFamilyDelBinding) viewDataBinding).rvContent.setAdapter(((FamilyDelViewModel) viewModel).adapter.getValue());
        // The layout manager and adapter are set first because initEmpty attaches the empty view
        // to this same adapter.
        initEmpty();
        ((FamilyDelViewModel) viewModel).refresh();
    }

    @Override
    public void onListItemInsert(ObservableArrayList sender, int positionStart, int itemCount) {
        ((FamilyDelViewModel) viewModel).adapter.getValue().setData(sender, null);
    }

    /**
     * Shows the delete confirmation. On later calls the existing dialog is reused after the view
     * model's no-argument dismissDialog runs. Both button actions are set again on every call.
     */
    public void showClearDg() {
        if (mBottomDialog == null) {
            DialogEntity.ButtonArgs posBtnArg = new DialogEntity.ButtonArgs(
                    getText(R.string.delete),
                    ContextCompat.getColor(this, R.color.rgb_F54442)
            );

            DialogEntity.ButtonArgs negBtnArg = new DialogEntity.ButtonArgs(
                    getText(R.string.cancel),
                    ContextCompat.getColor(this, R.color.rgb_3C3D49)
            );

            DialogEntity entity = new DialogEntity(
                    getString(R.string.str_please_if_del_phone),
                    ContextCompat.getColor(this, R.color.rgb_A8A9B7),
                    posBtnArg,
                    negBtnArg
            );
            mBottomDialog = new BottomLayoutDialog(this, entity);
        } else {
            ((FamilyDelViewModel) viewModel).dismissDialog();
        }
        // The delete action turns checkedIds into an Integer array; with [4, 9] selected,
        // delNeighbor receives two elements in that order.
        mBottomDialog.onPositiveClick(new BaseDialog.OnAction() {
            @Override
            public boolean call() {
                ((FamilyDelViewModel) viewModel).delNeighbor(checkedIds.toArray(new Integer[checkedIds.size()]));
                return true;
            }
        });
        mBottomDialog.onNegativeClick(new BaseDialog.OnAction() {
            @Override
            public boolean call() {
                // Closes the dialog through the view model rather than directly, matching how
                // showDialog opened it.
                if (mBottomDialog != null) {
                    ((FamilyDelViewModel) viewModel).dismissDialog(mBottomDialog);
                }
                return true;
            }
        });
        ((FamilyDelViewModel) viewModel).showDialog(mBottomDialog);
    }


}
