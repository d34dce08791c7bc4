/*
 * Registers the tracking feature on the JS bridge with no calls of its own; the constructor only
 * hands the proxy to Feature.
 */
package com.taltevo.android.browser.jssdk;

import com.taltevo.android.browser.Feature;
import com.taltevo.android.browser.FeatureProxy;

/**
 * The "android.api.track" feature of the JS bridge: tracking calls of a page; this app offers none of them yet.
 */
public class TrackApi extends Feature {

    public TrackApi(FeatureProxy proxy) {
        super(proxy);
    }
}
