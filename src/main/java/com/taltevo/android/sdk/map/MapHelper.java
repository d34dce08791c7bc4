package com.taltevo.android.sdk.map;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.taltevo.android.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Locates the user once per locate call (through {@link OALocationService}), marks points on a
 * {@link MyMapView}, and looks up addresses and places with the platform geocoder. Look-ups run
 * off the main thread; every result is handed to its listener on the main thread.
 */
public class MapHelper {

    public static final int POI_PAGE_SIZE = 10;
    /** How far around a point, in degrees, a nearby search looks. */
    private static final double NEARBY_DEGREES = 0.05;
    private static final float DEFAULT_ZOOM = 16f;

    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final OALocationService mLocationService;
    private LocateResultListener mLocateResultListener;
    private MyMapView mLocateMapView;
    private MyMapView mMapView;
    private GeoResultListener mGeoResultListener;
    private PoiSearchResultListener mPoiSearchResultListener;

    private final BDAbstractLocationListener mLocationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(final BDLocation location) {
            final LocateResultListener listener = mLocateResultListener;
            final MyMapView mapView = mLocateMapView;
            stopLocate();
            if (listener == null) {
                return;
            }
            final int type = location.getLocType();
            if (type != BDLocation.TypeGpsLocation && type != BDLocation.TypeNetWorkLocation && type != BDLocation.TypeOffLineLocation) {
                listener.locateResult(new LocationMsg(type, location.getLatitude(), location.getLongitude(), null, null, null));
                return;
            }
            runInBackground(new Runnable() {
                @Override
                public void run() {
                    Address address = firstAddress(location.getLatitude(), location.getLongitude());
                    final LocationMsg msg = new LocationMsg(type, location.getLatitude(), location.getLongitude(),
                            address == null ? null : address.getLocality(),
                            address == null ? location.getAddrStr() : addressLine(address),
                            address == null ? null : address.getFeatureName());
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mapView != null) {
                                addInfoWindowOnMap(mapView, msg.getLatitude(), msg.getLongitude(), true);
                                mapView.setRelocateEnable(false);
                            }
                            listener.locateResult(msg);
                        }
                    });
                }
            });
        }
    };

    public MapHelper(Context context) {
        mContext = context.getApplicationContext();
        mLocationService = new OALocationService(mContext);
    }

    public void setGeoResultListener(GeoResultListener geoResultListener) {
        mGeoResultListener = geoResultListener;
    }

    public void setPoiSearchResultListener(PoiSearchResultListener poiSearchResultListener) {
        mPoiSearchResultListener = poiSearchResultListener;
    }

    public void locate(LocateResultListener listener) {
        mLocateResultListener = listener;
        mLocationService.registerListener(mLocationListener);
        mLocationService.start();
    }

    /**
     * Locates the user and, once found, marks the place on the map and centres it there.
     */
    public void locateOnMap(MyMapView mapView, LocateResultListener listener) {
        mLocateMapView = mapView;
        mMapView = mapView;
        locate(listener);
    }

    public void stopLocate() {
        mLocationService.unregisterListener(mLocationListener);
        mLocationService.stop();
        mLocateResultListener = null;
        mLocateMapView = null;
    }

    public void addInfoWindowOnMap(MyMapView mapView, double latitude, double longitude, boolean clear) {
        if (mapView == null) {
            return;
        }
        mMapView = mapView;
        LatLng latLng = new LatLng(latitude, longitude);
        if (clear) {
            mapView.getMap().clear();
        }
        mapView.getMap().addOverlay(new MarkerOptions().position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.core_map_marker)));
        mapView.getMap().animateMapStatus(MapStatusUpdateFactory.newMapStatus(
                new MapStatus.Builder().target(latLng).zoom(DEFAULT_ZOOM).build()));
    }

    public void setMapScale(MyMapView mapView, float zoom) {
        if (mapView != null) {
            mapView.getMap().setMapStatus(MapStatusUpdateFactory.zoomTo(zoom));
        }
    }

    public void reverseGeoCode(final double latitude, final double longitude) {
        runInBackground(new Runnable() {
            @Override
            public void run() {
                Address address = firstAddress(latitude, longitude);
                final ReverseGeoResultMsg msg;
                if (address == null) {
                    msg = null;
                } else {
                    ReverseGeoResultMsg.AddressComponent component = new ReverseGeoResultMsg.AddressComponent();
                    component.city = address.getLocality();
                    component.street = address.getThoroughfare();
                    msg = new ReverseGeoResultMsg(addressLine(address), latitude, longitude, component);
                }
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mGeoResultListener == null) {
                            return;
                        }
                        if (msg == null) {
                            mGeoResultListener.emptyResult();
                        } else {
                            mGeoResultListener.reverseGeoResult(msg);
                        }
                    }
                });
            }
        });
    }

    /**
     * Places matching the keyword in the city, page by page (pages count from 1).
     */
    public void poiSearchInCity(final String city, final String keyword, final int pageNum) {
        poiSearch((city == null ? "" : city) + keyword, null, pageNum);
    }

    /**
     * Places matching the keyword near the given point, page by page (pages count from 1).
     */
    public void poiSearch(double latitude, double longitude, String keyword, int pageNum) {
        poiSearch(keyword, new double[]{latitude - NEARBY_DEGREES, longitude - NEARBY_DEGREES,
                latitude + NEARBY_DEGREES, longitude + NEARBY_DEGREES}, pageNum);
    }

    private void poiSearch(final String query, final double[] box, final int pageNum) {
        runInBackground(new Runnable() {
            @Override
            public void run() {
                List<PoiMsg> page = new ArrayList<>();
                int page1 = Math.max(1, pageNum);
                List<Address> found = Collections.emptyList();
                try {
                    if (Geocoder.isPresent()) {
                        Geocoder geocoder = new Geocoder(mContext, Locale.getDefault());
                        found = box == null ? geocoder.getFromLocationName(query, page1 * POI_PAGE_SIZE)
                                : geocoder.getFromLocationName(query, page1 * POI_PAGE_SIZE, box[0], box[1], box[2], box[3]);
                    }
                } catch (IOException | IllegalArgumentException e) {
                    // no geocoder service: no places
                }
                for (int i = (page1 - 1) * POI_PAGE_SIZE; found != null && i < found.size(); i++) {
                    Address address = found.get(i);
                    page.add(new PoiMsg(address.getFeatureName(), address.getLocality(), addressLine(address),
                            address.getLatitude(), address.getLongitude()));
                }
                final PoiResultMsg msg = new PoiResultMsg(page);
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mPoiSearchResultListener != null) {
                            mPoiSearchResultListener.poiSearchResult(msg);
                        }
                    }
                });
            }
        });
    }

    public void onResume() {
        if (mMapView != null) {
            mMapView.getMapView().onResume();
        }
    }

    public void onPause() {
        if (mMapView != null) {
            mMapView.getMapView().onPause();
        }
    }

    public void onStop() {
        stopLocate();
    }

    public void release() {
        stopLocate();
    }

    private Address firstAddress(double latitude, double longitude) {
        try {
            if (!Geocoder.isPresent()) {
                return null;
            }
            List<Address> addresses = new Geocoder(mContext, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            return addresses == null || addresses.isEmpty() ? null : addresses.get(0);
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }

    private static String addressLine(Address address) {
        return address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : address.getFeatureName();
    }

    private static void runInBackground(Runnable runnable) {
        new Thread(runnable, "MapHelper").start();
    }
}
