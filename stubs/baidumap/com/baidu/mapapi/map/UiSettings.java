// Stand-in for the Baidu map SDK (not on Maven Central): which gestures a map answers.
package com.baidu.mapapi.map;

public class UiSettings {

    boolean allGesturesEnabled = true;

    public void setAllGesturesEnabled(boolean enabled) {
        allGesturesEnabled = enabled;
    }
}
