/*
 * Callback that receives one page of place search results.
 */
package com.taltevo.android.sdk.map;

/**
 * Gets one page of places found by {@link MapHelper#poiSearchInCity}.
 */
public interface PoiSearchResultListener {
    void poiSearchResult(PoiResultMsg msg);
}
