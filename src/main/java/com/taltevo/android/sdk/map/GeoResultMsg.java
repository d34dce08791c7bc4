package com.taltevo.android.sdk.map;

/**
 * The result of geocoding an address (its place on the map).
 */
public class GeoResultMsg {
}
