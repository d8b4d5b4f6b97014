/*
 * Shows the home screen: a pull-to-refresh list whose adapter and data come from
 * SmartHomeViewModel, with a header view on top that displays weather. Baidu location fixes drive
 * the weather. initData starts a LocationClient, and its listener passes the city name to the view
 * model's getWeather. The weatherLiveData observer then hands each result to the header. A pull to
 * refresh reloads the list and restarts the location client, so the weather is fetched again.
 * onDestroy unregisters the listener and stops the client.
 */
package com.milador.smart.tablet.view.main;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.dorvivia.base.utils.StringUtils;
import com.milador.mvvm.base.UiChangeViewModel;
import com.milador.mvvm.databinding.ViewModelParameterizedProvider;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.base.FanMiSuperLazyFragment;
import com.milador.smart.tablet.databinding.FragmentSmartHomeBinding;
import com.milador.smart.tablet.databinding.WrapContentLinearLayoutManager;
import com.milador.smart.tablet.entities.weather.WeatherEntity;
import com.milador.smart.tablet.log.Logcat;
import com.milador.smart.tablet.model.main.SmartHomeModel;
import com.milador.smart.tablet.viewmodel.main.SmartHomeViewModel;
import com.milador.smart.tablet.widget.smarthome.SmartHomeHeaderView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * description: Home Page
 */
public class SmartHomeFragment extends FanMiSuperLazyFragment {

    private final String                TAG                    = "SmartHomeFragment";
    private               LocationClient             locationClient;
    private               WeatherLocationListener    weatherLocationListener;
    private               SmartHomeHeaderView        headerView;

    @Override protected UiChangeViewModel getViewModel() {
        return createViewModel();
    }

    @Override protected String getFragmentTag() {
        return TAG;
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_smart_home;
    }

    @Override protected int getBindingVariableId() {
        return 23;
    }

    /**
     * Each call builds a new SmartHomeModel and asks the parameterized provider for the view
     * model, with the application instance and that model as its constructor arguments.
     */
    protected SmartHomeViewModel createViewModel() {
        SmartHomeModel    model     = new SmartHomeModel();
        SmartHomeViewModel viewModel = ViewModelParameterizedProvider.of(this)
                .types(Application.class, SmartHomeModel.class).with(App.getInstance(), model)
                .get(SmartHomeViewModel.class);
        return viewModel;
    }

    @Override public void initData() {
        super.initData();
        //Obtain location information
        locationClient = new LocationClient(getActivity().getApplicationContext());
        weatherLocationListener = new WeatherLocationListener();
        LocationClientOption option = new LocationClientOption();
        // An address is requested because the listener reads the city and district from each fix.
        option.setIsNeedAddress(true);
        option.setNeedNewVersionRgc(false);
        option.setOpenGps(true);
        // 5 * 60 * 1000 = 300000 ms, a five-minute Wi-Fi cache timeout.
        option.setWifiCacheTimeOut(5 * 60 * 1000);
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(weatherLocationListener);
        // From here on, each fix that carries a non-empty city leads to a weather request through
        // the view model.
        locationClient.start();
    }

    /**
     * Runs from onViewCreated, so viewDataBinding must already exist, and the view model's adapter
     * LiveData must already hold a value, because getValue() is used directly.
     */
    private void initView() {
        LinearLayoutManager      layoutManager      = new WrapContentLinearLayoutManager(mActivity);
        ((FragmentSmartHomeBinding) viewDataBinding).recyclerView.setLayoutManager(layoutManager);
        ((FragmentSmartHomeBinding) viewDataBinding).recyclerView
                .setAdapter(((SmartHomeViewModel) viewModel).adapter.getValue());

        // The weather observer only updates the header once this field has been assigned here.
        headerView = new SmartHomeHeaderView(getContext());

        ((SmartHomeViewModel) viewModel).adapter.getValue().addHeaderView(headerView);

        ((FragmentSmartHomeBinding) viewDataBinding).smartRefresh.setEnableLoadMore(false);
        ((SmartHomeViewModel) viewModel).refresh();
        ((FragmentSmartHomeBinding) viewDataBinding).smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // Load-more is switched off on the refresh layout, so this callback has nothing to do.
            @Override public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            // A pull reloads the list and also restarts the location client, so a new fix fetches
            // fresh weather for the header.
            @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                ((SmartHomeViewModel) viewModel).refresh();
                if (null != locationClient) locationClient.start();
            }
        });
    }

    @Override public void initViewModels() {
        super.initViewModels();

        ((SmartHomeViewModel) viewModel).weatherLiveData.observe(getViewLifecycleOwner(), new Observer<WeatherEntity>() {
            // The entity may be null, and it is passed to the header unchanged.
            @Override public void onChanged(@Nullable WeatherEntity entity) {
                if (null != headerView) headerView.setWeatherData(entity);
            }
        });
    }

    @Override protected void onRetryBtnClick() {
        ((SmartHomeViewModel) viewModel).refresh();
    }

    /**
     * Stops the pull-to-refresh animation only when the refresh layout exists and the adapter
     * LiveData holds a value.
     */
    @Override protected void finishRefresh() {
        if (((FragmentSmartHomeBinding) viewDataBinding).smartRefresh != null
                && ((SmartHomeViewModel) viewModel).adapter.getValue() != null)
            ((FragmentSmartHomeBinding) viewDataBinding).smartRefresh.finishRefresh();
    }

    public void startNeighborActivity(){
        ((SmartHomeViewModel) viewModel).startActivity("/app/view/neighbour/NeighborActivity");
    }
    /**
     * The target path comes from the caller, and FLAG_ACTIVITY_CLEAR_TOP brings an existing
     * instance of that screen forward, closing the activities above it.
     */
    public void startSubSystem(String view){
        ((SmartHomeViewModel) viewModel).startActivity(view, Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Override public void onTryRefresh() {

    }

    /**
     * initView runs after super.onViewCreated and relies on viewDataBinding and viewModel being
     * set by then.
     */
    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    /**
     * posStart and itemCount are not used: the whole list is handed to the adapter and every row
     * is redrawn, so inserting 2 items at position 5 still triggers a full notifyDataSetChanged.
     */
    @Override public void onListItemInsert(ObservableArrayList observableList, int posStart, int itemCount) {
        ((SmartHomeViewModel) viewModel).adapter.getValue().setData(observableList);
        ((SmartHomeViewModel) viewModel).adapter.getValue().notifyDataSetChanged();
    }

    private class WeatherLocationListener extends BDAbstractLocationListener {

        /**
         * Only a non-empty city triggers getWeather, and the district is only written to the log.
         */
        @Override public void onReceiveLocation(BDLocation location) {
            String city = location.getCity();
            Logcat.e(TAG, "Location Area: " + city + " " + location.getDistrict());
            if (!StringUtils.isEmpty(city)) ((SmartHomeViewModel) viewModel).getWeather(city);
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // The listener is unregistered and the client is stopped here. After this the client no
        // longer delivers fixes to this fragment.
        if (null != locationClient && null != weatherLocationListener) {
            locationClient.unRegisterLocationListener(weatherLocationListener);
            // Clearing the field makes the guard skip unregistering on any later call, while
            // stop() below still runs whenever the client exists.
            weatherLocationListener = null;
        }
        if (null != locationClient) locationClient.stop();
    }
}
