/*
 * Shows the family list and deletes members. The constructor installs FamilyCallAdapter and
 * registers this object as the model's listener, so model results come back through onSuccess and
 * onLoadFail. A successful delFamily leads to a list refresh. A failure sets the error message and
 * the refresh-error status. The toolbar delete button posts true on deleteAllData.
 */
package com.milador.smart.tablet.viewmodel.life;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.milador.mvvm.base.BaseNonPagingModel;
import com.milador.mvvm.base.BaseNonPagingViewModel;
import com.milador.mvvm.base.ViewStatus;
import com.milador.smart.tablet.model.life.FamilyCallModel;
import com.milador.smart.tablet.view.life.FamilyCallAdapter;
import com.milador.smart.tablet.widget.TitleToolBarLayout;
import com.milador.smart.tablet.widget.life.FamilyCallViewData;

/**
 * 家人列表 ViewModel
 */
public class FamilyCallViewModel extends BaseNonPagingViewModel<FamilyCallModel, FamilyCallViewData> implements FamilyCallModel.IModelListener {

    /**
     * 删除按钮点击事件
     */
    public MutableLiveData<Boolean> deleteAllData = new MutableLiveData<>();

    public FamilyCallViewModel(@NonNull Application application, FamilyCallModel model) {
        super(application, model);
        adapter.setValue(new FamilyCallAdapter());
        // Registration happens in the constructor, so a delete made before then would report to no
        // listener here.
        model.setListener(this);
    }

    public void delFamily(Integer[] ids) {
        model.delFamily(ids);
    }

    public TitleToolBarLayout.ToolbarItemViewListener handleTitleBarItemClick() {
        return new TitleToolBarLayout.ToolbarItemViewListener() {
            @Override
            protected void onDelete(View view) {
                deleteAllData.setValue(true);
            }
        };
    }

    @Override
    public void onSuccess(FamilyCallModel model, boolean result, String... para) {
        // Every success reloads the list, whatever the result flag or para; for example, result
        // false still triggers a refresh.
        refresh();
    }

    @Override
    public void onLoadFail(BaseNonPagingModel model, String msg) {
        errorMessage.setValue(msg);
        viewStatus.setValue(ViewStatus.REFRESH_ERROR);
    }

    @Override
    public void refresh() {
        model.refresh();
    }

}
