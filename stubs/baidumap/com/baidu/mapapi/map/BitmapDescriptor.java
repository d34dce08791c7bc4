// Stand-in for the Baidu map SDK (not on Maven Central): the image of a marker, by resource.
package com.baidu.mapapi.map;

public class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
