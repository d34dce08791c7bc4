/*
 * Registers a feature name with no callable methods; WebPage makes it with the page's FeatureProxy
 * on first use.
 */
package com.taltevo.android.browser.jssdk;

import com.taltevo.android.browser.Feature;
import com.taltevo.android.browser.FeatureProxy;

/**
 * The "android.api.location" feature of the JS bridge: location calls of a page; this app offers none of them yet.
 */
public class LocationApi extends Feature {

    public LocationApi(FeatureProxy proxy) {
        super(proxy);
    }
}
