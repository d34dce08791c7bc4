/*
 * Turns the platform's GPS and network providers into one stream of BDLocation fixes for the
 * registered listeners. start() requests updates from every enabled provider on the main looper.
 * It may hand over a recent last-known fix at once, or a failure fix when no provider could be
 * requested. Each later fix goes through deliver(), which records it as the last location before
 * fanning it out. stop() removes the updates; a later start() requests them again.
 */
package com.taltevo.android.sdk.map;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps locating the device with the platform's location providers (GPS and network) while
 * started, and hands each fix, as a {@link BDLocation}, to the registered listeners. When no
 * provider can be used, the listeners get one fix of type TypeCriteriaException.
 */
public class OALocationService {

    /**
     * Used twice: as the least time between updates asked of each provider, and as the age up to
     * which a last-known fix counts as fresh.
     */
    private static final long MIN_TIME_MS = 2000;

    private final LocationManager mLocationManager;
    /**
     * Kept free of nulls and duplicates by registerListener; each listener is called once per fix,
     * in the order it registered.
     */
    private final List<BDAbstractLocationListener> mListeners = new ArrayList<>();
    private BDLocation mLastLocation;
    private boolean mStarted;

    /**
     * Its callbacks run on the main looper, as start() passes Looper.getMainLooper(); provider
     * status changes are ignored and only fixes are forwarded.
     */
    private final LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(toBDLocation(location));
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public OALocationService(Context context) {
        // Takes the application context, so the service does not hold on to the caller's Activity;
        // the manager may be null, which start() and stop() check.
        mLocationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public void registerListener(BDAbstractLocationListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void unregisterListener(BDAbstractLocationListener listener) {
        mListeners.remove(listener);
    }

    public boolean isStart() {
        return mStarted;
    }

    public BDLocation getLastLocation() {
        return mLastLocation;
    }

    public void start() {
        // A second start() while started does nothing, so updates are never requested twice with
        // the same listener.
        if (mStarted) {
            return;
        }
        boolean requested = false;
        // A first start hands over the last known fix at once; a later one only a fresh fix, as
        // the fix it holds is the earlier one.
        boolean first = mLastLocation == null;
        boolean fresh = false;
        if (mLocationManager != null) {
            // GPS is tried before network, and both are requested when both are enabled; fixes
            // from either one reach the listeners.
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                try {
                    if (mLocationManager.isProviderEnabled(provider)) {
                        mLocationManager.requestLocationUpdates(provider, MIN_TIME_MS, 0, mLocationListener, Looper.getMainLooper());
                        requested = true;
                        Location last = mLocationManager.getLastKnownLocation(provider);
                        // A fix no more than 2000 ms old is fresh: one taken 1500 ms ago becomes
                        // the last location and is delivered. One taken 3000 ms ago is only
                        // stored, and only when no location is held yet. Because network runs
                        // second, its fresh fix replaces a fresh GPS one.
                        if (last != null && System.currentTimeMillis() - last.getTime() <= MIN_TIME_MS) {
                            mLastLocation = toBDLocation(last);
                            fresh = true;
                        } else if (last != null && (mLastLocation == null)) {
                            mLastLocation = toBDLocation(last);
                        }
                    }
                } catch (SecurityException | IllegalArgumentException e) {
                    // no permission for or no such provider: the other one may still serve
                }
            }
        }
        // isStart() is true only when at least one provider accepted the request; otherwise a
        // later start() tries every provider again.
        mStarted = requested;
        if (!requested) {
            BDLocation failed = new BDLocation();
            failed.setLocType(BDLocation.TypeCriteriaException);
            deliver(failed);
        } else if (fresh || first && mLastLocation != null) {
            deliver(mLastLocation);
        }
    }

    public void stop() {
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(mLocationListener);
        }
        mStarted = false;
    }

    private void deliver(BDLocation location) {
        // A failure fix is passed on but not kept, so getLastLocation() keeps returning the last
        // real position.
        if (location.getLocType() != BDLocation.TypeCriteriaException) {
            mLastLocation = location;
        }
        // Walks a copy, so a listener may register or unregister listeners from inside
        // onReceiveLocation.
        for (BDAbstractLocationListener listener : new ArrayList<>(mListeners)) {
            listener.onReceiveLocation(location);
        }
    }

    /**
     * Copies only latitude, longitude and a type. A fix from any provider other than GPS is typed
     * as a network fix.
     */
    private static BDLocation toBDLocation(Location location) {
        BDLocation bdLocation = new BDLocation();
        bdLocation.setLatitude(location.getLatitude());
        bdLocation.setLongitude(location.getLongitude());
        bdLocation.setLocType(LocationManager.GPS_PROVIDER.equals(location.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation);
        return bdLocation;
    }
}
