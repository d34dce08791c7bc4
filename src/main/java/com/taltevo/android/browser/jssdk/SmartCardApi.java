/*
 * Registers the smart card feature on the JS bridge with no calls of its own; the constructor only
 * hands the proxy to Feature.
 */
package com.taltevo.android.browser.jssdk;

import com.taltevo.android.browser.Feature;
import com.taltevo.android.browser.FeatureProxy;

/**
 * The "android.api.smartcard" feature of the JS bridge: smart card calls of a page; this app offers none of them yet.
 */
public class SmartCardApi extends Feature {

    public SmartCardApi(FeatureProxy proxy) {
        super(proxy);
    }
}
