// Stand-in for the Baidu map SDK (not on Maven Central): a change of where a map looks; a null
// target keeps the map's centre.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdate {

    final LatLng target;
    final float zoom;

    MapStatusUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    MapStatus applyTo(MapStatus status) {
        float newZoom = !Float.isNaN(zoom) ? zoom : (status == null ? 12f : status.zoom);
        return new MapStatus(target != null ? target : (status == null ? null : status.target), newZoom);
    }
}
