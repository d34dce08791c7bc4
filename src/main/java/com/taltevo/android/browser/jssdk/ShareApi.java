/*
 * Registers the share feature on the JS bridge with no calls of its own; the constructor only
 * hands the proxy to Feature.
 */
package com.taltevo.android.browser.jssdk;

import com.taltevo.android.browser.Feature;
import com.taltevo.android.browser.FeatureProxy;

/**
 * The "android.api.share" feature of the JS bridge: share calls of a page; this app offers none of them yet.
 */
public class ShareApi extends Feature {

    public ShareApi(FeatureProxy proxy) {
        super(proxy);
    }
}
