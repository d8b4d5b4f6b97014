/*
 * Shows a bracelet wearer's position and safe area on a Baidu map. The injected item's hardware
 * code builds the model, and onCreate sets up the map and then calls refresh. Each entity that
 * liveData emits redraws the safe-area polygon and the location marker, and toggles the no-area
 * message and the out-of-area alarm. Point lists posted on LiveDataBus under
 * SafeAreaActivity.SET_SAFE_AREA replace the area and trigger the same redraw. Both paths write
 * the view model's point list, and the containment test reads it against coordinates.
 */
package com.milador.smart.tablet.view.life;

import android.app.Application;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.LogoPosition;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.SpatialRelationUtil;
import com.dorvivia.base.utils.ListUtil;
import com.dorvivia.base.utils.StringUtils;
import com.milador.mvvm.base.UiChangeViewModel;
import com.milador.mvvm.databinding.ViewModelParameterizedProvider;
import com.milador.mvvm.livedatabus.LiveDataBus;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.base.FanMiSuperActivity;
import com.milador.smart.tablet.databinding.ActivitySmartBraceletBinding;
import com.milador.smart.tablet.entities.life.SmartBraceletEntity;
import com.milador.smart.tablet.log.Logcat;
import com.milador.smart.tablet.model.life.SmartBraceletModel;
import com.milador.smart.tablet.viewmodel.life.SmartBraceletViewModel;
import com.milador.smart.tablet.widget.DatePickerDialogManger;
import com.milador.smart.tablet.widget.dev.DeviceItemViewData;
import com.milador.smart.tablet.widget.listener.DateSetListener;

import java.util.LinkedList;
import java.util.List;

@Route(path = "/app/view/things/life/bracelet")
public class SmartBraceletActivity extends FanMiSuperActivity<ActivitySmartBraceletBinding, SmartBraceletViewModel>
        implements BaiduMap.OnMarkerClickListener, DateSetListener {

    private String TAG = SmartBraceletActivity.class.getSimpleName();
    private BaiduMap aMap;
    /**
     * Last marker position, set only by addMarkerToMap; it stays null until an entity with
     * coordinates arrives, and it is the point tested against the safe-area polygon.
     */
    private LatLng coordinates;

    @Autowired(name = "bracelet")
    public DeviceItemViewData itemViewData;

    private InfoWindow infoWindow;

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
        return R.layout.activity_smart_bracelet;
    }


    @Override
    protected UiChangeViewModel getViewModel() {
        return createViewModel();
    }

    protected SmartBraceletViewModel createViewModel() {
        SmartBraceletModel model = new SmartBraceletModel(
                new SmartBraceletModel.SmartBraceletArgs(itemViewData.getHardwareCode()));
        return ViewModelParameterizedProvider.of(SmartBraceletActivity.this)
                .types(Application.class, SmartBraceletModel.class)
                .with(App.getInstance(), model)
                .get(SmartBraceletViewModel.class);
    }

    @Override
    public void initData() {
        viewModel.setMsgData(getString(R.string.msg_please_set_up_safe_area_for_elderly));
        viewDataBinding.layoutTitleBar.setTitleText(itemViewData.getDisplayName());

        LiveDataBus.getInstance().with(SafeAreaActivity.SET_SAFE_AREA).observe(this, o -> {
            // The bus value is cast without a check, so senders must post a LinkedList of LatLng;
            // an empty list clears the stored points instead of drawing them.
            LinkedList<LatLng> latLngList = (LinkedList<LatLng>) o;

            // Clearing removes every overlay, including the position marker, which is why the
            // marker is redrawn from the last entity at the end.
            aMap.clear();
            if (ListUtil.isEmpty(latLngList)) {
                viewModel.cleanLatLng();
            } else {
                addSafeArea(latLngList);
            }
            viewDataBinding.layoutsDeviceMsg.setVisibility(ListUtil.isEmpty(
                    viewModel.mLatLngListData.getValue()) ? View.VISIBLE : View.GONE);
            if (!ListUtil.isEmpty(viewModel.mLatLngListData.getValue())) {
                // The alarm text appears when the last marker position lies outside the stored
                // polygon, and it is hidden whenever no area is stored.
                viewDataBinding.tvElderlyAlarm.setVisibility(SpatialRelationUtil.isPolygonContainsPoint(
                        viewModel.mLatLngListData.getValue(), coordinates) ? View.GONE : View.VISIBLE);
            } else {
                viewDataBinding.tvElderlyAlarm.setVisibility(View.GONE);
            }
            SmartBraceletEntity entity = viewModel.liveData.getValue();
            if (null != entity) {
                addMarkerToMap(entity.getNewCoordinates(), entity.getCity(), entity.getAddress());
            }
        });
    }

    /**
     * Opens the safe-area editor with the device's display name and UID under devName and
     * thingUid; the View parameter matches the signature Android uses for layout onClick handlers.
     */
    public void braceletSettings(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("devName", itemViewData.getDisplayName());
        bundle.putString("thingUid", itemViewData.getDeviceUid());
        viewModel.startActivity("/app/view/life/SafeAreaActivity", bundle);
    }


    @Override
    public void initViewObservable() {
        viewModel.liveData.observe(this, entity -> {
            aMap.clear();
            // The stored points are cleared first because addSafeArea appends each entity point
            // through addLatLng; otherwise every refresh would add the same area to the list
            // again.
            viewModel.cleanLatLng();
            addSafeArea(entity.getSafeArea());
            addMarkerToMap(entity.getNewCoordinates(), entity.getCity(), entity.getAddress());

            // Unlike the bus path, this checks the entity's own safe area, and it leaves the alarm
            // visibility unchanged when the entity has none.
            viewDataBinding.layoutsDeviceMsg.setVisibility(ListUtil.isEmpty(entity.getSafeArea())
                    ? View.VISIBLE : View.GONE);
            if (!ListUtil.isEmpty(entity.getSafeArea())) {
                viewDataBinding.tvElderlyAlarm.setVisibility(SpatialRelationUtil
                        .isPolygonContainsPoint(viewModel.mLatLngListData.getValue(), coordinates)
                        ? View.GONE : View.VISIBLE);
            }
            viewDataBinding.setEntity(entity);
        });

        // The settings and track events pass the whole item as the serializable "bracelet" extra,
        // the same key this screen reads.
        viewModel.mSettingActionData.observe(this, o -> {
            Logcat.d(TAG, "title bar more clicked");
            Bundle bundle = new Bundle();
            bundle.putSerializable("bracelet", itemViewData);
            viewModel.startActivity("/app/view/life/SetBraceletActivity", bundle);
        });

        viewModel.mCalendarActionData.observe(this, o -> {
            Logcat.d(TAG, "Calendar clicked");
            showCalendar();
        });

        viewModel.mLifeTrackActionData.observe(this, o -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("bracelet", itemViewData);
            viewModel.startActivity("/app/view/life/TrackHistoryActivity", bundle);
        });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map must exist before refresh, because the liveData observer calls aMap.clear() on
        // the first emitted entity.
        initMap();
        viewModel.refresh();
    }


    /**
     * 初始化AMap对象
     */
    private void initMap() {
        aMap = viewDataBinding.mapContent.getMap();
        viewDataBinding.mapContent.showZoomControls(false); //隐藏缩放按钮
        viewDataBinding.mapContent.setLogoPosition(LogoPosition.logoPostionRightTop); //设置logo位置
        aMap.setOnMarkerClickListener(this);
    }

    /**
     * @param newCoordinates 人的位置
     * @param city           城市
     * @param address        位置
     */
    private void addMarkerToMap(List<Double> newCoordinates, String city, String address) {
        // An empty coordinate list leaves coordinates and the camera unchanged.
        if (ListUtil.isEmpty(newCoordinates)) {
            return;
        }
        // Index 0 is used as latitude and index 1 as longitude, in LatLng's argument order; for
        // example, [31.2, 121.5] gives LatLng(31.2, 121.5).
        coordinates = new LatLng(newCoordinates.get(0), newCoordinates.get(1));
        MarkerOptions markerOption = new MarkerOptions()
                .position(coordinates)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_life_location))
                .zIndex(9);

        MapStatus.Builder targetBuilder = new MapStatus.Builder();
        targetBuilder.target(coordinates).zoom(15);

        aMap.addOverlay(markerOption);
        aMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(targetBuilder.build()));
    }

    /**
     * 添加安全区域
     */
    private void addSafeArea(LinkedList<LatLng> latLngList) {
        // Stores the list as the view model's safe area even when it has too few points to draw.
        viewModel.setLatLngList(latLngList);
        // A polygon needs at least three vertices, so one or two points are kept but not drawn.
        if (latLngList.size() > 2) {
            aMap.addOverlay(newPolygonOptions(latLngList));
        }
    }

    /**
     * Converts each [lat, lng] pair into a LatLng appended to the view model, then draws from the
     * view model's list, so any points already in that list are drawn too.
     */
    private void addSafeArea(List<List<Double>> listDouble) {
        for (int i = 0; i < listDouble.size(); i++) {
            viewModel.addLatLng(new LatLng(listDouble.get(i).get(0), listDouble.get(i).get(1)));
        }
        if (listDouble.size() > 2) {
            aMap.addOverlay(newPolygonOptions(viewModel.mLatLngListData.getValue()));
        }
    }

    private PolygonOptions newPolygonOptions(List<LatLng> list) {
        PolygonOptions options = new PolygonOptions()
                .points(list)
                .fillColor(0x2800ffff)
                .stroke(new Stroke(2, Color.parseColor("#4AC5E2")));

        return options;
    }

    /**
     * @param position 位置坐标值
     * @param address  弹框中显示的地址
     */
    private void showInfoWindow(LatLng position, String address) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_map_popup, null);
        TextView tv_null_data = view.findViewById(R.id.tv_null_data);
        TextView tv_address = view.findViewById(R.id.tv_address);

        if (!StringUtils.isEmpty(address)) {
            // tv_null_data shows the address with its last character removed, so "Main St."
            // becomes "Main St"; a one-character or empty address leaves that view as inflated.
            if (address.length() > 1) {
                tv_null_data.setText(address.substring(0, address.length() - 1));
            }
        }

        tv_address.setText(address);

        // Anchors the popup at the marker position with a vertical offset of -100.
        infoWindow = new InfoWindow(view, position, -100);

        aMap.showInfoWindow(infoWindow);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // The map view has its own lifecycle, so resume, state saving and destroy are forwarded to
        // it from the matching activity callbacks.
        viewDataBinding.mapContent.onResume();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        viewDataBinding.mapContent.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewDataBinding.mapContent.onDestroy();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {


        showInfoWindow(marker.getPosition(), viewModel.liveData.getValue() == null
                ? "" : viewModel.liveData.getValue().getAddress() + "");
        // Returning false leaves the click unconsumed, so the map's default marker handling still
        // runs.
        return false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes any date picker opened by showCalendar, so it does not stay open after the screen
        // is no longer visible.
        DatePickerDialogManger.getInstance().dismiss();
    }


    @Override
    public void onDateSet(int year, int month, int day) {

    }

    public void showCalendar() {
        // Passes this activity as the DateSetListener, so the picked date arrives in onDateSet,
        // and passes TAG as the dialog tag.
        DatePickerDialogManger.getInstance().showCalendarDialog(getSupportFragmentManager(), this, TAG);
    }
}
