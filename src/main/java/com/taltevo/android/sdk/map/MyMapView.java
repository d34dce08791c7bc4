/*
 * Wraps a map view and a relocate button in one frame that fills its parent. Both children are
 * built in the constructor. Callers reach the map and the button through the getters and switch
 * the button with setRelocateEnable.
 */
package com.taltevo.android.sdk.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.taltevo.android.R;

/**
 * A map with a relocate button in its lower left corner; the button is greyed out while the map
 * already shows the user's own location.
 */
public class MyMapView extends FrameLayout {

    private final MapView mMapView;
    private final Button mRelocateBtn;

    public MyMapView(Context context) {
        this(context, null);
    }

    public MyMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMapView = new MapView(context);
        // Hides the map's own zoom buttons, so the relocate button is the only control drawn over
        // the map.
        mMapView.showZoomControls(false);
        // The map is added first; a FrameLayout draws its children in order, so the button added
        // next sits on top of it.
        addView(mMapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mRelocateBtn = new Button(context);
        mRelocateBtn.setText(R.string.map_relocate);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.BOTTOM);
        // Twelve density-independent pixels in screen pixels; on a screen with density 2.0 the
        // margin is 24 px on every side.
        int margin = (int) (12 * getResources().getDisplayMetrics().density);
        lp.setMargins(margin, margin, margin, margin);
        addView(mRelocateBtn, lp);
    }

    public MapView getMapView() {
        return mMapView;
    }

    public BaiduMap getMap() {
        return mMapView.getMap();
    }

    public Button getRelocateBtn() {
        return mRelocateBtn;
    }

    public void setRelocateEnable(boolean enable) {
        mRelocateBtn.setEnabled(enable);
    }
}
