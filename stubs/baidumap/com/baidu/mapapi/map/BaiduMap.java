// Stand-in for the Baidu map SDK (not on Maven Central): the state of a map (where it looks, its
// markers, whether it shows the user's location); there are no map tiles on these machines.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    MapStatus mapStatus;
    boolean myLocationEnabled;
    final List<MarkerOptions> overlays = new ArrayList<>();
    final UiSettings uiSettings = new UiSettings();
    OnMapClickListener onMapClickListener;
    OnMapStatusChangeListener onMapStatusChangeListener;

    /** Told of a tap on the map, or on one of its points of interest. */
    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        void onMapPoiClick(MapPoi mapPoi);
    }

    /** Told when the map starts, goes on and ends moving to a new status. */
    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus mapStatus);

        void onMapStatusChangeStart(MapStatus mapStatus, int reason);

        void onMapStatusChange(MapStatus mapStatus);

        void onMapStatusChangeFinish(MapStatus mapStatus);
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        onMapStatusChangeListener = listener;
    }

    public void setMapStatus(MapStatusUpdate update) {
        mapStatus = update.applyTo(mapStatus);
        if (onMapStatusChangeListener != null) {
            onMapStatusChangeListener.onMapStatusChangeStart(mapStatus);
            onMapStatusChangeListener.onMapStatusChange(mapStatus);
            onMapStatusChangeListener.onMapStatusChangeFinish(mapStatus);
        }
    }

    /**
     * Jumps at once here and fires the same three callbacks as setMapStatus; the SDK animates the
     * move over time.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void clear() {
        overlays.clear();
    }

    /**
     * Keeps the options and returns nothing; the SDK's addOverlay returns the Overlay it draws.
     */
    public void addOverlay(MarkerOptions options) {
        overlays.add(options);
    }
}
