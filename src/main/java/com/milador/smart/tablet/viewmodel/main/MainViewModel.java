/*
 * Drives a tabbed main screen over MainModel and keeps the selected tab index and the title text
 * as observable state. Tab selections write to that state, and the toolbar's more action navigates
 * to the message screen. registerToken builds a token registration request from device details and
 * asks the model to send it. Both observables get starting values in the constructor, so observers
 * do not first see null.
 */
package com.milador.smart.tablet.viewmodel.main;

import android.app.Application;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.milador.mvvm.base.SuperBaseViewModel;
import com.milador.smart.tablet.entities.MainEntity;
import com.milador.smart.tablet.model.main.MainModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;
import com.milador.smart.tablet.widget.listener.ItemTabListener;

public
class MainViewModel
        extends SuperBaseViewModel<MainModel, MainEntity> {

    private final String TAG="HealthMainViewModel";
    /**
     * Index of the selected tab; it starts at 0 and is replaced by each tab selection.
     */
    public MutableLiveData<Integer> mTabViewStatus = new MutableLiveData<>();
    public MutableLiveData<String> mTitleText = new MutableLiveData<>();
    public MainViewModel(@NonNull Application application) {
        this(application, null);
    }
    public MainViewModel(@NonNull Application application, MainModel model) {
        super(application, model);
        mTabViewStatus.setValue(0);
        mTitleText.setValue("");
    }

    public ItemTabListener handleTabItemSelect(){
        // Each selection writes the tapped position so that observers switch to that tab; the view
        // argument is not used.
        return  (view,position) -> {
            mTabViewStatus.setValue(position);
        };
    }
    public  TitleToolBarLayout.ToolbarItemViewListener handleTitleBarItemClick(){
        return new TitleToolBarLayout.ToolbarItemViewListener(){
            @Override
            protected void onMore(View view) {
                MainViewModel.this.startActivity("/app/view/mine/MsgActivity");
            }
        };
    }

    public void refresh() {
        model.getCachedDataAndLoad();
    }

    public void setTitleText(String title) {
        mTitleText.setValue(title);
    }



    /**
     * Fills the request with the platform type "android", the manufacturer as id and the cleaned
     * model name, stores it on the model, and only then asks the model to register.
     */
    public  void  registerToken(String token){
        MainModel.RegisterTokenParam registerTokenParam=new MainModel.RegisterTokenParam();
        registerTokenParam.setType("android");
        registerTokenParam.setId(Build.MANUFACTURER);
        String mModel = Build.MODEL;
        if(mModel!=null){
            mModel = mModel.trim();
            // Removes every whitespace run, so " Tab A 8 " becomes "TabA8"; a null model name
            // becomes an empty string instead.
            mModel = mModel.replaceAll("\\s*", "");
        }else {
            mModel="";
        }
        registerTokenParam.setModel(mModel);
        registerTokenParam.setToken(token);
        model.setTokenParam(registerTokenParam);
        model.registerToken();
    }
}
