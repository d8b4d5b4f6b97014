/*
 * A non-paging list of HelperItemViewData shown through HelperAdapter, with a title that the view
 * observes. setIds hands a list of child ids to the model, and refresh calls the model's
 * getCachedDataAndLoad.
 */
package com.milador.smart.tablet.viewmodel.mine;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.milador.mvvm.base.BaseNonPagingViewModel;
import com.milador.smart.tablet.model.mine.HelperModel;
import com.milador.smart.tablet.view.mine.HelperAdapter;
import com.milador.smart.tablet.widget.TitleToolBarLayout;
import com.milador.smart.tablet.widget.mine.HelperItemViewData;

import java.util.ArrayList;

public
class HelperViewModel extends BaseNonPagingViewModel<HelperModel, HelperItemViewData> {
    public MutableLiveData<String> mTitleData = new MutableLiveData<>();
    public HelperViewModel(@NonNull Application application, HelperModel model) {
        super(application, model);
        // Set at construction, so the list has an adapter before any data arrives.
        adapter.setValue(new HelperAdapter());
    }


    public  TitleToolBarLayout.ToolbarItemViewListener handleTitleBarItemClick(){
        return new TitleToolBarLayout.ToolbarItemViewListener();
    }
    @Override
    public void refresh() {
        model.getCachedDataAndLoad();
    }


    public void setTitle(String title) {
        mTitleData.setValue(title);
    }

    public void setIds(ArrayList<Integer> childId) {
        model.setChildIds(childId);
    }
}
