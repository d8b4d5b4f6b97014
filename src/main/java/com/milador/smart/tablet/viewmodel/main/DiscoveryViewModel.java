/*
 * Paging view model over DiscoveryModel with DiscoveryItemViewData items. It installs a
 * DiscoveryAdapter for the list at construction and holds a title that the view observes. Refresh
 * and next-page requests go straight to the model.
 */
package com.milador.smart.tablet.viewmodel.main;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.milador.mvvm.base.BasePagingViewModel;
import com.milador.smart.tablet.model.discovery.DiscoveryModel;
import com.milador.smart.tablet.view.discovery.DiscoveryAdapter;
import com.milador.smart.tablet.widget.TitleToolBarLayout;
import com.milador.smart.tablet.widget.discovery.DiscoveryItemViewData;

public
class DiscoveryViewModel
        extends BasePagingViewModel<DiscoveryModel, DiscoveryItemViewData> {
    /**
     * Observable title text, written only through setTitle in this class.
     */
    public MutableLiveData<String> mTitleData = new MutableLiveData<>();
    public DiscoveryViewModel(@NonNull Application application, DiscoveryModel model) {
        super(application, model);
        adapter.setValue(new DiscoveryAdapter());
    }


    public TitleToolBarLayout.ToolbarItemViewListener handleTitleBarItemClick(){
        // A plain listener with no overridden callbacks, so toolbar taps get whatever default
        // handling the base listener class provides.
        return new TitleToolBarLayout.ToolbarItemViewListener();
    }

    public void loadNextPage() {
        model.loadNextPage();
    }

    public void refresh() {
        model.refresh();
    }

    public void setTitle(String title) {
        mTitleData.setValue(title);
    }
}
