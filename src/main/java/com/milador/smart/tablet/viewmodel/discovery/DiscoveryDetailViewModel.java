/*
 * Holds a detail screen's title as LiveData and passes reloads straight to the model through
 * refresh. The title-bar listener it returns overrides no callbacks, so toolbar taps keep that
 * listener's default behaviour.
 */
package com.milador.smart.tablet.viewmodel.discovery;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.milador.mvvm.base.SuperBaseViewModel;
import com.milador.smart.tablet.entities.discovery.DiscoveryDetailEntity;
import com.milador.smart.tablet.model.discovery.DiscoveryDetailModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;

/**
 * 发现Tab - 详情数据展示.
 */
public class DiscoveryDetailViewModel extends SuperBaseViewModel<DiscoveryDetailModel, DiscoveryDetailEntity>
{
    public MutableLiveData<String> titleData = new MutableLiveData<>();

    public DiscoveryDetailViewModel(@NonNull Application application, DiscoveryDetailModel model)
    {
        super(application, model);

        // Seeding an empty string gives bound views a non-null title until setTitleData supplies
        // one.
        titleData.setValue("");
    }

    public TitleToolBarLayout.ToolbarItemViewListener handleTitleBarItemClick()
    {
        return new TitleToolBarLayout.ToolbarItemViewListener();
    }

    public void refresh()
    {
        model.refresh();
    }

    public void setTitleData(String titleData)
    {
        this.titleData.setValue(titleData);
    }

}
