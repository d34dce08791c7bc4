/*
 * Registers the scan feature on the JS bridge with no calls of its own; the constructor only hands
 * the proxy to Feature.
 */
package com.taltevo.android.browser.jssdk;

import com.taltevo.android.browser.Feature;
import com.taltevo.android.browser.FeatureProxy;

/**
 * The "android.api.scan" feature of the JS bridge: scan calls of a page; this app offers none of them yet.
 */
public class ScanApi extends Feature {

    public ScanApi(FeatureProxy proxy) {
        super(proxy);
    }
}
