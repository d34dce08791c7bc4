package com.taltevo.android.sdk.map;

/**
 * Gets the results of {@link MapHelper}'s geocoding; emptyResult when a look-up found nothing.
 */
public interface GeoResultListener {
    void geoResult(GeoResultMsg msg);

    void reverseGeoResult(ReverseGeoResultMsg msg);

    void emptyResult();
}
