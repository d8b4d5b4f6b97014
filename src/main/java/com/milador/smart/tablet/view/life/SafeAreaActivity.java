/*
 * Lets the user draw a safe area for a device on a Baidu map, search places by keyword, and save
 * the points through SafeAreaViewModel. Map or POI taps append to the shared latLngs list and drop
 * a marker. Withdraw, cancel and save rebuild the overlays from that list, and a polygon is drawn
 * only when it holds three or more points. When liveData delivers an entity, the map centres on
 * its stored coordinate; without one, location permission is requested so the LocationClient from
 * initView can centre on the device's fix. Keyword suggestions fill the history layout, and a
 * picked row is mapped back to its suggestion by position.
 */
package com.milador.smart.tablet.view.life;

import android.Manifest;
import android.app.Application;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.LogoPosition;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.dorvivia.base.concurrent.Action0;
import com.dorvivia.base.utils.StringUtils;
import com.dorvivia.framwork.ui.BaseDialog;
import com.milador.mvvm.base.UiChangeViewModel;
import com.milador.mvvm.databinding.ViewModelParameterizedProvider;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.base.FanMiSuperActivity;
import com.milador.smart.tablet.databinding.ActivitySafeAreaBinding;
import com.milador.smart.tablet.entities.life.SafeAreaEntity;
import com.milador.smart.tablet.log.Logcat;
import com.milador.smart.tablet.model.life.SafeAreaModel;
import com.milador.smart.tablet.viewmodel.life.SafeAreaViewModel;
import com.milador.smart.tablet.widget.dialog.ConfirmDialog;
import com.milador.smart.tablet.widget.dialog.DialogEntity;
import com.milador.smart.tablet.widget.dialog.SettingSafeAreaDialog;
import com.milador.smart.tablet.widget.history.LoginHistoryItem;
import com.milador.smart.tablet.widget.history.MapHistoryLayout;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 安全区域设置页面
 */
@Route(path = "/app/view/life/SafeAreaActivity")
public class SafeAreaActivity extends FanMiSuperActivity  implements TextView.OnEditorActionListener, BaiduMap.OnMapClickListener, OnGetSuggestionResultListener, MapHistoryLayout.HistoryLayoutLisenner {

    private final String TAG = "SafeAreaActivity";
    /**
     * Filled from the "thingUid" route extra, which SetBraceletActivity supplies, and handed to
     * SafeAreaModel in createViewModel.
     */
    @Autowired
    String thingUid;//设备uid
    @Autowired(name = "devName")
    String devName;
    /**
     * Created in initMap and destroyed in onDestroy; its results arrive in onGetSuggestionResult.
     */
    private SuggestionSearch mSuggestionSearch;
    private UiSettings mUiSettings;
    /**
     * Every marker and polygon is added through this map, and clear() removes them all, so each
     * redraw starts from an empty map.
     */
    private BaiduMap aMap;

    public static String SET_SAFE_AREA = "setSafeArea";
    /**
     * Rows shown for the current suggestions, in the same order as suggestionInfos, so a row
     * position indexes the matching suggestion.
     */
    private List<LoginHistoryItem> searchHistoryItems;
    /**
     * Last non-null suggestion list; doHistory reads a point from it by row position.
     */
    private List<SuggestionResult.SuggestionInfo> suggestionInfos;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_safe_area;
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
    protected String getActivityTag() {
        return TAG;
    }

    @Override
    public void initViewObservable() {
        ((SafeAreaViewModel) viewModel).liveData.observe(this, areaEntity -> {
            ((ActivitySafeAreaBinding) viewDataBinding).setAreaEntity(areaEntity);
            // A coordinate needs at least two entries, read as latitude at index 0 and longitude
            // at index 1; for example [31.2, 121.4] animates the camera there at zoom 15.
            if (areaEntity.getCoordinate() != null && areaEntity.getCoordinate().size() > 1) {
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(new LatLng(areaEntity.getCoordinate().get(0), areaEntity.getCoordinate().get(1))).zoom(15f);
                aMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            } else {
                // With no stored coordinate, the camera is moved by the device's location fix once
                // the location client starts.
                requestPermission(permissions);
            }

            // Emptying the vertex list makes the stored area replace any points tapped earlier
            // instead of being appended to them.
            if (latLngs == null) {
                latLngs = new LinkedList<>();
            } else {
                latLngs.clear();
            }

            aMap.clear();
            if (areaEntity.getSafeArea() != null) {
                addSafeArea(areaEntity.getSafeArea());
            }
        });
        //title bar more button clicked
        ((SafeAreaViewModel) viewModel).mSettingActionData.observe(this, options -> {
            Logcat.d(TAG, "title bar more clicked");
            ((SafeAreaViewModel) viewModel).startActivity("/app/view/life/BraceletHelperActivity");
        });
        //search text changed
        ((SafeAreaViewModel) viewModel).mSearchActionData.observe(this, keyword -> {
            ((SafeAreaViewModel) viewModel).showHistory(true);
            // An empty keyword shows the saved search history; any other text asks for
            // suggestions, whose rows replace the list when they arrive.
            if (StringUtils.isEmpty(keyword)) {
                ((ActivitySafeAreaBinding) viewDataBinding).layoutHistory.setData(MapHistoryLayout.getHistory(), true);
            } else {
                requestSuggestion(keyword);
            }
        });

        //title bar back button clicked
        ((SafeAreaViewModel) viewModel).mBackActionData.observe(this, at -> onBackPressed());
    }

    /**
     * 添加安全区域
     *
     * @param points
     */
    private void addSafeArea(List<List<Double>> points) {
        // Each inner list is one [latitude, longitude] pair. The marker loop reads latLngs from
        // index 0, which lines up with points only because the caller has just emptied latLngs.
        // The polygon needs three vertices; two points give markers only.
        for (int i = 0; i < points.size(); i++) {
            latLngs.add(new LatLng(points.get(i).get(0), points.get(i).get(1)));
        }
        if (points.size() > 2) {
            aMap.addOverlay(newPolygonOptions(latLngs));
        }

        for (int i = 0; i < points.size(); i++) {
            aMap.addOverlay(newMarkerOptions(latLngs.get(i)));
        }
    }

    /**
     * Vertices of the area in tap order. It is a LinkedList so doWithdraw can drop the newest
     * point with removeLast. It is created in initMap and emptied by the liveData observer and by
     * doCancel.
     */
    private LinkedList<LatLng> latLngs;

    private MarkerOptions newMarkerOptions(LatLng latLng) {
        // Vertex markers sit at z-index 9 so they are drawn above the polygon.
        return new MarkerOptions().position(latLng).
                icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_life_map_dot)).zIndex(9).draggable(true);
    }

    private PolygonOptions newPolygonOptions(List<LatLng> latLngs) {
        // The fill colour's alpha byte 0x60 makes the area translucent, so the map shows through;
        // the outline is 2 px wide.
        return new PolygonOptions().points(latLngs).fillColor(Color.parseColor("#6000ffff")).stroke(new Stroke(2, Color.parseColor("#4ac5e2")));
    }

    public void doWithdraw(View view) {
        // Nothing happens on an empty list. After an undo, only markers are redrawn, so any
        // polygon stays hidden until doSave runs again.
        if (latLngs.size() > 0) {
            latLngs.removeLast();
            aMap.clear();
            for (int i = 0; i < latLngs.size(); i++) {
                aMap.addOverlay(newMarkerOptions(latLngs.get(i)));
            }
        }
    }

    public void doCancel(View view) {
        // Drops every point and overlay before the view model runs its own cancel handling.
        latLngs.clear();
        aMap.clear();
        ((SafeAreaViewModel) viewModel).doCancel();
    }

    public void doSave(View view) {
        // Redraws from scratch, for example 4 taps give a quadrilateral plus 4 markers and 2 taps
        // give just 2 markers, then hands the same list to the view model to save.
        aMap.clear();
        if (latLngs.size() > 2) {
            aMap.addOverlay(newPolygonOptions(latLngs));
        }
        for (int i = 0; i < latLngs.size(); i++) {
            aMap.addOverlay(newMarkerOptions(latLngs.get(i)));
        }
        ((SafeAreaViewModel) viewModel).saveSafeArea(latLngs);
    }

    public void moveMyAddress(View view) {
        // Asking again starts the location client once location is granted, and the next fix
        // recentres the map.
        requestPermission(permissions);
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // A tap adds only a marker; the polygon through the new point appears on doSave.
        latLngs.add(latLng);
        aMap.addOverlay(newMarkerOptions(latLng));
    }

    @Override
    public void onMapPoiClick(MapPoi mapPoi) {
        // A tapped POI counts as a vertex at the POI's own position rather than the exact touch
        // point.
        latLngs.add(mapPoi.getPosition());
        aMap.addOverlay(newMarkerOptions(mapPoi.getPosition()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before refresh so that aMap and latLngs exist when the liveData observer first uses
        // them.
        initMap();
        ((SafeAreaViewModel) viewModel).refresh();
        ((ActivitySafeAreaBinding) viewDataBinding).editSearch.setOnEditorActionListener(this);
        // Shows the settings dialog and creates the location client that requestPermission later
        // starts.
        initView();
    }

    @Override
    protected void onDestroy() {
        // Releases the suggestion search and the map view along with the activity.
        mSuggestionSearch.destroy();
        ((ActivitySafeAreaBinding) viewDataBinding).mapContent.onDestroy();
        // The client is stopped and the listener unregistered so the location client no longer
        // scans or calls into this activity after it is destroyed.
        if (mLocationClient != null && myLocationListener != null) {
            mLocationClient.stop();
            mLocationClient.unRegisterLocationListener(myLocationListener);
            myLocationListener = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action triggers a lookup; returning false for other actions
        // leaves them to default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            doSeach("" + v.getText());
            return true;
        }
        return false;
    }

    @Override
    public void onGetSuggestionResult(SuggestionResult suggestionResult) {
        List<SuggestionResult.SuggestionInfo> infos = suggestionResult.getAllSuggestions();
        // A null result keeps the previous suggestions, so row positions that are already shown
        // still index valid entries.
        if (infos == null) return;
        suggestionInfos = infos;
        if (searchHistoryItems == null) {
            searchHistoryItems = new ArrayList<>();
        } else {
            searchHistoryItems.clear();
        }
        for (int i = 0; i < suggestionInfos.size(); i++) {
            // Only the suggestion's key text is shown; its point stays in suggestionInfos at the
            // same index.
            searchHistoryItems.add(new LoginHistoryItem(suggestionInfos.get(i).key));
        }
        ((ActivitySafeAreaBinding) viewDataBinding).layoutHistory.setData(searchHistoryItems, false);
    }

    @Override
    public void doHistory(String address, boolean isOK, int position) {
        // isOK copies the address into the search field. Otherwise the address is saved to
        // history, the camera jumps to the suggestion at that position at zoom 18, and the list is
        // hidden. That path assumes the row came from the suggestion list.
        if (isOK) {
            ((SafeAreaViewModel) viewModel).setSearchText(address);
        } else {
            MapHistoryLayout.saveHistory(address);
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(suggestionInfos.get(position).getPt()).zoom(18f);
            aMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            ((SafeAreaViewModel) viewModel).showHistory(false);
        }
    }

    @Override
    public void delHistory() {
    }

    /**
     * 定位SDK相关
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Kept so requestSuggestion can search within the device's city. With a 1000 ms scan
            // span, each new fix recentres the map at zoom 18.
            myBDLocation = location;
            if (myBDLocation != null) {
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(new LatLng(location.getLatitude(), location.getLongitude())).zoom(18f);
                aMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            }
        }
    }

    /**
     * Created in initView, started only after location permission, stopped and unregistered in
     * onDestroy.
     */
    private LocationClient mLocationClient = null;
    private SafeAreaActivity.MyLocationListener myLocationListener;
    /**
     * Latest fix, or null until one arrives; it decides which city suggestions are searched in.
     */
    private BDLocation myBDLocation;

    private void initView() {
        // The dialog appears on every open; its positive button reveals the editing menu and puts
        // the view model into edit mode.
        SettingSafeAreaDialog settingSafeAreaDialog = new SettingSafeAreaDialog(this);
        settingSafeAreaDialog.onPositiveClick(new BaseDialog.OnAction() {
            @Override
            public boolean call() {
                ((ActivitySafeAreaBinding) viewDataBinding).cardMenu.setVisibility(View.VISIBLE);
                ((SafeAreaViewModel) viewModel).setEditArea();
                return true;
            }
        });
        settingSafeAreaDialog.show(this);

        mLocationClient = new LocationClient(getApplicationContext());     //声明LocationClient类
        myLocationListener = new SafeAreaActivity.MyLocationListener();
        // Registering and configuring does not start scanning; mLocationClient.start() is called
        // only from requestPermission's callbacks.
        mLocationClient.registerLocationListener(myLocationListener);

        //初始化Lcation
        mLocationClient.setLocOption(setLocationClientOption());

        ((ActivitySafeAreaBinding) viewDataBinding).layoutHistory.setLisenner(this);
    }

    private LocationClientOption setLocationClientOption() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); // 设置定位模式：高精度
        // 1000 ms means one location request per second while the client runs.
        option.setScanSpan(1000); // 设置发起定位请求的间隔，单位ms
        option.setOpenGps(true); // 使用gps
        option.setIsNeedAddress(true); // 需要地址信息
        option.setIsNeedLocationDescribe(true); // 需要地址描述
        option.setLocationNotify(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setIsNeedLocationPoiList(true); // 需要周边Poi信息
        // 5 * 60 * 1000 = 300000 ms, that is five minutes.
        option.setWifiCacheTimeOut(5 * 60 * 1000); // WiFi缓存有效期，单位ms
        option.setEnableSimulateGps(false);
        return option;
    }

    private void initMap() {
        // Created before the map listener is set, so a tap never finds the list missing.
        latLngs = new LinkedList<>();
        mSuggestionSearch = SuggestionSearch.newInstance(); // 初始化建议搜索模块，注册建议搜索事件监听
        mSuggestionSearch.setOnGetSuggestionResultListener(this);
        aMap = ((ActivitySafeAreaBinding) viewDataBinding).mapContent.getMap();
        mUiSettings = aMap.getUiSettings();
        ((ActivitySafeAreaBinding) viewDataBinding).mapContent.showZoomControls(false);
        ((ActivitySafeAreaBinding) viewDataBinding).mapContent
                .setLogoPosition(LogoPosition.logoPostionRightTop);
        // 设置地图点击事件监听
        aMap.setOnMapClickListener(this);
        // Turns on the map's own-location layer.
        aMap.setMyLocationEnabled(true);
    }

    private void doSeach(String doSeach) {
        requestSuggestion(doSeach);
    }

    /**
     * 关键词推荐列表
     *
     * @param keyword 关键词
     */
    private void requestSuggestion(String keyword) {
        // City source: the live fix's city first, else the stored entity's city when it has a
        // coordinate; with neither, no request is sent and the list is left unchanged.
        SafeAreaEntity areaEntity = ((SafeAreaViewModel) viewModel).liveData.getValue();
        if (myBDLocation != null) {
            mSuggestionSearch.requestSuggestion((new SuggestionSearchOption())
                    .city(myBDLocation.getCity()).keyword(keyword));
        } else if (areaEntity != null && areaEntity.getCoordinate() != null && areaEntity.getCoordinate().size() > 1) {
            mSuggestionSearch.requestSuggestion((new SuggestionSearchOption())
                    .city(areaEntity.getCity()).keyword(keyword));
        }
    }

    /**
     * Every path that starts the client goes through here, on grant or on denial while both
     * location permissions are held.
     */
    private void requestPermission(String... permissions) {
        //多个权限申请
        AndPermission.with(SafeAreaActivity.this)
                .runtime()
                .permission(permissions)
                .onGranted(permission -> {
                    // The location client starts once location is granted. Until then, no fix
                    // arrives and the map does not move.
                    mLocationClient.start();
                })
                .onDenied(permission -> {
                    // With location granted, the client starts even when another permission is
                    // denied.
                    if (AndPermission.hasPermissions(SafeAreaActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
                        mLocationClient.start();
                    }
                    // A settings dialog appears only for permanent denial.
                    if (AndPermission.hasAlwaysDeniedPermission(SafeAreaActivity.this, permission)) {
                        // These permissions are denied permanently.
                        showSettingDialog(SafeAreaActivity.this, permission);
                    }
                })
                .start();
    }

    /**
     * Location, storage and phone-state permissions are requested together, but only the two
     * location permissions decide whether tracking starts.
     */
    protected String[] permissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };

    //override 生命周期
    @Override
    protected void onPause() {
        // The map view is paused and resumed with the activity.
        super.onPause();
        ((ActivitySafeAreaBinding) viewDataBinding).mapContent.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((ActivitySafeAreaBinding) viewDataBinding).mapContent.onResume();
    }

    /**
     * The map is resumed before the base class runs the action.
     */
    @Override
    public void onResume(Action0 action) {
        ((ActivitySafeAreaBinding) viewDataBinding).mapContent.onResume();
        super.onResume(action);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        ((ActivitySafeAreaBinding) viewDataBinding).mapContent.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        // Back always asks first and saves nothing: exit finishes through the view model, and
        // cancel only dismisses the dialog.
        DialogEntity.ButtonArgs l1 = new DialogEntity.ButtonArgs(this.getText(R.string.exit), ContextCompat.getColor(this, R.color.rgb_3C3D49));
        DialogEntity.ButtonArgs l2 = new DialogEntity.ButtonArgs(getText(R.string.cancel), ContextCompat.getColor(this, R.color.rgb_3C3D49));
        DialogEntity entity = new DialogEntity(getString(R.string.msg_set_security_zone_not_saved),
                ContextCompat.getColor(this, R.color.rgb_3C3D49), l1, l2);
        ConfirmDialog d = new ConfirmDialog(this, entity);
        d.onPositiveClick(new BaseDialog.OnAction() {
            @Override
            public boolean call() {
                ((SafeAreaViewModel) viewModel).finishActivity();
                return true;
            }
        });
        d.onNegativeClick(new BaseDialog.OnAction() {
            @Override
            public boolean call() {
                ((SafeAreaViewModel) viewModel).dismissDialog(d);
                return true;
            }
        });
        ((SafeAreaViewModel) viewModel).showDialog(d);

    }

    ///////////////////////////// ViewModel region ////////////////////////////////////////////////

    //region create view model function

    /**
     * require {@link ViewModelParameterizedProvider} to create viewModel.
     */
    protected SafeAreaViewModel createViewModel() {
        SafeAreaModel model = new SafeAreaModel();
        // The model is keyed by the device uid from the route, so thingUid must be injected before
        // the view model is created.
        model.setThingTypeUid(thingUid);
        // The provider builds SafeAreaViewModel through a constructor taking an Application and a
        // SafeAreaModel, in that order.
        return ViewModelParameterizedProvider.of(this)
                .types(Application.class, SafeAreaModel.class)
                .with(App.getInstance(), model).get(SafeAreaViewModel.class);
    }

}
