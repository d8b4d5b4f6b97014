/*
 * Backs a paged list of system warnings: the constructor installs the list adapter, and the paging
 * methods pass straight to the model, which does the loading. The title bar's back item finishes
 * the activity, and connectNeighbours opens a screen through a route path handed to the base
 * class's startActivity.
 */
package com.milador.smart.tablet.viewmodel.warning;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.milador.mvvm.base.BasePagingViewModel;
import com.milador.smart.tablet.model.warning.SystemWarningModel;
import com.milador.smart.tablet.view.warning.SystemWarningAdapter;
import com.milador.smart.tablet.widget.TitleToolBarLayout;
import com.milador.smart.tablet.widget.warning.SystemWarningViewData;

public class SystemWarningViewModel extends BasePagingViewModel<SystemWarningModel, SystemWarningViewData> {

    public MutableLiveData<String> titleData = new MutableLiveData<>();

    public SystemWarningViewModel(@NonNull Application application, SystemWarningModel model) {
        super(application, model);
        // The adapter is set at construction so a bound list has one before the first page
        // arrives.
        adapter.setValue(new SystemWarningAdapter());
        // An empty title keeps observers from receiving null before setTitle is called.
        titleData.setValue("");
    }

    public void loadNextPage(){
        // The model tracks paging state, so this only asks it for the page after the last one it
        // loaded.
        model.loadNextPage();
    }

    public void refresh(){
        model.refresh();
    }

    public TitleToolBarLayout.ToolbarItemViewListener handleTitleBarItemClick() {
        return new TitleToolBarLayout.ToolbarItemViewListener(){
            @Override
            protected void onBack(View view) {
                finishActivity();
            }
        };
    }

    public void connectNeighbours(View view){
        // The route string is resolved by the base class; the clicked view is not used.
        startActivity("/app/view/neighbour/NeighborActivity");
    }

    public void videoPhone(View view){

    }

    public void setTitle(@NonNull String title){
        // Callers must pass a non-null title, per the annotation.
        titleData.setValue(title);
    }





}
