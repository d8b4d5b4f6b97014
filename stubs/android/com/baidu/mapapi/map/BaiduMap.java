/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi, not served): the map of a MapView, with no
 * map service behind it. It keeps what it is given — overlays (markers and polygons), the camera
 * status, the info window and the listeners — and lets a run read them back (getOverlays,
 * getMarkers, getMapStatus, getInfoWindow) and hand in taps the way the map would report them
 * (performMapClick, performMapPoiClick, performMarkerClick).
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        void onMapPoiClick(MapPoi mapPoi);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final UiSettings uiSettings = new UiSettings();
    private final List<OverlayOptions> overlays = new ArrayList<>();
    private final List<Marker> markers = new ArrayList<>();
    private MapStatus mapStatus = new MapStatus.Builder().build();
    private InfoWindow infoWindow;
    private OnMapClickListener onMapClickListener;
    private OnMarkerClickListener onMarkerClickListener;
    private boolean myLocationEnabled;

    BaiduMap() {
    }

    public void animateMapStatus(MapStatusUpdate update) {
        if (update != null && update.mapStatus != null) {
            mapStatus = update.mapStatus;
        }
    }

    public void addOverlay(OverlayOptions options) {
        overlays.add(options);
        if (options instanceof MarkerOptions) {
            markers.add(new Marker(((MarkerOptions) options).getPosition()));
        }
    }

    /** Removes every overlay and the info window. */
    public void clear() {
        overlays.clear();
        markers.clear();
        infoWindow = null;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void showInfoWindow(InfoWindow infoWindow) {
        this.infoWindow = infoWindow;
    }

    public List<OverlayOptions> getOverlays() {
        return new ArrayList<>(overlays);
    }

    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public InfoWindow getInfoWindow() {
        return infoWindow;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void performMapClick(LatLng latLng) {
        if (onMapClickListener != null) onMapClickListener.onMapClick(latLng);
    }

    public void performMapPoiClick(MapPoi mapPoi) {
        if (onMapClickListener != null) onMapClickListener.onMapPoiClick(mapPoi);
    }

    public boolean performMarkerClick(Marker marker) {
        return onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker);
    }
}
