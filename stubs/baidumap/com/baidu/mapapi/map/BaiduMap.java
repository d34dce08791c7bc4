// Stand-in for the Baidu map SDK (not on Maven Central): the state of a map (where it looks, its
// markers, whether it shows the user's location); there are no map tiles on these machines.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    MapStatus mapStatus;
    boolean myLocationEnabled;
    final List<MarkerOptions> overlays = new ArrayList<>();
    final UiSettings uiSettings = new UiSettings();

    public void setMapStatus(MapStatusUpdate update) {
        mapStatus = update.applyTo(mapStatus);
    }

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

    public void addOverlay(MarkerOptions options) {
        overlays.add(options);
    }
}
